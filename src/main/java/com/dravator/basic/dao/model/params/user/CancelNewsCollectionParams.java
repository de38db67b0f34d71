/*
 * Holds a contentIds string and a userId for cancelling news collection entries, and exposes them
 * through getMap and the Parcel methods. Both the two-argument constructor and the Parcel code use
 * the order contentIds, then userId.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CancelNewsCollectionParams extends BaseParam {

    /**
     * A single string sent as is under the contentIds key; this class does no splitting or
     * joining.
     */
    private String contentIds;
    private String userId;

    public CancelNewsCollectionParams() {
    }

    public CancelNewsCollectionParams(String contentIds, String userId) {
        this.contentIds = contentIds;
        this.userId = userId;
    }

    public String getContentIds() {
        return contentIds;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Both entries are added after the base ones and are put even when null.
        super.getMap();
        this.map.put("contentIds", contentIds);
        this.map.put("userId", userId);
        return map;
    }

    public String getUserId() {
        return userId;
    }

    public void setContentIds(String contentIds) {
        this.contentIds = contentIds;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentIds);
        dest.writeString(this.userId);
    }

    /**
     * Must read contentIds then userId, the order writeToParcel writes them after the base data.
     */
    protected CancelNewsCollectionParams(Parcel in) {
        super(in);
        this.contentIds = in.readString();
        this.userId = in.readString();
    }

    public static final Creator<CancelNewsCollectionParams> CREATOR = new Creator<CancelNewsCollectionParams>() {
        @Override
        public CancelNewsCollectionParams createFromParcel(Parcel source) {
            return new CancelNewsCollectionParams(source);
        }

        @Override
        public CancelNewsCollectionParams[] newArray(int size) {
            return new CancelNewsCollectionParams[size];
        }
    };
}
