/*
 * Holds a picture string, a suffix and an integer way value, and passes them between Android
 * components as a Parcelable. The Parcel constructor reads the values back in the order
 * writeToParcel writes them: pic, suffix, then way.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareImgean implements Parcelable {

    private String pic;
    private String suffix;
    private int way;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public int getWay() {
        return way;
    }

    public void setWay(int way) {
        this.way = way;
    }

    public ShareImgean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pic);
        dest.writeString(this.suffix);
        // way is written as an int slot, so an unset value travels as 0, the field's default.
        dest.writeInt(this.way);
    }

    protected ShareImgean(Parcel in) {
        this.pic = in.readString();
        this.suffix = in.readString();
        this.way = in.readInt();
    }

    public static final Creator<ShareImgean> CREATOR = new Creator<ShareImgean>() {
        @Override
        public ShareImgean createFromParcel(Parcel source) {
            return new ShareImgean(source);
        }

        @Override
        public ShareImgean[] newArray(int size) {
            return new ShareImgean[size];
        }
    };
}
