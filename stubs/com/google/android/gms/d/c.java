/*
 * Stand-in for Firebase (not served by any registry), under the names RegisterFragment calls.
 * Told when a task completes.
 */
package com.google.android.gms.d;

public interface c<T> {
    void a(g<T> task);
}
