/*
 * Holds one advert's data: its advertUrl, a picture list and a videoUrl, displayDuration, skip
 * fields, ordering fields, valid time windows, channel entries, and id, launchId, title, label and
 * coverPath strings. Most fields are read-only after creation. channelStation, displayDuration,
 * priority, sort and whetherSetSkip have setters, so callers can overwrite them. The Parcelable
 * methods write all seventeen fields in one fixed order. Booleans go out as single bytes, and
 * lists as typed lists rebuilt by the element classes' CREATORs.
 */
package com.dravator.basic.dao.model.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AdvertBean implements Parcelable {
    private String advertUrl;
    /**
     * There are two skip fields: the boolean supportSkip and the string whetherSetSkip. Only
     * supportSkip has a getter, and only whetherSetSkip has a setter.
     */
    private boolean supportSkip;
    private List<AdvertFileBean> picList;
    private boolean video;
    private String videoUrl;
    /**
     * Plain int with no unit or range enforced here; it stays 0 until set or read from a Parcel.
     */
    private int displayDuration;
    private int channelStation;
    private boolean priority;
    private int sort;
    /**
     * Elements are AdvertTimeBean values whose start and end are kept as strings; nothing in this
     * class parses or checks them.
     */
    private List<AdvertTimeBean> validTimeList;
    private List<AdvertChannelBean> channelList;
    private String id;
    private String launchId;
    private String title;
    private String label;
    private String coverPath;
    private String whetherSetSkip;

    public AdvertBean() {
    }

    public String getAdvertUrl() {
        return advertUrl;
    }

    public boolean isSupportSkip() {
        return supportSkip;
    }

    public List<AdvertFileBean> getPicList() {
        return picList;
    }

    public boolean isVideo() {
        return video;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getDisplayDuration() {
        return displayDuration;
    }

    public int getChannelStation() {
        return channelStation;
    }

    public boolean isPriority() {
        return priority;
    }

    public int getSort() {
        return sort;
    }

    public List<AdvertTimeBean> getValidTimeList() {
        return validTimeList;
    }

    public List<AdvertChannelBean> getChannelList() {
        return channelList;
    }

    public String getId() {
        return id;
    }

    public String getLaunchId() {
        return launchId;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public String getCoverPath() {
        return coverPath;
    }

    public void setChannelStation(int channelStation) {
        this.channelStation = channelStation;
    }

    public void setDisplayDuration(int displayDuration) {
        this.displayDuration = displayDuration;
    }

    public void setPriority(boolean priority) {
        this.priority = priority;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setWhetherSetSkip(String whetherSetSkip) {
        this.whetherSetSkip = whetherSetSkip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.advertUrl);
        // Booleans are written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.supportSkip ? (byte) 1 : (byte) 0);
        // A null list is written as a marker and read back as null, not as an empty list.
        dest.writeTypedList(this.picList);
        dest.writeByte(this.video ? (byte) 1 : (byte) 0);
        dest.writeString(this.videoUrl);
        dest.writeInt(this.displayDuration);
        dest.writeInt(this.channelStation);
        dest.writeByte(this.priority ? (byte) 1 : (byte) 0);
        dest.writeInt(this.sort);
        dest.writeTypedList(this.validTimeList);
        dest.writeTypedList(this.channelList);
        dest.writeString(this.id);
        dest.writeString(this.launchId);
        dest.writeString(this.title);
        dest.writeString(this.label);
        dest.writeString(this.coverPath);
        dest.writeString(this.whetherSetSkip);
    }

    /**
     * Reads the seventeen fields in exactly writeToParcel's order. A new field must go at the same
     * position on both sides, or every later field reads the wrong bytes.
     */
    protected AdvertBean(Parcel in) {
        this.advertUrl = in.readString();
        this.supportSkip = in.readByte() != 0;
        this.picList = in.createTypedArrayList(AdvertFileBean.CREATOR);
        this.video = in.readByte() != 0;
        this.videoUrl = in.readString();
        this.displayDuration = in.readInt();
        this.channelStation = in.readInt();
        this.priority = in.readByte() != 0;
        this.sort = in.readInt();
        this.validTimeList = in.createTypedArrayList(AdvertTimeBean.CREATOR);
        this.channelList = in.createTypedArrayList(AdvertChannelBean.CREATOR);
        this.id = in.readString();
        this.launchId = in.readString();
        this.title = in.readString();
        this.label = in.readString();
        this.coverPath = in.readString();
        this.whetherSetSkip = in.readString();
    }

    public static final Creator<AdvertBean> CREATOR = new Creator<AdvertBean>() {
        @Override
        public AdvertBean createFromParcel(Parcel source) {
            return new AdvertBean(source);
        }

        @Override
        public AdvertBean[] newArray(int size) {
            return new AdvertBean[size];
        }
    };
}
