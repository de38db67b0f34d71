/*
 * Adds a castId to the list parameters from BaseListParam, for a request map or a Parcel. getMap
 * puts castId after the base entries. The Parcel carries the base fields first and castId last,
 * and the Parcel constructor reads them back in that order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Comments of a reporter live
 */
public class ReporterLiveCommentListParams extends BaseListParam implements Parcelable {

    /**
     * Sent under "castId"; if left null it is still put, as a null value.
     */
    private String castId;

    public ReporterLiveCommentListParams() {
    }

    public void setCastId(String castId) {
        this.castId = castId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Added after super.getMap(), so the base list entries are already present.
        map.put("castId", castId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.castId);
    }

    protected ReporterLiveCommentListParams(Parcel in) {
        super(in);
        // Follows super(in) to match the write order.
        this.castId = in.readString();
    }

    public static final Parcelable.Creator<ReporterLiveCommentListParams> CREATOR = new Parcelable.Creator<ReporterLiveCommentListParams>() {
        @Override
        public ReporterLiveCommentListParams createFromParcel(Parcel source) {
            return new ReporterLiveCommentListParams(source);
        }

        @Override
        public ReporterLiveCommentListParams[] newArray(int size) {
            return new ReporterLiveCommentListParams[size];
        }
    };
}
