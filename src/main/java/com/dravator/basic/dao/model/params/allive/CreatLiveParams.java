/*
 * Collects the fields used to create a live session: user name, media id, title, cover, notice,
 * start time, the pin-to-top flag and the live-shopping flag. getMap sends these eight unchanged
 * after the base entries and puts fixed values for ischeck and channelType. All ten fields,
 * including ischeck and channelType, are parcelled in declaration order after the base fields.
 * Values set for those two therefore survive a parcel round trip and are returned by the getters,
 * but never reach the map.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CreatLiveParams extends BaseParam {
    private String username;
    private String mediaId;
    private String title;
    private String cover;
    /**
     * Kept by the getter and the parcel; getMap does not read it.
     */
    private String ischeck;
    /**
     * Kept by the getter and the parcel; getMap does not read it.
     */
    private String channelType;
    private String notice;
    private String startTime;
    private String isUpTop;//	固顶
    private String isLiveShop;//    直播带货

    public CreatLiveParams() {
    }

    public String getChannelType() {
        return channelType;
    }

    public String getCover() {
        return cover;
    }

    public String getIsLiveShop() {
        return isLiveShop;
    }

    public String getIsUpTop() {
        return isUpTop;
    }

    public String getIscheck() {
        return ischeck;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base entries go in first; every key below replaces a base entry with the same name.
        super.getMap();
        map.put("username", username);
        map.put("mediaId", mediaId);
        map.put("title", title);
        map.put("cover", cover);
        // ischeck 与 channelType 固定传值，不使用字段
        map.put("ischeck", "0");
        map.put("channelType", "1");
        // notice, startTime, isUpTop and isLiveShop are sent unchanged, including null.
        map.put("notice", notice);
        map.put("startTime", startTime);
        map.put("isUpTop", isUpTop);
        map.put("isLiveShop", isLiveShop);
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getNotice() {
        return notice;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Changes only the stored and parcelled value; the request map still gets "1".
     */
    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setIsLiveShop(String isLiveShop) {
        this.isLiveShop = isLiveShop;
    }

    public void setIsUpTop(String isUpTop) {
        this.isUpTop = isUpTop;
    }

    /**
     * Changes only the stored and parcelled value; the request map still gets "0".
     */
    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Ten strings follow the base fields in declaration order. Since all are strings, a
        // mismatch with the constructor would not fail but would shift values into the wrong
        // fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.username);
        dest.writeString(this.mediaId);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeString(this.ischeck);
        dest.writeString(this.channelType);
        dest.writeString(this.notice);
        dest.writeString(this.startTime);
        dest.writeString(this.isUpTop);
        dest.writeString(this.isLiveShop);
    }

    /**
     * Reads the same ten strings in the same order writeToParcel writes them, starting after the
     * base fields.
     */
    protected CreatLiveParams(Parcel in) {
        super(in);
        this.username = in.readString();
        this.mediaId = in.readString();
        this.title = in.readString();
        this.cover = in.readString();
        this.ischeck = in.readString();
        this.channelType = in.readString();
        this.notice = in.readString();
        this.startTime = in.readString();
        this.isUpTop = in.readString();
        this.isLiveShop = in.readString();
    }

    /**
     * Android uses this creator to rebuild instances from a parcel through the protected
     * constructor. newArray returns an array with every slot null.
     */
    public static final Parcelable.Creator<CreatLiveParams> CREATOR = new Parcelable.Creator<CreatLiveParams>() {
        @Override
        public CreatLiveParams createFromParcel(Parcel source) {
            return new CreatLiveParams(source);
        }

        @Override
        public CreatLiveParams[] newArray(int size) {
            return new CreatLiveParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
