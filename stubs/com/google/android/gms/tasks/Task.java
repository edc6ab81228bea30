// Stand-in for Google Play services Tasks (play-services-tasks): a task that is already complete; listeners run on the main thread.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<TResult> {
    private final TResult result;

    Task(TResult result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        // Always true: these tasks never fail or get cancelled.
        return true;
    }

    public TResult getResult() {
        return result;
    }

    /**
     * The listener is called later on the main thread, never from inside this call.
     */
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
