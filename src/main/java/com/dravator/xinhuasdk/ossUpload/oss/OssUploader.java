/*
 * Uploads one file to OSS as an asynchronous multipart request and reports through an
 * UploadCallback and an ImageLoadCallback. The constructor merges the given config with
 * OssGlobalConfig. upload then resolves an endpoint for the file, gets a cached client from
 * OssClientFactory, derives the bucket name and object key from the config's resolvers, and starts
 * the request. Progress is forwarded only when it rises, and the completion callbacks build an
 * OssResult from the task info, the config and the resolved endpoint. Each upload call overwrites
 * ossClient, resolvedEndPoint and uploadHandle.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.CompleteMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;

import java.io.File;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import upload.ImageLoadCallback;
import upload.UploadCallback;
import upload.Uploader;

/**
 * <p>
 * 文件描述：Oss文件上传器<br>
 * 使用方法：创建对应的OssUploadInfo数据构造参数，进行文件地址和oss上传结束的地址<br>
 */
public class OssUploader implements Uploader<OssUploadInfo>{
    protected OSS ossClient;
    protected Context context;
    private ImageLoadCallback progressListener;
    private UploadCallback resultListener;
    protected OssConfig config;
    /**
     * Holds the task from the most recent asyncMultipartUpload call; each upload replaces it.
     */
    protected OSSAsyncTask uploadHandle;
    /**
     * The global config as read at construction; later apply calls on OssGlobalConfig do not
     * change it.
     */
    protected OssConfig globalConfig;
    /**
     * Written only by createOssClient; it holds the endpoint of the most recent client built
     * there.
     */
    private String resolvedEndPoint;

    public OssUploader(Context context) {
        this(context,null);
    }

    /**
     * With a null config the uploader works on OssGlobalConfig's current object. If there is no
     * global config either, config stays null and every upload fails.
     */
    public OssUploader(Context context, OssConfig config){
        this.context = context;
        applyConfig(config);
    }

    /**
     * 应用配置信息，未设置的项使用全局配置补全
     * @param config 配置信息
     */
    protected void applyConfig(OssConfig config){
        // When config is null this field holds the global OssConfig object itself. Every later
        // setter on it then writes into the global
        // config. A config that is passed in is filled in place.
        this.config = config;
        this.globalConfig = OssGlobalConfig.getCurrent();
        if (this.config == null) this.config = globalConfig;
        if (this.config != null) {
            // Each field is filled only when it is empty (strings) or null (objects), so values
            // set on the passed config always win over global ones.
            if (globalConfig != null && TextUtils.isEmpty(this.config.getOssAccessId())) {
                this.config.setOssAccessId(globalConfig.getOssAccessId());
            }

            if (globalConfig != null && TextUtils.isEmpty(this.config.getOssAccessKey())) {
                this.config.setOssAccessKey(globalConfig.getOssAccessKey());
            }

            if (globalConfig != null && TextUtils.isEmpty(this.config.getEndPoint())) {
                this.config.setEndPoint(globalConfig.getEndPoint());
            }

            if (globalConfig != null && this.config.getEndPointResolver() == null) {
                this.config.setEndPointResolver(globalConfig.getEndPointResolver());
            }

            if (globalConfig != null && this.config.getObjectKeyResolver() == null) {
                this.config.setObjectKeyResolver(globalConfig.getObjectKeyResolver());
            }

            if (globalConfig != null && this.config.getNetUrlResolver() == null) {
                this.config.setNetUrlResolver(globalConfig.getNetUrlResolver());
            }

            if (globalConfig != null && TextUtils.isEmpty(this.config.getStsToken())){
                this.config.setStsToken(globalConfig.getStsToken());
            }

            if (globalConfig != null && this.config.getCredentialProvider() == null){
                this.config.setCredentialProvider(globalConfig.getCredentialProvider());
            }

            if (globalConfig != null && this.config.getFederationConfig() == null){
                this.config.setFederationConfig(globalConfig.getFederationConfig());
            }
        }
    }

    /**
     * Returns without touching ossClient when context or config is null, or when there is neither
     * an STS token nor both an id and a key. ossClient then keeps its previous value, which is
     * null on a fresh instance.
     */
    protected void createOssClient(OssUploadInfo info){
        if (context == null)return;
        if (config == null || (TextUtils.isEmpty(config.getStsToken()) && (TextUtils.isEmpty(config.getOssAccessId()) || TextUtils.isEmpty(config.getOssAccessKey()))))return;
        String endPoint;
        // The resolver sees the raw local path. If it returns null or empty, if it is absent, or
        // if info has no path, the fixed config endpoint is used.
        if (info == null || TextUtils.isEmpty(info.getLocalPath())) {
            endPoint = config.getEndPoint();
        }else {
            if (config.getEndPointResolver() == null) {
                endPoint = config.getEndPoint();
            } else {
                endPoint = config.getEndPointResolver().resolve(info.getLocalPath());
                if (TextUtils.isEmpty(endPoint)) endPoint = config.getEndPoint();
            }
        }
        // Kept so that the client cache key and the endpoint reported in OssResult are the
        // same value.
        resolvedEndPoint = endPoint;
        // build throws IllegalArgumentException when the resolved endpoint is empty, and that
        // exception propagates out of upload.
        ossClient = com.dravator.xinhuasdk.ossUpload.oss.OssClientFactory.builder(context)
                .setAccessId(config.getOssAccessId())
                .setAccessKey(config.getOssAccessKey())
                .setEndPoint(resolvedEndPoint)
                .setStsToken(config.getStsToken())
                .setCredentialProvider(config.getCredentialProvider())
                .setFederationConfig(config.getFederationConfig())
                .build();
    }

