/*
 * Holds three integer values named c, l and s on top of the common BaseResponse fields and parcels
 * them after the base data.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class NewsVersionResponse extends BaseResponse implements Parcelable {
    private int c;
    private int l;
    private int s;

    public NewsVersionResponse() {
    }

    public int getC() {
        return c;
    }

    public int getL() {
        return l;
    }

    public int getS() {
        return s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The three ints are written as c, l, s, and the constructor reads them back in the same
        // order. Because all three share a type, swapping two lines on one side would silently
        // swap their values.
        dest.writeInt(this.c);
        dest.writeInt(this.l);
        dest.writeInt(this.s);
    }

    protected NewsVersionResponse(Parcel in) {
        // super(in) consumes the base fields first, which leaves the read position at c.
        super(in);
        this.c = in.readInt();
        this.l = in.readInt();
        this.s = in.readInt();
    }

    public static final Creator<NewsVersionResponse> CREATOR = new Creator<NewsVersionResponse>() {
        @Override
        public NewsVersionResponse createFromParcel(Parcel source) {
            return new NewsVersionResponse(source);
        }

        @Override
        public NewsVersionResponse[] newArray(int size) {
            return new NewsVersionResponse[size];
        }
    };
}
