// Stand-in for FirebaseAuthInvalidCredentialsException of Firebase Authentication
// (com.google.firebase.auth), which no registry here serves: thrown for a malformed phone number
// and for a credential that does not check out. Its base, com.google.firebase.FirebaseException,
// is the real one from firebase-common.
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthInvalidCredentialsException extends FirebaseException {

    public FirebaseAuthInvalidCredentialsException(String message) {
        super(message);
    }
}
