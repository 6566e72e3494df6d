// Stand-in for PhoneAuthProvider of Firebase Authentication (com.google.firebase.auth), which no
// registry here serves. It sends no SMS and does no auto-verification. verifyPhoneNumber checks
// the number (after dropping spaces, dashes, dots and brackets it must be "+" and 7 to 15 digits,
// not starting with 0); for a good number it issues a new verification id and hands it, with a
// ForceResendingToken, to callbacks.onCodeSent on the main looper; for a bad one it calls
// callbacks.onVerificationFailed with a FirebaseAuthInvalidCredentialsException, also on the main
// looper. Every id issued stays valid for this process. What FirebaseAuth.signInWithCredential
// accepts is said in FirebaseAuth.
package com.google.firebase.auth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PhoneAuthProvider {

    private static final PhoneAuthProvider INSTANCE = new PhoneAuthProvider();

    /** Verification id → the normalised phone number it was issued for. */
    private static final Map<String, String> issued = new HashMap<>();
    private static int sent;

    private PhoneAuthProvider() {
    }

    public static PhoneAuthProvider getInstance() {
        return INSTANCE;
    }

    public static PhoneAuthCredential getCredential(String verificationId, String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  OnVerificationStateChangedCallbacks callbacks) {
        verifyPhoneNumber(phoneNumber, timeout, unit, activity, callbacks, null);
    }

    public void verifyPhoneNumber(String phoneNumber, long timeout, TimeUnit unit, Activity activity,
                                  final OnVerificationStateChangedCallbacks callbacks,
                                  ForceResendingToken token) {
        final String phone = normalise(phoneNumber);
        Handler main = new Handler(Looper.getMainLooper());
        if (phone == null) {
            main.post(() -> callbacks.onVerificationFailed(new FirebaseAuthInvalidCredentialsException(
                    "The format of the phone number provided is incorrect: " + phoneNumber)));
            return;
        }
        final String verificationId;
        synchronized (issued) {
            sent++;
            verificationId = "verification-" + sent + "-" + phone.substring(1);
            issued.put(verificationId, phone);
        }
        final ForceResendingToken resendingToken = new ForceResendingToken(phone);
        main.post(() -> callbacks.onCodeSent(verificationId, resendingToken));
    }

    /** The phone number a verification id was issued for, or null if it was never issued. */
    static String phoneFor(String verificationId) {
        synchronized (issued) {
            return issued.get(verificationId);
        }
    }

    private static String normalise(String phoneNumber) {
        if (phoneNumber == null) {
            return null;
        }
        String phone = phoneNumber.replaceAll("[\\s\\-.()]", "");
        return phone.matches("\\+[1-9][0-9]{6,14}") ? phone : null;
    }

    public static abstract class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(PhoneAuthCredential credential);

        public abstract void onVerificationFailed(FirebaseException e);

        public void onCodeSent(String verificationId, ForceResendingToken token) {
        }
    }

    public static class ForceResendingToken {

        private final String phoneNumber;

        ForceResendingToken(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        @Override
        public String toString() {
            return "ForceResendingToken{" + phoneNumber + "}";
        }
    }
}
