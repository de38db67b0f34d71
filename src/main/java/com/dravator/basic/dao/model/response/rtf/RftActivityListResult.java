/*
 * Holds one activity entry, with an address, an id, an int type and a name, as a BaseResponse
 * subclass that can travel in a Parcel. RftBaseActivityResult keeps a list of these and rebuilds
 * each one through this CREATOR, so every element also carries the BaseResponse fields inside the
 * list's Parcel data.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class RftActivityListResult extends BaseResponse implements Parcelable {
    private String activityUrl;
    private String activityId;
    private int activityType;
    private String activityName;

    public RftActivityListResult() {
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public String getActivityId() {
        return activityId;
    }

    public int getActivityType() {
        return activityType;
    }

    public String getActivityName() {
        return activityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.activityUrl);
        dest.writeString(this.activityId);
        dest.writeInt(this.activityType);
        dest.writeString(this.activityName);
    }

    /**
     * Reads the base fields through super(in), then activityUrl, activityId, activityType and
     * activityName, in the order writeToParcel put them.
     */
    protected RftActivityListResult(Parcel in) {
        super(in);
        this.activityUrl = in.readString();
        this.activityId = in.readString();
        this.activityType = in.readInt();
        this.activityName = in.readString();
    }

    public static final Creator<RftActivityListResult> CREATOR = new Creator<RftActivityListResult>() {
        @Override
        public RftActivityListResult createFromParcel(Parcel source) {
            return new RftActivityListResult(source);
        }

        @Override
        public RftActivityListResult[] newArray(int size) {
            return new RftActivityListResult[size];
        }
    };
}
