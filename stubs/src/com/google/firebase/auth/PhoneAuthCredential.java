// Stand-in for PhoneAuthCredential of Firebase Authentication (com.google.firebase.auth), which
// no registry here serves: a verification id (from PhoneAuthProvider.verifyPhoneNumber) paired
// with the code the user typed. FirebaseAuth.signInWithCredential checks it.
package com.google.firebase.auth;

public class PhoneAuthCredential {

    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    String getVerificationId() {
        return verificationId;
    }

    String getSmsCode() {
        return smsCode;
    }

    @Override
    public String toString() {
        return "PhoneAuthCredential{verificationId=" + verificationId + "}";
    }
}
