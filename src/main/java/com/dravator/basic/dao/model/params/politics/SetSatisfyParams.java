/*
 * Carries a single qaId for a request: getMap sends it under the key qaId in the inherited map,
 * and the Parcel methods store it after the base fields.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class SetSatisfyParams extends BaseParam implements Parcelable {

    private String qaId;

    public SetSatisfyParams() {

    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null qaId still creates the qaId key, with a null value.
        map.put("qaId", getQaId());
        return map;
    }

    public String getQaId() {
        return qaId;
    }

    public void setQaId(String qaId) {
        this.qaId = qaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.qaId);
    }

    /**
     * Reads qaId after the base fields, the same order writeToParcel uses; a null that was written
     * comes back as null.
     */
    protected SetSatisfyParams(Parcel in) {
        super(in);
        this.qaId = in.readString();
    }

    public static final Creator<SetSatisfyParams> CREATOR = new Creator<SetSatisfyParams>() {
        @Override
        public SetSatisfyParams createFromParcel(Parcel source) {
            return new SetSatisfyParams(source);
        }

        @Override
        public SetSatisfyParams[] newArray(int size) {
            return new SetSatisfyParams[size];
        }
    };
}
