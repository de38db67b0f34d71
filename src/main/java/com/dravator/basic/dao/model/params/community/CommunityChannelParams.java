/*
 * Carries a plate id and an optional pCode for a community channel request. It exposes them
 * through getMap and can be passed between components as a Parcelable. The base class contributes
 * first in both paths: super.getMap before the local keys, and the super parcel write/read before
 * the local fields.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CommunityChannelParams extends BaseParam {
    private String plateId;
    private String pCode;

    @Override
    public HashMap<String, String> getMap() {
        // plateId is always put, as a null value if it was never set. pCode is added only when
        // TextUtils.isEmpty is false, so null and "" both leave the key out.
        super.getMap();
        map.put("plateId", plateId);
        if (!TextUtils.isEmpty(pCode))
            map.put("pCode", pCode);
        return map;
    }

    public String getPlateId() {
        return plateId;
    }

    public String getpCode() {
        return pCode;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    public void setpCode(String pCode) {
        this.pCode = pCode;
    }

    public CommunityChannelParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both fields are written even when empty. The order plateId, then pCode, must match the
        // Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.plateId);
        dest.writeString(this.pCode);
    }

    protected CommunityChannelParams(Parcel in) {
        super(in);
        this.plateId = in.readString();
        this.pCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommunityChannelParams> CREATOR = new Parcelable.Creator<CommunityChannelParams>() {
        @Override
        public CommunityChannelParams createFromParcel(Parcel source) {
            return new CommunityChannelParams(source);
        }

        @Override
        public CommunityChannelParams[] newArray(int size) {
            return new CommunityChannelParams[size];
        }
    };
}
