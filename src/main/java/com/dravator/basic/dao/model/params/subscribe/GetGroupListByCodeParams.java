/*
 * Sends one code value. getMap puts "code" into the inherited map after the base getMap has filled
 * it, and writeToParcel and the protected constructor carry the code after the base fields in
 * matching order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Groups by code
 */
public class GetGroupListByCodeParams extends BaseParam implements Parcelable {

    private String code;

    public GetGroupListByCodeParams() {
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put after super.getMap, so this value replaces any entry with the same key from the
        // base.
        map.put("code", code);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
    }

    protected GetGroupListByCodeParams(Parcel in) {
        super(in);
        // The read order must match writeToParcel, or the string would be taken from the wrong
        // slot of the Parcel.
        this.code = in.readString();
    }

    public static final Parcelable.Creator<GetGroupListByCodeParams> CREATOR = new Parcelable.Creator<GetGroupListByCodeParams>() {
        @Override
        public GetGroupListByCodeParams createFromParcel(Parcel source) {
            return new GetGroupListByCodeParams(source);
        }

        @Override
        public GetGroupListByCodeParams[] newArray(int size) {
            return new GetGroupListByCodeParams[size];
        }
    };
}
