/*
 * Holds one audit record (reason, numeric status, id, media type, operator phone) and moves it
 * across Android Parcels. writeToParcel, the Parcel constructor and readFromParcel all use the
 * same five-field order (string, int, string, int, string), so a record written by the first can
 * be read by either of the others. AuditStatusBean uses CREATOR to rebuild its list of records,
 * and AuditStatus lists the int values that auditStatus takes.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 审核记录
 */
public class AuditRecordBean implements  Parcelable {
    /**
     * 审核理由
     */
    private String auditReason;
    /**
     * 审核状态（0-认证中，1-已认证，2-认证未通过）
     */
    private int    auditStatus;
    private String id;
    private int    mediaType;
    /**
     * 操作者手机号
     */
    private String operatorPhone;

    public AuditRecordBean() {
    }

    public String getAuditReason() {
        return auditReason;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public String getId() {
        return id;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getOperatorPhone() {
        return operatorPhone;
    }

    /**
     * Refills this existing instance in place from a Parcel. The reads must keep the write order
     * of writeToParcel, or each field would receive its neighbour's bytes.
     */
    public void readFromParcel(Parcel source) {
        auditReason = source.readString();
        auditStatus = source.readInt();
        id = source.readString();
        mediaType = source.readInt();
        operatorPhone = source.readString();
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setOperatorPhone(String operatorPhone) {
        this.operatorPhone = operatorPhone;
    }


    @Override
    public int describeContents() {
        // Zero means no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.auditReason);
        dest.writeInt(this.auditStatus);
        dest.writeString(this.id);
        dest.writeInt(this.mediaType);
        dest.writeString(this.operatorPhone);
    }

    /**
     * Used by CREATOR; reads the fields in the order writeToParcel wrote them.
     */
    protected AuditRecordBean(Parcel in) {
        this.auditReason = in.readString();
        this.auditStatus = in.readInt();
        this.id = in.readString();
        this.mediaType = in.readInt();
        this.operatorPhone = in.readString();
    }

    /**
     * The Parcelable contract requires this field, and it lets Parcel.createTypedArrayList rebuild
     * lists of AuditRecordBean element by element.
     */
    public static final Creator<AuditRecordBean> CREATOR = new Creator<AuditRecordBean>() {
        @Override
        public AuditRecordBean createFromParcel(Parcel source) {
            return new AuditRecordBean(source);
        }

        @Override
        public AuditRecordBean[] newArray(int size) {
            return new AuditRecordBean[size];
        }
    };


    /**
     * 认证状态：
     * <p>0：审核中</p>
     * <p>1：认证通过</p>
     * <p>2：认证被拒</p>
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface AuditStatus {
        /**
         * 认证中
         */
        int IN_AUTH = 0;
        /**
         * 认证通过
         */
        int PASS_AUTH = 1;
        /**
         * 认证拒绝
         */
        int REFUSE_AUTH = 2;
    }

}
