/*
 * Groups the adverts of one space under a spaceCode, together with a displayDuration and two skip
 * fields. AdvertBean has fields with the same names, and nothing here copies values between the
 * two. All fields are read-only and come back in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AdvertSpaceBean implements Parcelable {
    private String spaceCode;
    /**
     * Parceling this list recurses into AdvertBean, which in turn parcels its picture, time and
     * channel lists.
     */
    private List<AdvertBean> advertList;
    private int displayDuration;
    private String whetherSetSkip;
    private boolean supportSkip;

    public AdvertSpaceBean() {
    }

    public String getSpaceCode() {
        return spaceCode;
    }

    public List<AdvertBean> getAdvertList() {
        return advertList;
    }

    public int getDisplayDuration() {
        return displayDuration;
    }

    public String getWhetherSetSkip() {
        return whetherSetSkip;
    }

    public boolean isSupportSkip() {
        return supportSkip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.spaceCode);
        dest.writeTypedList(this.advertList);
        dest.writeInt(this.displayDuration);
        dest.writeString(this.whetherSetSkip);
        dest.writeByte(this.supportSkip ? (byte) 1 : (byte) 0);
    }

    /**
     * Order must match writeToParcel: spaceCode, advertList, displayDuration, whetherSetSkip,
     * supportSkip.
     */
    protected AdvertSpaceBean(Parcel in) {
        this.spaceCode = in.readString();
        this.advertList = in.createTypedArrayList(AdvertBean.CREATOR);
        this.displayDuration = in.readInt();
        this.whetherSetSkip = in.readString();
        this.supportSkip = in.readByte() != 0;
    }

    public static final Creator<AdvertSpaceBean> CREATOR = new Creator<AdvertSpaceBean>() {
        @Override
        public AdvertSpaceBean createFromParcel(Parcel source) {
            return new AdvertSpaceBean(source);
        }

        @Override
        public AdvertSpaceBean[] newArray(int size) {
            return new AdvertSpaceBean[size];
        }
    };
}
