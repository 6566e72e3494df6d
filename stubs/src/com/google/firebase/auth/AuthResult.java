// Stand-in for AuthResult of Firebase Authentication (com.google.firebase.auth), which no
// registry here serves: the result of a successful sign-in, holding the signed-in user.
package com.google.firebase.auth;

public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
