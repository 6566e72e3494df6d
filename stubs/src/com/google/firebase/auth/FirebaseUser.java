// Stand-in for FirebaseUser of Firebase Authentication (com.google.firebase.auth), which no
// registry here serves: the signed-in user, known by a uid that the stand-in derives from the
// verified phone number (see FirebaseAuth).
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
