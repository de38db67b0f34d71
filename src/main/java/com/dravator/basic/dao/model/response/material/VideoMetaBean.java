/*
 * Holds media details for a video: bitrates, duration, format, frame rate, dimensions,
 * isAcrossVideo, an md5 string, size and decoder name. It parcels them as twelve fields.
 * writeToParcel, the Parcel constructor and readFromParcel share the same order, and frameRate is
 * the only float among them. Two setFrameRate overloads exist, one taking an int and one a float;
 * both store into the same float field.
 */
package com.dravator.basic.dao.model.response.material;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoMetaBean implements Parcelable {
    public static final Parcelable.Creator<VideoMetaBean> CREATOR = new Parcelable.Creator<VideoMetaBean>() {
        @Override
        public VideoMetaBean createFromParcel(Parcel source) {
            return new VideoMetaBean(source);
        }

        @Override
        public VideoMetaBean[] newArray(int size) {
            return new VideoMetaBean[size];
        }
    };
    private int audioBitrate;
    private int bitrate;
    private int duration;
    private String format;
    /**
     * A float written with writeFloat, so a value such as 29.97 keeps its fraction. Only the float
     * overload of setFrameRate can supply a fraction.
     */
    private float frameRate;
    private int height;
    /**
     * Stored as an int, not a boolean, and passed through unchanged.
     */
    private int isAcrossVideo;
    private String md5;
    /**
     * An int here, unlike VideoBean's fileSize, which is a long; values above 2147483647 do not
     * fit.
     */
    private int size;
    private int videoBitrate;
    private String videoDecoder;
    private int width;

    public int getAudioBitrate() {
        return audioBitrate;
    }

    public int getBitrate() {
        return bitrate;
    }

    public int getDuration() {
        return duration;
    }

    public String getFormat() {
        return format;
    }

    public float getFrameRate() {
        return frameRate;
    }

    public int getHeight() {
        return height;
    }

    public int getIsAcrossVideo() {
        return isAcrossVideo;
    }

    public String getMd5() {
        return md5;
    }

    public int getSize() {
        return size;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public String getVideoDecoder() {
        return videoDecoder;
    }

    public int getWidth() {
        return width;
    }

    public VideoMetaBean() {

    }

    /**
     * Same order as writeToParcel. The float read sits between format and height and must stay
     * there.
     */
    public void readFromParcel(Parcel source) {
        this.audioBitrate = source.readInt();
        this.bitrate = source.readInt();
        this.duration = source.readInt();
        this.format = source.readString();
        this.frameRate = source.readFloat();
        this.height = source.readInt();
        this.isAcrossVideo = source.readInt();
        this.md5 = source.readString();
        this.size = source.readInt();
        this.videoBitrate = source.readInt();
        this.videoDecoder = source.readString();
        this.width = source.readInt();
    }

    public void setAudioBitrate(int audioBitrate) {
        this.audioBitrate = audioBitrate;
    }

    public void setBitrate(int bitrate) {
        this.bitrate = bitrate;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    /**
     * The int is widened to float on assignment, so 30 becomes 30.0f. A call with a float argument
     * picks the float overload instead.
     */
    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setIsAcrossVideo(int isAcrossVideo) {
        this.isAcrossVideo = isAcrossVideo;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public void setVideoDecoder(String videoDecoder) {
        this.videoDecoder = videoDecoder;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.audioBitrate);
        dest.writeInt(this.bitrate);
        dest.writeInt(this.duration);
        dest.writeString(this.format);
        // Must be read with readFloat. readInt at this slot would return the raw bits rather than
        // the value, though the following reads would stay aligned.
        dest.writeFloat(this.frameRate);
        dest.writeInt(this.height);
        dest.writeInt(this.isAcrossVideo);
        dest.writeString(this.md5);
        dest.writeInt(this.size);
        dest.writeInt(this.videoBitrate);
        dest.writeString(this.videoDecoder);
        // width is last; any new field must be appended after it in all three places.
        dest.writeInt(this.width);
    }

    protected VideoMetaBean(Parcel in) {
        this.audioBitrate = in.readInt();
        this.bitrate = in.readInt();
        this.duration = in.readInt();
        this.format = in.readString();
        this.frameRate = in.readFloat();
        this.height = in.readInt();
        this.isAcrossVideo = in.readInt();
        this.md5 = in.readString();
        this.size = in.readInt();
        this.videoBitrate = in.readInt();
        this.videoDecoder = in.readString();
        this.width = in.readInt();
    }

    /**
     * Java selects this overload for float arguments such as 29.97f, and the value is stored
     * without conversion.
     */
    public void setFrameRate(float frameRate) {
        this.frameRate = frameRate;
    }

}
