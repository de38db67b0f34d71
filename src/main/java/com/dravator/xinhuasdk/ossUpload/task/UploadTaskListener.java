package com.dravator.xinhuasdk.ossUpload.task;

/**
 * What an upload task reports to the service that runs it.
 */
public interface UploadTaskListener {
    void onStateChanged(UploadTask task, int oldState, int currState);

    void onSucceeded(UploadTask task);

    void onFailed(UploadTask task);

    void onProgress(UploadTask task);

    void onPaused(UploadTask task);
}
