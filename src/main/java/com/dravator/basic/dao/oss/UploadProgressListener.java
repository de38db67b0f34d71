package com.dravator.basic.dao.oss;

import com.alibaba.sdk.android.oss.model.s1_2;

class UploadProgressListener implements o.b_2<s1_2> {

    final ObjectUploadTask task;

    UploadProgressListener(ObjectUploadTask task) {
        this.task = task;
    }

    @Override
    public void a(s1_2 request, long currentSize, long totalSize) {
        // Progress is dropped when no listener was given. position tells the caller which item
        // moved.
        if (task.listener == null)
            return;
        task.listener.onProgress(task.position, currentSize, totalSize);
    }
}
