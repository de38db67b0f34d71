/*
 * Adds id and type to BaseParam's map entries. The Parcel carries BaseParam's part followed by id
 * and type. Unlike the read-count request, both fields here are write-only.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Adds a share count
 */
public class AddShareCountParams extends BaseParam implements Parcelable {

    private String id;
    private String type;

    public AddShareCountParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Its return value is dropped; the inherited map field is what this method extends and
        // returns.
        super.getMap();
        map.put("id", id);
        map.put("type", type);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order here fixes the read order in the constructor below: id comes before type in
        // both.
        dest.writeString(this.id);
        dest.writeString(this.type);
    }

    protected AddShareCountParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<AddShareCountParams> CREATOR = new Parcelable.Creator<AddShareCountParams>() {
        @Override
        public AddShareCountParams createFromParcel(Parcel source) {
            return new AddShareCountParams(source);
        }

        @Override
        public AddShareCountParams[] newArray(int size) {
            return new AddShareCountParams[size];
        }
    };
}
