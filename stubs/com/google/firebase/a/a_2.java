/*
 * Stand-in for Firebase (not served by any registry), under the names RegisterFragment calls.
 * A value read from the database.
 */
package com.google.firebase.a;

public interface a_2 {
    Object a();
}
