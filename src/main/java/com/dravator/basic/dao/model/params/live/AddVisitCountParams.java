/*
 * Parameters that report a visit count for a live session. getMap sends the id and the count as
 * decimal text. The object round-trips through a Parcel either by the CREATOR path or by
 * readFromParcel on an existing instance. Both paths read liveId and then visitCount after the
 * base data.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddVisitCountParams extends BaseParam {
    private String liveId;
    private long visitCount;

    public String getLiveId() {
        return liveId;
    }

    /**
     * A count of 1500 is sent as "1500". An unset count is sent as "0", because the primitive
     * field defaults to zero.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("liveId", liveId);
        map.put("visitCount", String.valueOf(visitCount));
        return map;
    }

    public Long getVisitCount() {
        return visitCount;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    /**
     * The argument is unboxed into a primitive long, so it must not be null.
     */
    public void setVisitCount(Long visitCount) {
        this.visitCount = visitCount;
    }

    public AddVisitCountParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.liveId);
        dest.writeLong(this.visitCount);
    }

    protected AddVisitCountParams(Parcel in) {
        super(in);
        this.liveId = in.readString();
        this.visitCount = in.readLong();
    }

    /**
     * Refills this instance in place, using the same read order as the Parcel constructor.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.liveId = source.readString();
        this.visitCount = source.readLong();
    }

    public static final Parcelable.Creator<AddVisitCountParams> CREATOR = new Parcelable.Creator<AddVisitCountParams>() {
        @Override
        public AddVisitCountParams createFromParcel(Parcel source) {
            return new AddVisitCountParams(source);
        }

        @Override
        public AddVisitCountParams[] newArray(int size) {
            return new AddVisitCountParams[size];
        }
    };
}
