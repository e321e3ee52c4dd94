/*
 * Stand-in for Firebase (not served by any registry), under the names RegisterFragment calls.
 * Why a database read failed.
 */
package com.google.firebase.a;

public class b_2 {

    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
