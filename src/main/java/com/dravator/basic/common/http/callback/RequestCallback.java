package com.dravator.basic.common.http.callback;

/**
 * Receives one task's start, result, error and completion (the task queues call it on the main
 * thread).
 */
public interface RequestCallback<T> {

    void onStart();

    void onSuccess(T result);

    void onError(Throwable error);

    void onComplete();
}
