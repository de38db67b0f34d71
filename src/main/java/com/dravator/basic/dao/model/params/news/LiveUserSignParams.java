/*
 * Gathers the user id, name, avatar, channel type and type for a live chat signature request.
 * getMap adds these five to BaseParam's entries, turning the int channelType into text. The Parcel
 * carries BaseParam's part and then the same five values, with channelType as an int in fourth
 * place.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * IM user signature for a live chat
 */
public class LiveUserSignParams extends BaseParam implements Parcelable {

    private String myUserId;
    private String userName;
    private String headImg;
    /**
     * Kept as an int here but sent as a string; an unset value goes out as "0".
     */
    private int channelType;
    private String type;

    public LiveUserSignParams() {
    }

    /**
     * All five fields are write-only; the values can be read back only through the map that getMap
     * returns.
     */
    public void setMyUserId(String myUserId) {
        this.myUserId = myUserId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("myUserId", myUserId);
        map.put("userName", userName);
        map.put("headImg", headImg);
        // For example, channelType 2 is sent as "2".
        map.put("channelType", String.valueOf(channelType));
        map.put("type", type);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.myUserId);
        dest.writeString(this.userName);
        dest.writeString(this.headImg);
        // The int sits between strings, so the constructor must call readInt at exactly this
        // position or every later field shifts.
        dest.writeInt(this.channelType);
        dest.writeString(this.type);
    }

    protected LiveUserSignParams(Parcel in) {
        super(in);
        this.myUserId = in.readString();
        this.userName = in.readString();
        this.headImg = in.readString();
        this.channelType = in.readInt();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<LiveUserSignParams> CREATOR = new Parcelable.Creator<LiveUserSignParams>() {
        @Override
        public LiveUserSignParams createFromParcel(Parcel source) {
            return new LiveUserSignParams(source);
        }

        @Override
        public LiveUserSignParams[] newArray(int size) {
            return new LiveUserSignParams[size];
        }
    };
}
