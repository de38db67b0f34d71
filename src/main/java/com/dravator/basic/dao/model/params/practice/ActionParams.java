/*
 * Wraps one activityId for a request: getMap adds it to the inherited map under activityId, and
 * the Parcel methods store it after the base fields.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ActionParams extends BaseParam {


    private String activityId;


    public ActionParams() {
    }

    public String getActivityId() {
        return activityId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The value is put as is; an unset activityId gives the activityId key a null value.
        map.put("activityId", getActivityId());
        return map;
    }

    public void setActivityId(String ActivityId) {
        this.activityId = ActivityId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.activityId);
    }

    /**
     * Restores activityId after the base state, in the order writeToParcel wrote it.
     */
    protected ActionParams(Parcel in) {
        super(in);
        this.activityId = in.readString();
    }

    public static final Creator<ActionParams> CREATOR = new Creator<ActionParams>() {
        @Override
        public ActionParams createFromParcel(Parcel source) {
            return new ActionParams(source);
        }

        @Override
        public ActionParams[] newArray(int size) {
            return new ActionParams[size];
        }
    };
}
