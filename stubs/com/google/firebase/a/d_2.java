/*
 * Stand-in for Firebase (not served by any registry), under the names RegisterFragment calls.
 * A path of the key database, a licence server: reads answer with the error callback and writes
 * are not taken.
 */
package com.google.firebase.a;

public class d_2 {

    private final String path;

    d_2(String path) {
        this.path = path;
    }

    /** The child path. */
    public d_2 a(String child) {
        return new d_2(path + "/" + child);
    }

    /** Reads the value once: always refused. */
    public void a(n listener) {
        listener.a(new b_2("Licence server refused to read " + path));
    }

    /** Writes a value: always refused. */
    public void a(Object value) {
        throw new UnsupportedOperationException("Licence server refused to write " + path);
    }
}
