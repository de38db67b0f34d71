/*
 * Carries a media id and an int subscription field between Android components as a Parcelable.
 * writeToParcel writes the id and then the int, and the Parcel constructor behind CREATOR reads
 * them back in that order.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

public class X5MediaFollowBean implements Parcelable {
    private String mediaId  ;
    /**
     * Stored as a plain int, so any value round-trips unchanged through writeInt and readInt; a
     * bean made with the empty constructor holds 0.
     */
    private int isSubscribe ;

    public X5MediaFollowBean() {
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mediaId);
        dest.writeInt(this.isSubscribe);
    }

    protected X5MediaFollowBean(Parcel in) {
        this.mediaId = in.readString();
        this.isSubscribe = in.readInt();
    }

    public static final Creator<X5MediaFollowBean> CREATOR = new Creator<X5MediaFollowBean>() {
        @Override
        public X5MediaFollowBean createFromParcel(Parcel source) {
            return new X5MediaFollowBean(source);
        }

        @Override
        public X5MediaFollowBean[] newArray(int size) {
            return new X5MediaFollowBean[size];
        }
    };
}
