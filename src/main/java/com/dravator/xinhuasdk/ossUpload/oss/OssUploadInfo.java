/*
 * Describes one file to upload: its local path or content URI, its task id, and the net URL that
 * OssUploader writes back after a successful upload. The interface methods taskId, localPath and
 * netUrl return the same fields as the getters. The class is Parcelable with a three-string
 * layout.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.os.Parcel;
import android.os.Parcelable;

import upload.UploadInfo;

/**
 * <p>
 * 文件描述：上传文件的信息<br>
 */
public class OssUploadInfo extends UploadInfo implements Parcelable {

    /**
     * 本地地址
     */
    private String localPath;
    /**
     * 上传完成的NetUrl
     */
    private String netUrl;
    /**
     * 任务ID
     */
    private String taskId;

    /**
     * There is no getTaskId, so this override is the only reader of the task id.
     */
    @Override
    public String taskId() {
        return taskId;
    }

    @Override
    public String localPath() {
        return localPath;
    }

    @Override
    public String netUrl() {
        return netUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getNetUrl() {
        return netUrl;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    /**
     * OssUploader sets this in its success callback, so it stays null until an upload has
     * succeeded.
     */
    public void setNetUrl(String netUrl) {
        this.netUrl = netUrl;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes localPath, netUrl and then taskId. The Parcel constructor must read them in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.localPath);
        dest.writeString(this.netUrl);
        dest.writeString(this.taskId);
    }

    public OssUploadInfo() {
    }

    protected OssUploadInfo(Parcel in) {
        this.localPath = in.readString();
        this.netUrl = in.readString();
        this.taskId = in.readString();
    }

    public static final Creator<OssUploadInfo> CREATOR = new Creator<OssUploadInfo>() {
        @Override
        public OssUploadInfo createFromParcel(Parcel source) {
            return new OssUploadInfo(source);
        }

        @Override
        public OssUploadInfo[] newArray(int size) {
            return new OssUploadInfo[size];
        }
    };
}
