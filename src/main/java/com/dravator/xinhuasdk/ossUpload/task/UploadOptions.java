package com.dravator.xinhuasdk.ossUpload.task;

/**
 * How the files of a queue are uploaded: multipart (normal), resumable, or one simple put.
 */
public class UploadOptions {
    public static final int MODE_SIMPLE = 0;
    public static final int MODE_NORMAL = 1;
    public static final int MODE_RESUMABLE = 2;

    private final int mode;

    public UploadOptions(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
