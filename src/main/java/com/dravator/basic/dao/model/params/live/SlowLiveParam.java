/*
 * Holds one id on top of BaseParam, exposed to the request map under "id" and carried through a
 * Parcel after the parent's fields.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Real play URL of a slow live
 */
public class SlowLiveParam extends BaseParam implements Parcelable {

    private String id;

    public SlowLiveParam() {
    }

    /**
     * Shortcut for the no-arg constructor followed by setId.
     */
    public SlowLiveParam(String id) {
        this.id = id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put into the inherited map after the parent call; repeated calls overwrite the same key,
        // and an id never set appears as a null value.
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

    protected SlowLiveParam(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Parcelable.Creator<SlowLiveParam> CREATOR = new Parcelable.Creator<SlowLiveParam>() {
        @Override
        public SlowLiveParam createFromParcel(Parcel source) {
            return new SlowLiveParam(source);
        }

        @Override
        public SlowLiveParam[] newArray(int size) {
            return new SlowLiveParam[size];
        }
    };
}
