/*
 * Collects a media id, a category id and an optional user id on top of the list base, and exposes
 * them as request map entries and as Parcel data. The public fields have no setters and are
 * assigned directly. getMap runs the base getMap first, then adds the two ids without a check and
 * userId only when it is non-null. writeToParcel and the protected constructor keep the field
 * order mediaId, categoryId, userId.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Contents of a media account by category
 */
public class GetContentListByCategoryParams extends BaseListParam implements Parcelable {

    public String mediaId;
    public String categoryId;
    public String userId;

    public GetContentListByCategoryParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("categoryId", categoryId);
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
        dest.writeString(this.mediaId);
        dest.writeString(this.categoryId);
        // userId is parceled even when null, and readString then returns null, so the guard in
        // getMap behaves the same after the round trip.
        dest.writeString(this.userId);
    }

    protected GetContentListByCategoryParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.categoryId = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<GetContentListByCategoryParams> CREATOR = new Parcelable.Creator<GetContentListByCategoryParams>() {
        @Override
        public GetContentListByCategoryParams createFromParcel(Parcel source) {
            return new GetContentListByCategoryParams(source);
        }

        @Override
        public GetContentListByCategoryParams[] newArray(int size) {
            return new GetContentListByCategoryParams[size];
        }
    };
}
