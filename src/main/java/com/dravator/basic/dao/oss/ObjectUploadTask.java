package com.dravator.basic.dao.oss;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.f1_2;
import com.alibaba.sdk.android.oss.model.s1_2;
import com.dravator.basic.dao.wrapper.OnUploadListener;

import k6.o_2;

/**
 * Hands one put request to the client and returns uploadFilePath at once. The outcome reaches the
 * caller only through the listeners attached here, never through this return value.
 */
class ObjectUploadTask implements o_2<OSS, String> {

    final OssUploader uploader;
    final String objectName;
    final String uploadFilePath;
    final OnUploadListener listener;
    final int position;

    ObjectUploadTask(OssUploader uploader, String objectName, String uploadFilePath, final OnUploadListener listener, final int position) {
        this.uploader = uploader;
        this.objectName = objectName;
        this.uploadFilePath = uploadFilePath;
        this.listener = listener;
        this.position = position;
    }

    @Override
    public String apply(OSS oss) {
        // The bucket comes from the uploader's config at the time apply runs.
        s1_2 put = new s1_2(uploader.config.getBucketName(), objectName, uploadFilePath);
        put.c(f1_2.a_2.YES);
        put.t(new UploadProgressListener(this));
        oss.j(put, new UploadResultListener(this));
        return uploadFilePath;
    }
}
