/*
 * Carries the outcome of one upload: the task id, local path, resulting URL, and the OSS access
 * id, key, endpoint, bucket and object key used. OssUploader fills it in its completion callbacks.
 * It implements Parcelable so it can travel in broadcast extras, which UploadTaskReceiver reads
 * singly or as lists. OssUploader also passes an empty instance, with every field null, when an
 * upload cannot start.
 */
package com.dravator.xinhuasdk.ossUpload.oss;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>
 * 文件描述：上传完成后的结果<br>
 */
public class OssResult implements Parcelable {
    private String taskId;
    /**
     * 本地地址
     */
    private String localUrl;
    /**
     * 上传完成的地址
     */
    private String completeResultUrl;
    /**
     * Holds the access key as given to the uploader, so the key travels in every parcel and
     * appears in toString output.
     */
    private String ossAccessId;
    private String ossAccessKey;
    private String ossEndPoint;
    private String ossBucketName;
    private String ossObjectKey;

    public OssResult() {
    }

    public String getCompleteResultUrl() {
        return completeResultUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getOssAccessId() {
        return ossAccessId;
    }

    public String getOssAccessKey() {
        return ossAccessKey;
    }

    public String getOssBucketName() {
        return ossBucketName;
    }

    public String getOssEndPoint() {
        return ossEndPoint;
    }

    public String getOssObjectKey() {
        return ossObjectKey;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setCompleteResultUrl(String completeResultUrl) {
        this.completeResultUrl = completeResultUrl;
    }

    public void setLocalUrl(String localUrl) {
        this.localUrl = localUrl;
    }

    public void setOssAccessId(String ossAccessId) {
        this.ossAccessId = ossAccessId;
    }

    public void setOssAccessKey(String ossAccessKey) {
        this.ossAccessKey = ossAccessKey;
    }

    public void setOssBucketName(String ossBucketName) {
        this.ossBucketName = ossBucketName;
    }

    public void setOssEndPoint(String ossEndPoint) {
        this.ossEndPoint = ossEndPoint;
    }

    public void setOssObjectKey(String ossObjectKey) {
        this.ossObjectKey = ossObjectKey;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public String toString() {
        return "OssResult{" +
                "taskId='" + taskId + '\'' +
                ", localUrl='" + localUrl + '\'' +
                ", completeResultUrl='" + completeResultUrl + '\'' +
                ", ossAccessId='" + ossAccessId + '\'' +
                ", ossAccessKey='" + ossAccessKey + '\'' +
                ", ossEndPoint='" + ossEndPoint + '\'' +
                ", ossBucketName='" + ossBucketName + '\'' +
                ", ossObjectKey='" + ossObjectKey + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * Writes the eight strings in a fixed order; writeString accepts null, so unset fields survive
     * a round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskId);
        dest.writeString(this.localUrl);
        dest.writeString(this.completeResultUrl);
        dest.writeString(this.ossAccessId);
        dest.writeString(this.ossAccessKey);
        dest.writeString(this.ossEndPoint);
        dest.writeString(this.ossBucketName);
        dest.writeString(this.ossObjectKey);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Adding a field means adding
     * it at the same position in both methods, or every later field shifts.
     */
    protected OssResult(Parcel in) {
        this.taskId = in.readString();
        this.localUrl = in.readString();
        this.completeResultUrl = in.readString();
        this.ossAccessId = in.readString();
        this.ossAccessKey = in.readString();
        this.ossEndPoint = in.readString();
        this.ossBucketName = in.readString();
        this.ossObjectKey = in.readString();
    }

    /**
     * Required by the Parcelable contract; Bundle.getParcelable and getParcelableArrayList use it
     * to rebuild instances.
     */
    public static final Creator<OssResult> CREATOR = new Creator<OssResult>() {
        @Override
        public OssResult createFromParcel(Parcel source) {
            return new OssResult(source);
        }

        @Override
        public OssResult[] newArray(int size) {
            return new OssResult[size];
        }
    };
}
