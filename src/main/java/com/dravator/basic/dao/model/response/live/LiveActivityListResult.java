/*
 * One activity entry with an id, two int codes, an end time, a url and a title, on top of the
 * common response fields. LiveActivityBaseResult carries a list of these. Parcel order is the base
 * part, then activityId, activityType, endTime, url, type and title, and the constructor reads
 * them back in that order.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class LiveActivityListResult extends BaseResponse implements Parcelable {
    private String activityId;
    /**
     * activityType and type are separate ints, both written with writeInt. An instance whose
     * values were never filled in parcels them as 0.
     */
    private int activityType;
    private String endTime;
    private String url;
    private int type;
    private String title;

    public LiveActivityListResult() {
    }

    public String getActivityId() {
        return activityId;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.activityId);
        dest.writeInt(this.activityType);
        dest.writeString(this.endTime);
        dest.writeString(this.url);
        dest.writeInt(this.type);
        dest.writeString(this.title);
    }

    /**
     * The readString and readInt calls must follow the write sequence exactly. Reading an int
     * where a string was written would misread that slot and every slot after it.
     */
    protected LiveActivityListResult(Parcel in) {
        super(in);
        this.activityId = in.readString();
        this.activityType = in.readInt();
        this.endTime = in.readString();
        this.url = in.readString();
        this.type = in.readInt();
        this.title = in.readString();
    }

    public static final Creator<LiveActivityListResult> CREATOR = new Creator<LiveActivityListResult>() {
        @Override
        public LiveActivityListResult createFromParcel(Parcel source) {
            return new LiveActivityListResult(source);
        }

        @Override
        public LiveActivityListResult[] newArray(int size) {
            return new LiveActivityListResult[size];
        }
    };
}
