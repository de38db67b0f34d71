/*
 * Models a weather reply with a link string, fxLink, and a nested NowBean holding the temp and
 * icon strings. The outer object writes fxLink and then NowBean through writeParcelable, which
 * puts the class name first, and NowBean writes its two strings. Reading mirrors this and resolves
 * NowBean through its class loader.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

public class WeatherHFData implements Parcelable {
    private String fxLink;
    private NowBean now;

    public WeatherHFData() {
    }

    public String getFxLink() {
        return fxLink;
    }

    public NowBean getNow() {
        return now;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.fxLink);
        // A null now is written as a null class name and comes back as null from readParcelable,
        // so getNow can return null after a round trip.
        dest.writeParcelable(this.now, flags);
    }

    protected WeatherHFData(Parcel in) {
        this.fxLink = in.readString();
        this.now = in.readParcelable(NowBean.class.getClassLoader());
    }

    public static final Creator<WeatherHFData> CREATOR = new Creator<WeatherHFData>() {
        @Override
        public WeatherHFData createFromParcel(Parcel source) {
            return new WeatherHFData(source);
        }

        @Override
        public WeatherHFData[] newArray(int size) {
            return new WeatherHFData[size];
        }
    };

    /**
     * temp is a string, not a number, so callers must parse it themselves. Both fields are written
     * and read as temp, then icon.
     */
    public static class NowBean implements Parcelable {
        private String temp;
        private String icon;

        public NowBean() {
        }

        public String getTemp() {
            return temp;
        }

        public String getIcon() {
            return icon;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.temp);
            dest.writeString(this.icon);
        }

        protected NowBean(Parcel in) {
            this.temp = in.readString();
            this.icon = in.readString();
        }

        public static final Creator<NowBean> CREATOR = new Creator<NowBean>() {
            @Override
            public NowBean createFromParcel(Parcel source) {
                return new NowBean(source);
            }

            @Override
            public NowBean[] newArray(int size) {
                return new NowBean[size];
            }
        };
    }
}
