/*
 * Builds parameters for a reward payment request by adding a fixed client type to the base
 * entries.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PayRewardParams extends BaseParam {
    private String clientType;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Always the literal "2", whatever the clientType field holds. That field has no setter
        // and is only filled from a Parcel and written back to one.
        map.put("clientType", "2");
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.clientType);
    }

    public PayRewardParams() {
    }

    /**
     * The clientType string is read after the parent's data, matching writeToParcel.
     */
    protected PayRewardParams(Parcel in) {
        super(in);
        this.clientType = in.readString();
    }

    public static final Parcelable.Creator<PayRewardParams> CREATOR = new Parcelable.Creator<PayRewardParams>() {
        @Override
        public PayRewardParams createFromParcel(Parcel source) {
            return new PayRewardParams(source);
        }

        @Override
        public PayRewardParams[] newArray(int size) {
            return new PayRewardParams[size];
        }
    };
}