    @Override
    public void setCallback(UploadCallback listener) {
        this.resultListener = listener;
    }

    @Override
    public void setProgressListener(final ImageLoadCallback listener) {
       this.progressListener = listener;
    }

    @Override
    public void pause() {

    }

    @Override
    public void upload(final OssUploadInfo info) {
        createOssClient(info);
        // Captured in a final local so the async callbacks use this call's endpoint, even if
        // another upload on this instance later changes the field.
        final String endPoint = resolvedEndPoint;
        //创建完成的OSSClient
        if (ossClient == null || info == null || TextUtils.isEmpty(info.localPath())){
            // Early failures pass an OssResult with every field null, so the callback gets no task
            // id from it.
            if (resultListener != null) resultListener.onFailure(new OssResult());
            return;
        }
        final String bucketName;
        final String objectKey;

        // A missing objectKeyResolver or netUrlResolver leaves the matching value null, which ends
        // in the failure below.
        if (config == null || config.getObjectKeyResolver() == null){
            bucketName = null;
        }else {
            bucketName = config.getObjectKeyResolver().resolve(info.localPath());
        }
        if (config == null || config.getNetUrlResolver() == null){
            objectKey = null;
        }else {
            objectKey = config.getNetUrlResolver().resolve(info.localPath());
        }

        // Returning here reports a failure without onPrepare or onStart.
        if (bucketName == null || objectKey == null){
            if (resultListener != null) resultListener.onFailure(new OssResult());
            return;
        }

        final MultipartUploadRequest request;
        String localPath = info.localPath();
        if (ContentUriUtils.isContentUri(localPath)){
            request = new MultipartUploadRequest<>(bucketName,objectKey,ContentUriUtils.parseContentUri(localPath));
        }else {
            request = new MultipartUploadRequest<>(bucketName,objectKey,localPath);
        }
        // On this path the callbacks run in order: onPrepare, then onStart just before the request
        // is queued, then onSuccess or onFailure from the OSS callback.
        if (resultListener != null) resultListener.onPrepare();
        request.setProgressCallback(new OSSProgressCallback<MultipartUploadRequest>(){
            private int lastProgress = 0;
            @Override
            public void onProgress(MultipartUploadRequest request, long currentSize, long totalSize) {
                if (progressListener != null){
                    // Example: 512 of 2048 bytes gives 0.25 * 100 = 25; the int cast truncates, so
                    // 999 of 1000 gives 99.
                    int progress = (int) ((float) currentSize / totalSize * 100.0);
                    // Only strictly higher values pass, and lastProgress starts at 0, so 0% is
                    // never reported and repeated or lower values are skipped.
                    if (progress==lastProgress || progress<=lastProgress){
                        return;
                    }
                    progressListener.onProgress(progress);
                    lastProgress = progress;
                }
            }
        });
        if (resultListener != null) resultListener.onStart();
        uploadHandle = ossClient.asyncMultipartUpload(request, new OSSCompletedCallback<MultipartUploadRequest, CompleteMultipartUploadResult>(){
            @Override
            public void onFailure(MultipartUploadRequest request, ClientException clientException, ServiceException serviceException) {
                // A missing result listener or request means nothing is reported. The failure
                // result leaves out the exceptions and reuses whatever net URL the info already
                // holds.
                if (resultListener == null || request == null)return;
                OssResult result = new OssResult();
                result.setTaskId(info.taskId());
                result.setCompleteResultUrl(info.getNetUrl());
                result.setLocalUrl(info.getLocalPath());
                result.setOssAccessId(config.getOssAccessId());
                result.setOssAccessKey(config.getOssAccessKey());
                result.setOssEndPoint(endPoint);
                result.setOssBucketName(request.getBucketName());
                result.setOssObjectKey(request.getObjectKey());
                resultListener.onFailure(result);
            }

            @Override
            public void onSuccess(MultipartUploadRequest request, CompleteMultipartUploadResult result) {
                if (resultListener == null || request == null)return;
                // File.separator is '/' on Android. An endpoint "E" with bucket "b" and key "c" gives
                // "E/b/c", and an endpoint that ends in '/' produces a double slash.
                String netUrl = endPoint + File.separator + request.getBucketName() + File.separator + request.getObjectKey();
                // Writes the URL back into the caller's OssUploadInfo before reporting, so the
                // info object also carries the result.
                info.setNetUrl(netUrl);
                OssResult ossResult = new OssResult();
                ossResult.setTaskId(info.taskId());
                ossResult.setCompleteResultUrl(info.getNetUrl());
                ossResult.setLocalUrl(info.getLocalPath());
                ossResult.setOssAccessId(config.getOssAccessId());
                ossResult.setOssAccessKey(config.getOssAccessKey());
                ossResult.setOssEndPoint(endPoint);
                ossResult.setOssBucketName(request.getBucketName());
                ossResult.setOssObjectKey(request.getObjectKey());
                resultListener.onSuccess(ossResult);
            }
        });

    }
}
