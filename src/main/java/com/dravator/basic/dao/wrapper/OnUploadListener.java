package com.dravator.basic.dao.wrapper;

/**
 * Progress and outcome of one OSS/COS upload. position is the index the caller gave the upload,
 * handed back unchanged so results can be matched to items.
 */
public interface OnUploadListener {

    /** No upload config was set, so nothing was uploaded. */
    void onConfigFailure();

    void onProgress(int position, long currentSize, long totalSize);

    /** localPath is the uploaded file, remotePath its object key or URL. */
    void onSuccess(int position, String localPath, String remotePath);

    void onFailure(int position);
}
