package com.dravator.basic.dao.oss;

import com.alibaba.sdk.android.oss.f_2;
import com.alibaba.sdk.android.oss.model.s1_2;
import com.alibaba.sdk.android.oss.model.t1_2;

class UploadResultListener implements o.a_2<s1_2, t1_2> {

    final ObjectUploadTask task;

    UploadResultListener(ObjectUploadTask task) {
        this.task = task;
    }

    @Override
    public void b(s1_2 request, com.alibaba.sdk.android.oss.b_2 clientException, f_2 serviceException) {
        // Both exceptions are only printed. The listener gets a single onFailure with the task's
        // position and none of the error details.
        if (serviceException != null)
            serviceException.printStackTrace();
        if (clientException != null)
            clientException.printStackTrace();
        if (task.listener == null)
            return;
        task.listener.onFailure(task.position);
    }

    @Override
    public void a(s1_2 request, t1_2 result) {
        if (task.listener == null)
            return;
        // The request's i() value is passed as the third onSuccess argument, next to the local
        // file path.
        String path = request.i();
        task.listener.onSuccess(task.position, task.uploadFilePath, path);
    }
}
