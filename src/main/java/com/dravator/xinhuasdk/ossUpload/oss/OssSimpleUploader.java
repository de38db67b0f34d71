/*
 * Uploads one local file or content URI to OSS with a single put request. Configuration, client
 * building and bucket and key resolution follow the same steps as the resumable uploader, but no
 * record directory is used and pause does nothing. The callback hears onPrepare, then onStart,
 * then either onSuccess with a virtual-hosted URL from buildUrl or onFailure. Checks that fail
 * before the request give an empty OssResult.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;

import upload.ImageLoadCallback;
import upload.UploadCallback;
import upload.Uploader;

public class OssSimpleUploader implements Uploader<OssUploadInfo> {
    protected Context context;
    /**
     * May be the global config object, which applyConfig edits in place.
     */
    protected OssConfig config;
    protected OssConfig defaultConfig;
    protected OSS ossClient;
    private UploadCallback callback;
    private ImageLoadCallback progressListener;
    protected OSSAsyncTask uploadTask;
    /**
     * Endpoint chosen by the latest buildClient; upload copies it before starting so that buildUrl
     * uses it.
     */
    private String clientEndPoint;

    public OssSimpleUploader(Context context) {
       this(context,null);
    }

    public OssSimpleUploader(Context context, OssConfig config) {
        this.context = context;
        applyConfig(config);
    }

    @Override
    public void setCallback(UploadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void setProgressListener(ImageLoadCallback progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * 用 endPoint 拼接访问地址，并把 bucketName 加在域名前面
     */
    public String buildUrl(String endPoint, String bucketName, String objectKey){
        String begin = endPoint + File.separator + objectKey;
        if(TextUtils.isEmpty(begin)){
            return "";
        }

        if(begin.startsWith("http://")){
            StringBuilder stringBuilder = new StringBuilder(begin);
            stringBuilder.insert(7, bucketName + ".");
            return stringBuilder.toString();
        }else if(begin.startsWith("https://")){
            StringBuilder stringBuilder = new StringBuilder(begin);
            stringBuilder.insert(8, bucketName + ".");
            return stringBuilder.toString();
        }else{
            StringBuilder stringBuilder = new StringBuilder(begin);
            stringBuilder.insert(0, bucketName + ".");
            return stringBuilder.toString();
        }
    }

    /**
     * Fills only the blank fields of the passed config (null or empty strings, null objects) from
     * OssGlobalConfig's current config and changes the config in place. With no config passed, the
     * global one is used as is. Defaults are read once, at construction.
     */
    protected void applyConfig(OssConfig config){
        this.config = config;
        this.defaultConfig = OssGlobalConfig.getCurrent();

        if(this.config == null){
            this.config = defaultConfig;
        }

        // With both configs null, config stays null and every upload fails because no client is
        // built.
        if(this.config != null) {
            if (defaultConfig != null && TextUtils.isEmpty(this.config.getOssAccessId())){
                this.config.setOssAccessId(defaultConfig.getOssAccessId());
            }
            if (defaultConfig != null && TextUtils.isEmpty(this.config.getOssAccessKey())){
                this.config.setOssAccessKey(defaultConfig.getOssAccessKey());
            }
            if (defaultConfig != null && TextUtils.isEmpty(this.config.getEndPoint())){
                this.config.setEndPoint(defaultConfig.getEndPoint());
            }

            if (defaultConfig != null && this.config.getEndPointResolver() == null){
                this.config.setEndPointResolver(defaultConfig.getEndPointResolver());
            }
            if (defaultConfig != null && this.config.getObjectKeyResolver() == null){
                this.config.setObjectKeyResolver(defaultConfig.getObjectKeyResolver());
            }
            if (defaultConfig != null && this.config.getNetUrlResolver() == null){
                this.config.setNetUrlResolver(defaultConfig.getNetUrlResolver());
            }

            if (defaultConfig != null && TextUtils.isEmpty(this.config.getStsToken())){
                this.config.setStsToken(defaultConfig.getStsToken());
            }
            if (defaultConfig != null && this.config.getCredentialProvider() == null){
                this.config.setCredentialProvider(defaultConfig.getCredentialProvider());
            }
            if (defaultConfig != null && this.config.getFederationConfig() == null){
                this.config.setFederationConfig(defaultConfig.getFederationConfig());
            }
        }
    }

    /**
     * A client is built only when there is a context, a config and either an STS token or both
     * access id and key; a credential provider alone is not enough. When this check fails,
     * ossClient and clientEndPoint keep the values of any earlier call.
     */
    protected void buildClient(OssUploadInfo ossUploadInfo){
        if(context != null && config != null){
            if(!TextUtils.isEmpty(config.getStsToken()) ||
                    (!TextUtils.isEmpty(config.getOssAccessId()) && !TextUtils.isEmpty(config.getOssAccessKey()))){

                String endPoint = null;
                // A non-empty endpoint that the resolver returns for the local path wins;
                // otherwise the config endpoint is used.
                if(ossUploadInfo != null &&
                        !TextUtils.isEmpty(ossUploadInfo.getLocalPath()) &&
                        config.getEndPointResolver() != null){
                    endPoint = config.getEndPointResolver().resolve(ossUploadInfo.getLocalPath());
                    if(TextUtils.isEmpty(endPoint)){
                        endPoint = config.getEndPoint();
                    }
                }else {
                    endPoint = config.getEndPoint();
                }

                // Kept so that buildUrl and the reported endpoint use the client's
                // endpoint.
                clientEndPoint = endPoint;

                ossClient = OssClientFactory
                        .builder(context)
                        .setAccessId(config.getOssAccessId())
                        .setAccessKey(config.getOssAccessKey())
                        .setEndPoint(endPoint)
                        .setStsToken(config.getStsToken())
                        .setCredentialProvider(config.getCredentialProvider())
                        .setFederationConfig(config.getFederationConfig())
                        .build();
            }
        }
    }

    @Override
    public void upload(OssUploadInfo ossUploadInfo) {
        // Runs before the null check on the info; a null info makes buildClient fall back to the
        // config endpoint.
        buildClient(ossUploadInfo);
        if (null == ossClient) { if (callback != null) callback.onFailure(new OssResult()); return; }
        // A final local, so the completion callbacks keep this upload's endpoint even if the
        // client is rebuilt.
        final String endPoint = clientEndPoint;
        if(null == ossUploadInfo) { if (callback != null) callback.onFailure(new OssResult()); return; }
        String filePath = ossUploadInfo.getLocalPath();
       if(TextUtils.isEmpty(filePath)) { if (callback != null) callback.onFailure(new OssResult()); return; }

        // The bucket comes from the object key resolver and the key from the net URL resolver. A
        // null from either fails the upload without onPrepare or onStart.
        String bucketName = null;
        if(config != null && config.getObjectKeyResolver() != null){
            bucketName = config.getObjectKeyResolver().resolve(ossUploadInfo.getLocalPath());
        }

        String objectKey = null;
        if(config != null && config.getNetUrlResolver() != null ){
            objectKey = config.getNetUrlResolver().resolve(ossUploadInfo.getLocalPath());
        }
        if(bucketName == null || objectKey == null){
            if (callback != null) callback.onFailure(new OssResult());
            return;
        }

        PutObjectRequest simpleUpload;
        // Content URIs are parsed into a Uri, and other paths go to the request as file paths. The
        // whole file is sent in one put, with no record for resuming.
        if (ContentUriUtils.isContentUri(filePath)) {
            simpleUpload = new PutObjectRequest(bucketName, objectKey,ContentUriUtils.parseContentUri(filePath));
        }else {
            simpleUpload = new PutObjectRequest(bucketName, objectKey,filePath);
        }

        if (callback != null) callback.onPrepare();

        simpleUpload.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {

            private int lastPercent = 0;
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                if (progressListener != null) {
                    // Integer percent; for example, 450 of 1000 bytes gives 45.
                    int progress = (int) ((float) currentSize / totalSize * 100.0);
                    // Every rise of the percent is reported, unlike the resumable uploader's steps
                    // of ten. A repeated or lower value is skipped, and 0 is never reported
                    // because lastPercent starts at 0.
                    if(progress != lastPercent && progress > lastPercent){
                        progressListener.onProgress(progress);
                        lastPercent = progress;
                    }
                }
            }
        });

        if (callback != null) callback.onStart();
        uploadTask = ossClient.asyncPutObject(simpleUpload, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest requestIn, PutObjectResult result) {

                // Skipped entirely when the SDK gives a null request.
                if (callback != null && requestIn != null) {
                    // The URL is also written back into the upload info before the result is
                    // built.
                    String netUrl = buildUrl(endPoint, requestIn.getBucketName(), requestIn.getObjectKey());
                    ossUploadInfo.setNetUrl(netUrl);

                    OssResult ossResult = new OssResult();
                    ossResult.setTaskId(ossUploadInfo.taskId());
                    ossResult.setCompleteResultUrl(ossUploadInfo.getNetUrl());
                    ossResult.setLocalUrl(ossUploadInfo.getLocalPath());

                    // The result carries the access id and key used for this upload.
                    ossResult.setOssAccessId(config.getOssAccessId());
                    ossResult.setOssAccessKey(config.getOssAccessKey());
                    ossResult.setOssEndPoint(endPoint);

                    ossResult.setOssBucketName(requestIn.getBucketName());
                    ossResult.setOssObjectKey(requestIn.getObjectKey());
                    callback.onSuccess(ossResult);
                }
            }

            @Override
            public void onFailure(PutObjectRequest requestIn, ClientException clientException, ServiceException serviceException) {
                if (callback != null && requestIn != null) {
                    OssResult ossResult = new OssResult();
                    ossResult.setTaskId(ossUploadInfo.taskId());
                    // The info's existing net URL, which this upload has not set.
                    ossResult.setCompleteResultUrl(ossUploadInfo.getNetUrl());
                    ossResult.setLocalUrl(ossUploadInfo.getLocalPath());

                    ossResult.setOssAccessId(config.getOssAccessId());
                    ossResult.setOssAccessKey(config.getOssAccessKey());
                    ossResult.setOssEndPoint(endPoint);

                    ossResult.setOssBucketName(requestIn.getBucketName());
                    ossResult.setOssObjectKey(requestIn.getObjectKey());
                    callback.onFailure(ossResult);
                }
            }
        });
    }

    /**
     * Does nothing: uploadTask is stored but never cancelled here, so a started put runs until it
     * succeeds or fails.
     */
    @Override
    public void pause() {

    }
}
