/*
 * Holds a current ID and a view position as request parameters, turns them into key/value entries
 * in getMap, and flattens them into a Parcel for passing between Android components. The
 * no-argument constructor leaves both fields null until their setters run. The Parcel layout puts
 * base data first, then currentId, then viewPosition.
 */
package com.dravator.basic.dao.model.params.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LeaveLiveParam extends BaseParam implements Parcelable {
    private String currentId;
    private String viewPosition;

    public LeaveLiveParam() {
    }

    public String getCurrentId() {
        return currentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Reassigns the field to whatever the base returns, then adds the two keys; a null field
        // is stored as a null value rather than skipped.
        map = super.getMap();
        map.put("viewPosition", viewPosition);
        map.put("currentId", currentId);
        return map;
    }

    public String getViewPosition() {
        return viewPosition;
    }

    public void setCurrentId(String currentId) {
        this.currentId = currentId;
    }

    public void setViewPosition(String viewPosition) {
        this.viewPosition = viewPosition;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.currentId);
        dest.writeString(this.viewPosition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads must mirror writeToParcel: base data, then currentId, then viewPosition. Swapping the
     * two readString calls would silently exchange the values.
     */
    protected LeaveLiveParam(Parcel in) {
        super(in);
        this.currentId = in.readString();
        this.viewPosition = in.readString();
    }

    public static final Creator<LeaveLiveParam> CREATOR = new Creator<LeaveLiveParam>() {
        @Override
        public LeaveLiveParam createFromParcel(Parcel source) {
            return new LeaveLiveParam(source);
        }

        @Override
        public LeaveLiveParam[] newArray(int size) {
            return new LeaveLiveParam[size];
        }
    };
}
