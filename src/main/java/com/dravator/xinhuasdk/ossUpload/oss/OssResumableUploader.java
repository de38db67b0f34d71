/*
 * Uploads one local file or content URI to OSS as a resumable upload that keeps progress records
 * on disk. Construction fills blank config fields from the global config. Each upload call then
 * builds a fresh client, resolves the bucket and object key from the config's resolvers, prepares
 * the record directory and starts the SDK's async task. The callback hears onPrepare, then
 * onStart, then onSuccess or onFailure with an OssResult, and checks that fail before the request
 * give an empty OssResult. uploadTask is the state that links upload to pause, which cancels the
 * running task.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;
import com.dravator.xinhuasdk.utils.FileUtils2;

import java.io.File;

import upload.ImageLoadCallback;
import upload.UploadCallback;
import upload.Uploader;

public class OssResumableUploader implements Uploader<OssUploadInfo> {
    protected Context context;
    /**
     * May be the global config object itself, which applyConfig then edits in place.
     */
    protected OssConfig config;
    protected OssConfig defaultConfig;
    protected OSS ossClient;
    private UploadCallback callback;
    private ImageLoadCallback progressListener;
    protected OSSAsyncTask uploadTask;
    /**
     * Endpoint chosen by the latest buildClient; upload copies it to a local before the task
     * starts.
     */
    private String clientEndPoint;
    /**
     * Computed by the first upload that finds it empty and reused afterwards; a subclass can set
     * it beforehand.
     */
    protected String recordDir;
    private static final String RECORD_DIR = "/oss_record/";

    public OssResumableUploader(Context context) {
        this(context,null);
    }

    public OssResumableUploader(Context context, OssConfig config) {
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
     * Fills blank fields of the given config from OssGlobalConfig's current config. The given
     * object is changed in place. With no config passed, the global object itself is used.
     */
    protected void applyConfig(OssConfig config){
        // Defaults are read once, at construction. A field counts as blank when it is a null or
        // empty string, or a null object, and values that are already set are never replaced.
        this.config = config;
        this.defaultConfig = OssGlobalConfig.getCurrent();

        if(this.config == null){
            this.config = defaultConfig;
        }

        // If both configs are null, config stays null, buildClient never makes a client and each
        // upload fails at once.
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
     * Needs a context, a config and either an STS token or both access id and key; a credential
     * provider alone does not pass this check. If the check fails, ossClient and clientEndPoint
     * keep whatever an earlier call set.
     */
    protected void buildClient(OssUploadInfo ossUploadInfo){
        if(context != null && config != null){
            if(!TextUtils.isEmpty(config.getStsToken()) ||
                    (!TextUtils.isEmpty(config.getOssAccessId()) && !TextUtils.isEmpty(config.getOssAccessKey()))){

                String endPoint = null;
                // The endpoint resolver gets the local path and wins when it returns a non-empty
                // value. Otherwise, or when there is no info, path or resolver, the config
                // endpoint is used.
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

                // Kept so that the success URL and the reported endpoint match the
                // client's endpoint.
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
        // buildClient runs before the null checks on the info because it handles a null info by
        // using the config endpoint.
        buildClient(ossUploadInfo);
        if (null == ossClient) { if (callback != null) callback.onFailure(new OssResult()); return; }
        // Copied into a final local so the completion callbacks report this upload's endpoint even
        // if a later upload rebuilds the client.
        final String uploadEndPoint = clientEndPoint;
        if (null == ossUploadInfo) { if (callback != null) callback.onFailure(new OssResult()); return; }
        String filePath = ossUploadInfo.getLocalPath();
        if (TextUtils.isEmpty(filePath)) { if (callback != null) callback.onFailure(new OssResult()); return; }

        // The bucket comes from the object key resolver and the key from the net URL resolver. If
        // either returns null, the upload fails without onPrepare or onStart.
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

        // 记录目录的路径，请确保该路径是存在并且可写的
        if (TextUtils.isEmpty(recordDir)) {
            // From Android 10 the app-specific external Documents folder is used. If that folder
            // is unavailable the upload fails, and this is the only early failure whose OssResult
            // carries the task id, paths, credentials and endpoint.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                if (dir != null) {
                    recordDir = dir.getPath() + RECORD_DIR;
                }else {
                    if (callback != null) {
                        OssResult result = new OssResult();
                        result.setTaskId(ossUploadInfo.taskId());
                        result.setCompleteResultUrl(ossUploadInfo.getNetUrl());
                        result.setLocalUrl(ossUploadInfo.getLocalPath());
                        result.setOssAccessId(config.getOssAccessId()); // 保存本次上传的文件所使用的参数到 OssResult
                        result.setOssAccessKey(config.getOssAccessKey());
                        result.setOssEndPoint(uploadEndPoint);
                        callback.onFailure(result);
                    }
                    return;
                }
            }else {
                // Older versions use the public Documents folder with the same /oss_record/
                // suffix.
                recordDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getPath() + RECORD_DIR;
            }
        }

        // Called on every upload, not only when recordDir is first set.
        FileUtils2.createDirectory(recordDir);

        ResumableUploadRequest resumableUpload;
        // A content URI is parsed into a Uri for the request; any other path is passed on as a
        // file path.
        if (ContentUriUtils.isContentUri(filePath)) {
            resumableUpload = new ResumableUploadRequest(bucketName, objectKey,ContentUriUtils.parseContentUri(filePath), recordDir);
        }else {
            resumableUpload = new ResumableUploadRequest(bucketName, objectKey,filePath, recordDir);
        }

        // Keeps the upload record when the task is cancelled, so a later upload that uses the same
        // record directory can continue from it.
        resumableUpload.setDeleteUploadOnCancelling(Boolean.FALSE);

        if (callback != null) callback.onPrepare();

        resumableUpload.setProgressCallback(new OSSProgressCallback<ResumableUploadRequest>() {

            private int lastPercent = 0;
            @Override
            public void onProgress(ResumableUploadRequest request, long currentSize, long totalSize) {
                if (progressListener != null) {
                    // Integer percent; for example, 450 of 1000 bytes gives 45.
                    int progress = (int) ((float) currentSize / totalSize * 100.0);
                    // Reports a changed value only if it is at least 10 above the last report or
                    // is 80 or more. Starting from 0, the values 5, 12, 20, 22, 85, 86 report 12,
                    // 22, 85 and 86, and 0 itself is never reported.
                    if(progress != lastPercent && (progress >= lastPercent +10 || progress >= 80)){
                        progressListener.onProgress(progress);
                        lastPercent = progress;
                    }
                }
            }
        });

        if (callback != null) callback.onStart();
        uploadTask = ossClient.asyncResumableUpload(resumableUpload, new OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult>() {
            @Override
            public void onSuccess(ResumableUploadRequest requestIn, ResumableUploadResult result) {

                // Nothing is reported when the SDK passes a null request.
                if (callback != null && requestIn != null) {
                    // Path-style URL: endpoint E, bucket b and key k/a.jpg give E/b/k/a.jpg. The
                    // URL is also written back into the upload info.
                    String netUrl = uploadEndPoint + File.separator + requestIn.getBucketName() + File.separator + requestIn.getObjectKey();
                    ossUploadInfo.setNetUrl(netUrl);

                    OssResult ossResult = new OssResult();
                    ossResult.setTaskId(ossUploadInfo.taskId());
                    ossResult.setCompleteResultUrl(ossUploadInfo.getNetUrl());
                    ossResult.setLocalUrl(ossUploadInfo.getLocalPath());

                    // The result carries the access id and key this upload used.
                    ossResult.setOssAccessId(config.getOssAccessId());
                    ossResult.setOssAccessKey(config.getOssAccessKey());
                    ossResult.setOssEndPoint(uploadEndPoint);

                    ossResult.setOssBucketName(requestIn.getBucketName());
                    ossResult.setOssObjectKey(requestIn.getObjectKey());
                    callback.onSuccess(ossResult);
                }
            }

            @Override
            public void onFailure(ResumableUploadRequest requestIn, ClientException clientException, ServiceException serviceException) {
                if (callback != null && requestIn != null) {
                    OssResult ossResult = new OssResult();
                    ossResult.setTaskId(ossUploadInfo.taskId());
                    // Holds whatever net URL the info already had, because this upload does not
                    // set it on failure.
                    ossResult.setCompleteResultUrl(ossUploadInfo.getNetUrl());
                    ossResult.setLocalUrl(ossUploadInfo.getLocalPath());

                    ossResult.setOssAccessId(config.getOssAccessId());
                    ossResult.setOssAccessKey(config.getOssAccessKey());
                    ossResult.setOssEndPoint(uploadEndPoint);

                    ossResult.setOssBucketName(requestIn.getBucketName());
                    ossResult.setOssObjectKey(requestIn.getObjectKey());
                    callback.onFailure(ossResult);
                }
            }
        });
    }

    @Override
    public void pause() {
        // Only a task that is still running is cancelled; with no task, or a finished or already
        // cancelled one, nothing happens.
        if (uploadTask != null && !uploadTask.isCompleted() && !uploadTask.isCanceled()) {
            uploadTask.cancel();
        }
    }
}
