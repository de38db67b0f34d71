/*
 * Holds one id for a request on top of BaseParam and makes it Parcelable. getMap adds the id after
 * the base entries, and the parcel carries the id after the base state.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Marks an audit result read
 */
public class ReadAuditParams extends BaseParam implements Parcelable {

    private String id;

    public ReadAuditParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put even when setId was never called, which gives a null value under "id" that replaces
        // any value the base put.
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

    protected ReadAuditParams(Parcel in) {
        super(in);
        // Read after super(in), matching writeToParcel.
        this.id = in.readString();
    }

    public static final Parcelable.Creator<ReadAuditParams> CREATOR = new Parcelable.Creator<ReadAuditParams>() {
        @Override
        public ReadAuditParams createFromParcel(Parcel source) {
            return new ReadAuditParams(source);
        }

        @Override
        public ReadAuditParams[] newArray(int size) {
            return new ReadAuditParams[size];
        }
    };
}
