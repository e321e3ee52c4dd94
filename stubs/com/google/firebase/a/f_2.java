/*
 * Stand-in for Firebase (not served by any registry), under the names RegisterFragment calls.
 * The key database. It is a licence server, which cannot be had here: every read is refused.
 */
package com.google.firebase.a;

public class f_2 {

    private static f_2 instance;

    public static synchronized f_2 a() {
        if (instance == null) instance = new f_2();
        return instance;
    }

    /** A reference to a path of the database. */
    public d_2 a(String path) {
        return new d_2(path);
    }
}
