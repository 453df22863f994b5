// Stand-in for Google Play services tasks (not served here): a result that completes once, with its
// listeners called on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Task<T> {
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean successful;

    /** A task already completed successfully with the given result. */
    public static <T> Task<T> completed(T result) {
        Task<T> task = new Task<>();
        task.setResult(result);
        return task;
    }

    /**
     * Tasks here only ever succeed.
     */
    public void setResult(T result) {
        successful = true;
        complete = true;
        for (Runnable listener : pending) listener.run();
        pending.clear();
    }

    public boolean isSuccessful() {
        return successful;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        Runnable call = () -> new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        if (complete) call.run();
        else pending.add(call);
        return this;
    }
}
