/*
 * Sends a content id and a type on top of BaseParam's entries, and also exposes the type through
 * getType. getMap extends the inherited map with both strings. The Parcel carries BaseParam's part
 * and then id and type, in that order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Adds a read count; types "8" to "10" are counted on the activity host
 */
public class AddReadCountParams extends BaseParam implements Parcelable {

    private String id;
    private String type;

    public AddReadCountParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Only the type has a getter; id can be set but not read back from outside.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        // A type left unset is put as a null value, which HashMap accepts.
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
        dest.writeString(this.id);
        dest.writeString(this.type);
    }

    protected AddReadCountParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<AddReadCountParams> CREATOR = new Parcelable.Creator<AddReadCountParams>() {
        @Override
        public AddReadCountParams createFromParcel(Parcel source) {
            return new AddReadCountParams(source);
        }

        @Override
        public AddReadCountParams[] newArray(int size) {
            return new AddReadCountParams[size];
        }
    };
}
