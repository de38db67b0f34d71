/*
 * Carries one record id into a request map and across a Parcel. getMap relies on the base getMap
 * filling the inherited map before the id is added, and it returns that inherited map field
 * itself. Parcel writes put the base state first and the id last, which matches the read order in
 * the protected constructor that CREATOR calls.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Application record
 */
public class GetApplyRecordParams extends BaseParam implements Parcelable {

    private String applyRecordId;

    public GetApplyRecordParams() {
    }

    public void setApplyRecordId(String applyRecordId) {
        this.applyRecordId = applyRecordId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("applyRecordId", applyRecordId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.applyRecordId);
    }

    protected GetApplyRecordParams(Parcel in) {
        super(in);
        this.applyRecordId = in.readString();
    }

    public static final Parcelable.Creator<GetApplyRecordParams> CREATOR = new Parcelable.Creator<GetApplyRecordParams>() {
        @Override
        public GetApplyRecordParams createFromParcel(Parcel source) {
            return new GetApplyRecordParams(source);
        }

        @Override
        public GetApplyRecordParams[] newArray(int size) {
            return new GetApplyRecordParams[size];
        }
    };
}
