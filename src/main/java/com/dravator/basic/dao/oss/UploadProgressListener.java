/*
 * Forwards OSS upload progress for one task to its listener as position, bytes sent and total
 * bytes, and does nothing when the task has no listener.
 */
package com.dravator.basic.dao.oss;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

class UploadProgressListener implements OSSProgressCallback<PutObjectRequest> {

    final ObjectUploadTask task;

    UploadProgressListener(ObjectUploadTask task) {
        this.task = task;
    }

    @Override
    public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
        if (task.listener == null)
            return;
        task.listener.onProgress(task.position, currentSize, totalSize);
    }
}
