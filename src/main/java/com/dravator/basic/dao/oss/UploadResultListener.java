/*
 * Reports the end of one task's OSS put to its listener, tagged with the task's position; failures
 * pass only the position, while successes also pass the local path and the object key.
 */
package com.dravator.basic.dao.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

class UploadResultListener implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final ObjectUploadTask task;

    UploadResultListener(ObjectUploadTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // Both exceptions are printed before the listener check, so they are logged even when no
        // listener was given; either may be null.
        if (serviceException != null)
            serviceException.printStackTrace();
        if (clientException != null)
            clientException.printStackTrace();
        if (task.listener == null)
            return;
        task.listener.onFailure(task.position);
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        if (task.listener == null)
            return;
        // The request's object key is passed as the third onSuccess argument, next to the local
        // file path.
        String path = request.getObjectKey();
        task.listener.onSuccess(task.position, task.uploadFilePath, path);
    }
}
