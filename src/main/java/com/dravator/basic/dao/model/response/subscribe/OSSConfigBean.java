/*
 * Holds the settings a client needs to reach a storage bucket: a key id, key secret and security
 * token, the bucket name and endpoint, and two string lists, fileUrl and objectName. Every value
 * is read-only through getters and is parcelled after the superclass fields.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class OSSConfigBean extends BaseResponse {

    private String accessKeyId;
    private String accessKeySecret;
    private String bucketName;
    private String endPoint;
    private List<String> fileUrl;
    private List<String> objectName;
    private String securityToken;

    public OSSConfigBean() {
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public List<String> getFileUrl() {
        return fileUrl;
    }

    public List<String> getObjectName() {
        return objectName;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.accessKeyId);
        dest.writeString(this.accessKeySecret);
        dest.writeString(this.bucketName);
        dest.writeString(this.endPoint);
        // writeStringList writes a count, or -1 for null, and then each string, so both lists keep
        // their element order and their null state.
        dest.writeStringList(this.fileUrl);
        dest.writeStringList(this.objectName);
        dest.writeString(this.securityToken);
    }

    protected OSSConfigBean(Parcel in) {
        super(in);
        this.accessKeyId = in.readString();
        this.accessKeySecret = in.readString();
        this.bucketName = in.readString();
        this.endPoint = in.readString();
        // createStringArrayList returns a new ArrayList, or null when -1 was written; fileUrl must
        // be read before objectName because that is the order they were written in.
        this.fileUrl = in.createStringArrayList();
        this.objectName = in.createStringArrayList();
        // securityToken is written last and read last; reading it earlier would shift every later
        // value.
        this.securityToken = in.readString();
    }

    public static final Creator<OSSConfigBean> CREATOR = new Creator<OSSConfigBean>() {
        @Override
        public OSSConfigBean createFromParcel(Parcel source) {
            return new OSSConfigBean(source);
        }

        @Override
        public OSSConfigBean[] newArray(int size) {
            return new OSSConfigBean[size];
        }
    };
}
