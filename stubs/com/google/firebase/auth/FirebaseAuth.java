/*
 * Stand-in for Firebase (not served by any registry), under the names RegisterFragment calls.
 * Sign-in: a plain stand-in that signs this device in at once as a new anonymous user, so the
 * app's code can go on to the key check.
 */
package com.google.firebase.auth;

import com.google.android.gms.d.g;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FirebaseAuth {

    /** Told when the signed-in user changes. */
    public interface a_2 {
        void a(FirebaseAuth auth);
    }

    private static FirebaseAuth instance;

    private final List<a_2> listeners = new ArrayList<>();
    private FirebaseUser user;

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) instance = new FirebaseAuth();
        return instance;
    }

    /** The signed-in user, or null. */
    public FirebaseUser a() {
        return user;
    }

    /** Adds a listener and tells it the current state. */
    public void a(a_2 listener) {
        listeners.add(listener);
        listener.a(this);
    }

    /** Removes a listener. */
    public void b(a_2 listener) {
        listeners.remove(listener);
    }

    /** Signs in anonymously. */
    public g<AuthResult> d() {
        if (user == null) {
            user = new FirebaseUser(UUID.randomUUID().toString());
            for (a_2 listener : new ArrayList<>(listeners)) listener.a(this);
        }
        return new g<>(true, new AuthResult());
    }
}
