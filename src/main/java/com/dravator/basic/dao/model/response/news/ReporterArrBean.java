/*
 * Holds three strings and parcels them in the order head image, media id and name; the Parcel
 * constructor reads them back in the same order.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class ReporterArrBean implements Parcelable {

    private String reporterHeadImg;
    private String reporterMediaId;
    private String reporterName;

    public ReporterArrBean() {
    }

    public String getReporterHeadImg() {
        return reporterHeadImg;
    }

    public String getReporterMediaId() {
        return reporterMediaId;
    }

    public String getReporterName() {
        return reporterName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.reporterHeadImg);
        dest.writeString(this.reporterMediaId);
        dest.writeString(this.reporterName);
    }

    /**
     * Each readString pairs with the writeString at the same position, so a new field must be
     * added to both methods at the same spot.
     */
    protected ReporterArrBean(Parcel in) {
        this.reporterHeadImg = in.readString();
        this.reporterMediaId = in.readString();
        this.reporterName = in.readString();
    }

    /**
     * Rebuilds instances through the protected constructor when Android unparcels this type.
     */
    public static final Creator<ReporterArrBean> CREATOR = new Creator<ReporterArrBean>() {
        @Override
        public ReporterArrBean createFromParcel(Parcel source) {
            return new ReporterArrBean(source);
        }

        @Override
        public ReporterArrBean[] newArray(int size) {
            return new ReporterArrBean[size];
        }
    };
}
