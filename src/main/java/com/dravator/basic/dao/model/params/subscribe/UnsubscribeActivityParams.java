/*
 * Holds a content id and an optional user id for an unsubscribe request, and turns them into a
 * request map or a Parcel. getMap puts contentId after the base entries and puts userId only when
 * it is non-null. writeToParcel and the Parcel constructor handle both fields in one fixed order
 * after the base fields.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Unsubscribes an activity
 */
public class UnsubscribeActivityParams extends BaseParam implements Parcelable {

    private String contentId;
    /**
     * Optional; if left null it adds nothing to the map.
     */
    private String userId;

    public UnsubscribeActivityParams() {
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put even when null, unlike userId below.
        map.put("contentId", contentId);
        // A user id set here replaces the stored one that the base class puts.
        if (userId != null) {
            map.put("userId", userId);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        // Written whether null or not, so a rebuilt object behaves the same in getMap.
        dest.writeString(this.userId);
    }

    protected UnsubscribeActivityParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        // Must follow contentId to match the write order.
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<UnsubscribeActivityParams> CREATOR = new Parcelable.Creator<UnsubscribeActivityParams>() {
        @Override
        public UnsubscribeActivityParams createFromParcel(Parcel source) {
            return new UnsubscribeActivityParams(source);
        }

        @Override
        public UnsubscribeActivityParams[] newArray(int size) {
            return new UnsubscribeActivityParams[size];
        }
    };
}
