/*
 * Holds two on/off flags on top of the common BaseResponse fields and parcels them after the base
 * data, so a reader must consume the base fields before the two flag bytes.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class LeaderConfigResponse extends BaseResponse implements Parcelable {
    private boolean showMore;
    private boolean showEnable;

    public LeaderConfigResponse() {
    }

    public boolean isShowMore() {
        return showMore;
    }

    public boolean isShowEnable() {
        return showEnable;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each flag takes one byte, 1 for true and 0 for false, written in the order showMore then
        // showEnable.
        dest.writeByte(this.showMore ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showEnable ? (byte) 1 : (byte) 0);
    }

    protected LeaderConfigResponse(Parcel in) {
        super(in);
        // Any nonzero byte reads as true, so only an exact 0 gives false. The two reads follow the
        // write order.
        this.showMore = in.readByte() != 0;
        this.showEnable = in.readByte() != 0;
    }

    public static final Creator<LeaderConfigResponse> CREATOR = new Creator<LeaderConfigResponse>() {
        @Override
        public LeaderConfigResponse createFromParcel(Parcel source) {
            return new LeaderConfigResponse(source);
        }

        @Override
        public LeaderConfigResponse[] newArray(int size) {
            return new LeaderConfigResponse[size];
        }
    };
}
