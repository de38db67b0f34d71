/*
 * Holds the parameters for a list request about one item, identified by an id, on top of
 * BaseListParam, and makes them Parcelable. getMap lets the base class fill the inherited map and
 * then adds the id. writeToParcel and the Parcel constructor must handle the base state first and
 * the id second, in the same order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Comments of a media content
 */
public class MQueryCommentsParams extends BaseListParam implements Parcelable {

    private String id;

    public MQueryCommentsParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put even when id was never set, which gives a null value under "id" rather than an
        // absent key.
        map.put("id", id);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    protected MQueryCommentsParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Parcelable.Creator<MQueryCommentsParams> CREATOR = new Parcelable.Creator<MQueryCommentsParams>() {
        @Override
        public MQueryCommentsParams createFromParcel(Parcel source) {
            return new MQueryCommentsParams(source);
        }

        @Override
        public MQueryCommentsParams[] newArray(int size) {
            return new MQueryCommentsParams[size];
        }
    };
}
