/*
 * Base for one upload: subclasses supply the uploader and the upload info, and this class runs the
 * task's state machine. On first use, execute builds the info and the uploader and wires the
 * uploader's callbacks to the listener once. Every execute then marks the task uploading and
 * starts the upload with the same uploader and info. Pause and resume only move the state; resume
 * returns the task to waiting so that execute can run it again. State and progress are volatile,
 * so a read on any thread sees the latest write from a callback.
 */
package com.dravator.xinhuasdk.ossUpload.task;

import android.os.Parcelable;

import com.dravator.xinhuasdk.ossUpload.oss.OssResult;

import upload.ImageLoadCallback;
import upload.UploadCallback;
import upload.UploadInfo;
import upload.Uploader;

/**
 * An upload task that runs its info through the uploader its subclass picks, and reports state
 * changes, progress and the result to its listener.
 */
public abstract class BaseUploadTask<T extends UploadInfo & Parcelable> implements UploadTask {
    private String taskId;
    private String filePath;
    private boolean encrypt;
    private boolean overwrite;
    private UploadOptions options;
    /**
     * A new task starts waiting; its states are the constants declared in UploadTask.
     */
    private volatile int state = STATE_WAITING;
    private volatile int progress;
    private UploadTaskListener listener;
    private Uploader<T> uploader;
    private T uploadInfo;

    protected abstract Uploader createUploader();

    protected abstract T createTaskInfo();

    protected boolean isNormalUpload() {
        return options != null && options.getMode() == UploadOptions.MODE_NORMAL;
    }

    protected boolean isResumableUpload() {
        return options != null && options.getMode() == UploadOptions.MODE_RESUMABLE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void execute() {
        // The info is made once and kept, so getUploadInfo before execute returns the same object
        // the upload uses.
        if (uploadInfo == null) uploadInfo = createTaskInfo();
        // Callbacks are attached only when the uploader is first made, so running the task again
        // after resume does not add more of them.
        if (uploader == null) {
            uploader = createUploader();
            uploader.setCallback(new UploadCallback() {
                @Override
                public void onPrepare() {
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(OssResult result) {
                    // A success or failure that arrives after pause is dropped, so a paused task
                    // stays paused instead of becoming succeeded or failed.
                    if (state == STATE_PAUSED) return;
                    // Set to 100 so a finished task reports full progress, whatever the last
                    // progress value was.
                    progress = 100;
                    changeState(STATE_SUCCEEDED);
                    if (listener != null) listener.onSucceeded(BaseUploadTask.this);
                }

                @Override
                public void onFailure(OssResult result) {
                    if (state == STATE_PAUSED) return;
                    changeState(STATE_FAILED);
                    if (listener != null) listener.onFailed(BaseUploadTask.this);
                }
            });
            uploader.setProgressListener(new ImageLoadCallback() {
                @Override
                public void onProgress(int value) {
                    // Stored as given, with no clamping and no check of the state.
                    progress = value;
                    if (listener != null) listener.onProgress(BaseUploadTask.this);
                }
            });
        }
        // Runs on every call, retries included; the listener hears the old state, for example
        // waiting to uploading (0 to 1).
        changeState(STATE_UPLOADING);
        uploader.upload(uploadInfo);
    }

    @Override
    public void pause() {
        // Only a waiting or uploading task can pause; for a finished, failed or already paused
        // task this does nothing.
        if (state != STATE_WAITING && state != STATE_UPLOADING) return;
        if (uploader != null) uploader.pause();
        changeState(STATE_PAUSED);
        if (listener != null) listener.onPaused(this);
    }

    /** A paused or failed task waits again for its turn in the queue. */
    @Override
    public void resume() {
        // Other states are ignored; a failed task (3) goes to waiting (0), and the listener hears
        // that change.
        if (state == STATE_PAUSED || state == STATE_FAILED) changeState(STATE_WAITING);
    }

    private void changeState(int newState) {
        int old = state;
        state = newState;
        // No event fires when the state is unchanged, so a second execute while uploading does not
        // report uploading again.
        if (old != newState && listener != null) listener.onStateChanged(this, old, newState);
    }

    @Override
    public T getUploadInfo() {
        // Created the same lazy way as in execute, so whichever is called first makes the info.
        if (uploadInfo == null) uploadInfo = createTaskInfo();
        return uploadInfo;
    }

    @Override
    public String getTaskId() {
        return taskId;
    }

    @Override
    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public void setTaskListener(UploadTaskListener listener) {
        this.listener = listener;
    }

    public void setOptions(UploadOptions options) {
        this.options = options;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setEncrypt(boolean encrypt) {
        this.encrypt = encrypt;
    }

    public void setOverwrite(boolean overwrite) {
        this.overwrite = overwrite;
    }
}
