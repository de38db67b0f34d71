/*
 * Stores two int fields and moves them through a Parcel as two consecutive ints, headimg first,
 * with no base-class data. toString prints both values as name=value pairs.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 审核拒绝的原因
 */
public class AuditNotReason implements Parcelable {
    /**
     * An int rather than text; a fresh instance holds 0 until setHeadimg or the Parcel constructor
     * sets it.
     */
    private int headimg;  // 头像
    private int username;  // 用户名

    public int getHeadimg() {
        return headimg;
    }

    public int getUsername() {
        return username;
    }

    public void setHeadimg(int headimg) {
        this.headimg = headimg;
    }

    public void setUsername(int username) {
        this.username = username;
    }

    @Override
    public String toString() {
        // Example: headimg 1 and username 0 give AuditNotReason{headimg=1, username=0}.
        return "AuditNotReason{" +
                "headimg=" + headimg +
                ", username=" + username +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.headimg);
        dest.writeInt(this.username);
    }

    public AuditNotReason() {
    }

    /**
     * Reads headimg before username to match writeToParcel; swapping them would exchange the two
     * values without any error.
     */
    protected AuditNotReason(Parcel in) {
        this.headimg = in.readInt();
        this.username = in.readInt();
    }

    public static final Creator<AuditNotReason> CREATOR = new Creator<AuditNotReason>() {
        @Override
        public AuditNotReason createFromParcel(Parcel source) {
            return new AuditNotReason(source);
        }

        @Override
        public AuditNotReason[] newArray(int size) {
            return new AuditNotReason[size];
        }
    };
}
