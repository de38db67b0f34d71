/*
 * Response that carries a flag for whether a new audit result exists, plus the list of
 * AuditRecordBean entries. writeToParcel, the Parcel constructor and readFromParcel each pass the
 * Parcel to the superclass first and then handle hasNewAudit and recordList in that order, so
 * superclass fields come first on every path.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

/**
 * 审核状态
 */
public class AuditStatusBean extends BaseResponse {
    /**
     * 审核记录的状态（0-审核中，1-审核通过，2-审核未通过）
     */
    public static final String        CHECK_PASS   = "1";
    public static final String        CHECK_REFUSE = "2";
    /**
     * 是否有新的审核状态（0-无，1-有）
     */
    private             int           hasNewAudit;
    private             List<AuditRecordBean> recordList;

    public AuditStatusBean() {
    }

    public int getHasNewAudit() {
        return hasNewAudit;
    }

    public List<AuditRecordBean> getRecordList() {
        return recordList;
    }

    @Override
    public void readFromParcel(Parcel source) {
        // The superclass fields were written first, so they must be read before this class's own
        // fields.
        super.readFromParcel(source);
        hasNewAudit = source.readInt();
        // A null list was written as a -1 count and comes back as null, not as an empty list.
        recordList = source.createTypedArrayList(AuditRecordBean.CREATOR);
    }

    public void setHasNewAudit(int hasNewAudit) {
        this.hasNewAudit = hasNewAudit;
    }

    public void setRecordList(List<AuditRecordBean> recordList) {
        this.recordList = recordList;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.hasNewAudit);
        dest.writeTypedList(this.recordList);
    }

    /**
     * Called by CREATOR; it reads like readFromParcel but builds a new instance.
     */
    protected AuditStatusBean(Parcel in) {
        super(in);
        this.hasNewAudit = in.readInt();
        this.recordList = in.createTypedArrayList(AuditRecordBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AuditStatusBean> CREATOR = new Creator<AuditStatusBean>() {
        @Override
        public AuditStatusBean createFromParcel(Parcel source) {
            return new AuditStatusBean(source);
        }

        @Override
        public AuditStatusBean[] newArray(int size) {
            return new AuditStatusBean[size];
        }
    };
}
