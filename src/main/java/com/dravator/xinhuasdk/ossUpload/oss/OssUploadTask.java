/*
 * Binds a local path and an OssConfig to a BaseUploadTask. createTaskInfo builds the OssUploadInfo
 * from the path and the task id, and createUploader picks a normal, resumable or simple OSS
 * uploader based on the task's upload mode.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.content.Context;

import com.dravator.xinhuasdk.ossUpload.task.BaseUploadTask;

import upload.Uploader;

/**
 * <p>
 * 文件描述：Oss文件上传任务，根据任务的上传方式选择上传器<br>
 */
public class OssUploadTask extends BaseUploadTask<OssUploadInfo> {
    private OssConfig config;
    private Context context;
    private String localPath;

    public OssUploadTask(Context context, OssConfig config, String localPath) {
        this.localPath = localPath;
        this.context = context;
        this.config = config;
    }

    @Override
    protected Uploader createUploader() {
        // The normal check wins when both flags are true; with neither set, the simple uploader is
        // used.
        if (isNormalUpload()){
            return new OssUploader(context,config);
        }
        if (isResumableUpload()){
            return new OssResumableUploader(context,config);
        }
        return new OssSimpleUploader(context,config);
    }

    @Override
    protected OssUploadInfo createTaskInfo() {
        OssUploadInfo info = new OssUploadInfo();
        info.setLocalPath(localPath);
        info.setTaskId(getTaskId());
        return info;
    }
}
