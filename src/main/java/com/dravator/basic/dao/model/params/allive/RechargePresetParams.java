package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

public class RechargePresetParams extends BaseListParam {
    private int clientType;

    public int getClientType() {
        return clientType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The value is the constant 2 turned into "2"; the stored clientType field is not read
        // here.
        map.put("clientType", String.valueOf(2));
        return map;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.clientType);
    }

    public RechargePresetParams() {
    }

    /**
     * super(in) reads the base fields first, so the one int read here lines up with the one int
     * written last in writeToParcel.
     */
    protected RechargePresetParams(Parcel in) {
        super(in);
        this.clientType = in.readInt();
    }

    public static final Parcelable.Creator<RechargePresetParams> CREATOR = new Parcelable.Creator<RechargePresetParams>() {
        @Override
        public RechargePresetParams createFromParcel(Parcel source) {
            return new RechargePresetParams(source);
        }

        @Override
        public RechargePresetParams[] newArray(int size) {
            return new RechargePresetParams[size];
        }
    };
}
