/*
 * Serves as the RxJava map step that turns an OSS client into a started upload. apply builds a put
 * request for the bucket named in the uploader's config and asks for a CRC64 check. It then
 * attaches progress and result listeners that read this task's listener and position. Finally it
 * starts the put asynchronously and returns the local file path straight away, before the upload
 * finishes.
 */
package com.dravator.basic.dao.oss;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dravator.basic.dao.wrapper.OnUploadListener;

import io.reactivex.functions.Function;

class ObjectUploadTask implements Function<OSS, String> {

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
        PutObjectRequest put = new PutObjectRequest(uploader.config.getBucketName(), objectName, uploadFilePath);
        put.setCRC64(OSSRequest.CRC64Config.YES);
        put.setProgressCallback(new UploadProgressListener(this));
        oss.asyncPutObject(put, new UploadResultListener(this));
        return uploadFilePath;
    }
}
