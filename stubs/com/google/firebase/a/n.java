/*
 * Stand-in for Firebase (not served by any registry), under the names RegisterFragment calls.
 * Told the value read from the database, or the error.
 */
package com.google.firebase.a;

public interface n {
    void a(a_2 dataSnapshot);

    void a(b_2 databaseError);
}
