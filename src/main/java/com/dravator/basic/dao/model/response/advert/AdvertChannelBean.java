/*
 * One entry of AdvertBean's channel list: a channelId with sort, channelStation and priority
 * values. All four are read-only here and are restored from a Parcel in the order they are
 * written.
 */
package com.dravator.basic.dao.model.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertChannelBean implements Parcelable {
    private String channelId;
    private int sort;
    private int channelStation;
    private boolean priority;

    public AdvertChannelBean() {
    }

    public String getChannelId() {
        return channelId;
    }

    public int getSort() {
        return sort;
    }

    public int getChannelStation() {
        return channelStation;
    }

    /**
     * A boolean getter named with get rather than is; the field travels through a Parcel as a
     * byte, 1 or 0.
     */
    public boolean getPriority() {
        return priority;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelId);
        dest.writeInt(this.sort);
        dest.writeInt(this.channelStation);
        dest.writeByte(this.priority ? (byte) 1 : (byte) 0);
    }

    /**
     * Order must match writeToParcel: channelId, sort, channelStation, priority.
     */
    protected AdvertChannelBean(Parcel in) {
        this.channelId = in.readString();
        this.sort = in.readInt();
        this.channelStation = in.readInt();
        this.priority = in.readByte() != 0;
    }

    public static final Creator<AdvertChannelBean> CREATOR = new Creator<AdvertChannelBean>() {
        @Override
        public AdvertChannelBean createFromParcel(Parcel source) {
            return new AdvertChannelBean(source);
        }

        @Override
        public AdvertChannelBean[] newArray(int size) {
            return new AdvertChannelBean[size];
        }
    };
}
