// Stands in for com.google.firebase.storage.StorageTask (Firebase Storage, not served here): work runs
// on a background thread, listeners are called on the main thread.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.ArrayList;
import java.util.List;

public abstract class StorageTask<ResultT> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<OnProgressListener<? super ResultT>> progressListeners = new ArrayList<>();
    private final List<OnSuccessListener<? super ResultT>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private ResultT result;
    private Exception error;
    private boolean finished;

    public synchronized StorageTask<ResultT> addOnProgressListener(OnProgressListener<? super ResultT> listener) {
        progressListeners.add(listener);
        return this;
    }

    public StorageTask<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener) {
        synchronized (this) {
            successListeners.add(listener);
            if (!finished) return this;
        }
        MAIN.post(() -> { if (error == null) listener.onSuccess(result); });
        return this;
    }

    public StorageTask<ResultT> addOnFailureListener(OnFailureListener listener) {
        synchronized (this) {
            failureListeners.add(listener);
            if (!finished) return this;
        }
        MAIN.post(() -> { if (error != null) listener.onFailure(error); });
        return this;
    }

    /** Called from the worker thread; listeners are read on the main thread when the update runs. */
    protected void onProgress(ResultT snapshot) {
        MAIN.post(() -> {
            List<OnProgressListener<? super ResultT>> listeners;
            synchronized (this) {
                listeners = new ArrayList<>(progressListeners);
            }
            for (OnProgressListener<? super ResultT> listener : listeners) listener.onProgress(snapshot);
        });
    }

    protected void onFinished(ResultT snapshot, Exception exception) {
        MAIN.post(() -> {
            List<OnSuccessListener<? super ResultT>> successes;
            List<OnFailureListener> failures;
            synchronized (this) {
                result = snapshot;
                error = exception;
                finished = true;
                successes = new ArrayList<>(successListeners);
                failures = new ArrayList<>(failureListeners);
            }
            if (exception == null) {
                for (OnSuccessListener<? super ResultT> listener : successes) listener.onSuccess(snapshot);
            } else {
                for (OnFailureListener listener : failures) listener.onFailure(exception);
            }
        });
    }
}
