package com.anchorfree.sdk;

import bolts.Continuation;
import bolts.Task;
import bolts.TaskCompletionSource;
import g.a.i.m.Callback;
import g.a.i.p.VpnException;

/**
 * Stand-in for the VPN SDK's bridges between tasks and callbacks.
 */
public final class TaskUtils {

    /**
     * Hands a finished task's result, or its error, to the callback.
     */
    public static <T> Continuation<T, Void> callbackContinuation(final Callback<T> callback) {
        return task -> {
            if (task.isFaulted()) {
                callback.failure(VpnException.cast(task.getError()));
            } else {
                callback.success(task.getResult());
            }
            return null;
        };
    }

    /**
     * A callback whose task completes with the result or the error that it receives.
     */
    public static class TaskCallback<T> implements Callback<T> {
        private final TaskCompletionSource<T> source = new TaskCompletionSource<>();

        @Override
        public void success(T result) {
            source.setResult(result);
        }

        @Override
        public void failure(VpnException error) {
            source.setError(error);
        }

        public Task<T> getTask() {
            return source.getTask();
        }
    }
}
