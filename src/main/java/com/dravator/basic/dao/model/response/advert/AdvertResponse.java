/*
 * Wraps a list of advert spaces, each with its own advert list, together with a timeStamp string
 * and a local flag, on top of BaseResponse's fields. local is the only settable field, so code can
 * mark a response as local after it is built. Parceling writes base state, then local, timeStamp
 * and data, in that order.
 */
package com.dravator.basic.dao.model.response.advert;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class AdvertResponse extends BaseResponse implements Parcelable {
    /**
     * Changed only through setLocal; it defaults to false and travels through a Parcel as one
     * byte.
     */
    private boolean local;
    private String timeStamp;
    private List<AdvertSpaceBean> data;

    public AdvertResponse() {
    }

    public boolean isLocal() {
        return local;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public List<AdvertSpaceBean> getData() {
        return data;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte(this.local ? (byte) 1 : (byte) 0);
        dest.writeString(this.timeStamp);
        dest.writeTypedList(this.data);
    }

    protected AdvertResponse(Parcel in) {
        super(in);
        this.local = in.readByte() != 0;
        this.timeStamp = in.readString();
        // Each space is rebuilt by its CREATOR, and through it each AdvertBean and that bean's
        // nested lists; a null list stays null.
        this.data = in.createTypedArrayList(AdvertSpaceBean.CREATOR);
    }

    public static final Creator<AdvertResponse> CREATOR = new Creator<AdvertResponse>() {
        @Override
        public AdvertResponse createFromParcel(Parcel source) {
            return new AdvertResponse(source);
        }

        @Override
        public AdvertResponse[] newArray(int size) {
            return new AdvertResponse[size];
        }
    };
}
