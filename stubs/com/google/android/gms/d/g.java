/*
 * Stand-in for Firebase (not served by any registry), under the names RegisterFragment calls.
 * A task that has finished: its listeners are told at once.
 */
package com.google.android.gms.d;

import android.app.Activity;

public class g<T> {

    private final boolean successful;
    private final T result;

    public g(boolean successful, T result) {
        this.successful = successful;
        this.result = result;
    }

    /** Tells the listener that the task is complete. */
    public g<T> a(Activity activity, c<T> listener) {
        listener.a(this);
        return this;
    }

    /** Whether the task succeeded. */
    public boolean b() {
        return successful;
    }
}
