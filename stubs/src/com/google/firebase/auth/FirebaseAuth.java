// Stand-in for FirebaseAuth of Firebase Authentication (com.google.firebase.auth), which no
// registry here serves: a plain, local sign-in that lets the login code run; nothing leaves the
// device. signInWithCredential accepts a credential whose verification id was issued by
// PhoneAuthProvider.verifyPhoneNumber in this process and whose code is exactly six digits (0-9);
// any six digits pass, since no SMS is sent to compare with. Then the signed-in user's uid is
// derived from the verified phone number (a name-based UUID of "phone:" + the number, without
// dashes), so the same number always gets the same uid. Any other credential fails with
// FirebaseAuthInvalidCredentialsException. The returned Task is the real play-services Task, so
// listeners added with addOnCompleteListener(Activity, …) run on the main looper.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    public Task<AuthResult> signInWithCredential(PhoneAuthCredential credential) {
        String phone = credential == null ? null : PhoneAuthProvider.phoneFor(credential.getVerificationId());
        if (phone == null) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The verification ID used to create the phone auth credential is invalid."));
        }
        String code = credential.getSmsCode();
        if (code == null || !code.matches("[0-9]{6}")) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException(
                    "The sms verification code used to create the phone auth credential is invalid."));
        }
        String uid = UUID.nameUUIDFromBytes(("phone:" + phone).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        FirebaseUser user = new FirebaseUser(uid);
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }
}
