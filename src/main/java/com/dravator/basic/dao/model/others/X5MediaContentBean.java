/*
 * Carries an id string and an int source type between Android components as a Parcelable.
 * writeToParcel writes the string and then the int, and the Parcel constructor used by CREATOR
 * reads them back in the same order.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

public class X5MediaContentBean implements Parcelable {
    private String id;
    private int sourceType;

    public X5MediaContentBean() {

    }

    public String getId() {
        return id;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The string comes before the int; the Parcel constructor must read in this order, because
        // swapping them would misread the stream.
        dest.writeString(this.id);
        dest.writeInt(this.sourceType);
    }

    protected X5MediaContentBean(Parcel in) {
        this.id = in.readString();
        this.sourceType = in.readInt();
    }

    public static final Creator<X5MediaContentBean> CREATOR = new Creator<X5MediaContentBean>() {
        @Override
        public X5MediaContentBean createFromParcel(Parcel source) {
            return new X5MediaContentBean(source);
        }

        @Override
        public X5MediaContentBean[] newArray(int size) {
            return new X5MediaContentBean[size];
        }
    };
}
