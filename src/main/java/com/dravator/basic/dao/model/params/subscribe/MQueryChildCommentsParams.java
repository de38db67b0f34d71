/*
 * Adds one id to the list base's request map and Parcel data. getMap runs the base getMap so the
 * inherited map holds the base entries, then puts "id" even when it is null. writeToParcel and the
 * protected constructor carry the id after the base state, in matching order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Replies to a comment
 */
public class MQueryChildCommentsParams extends BaseListParam implements Parcelable {

    private String id;

    public MQueryChildCommentsParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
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

    protected MQueryChildCommentsParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    /**
     * Android rebuilds instances through this CREATOR, which hands off to the protected
     * constructor; newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<MQueryChildCommentsParams> CREATOR = new Parcelable.Creator<MQueryChildCommentsParams>() {
        @Override
        public MQueryChildCommentsParams createFromParcel(Parcel source) {
            return new MQueryChildCommentsParams(source);
        }

        @Override
        public MQueryChildCommentsParams[] newArray(int size) {
            return new MQueryChildCommentsParams[size];
        }
    };
}
