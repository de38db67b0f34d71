/*
 * Holds one push message: title, content, creation time, an isTiming value and a timing string.
 * writeToParcel writes them as string, string, int, string, string, and the Parcel constructor
 * reads them back in that order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMessageDetail implements Parcelable {

    private String content;
    private String createtime;
    /**
     * isTiming is an int, not a boolean. This class attaches no meaning to its values and does not
     * tie it to whether timing is set.
     */
    private int isTiming;
    private String timing;
    private String title;

    public PushMessageDetail() {
    }

    public String getContent() {
        return content;
    }

    public String getCreatetime() {
        return createtime;
    }

    public int getIsTiming() {
        return isTiming;
    }

    public String getTiming() {
        return timing;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
        dest.writeString(this.createtime);
        // The single int sits between strings, so the constructor's read order has to match
        // exactly. Otherwise readInt would consume string data and every later field would be off.
        dest.writeInt(this.isTiming);
        dest.writeString(this.timing);
        dest.writeString(this.title);
    }

    protected PushMessageDetail(Parcel in) {
        this.content = in.readString();
        this.createtime = in.readString();
        this.isTiming = in.readInt();
        this.timing = in.readString();
        this.title = in.readString();
    }

    public static final Creator<PushMessageDetail> CREATOR = new Creator<PushMessageDetail>() {
        @Override
        public PushMessageDetail createFromParcel(Parcel source) {
            return new PushMessageDetail(source);
        }

        @Override
        public PushMessageDetail[] newArray(int size) {
            return new PushMessageDetail[size];
        }
    };
}
