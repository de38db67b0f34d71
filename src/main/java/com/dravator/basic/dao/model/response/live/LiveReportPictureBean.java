/*
 * Holds one picture as a thumbnail address, an original address and a selected flag, all settable,
 * and parcels them in the order thumbnail, original, selected.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveReportPictureBean implements Parcelable {
    private String thumbnail;
    private String original;
    /**
     * Not derived from the addresses; callers set it, and it survives parcelling, so a restored
     * picture keeps its selection.
     */
    private boolean selected;

    public LiveReportPictureBean() {
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getOriginal() {
        return original;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setOriginal(String original) {
        this.original = original;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.thumbnail);
        dest.writeString(this.original);
        // The flag goes last as byte 1 or 0; the constructor reads it last and treats any nonzero
        // byte as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected LiveReportPictureBean(Parcel in) {
        this.thumbnail = in.readString();
        this.original = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Creator<LiveReportPictureBean> CREATOR = new Creator<LiveReportPictureBean>() {
        @Override
        public LiveReportPictureBean createFromParcel(Parcel source) {
            return new LiveReportPictureBean(source);
        }

        @Override
        public LiveReportPictureBean[] newArray(int size) {
            return new LiveReportPictureBean[size];
        }
    };
}
