/*
 * Names an item by id and an int level for a request. getMap fills the inherited map through the
 * base getMap, then puts the id and puts the level as a decimal string. Both go through the Parcel
 * after the base state, the id as a string and the level as an int, and are read back in that
 * order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Praise of a comment of a media content
 */
public class MCommentPraiseParams extends BaseParam implements Parcelable {

    private String id;
    private int level;

    public MCommentPraiseParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        // An int cannot be null, so "level" is always present; the default 0 becomes "0", and 3
        // becomes "3".
        map.put("level", String.valueOf(level));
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
        dest.writeInt(this.level);
    }

    protected MCommentPraiseParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.level = in.readInt();
    }

    public static final Parcelable.Creator<MCommentPraiseParams> CREATOR = new Parcelable.Creator<MCommentPraiseParams>() {
        @Override
        public MCommentPraiseParams createFromParcel(Parcel source) {
            return new MCommentPraiseParams(source);
        }

        @Override
        public MCommentPraiseParams[] newArray(int size) {
            return new MCommentPraiseParams[size];
        }
    };
}
