/*
 * Describes one report item shown in a list: text, reporter and time, up to four report images in
 * two forms, cover images, several live and playback addresses, a video path and numeric type
 * codes. It implements MultiItemEntity, so a multi-type list adapter can read itemType to pick how
 * to draw the row. Every field is parcelled in a fixed order that the Parcel constructor mirrors.
 * The select flag is the only field with a setter.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LiveReportBean implements Parcelable, MultiItemEntity {
    /**
     * No setter; within this class only the Parcel constructor assigns it, so a default-built bean
     * reports item type 0.
     */
    private int itemType;
    private String reporterName;
    private String createtime;
    private String content;
    /**
     * The _s fields sit beside plain fields of similar names, such as reportImg1 and reportImg1_s;
     * each is stored and parcelled separately, and neither is derived from the other here.
     */
    private String reportImg1_s;
    private String reportImg2_s;
    private String reportImg3_s;
    private String reportImg4_s;
    private String videoCover_s;
    private String liveCover_s;
    private String title;
    /**
     * Selection state kept on the item itself; it is parcelled too, so a restored item keeps its
     * mark.
     */
    private boolean select;
    private int liveType;
    private String id;
    private String liveCover;
    private String reportImg1;
    private String liveAddress;
    private String h5LiveAddress;
    private String liveAddressReserve;
    private String playbackAddress;
    private String reportImg2;
    private String reportImg3;
    private String reportImg4;
    private int reportType;
    private String imgType;
    private String videoPath;

    public LiveReportBean() {
    }

    /**
     * MultiItemEntity method; the adapter receives this raw value with no mapping or range check.
     */
    public int getItemType() {
        return itemType;
    }

    public String getReporterName() {
        return reporterName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }

    public String getReportImg1_s() {
        return reportImg1_s;
    }

    public String getReportImg2_s() {
        return reportImg2_s;
    }

    public String getReportImg3_s() {
        return reportImg3_s;
    }

    public String getReportImg4_s() {
        return reportImg4_s;
    }

    public String getVideoCover_s() {
        return videoCover_s;
    }

    public String getLiveCover_s() {
        return liveCover_s;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public int getLiveType() {
        return liveType;
    }

    public String getId() {
        return id;
    }

    public String getLiveCover() {
        return liveCover;
    }

    public String getReportImg1() {
        return reportImg1;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public String getH5LiveAddress() {
        return h5LiveAddress;
    }

    public String getLiveAddressReserve() {
        return liveAddressReserve;
    }

    public String getPlaybackAddress() {
        return playbackAddress;
    }

    public String getReportImg2() {
        return reportImg2;
    }

    public String getReportImg3() {
        return reportImg3;
    }

    public String getReportImg4() {
        return reportImg4;
    }

    public int getReportType() {
        return reportType;
    }

    public String getImgType() {
        return imgType;
    }

    public String getVideoPath() {
        return videoPath;
    }

    /**
     * The only setter in the class; changing it does not notify any list, so a row showing this
     * item is not redrawn by this call.
     */
    public void setSelect(boolean select) {
        this.select = select;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the Parcel layout: itemType, reporterName through select, then
        // liveType through videoPath. The constructor repeats it exactly, and inserting a field in
        // one method but not at the same place in the other shifts every later read.
        dest.writeInt(this.itemType);
        dest.writeString(this.reporterName);
        dest.writeString(this.createtime);
        dest.writeString(this.content);
        dest.writeString(this.reportImg1_s);
        dest.writeString(this.reportImg2_s);
        dest.writeString(this.reportImg3_s);
        dest.writeString(this.reportImg4_s);
        dest.writeString(this.videoCover_s);
        dest.writeString(this.liveCover_s);
        dest.writeString(this.title);
        // Stored as byte 1 or 0 between title and liveType.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeInt(this.liveType);
        dest.writeString(this.id);
        dest.writeString(this.liveCover);
        dest.writeString(this.reportImg1);
        dest.writeString(this.liveAddress);
        dest.writeString(this.h5LiveAddress);
        dest.writeString(this.liveAddressReserve);
        dest.writeString(this.playbackAddress);
        dest.writeString(this.reportImg2);
        dest.writeString(this.reportImg3);
        dest.writeString(this.reportImg4);
        dest.writeInt(this.reportType);
        dest.writeString(this.imgType);
        dest.writeString(this.videoPath);
    }

    /**
     * Reads field by field in writeToParcel's order; strings written as null come back as null.
     */
    protected LiveReportBean(Parcel in) {
        this.itemType = in.readInt();
        this.reporterName = in.readString();
        this.createtime = in.readString();
        this.content = in.readString();
        this.reportImg1_s = in.readString();
        this.reportImg2_s = in.readString();
        this.reportImg3_s = in.readString();
        this.reportImg4_s = in.readString();
        this.videoCover_s = in.readString();
        this.liveCover_s = in.readString();
        this.title = in.readString();
        this.select = in.readByte() != 0;
        this.liveType = in.readInt();
        this.id = in.readString();
        this.liveCover = in.readString();
        this.reportImg1 = in.readString();
        this.liveAddress = in.readString();
        this.h5LiveAddress = in.readString();
        this.liveAddressReserve = in.readString();
        this.playbackAddress = in.readString();
        this.reportImg2 = in.readString();
        this.reportImg3 = in.readString();
        this.reportImg4 = in.readString();
        this.reportType = in.readInt();
        this.imgType = in.readString();
        this.videoPath = in.readString();
    }

    /**
     * Rebuilds beans from a Parcel, including the typed lists that LiveReportListResult reads with
     * createTypedArrayList.
     */
    public static final Creator<LiveReportBean> CREATOR = new Creator<LiveReportBean>() {
        @Override
        public LiveReportBean createFromParcel(Parcel source) {
            return new LiveReportBean(source);
        }

        @Override
        public LiveReportBean[] newArray(int size) {
            return new LiveReportBean[size];
        }
    };
}
