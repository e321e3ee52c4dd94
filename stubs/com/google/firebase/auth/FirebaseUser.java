/*
 * Stand-in for Firebase (not served by any registry), under the names RegisterFragment calls.
 * A signed-in user.
 */
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    /** The user's id. */
    public String a() {
        return uid;
    }
}
