/*
 * Describes one authenticated media item (id, name, icon URL, modify time, read status, audit
 * reason and status, media type). It can also hold a list of items of its own type, so one class
 * serves as both the list response and each element. Parcelling writes the superclass data, then
 * the list, then the scalar fields, and the Parcel constructor reads them back in that order.
 * getAuditStatus maps a missing status to the waiting code.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseListResponse;

import java.util.List;

/**
 * 已认证信息
 */

public class AuthInfoResponse extends BaseListResponse {
    public static String STATUS_READ = "1";
    public static String STATUS_UNREAD = "0";
    /**
     * 审核状态 0正在审核 1通过 2失败
     */
    public static final String CHECK_WAIT = "0";//审核中
    /**
     * These codes match the values returned by getAuditStatus; an unset status is reported as "0",
     * the waiting code.
     */
    public static final String CHECK_PASS = "1";//审核通过
    public static final String CHECK_REFUSE = "2";//审核失败

    /**
     * Nested items of the same type. Each element may carry its own list, and parcelling recurses
     * through them.
     */
    private List<AuthInfoResponse> list;

    private String id;
    private String mediaName;
    private String mediaIconUrl;
    private String modifyTime;
    private String readStatus;
    /**
     *  审核理由
     */
    private String auditReason;
    /**
     * 审核状态 0正在审核 1通过 2失败
     */
    private String auditStatus;
    /**
     * 认证类型 蓝v:00 金v:01
     */
    private int mediaType;

    public AuthInfoResponse() {
    }

    public String getAuditReason() {
        return auditReason;
    }

    public String getAuditStatus() {
        // A null or empty status is reported as "0" (waiting). For example, an instance whose
        // auditStatus was never set gives getAuditStatus() equal to CHECK_WAIT, while "2" is
        // returned unchanged.
        if (TextUtils.isEmpty(auditStatus)) {
            return "0";
        }
        return auditStatus;
    }

    public String getId() {
        return id;
    }

    public List<AuthInfoResponse> getList() {
        return list;
    }

    public String getMediaIconUrl() {
        return mediaIconUrl;
    }

    public String getMediaName() {
        return mediaName;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getReadStatus() {
        return readStatus;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<AuthInfoResponse> list) {
        this.list = list;
    }

    public void setMediaIconUrl(String mediaIconUrl) {
        this.mediaIconUrl = mediaIconUrl;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public void setReadStatus(String readStatus) {
        this.readStatus = readStatus;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list goes before the scalar fields, and each element writes its own list first too,
        // so a deep tree makes a deep parcel. A null list writes a -1 count.
        dest.writeTypedList(this.list);
        dest.writeString(this.id);
        dest.writeString(this.mediaName);
        dest.writeString(this.mediaIconUrl);
        dest.writeString(this.modifyTime);
        dest.writeString(this.readStatus);
        dest.writeString(this.auditReason);
        // The raw field is written rather than getAuditStatus(), so an unset status is still null
        // after a round trip.
        dest.writeString(this.auditStatus);
        dest.writeInt(this.mediaType);
    }

    protected AuthInfoResponse(Parcel in) {
        super(in);
        // Reads nested items with this class's own CREATOR, recursing once per level of nesting.
        this.list = in.createTypedArrayList(AuthInfoResponse.CREATOR);
        this.id = in.readString();
        this.mediaName = in.readString();
        this.mediaIconUrl = in.readString();
        this.modifyTime = in.readString();
        this.readStatus = in.readString();
        this.auditReason = in.readString();
        this.auditStatus = in.readString();
        this.mediaType = in.readInt();
    }

    public static final Creator<AuthInfoResponse> CREATOR = new Creator<AuthInfoResponse>() {
        @Override
        public AuthInfoResponse createFromParcel(Parcel source) {
            return new AuthInfoResponse(source);
        }

        @Override
        public AuthInfoResponse[] newArray(int size) {
            return new AuthInfoResponse[size];
        }
    };
}
