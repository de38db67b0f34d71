/*
 * A parcelable holder for a single createTime string, which subclasses extend with their own
 * fields. DrawDetailBean calls super.writeToParcel and super(in) before its own work, so
 * createTime leads its parcel.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the records that MonthGroupAdapter groups by the month of createTime ("yyyy-MM-dd HH:mm").
 */
public class CreateTimeBean implements Parcelable {

    private String createTime;

    public CreateTimeBean() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null createTime is written as a null string and reads back as null.
        dest.writeString(this.createTime);
    }

    protected CreateTimeBean(Parcel in) {
        this.createTime = in.readString();
    }

    /**
     * Builds a plain CreateTimeBean only. A subclass parcel must be read through that subclass's
     * own CREATOR, or its extra fields are left unread.
     */
    public static final Creator<CreateTimeBean> CREATOR = new Creator<CreateTimeBean>() {
        @Override
        public CreateTimeBean createFromParcel(Parcel source) {
            return new CreateTimeBean(source);
        }

        @Override
        public CreateTimeBean[] newArray(int size) {
            return new CreateTimeBean[size];
        }
    };
}
