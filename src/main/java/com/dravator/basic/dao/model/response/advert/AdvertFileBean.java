/*
 * One entry of AdvertBean's picture list: a url and a ratio, both kept as strings with no parsing
 * done here, and copied through a Parcel url first.
 */
package com.dravator.basic.dao.model.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertFileBean implements Parcelable {
    private String url;
    private String ratio;

    public AdvertFileBean() {
    }

    public String getUrl() {
        return url;
    }

    public String getRatio() {
        return ratio;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        dest.writeString(this.ratio);
    }

    /**
     * Reads url before ratio to mirror writeToParcel; swapping one side alone would exchange the
     * two values.
     */
    protected AdvertFileBean(Parcel in) {
        this.url = in.readString();
        this.ratio = in.readString();
    }

    public static final Creator<AdvertFileBean> CREATOR = new Creator<AdvertFileBean>() {
        @Override
        public AdvertFileBean createFromParcel(Parcel source) {
            return new AdvertFileBean(source);
        }

        @Override
        public AdvertFileBean[] newArray(int size) {
            return new AdvertFileBean[size];
        }
    };
}
