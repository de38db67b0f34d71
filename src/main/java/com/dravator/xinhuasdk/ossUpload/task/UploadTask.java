package com.dravator.xinhuasdk.ossUpload.task;

import android.os.Parcelable;

/**
 * One file of an upload queue. States: 0 waiting, 1 uploading, 2 succeeded, 3 failed, 4 paused.
 */
public interface UploadTask {
    int STATE_WAITING = 0;
    int STATE_UPLOADING = 1;
    int STATE_SUCCEEDED = 2;
    int STATE_FAILED = 3;
    int STATE_PAUSED = 4;

    String getTaskId();

    void setTaskId(String taskId);

    int getState();

    int getProgress();

    void setTaskListener(UploadTaskListener listener);

    void execute();

    void pause();

    void resume();

    Parcelable getUploadInfo();
}
