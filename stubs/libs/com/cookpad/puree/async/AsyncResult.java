// Stand-in for Puree (not served here): how an output tells Puree that sending a batch ended;
// a() is success, b() is failure.
package com.cookpad.puree.async;

public class AsyncResult {
    public interface Callback {
        void onSuccess();

        void onFailure();
    }

    private final Callback callback;
    private boolean done;

    public AsyncResult(Callback callback) {
        this.callback = callback;
    }

    public void a() {
        if (finish()) {
            callback.onSuccess();
        }
    }

    public void b() {
        if (finish()) {
            callback.onFailure();
        }
    }

    private synchronized boolean finish() {
        if (done) {
            return false;
        }
        done = true;
        return true;
    }
}
