/*
 * Carries the splash advert response on top of the fields BaseResponse handles: a show type, an
 * activity icon string, image and video lists of SplashADBean, and a skip flag. writeToParcel
 * calls super.writeToParcel first, and both the Parcel constructor and readFromParcel call the
 * superclass first. The base data therefore precedes this class's five values, which follow in the
 * order videoList, showType, picList, activeIcon, isSupportSkip.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class SplashADResult extends BaseResponse {

    private String activeIcon; // 活动图标
    private String showType;
    private List<SplashADBean> picList; // 图片列表
    private List<SplashADBean> videoList; // 视频列表
    /**
     * Starts true for an instance built with the no-arg constructor. Both parcel read paths
     * overwrite it with the stored byte.
     */
    private boolean isSupportSkip = true; //是否支持跳过

    public boolean isSupportSkip() {
        return isSupportSkip;
    }

    public void setSupportSkip(boolean supportSkip) {
        isSupportSkip = supportSkip;
    }

    public String getActiveIcon() {
        return activeIcon;
    }

    public List<SplashADBean> getPicList() {
        return picList;
    }

    public String getShowType() {
        return showType;
    }

    public List<SplashADBean> getVideoList() {
        return videoList;
    }

    @Override
    public void readFromParcel(Parcel source) {
        // Must run first so the base class's part of the parcel is consumed before this class's
        // values are read.
        super.readFromParcel(source);
        // A list written as null by writeTypedList comes back here as null rather than empty.
        // Callers of getVideoList and getPicList must therefore handle null.
        this.videoList = source.createTypedArrayList(SplashADBean.CREATOR);
        this.showType = source.readString();
        this.picList = source.createTypedArrayList(SplashADBean.CREATOR);
        this.activeIcon = source.readString();
        // Any nonzero byte counts as true. writeToParcel only ever emits 1 or 0.
        this.isSupportSkip = source.readByte() != 0;
    }

    public void setActiveIcon(String activeIcon) {
        this.activeIcon = activeIcon;
    }

    public void setPicList(List<SplashADBean> picList) {
        this.picList = picList;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setVideoList(List<SplashADBean> videoList) {
        this.videoList = videoList;
    }

    public SplashADResult() {
    }

    public static final Parcelable.Creator<SplashADResult> CREATOR = new Parcelable.Creator<SplashADResult>() {
        @Override
        public SplashADResult createFromParcel(Parcel source) {
            return new SplashADResult(source);
        }

        @Override
        public SplashADResult[] newArray(int size) {
            return new SplashADResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.videoList);
        dest.writeString(this.showType);
        dest.writeTypedList(this.picList);
        dest.writeString(this.activeIcon);
        // The boolean is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isSupportSkip ? (byte) 1 : (byte) 0);
    }

    protected SplashADResult(Parcel in) {
        // The base state is read first, exactly as readFromParcel does, because writeToParcel put
        // it before this class's fields.
        super(in);
        this.videoList = in.createTypedArrayList(SplashADBean.CREATOR);
        this.showType = in.readString();
        this.picList = in.createTypedArrayList(SplashADBean.CREATOR);
        this.activeIcon = in.readString();
        this.isSupportSkip = in.readByte() != 0;
    }
}
