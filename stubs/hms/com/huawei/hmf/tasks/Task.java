// Stand-in for HMS tasks' Task: an already finished result or failure, told to listeners added later.
package com.huawei.hmf.tasks;

public abstract class Task<TResult> {

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract TResult getResult();

    public abstract Exception getException();

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);

    /** A task that failed with e. */
    public static <T> Task<T> failed(final Exception e) {
        return new Task<T>() {
            @Override
            public boolean isComplete() {
                return true;
            }

            @Override
            public boolean isSuccessful() {
                return false;
            }

            @Override
            public T getResult() {
                return null;
            }

            @Override
            public Exception getException() {
                return e;
            }

            @Override
            public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
                return this;
            }

            @Override
            public Task<T> addOnFailureListener(OnFailureListener listener) {
                // Runs onFailure at once on the calling thread, while the library's Task posts
                // listener calls to the main thread by default.
                listener.onFailure(e);
                return this;
            }
        };
    }
}
