/*
 * Gathers a media id, a content-types string, an owner flag and an optional user id into the list
 * base's request map and into a Parcel. getMap starts from the map filled by the base getMap, adds
 * the first three entries without a check, and adds userId only when it is set. After the base
 * state, the Parcel pair must keep the order mediaId, contentTypes, isOwner, userId, with isOwner
 * written as an int.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Contents of a media account by types
 */
public class GetContentListByTypeParams extends BaseListParam implements Parcelable {

    public String mediaId;
    public String contentTypes;
    /**
     * As an int it can never be null, so it is always sent; the default 0 becomes "0".
     */
    public int isOwner;
    public String userId;

    public GetContentListByTypeParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("contentTypes", contentTypes);
        // String.valueOf turns 1 into "1", because the map holds only strings.
        map.put("isOwner", String.valueOf(isOwner));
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
        dest.writeString(this.contentTypes);
        dest.writeInt(this.isOwner);
        dest.writeString(this.userId);
    }

    protected GetContentListByTypeParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.contentTypes = in.readString();
        this.isOwner = in.readInt();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<GetContentListByTypeParams> CREATOR = new Parcelable.Creator<GetContentListByTypeParams>() {
        @Override
        public GetContentListByTypeParams createFromParcel(Parcel source) {
            return new GetContentListByTypeParams(source);
        }

        @Override
        public GetContentListByTypeParams[] newArray(int size) {
            return new GetContentListByTypeParams[size];
        }
    };
}
