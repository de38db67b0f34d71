/*
 * Sends the current user's phone, read from UserInfoManager when getMap runs, together with a
 * statisticId. Only statisticId is stored and passed through the Parcel, after the base fields.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;

import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PraiseParams extends BaseParam {


    private String statisticId;

    public PraiseParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("phone", UserInfoManager.getInstance().getUserInfo().getPhone());
        // An unset statisticId still creates the key, with a null value.
        map.put("statisticId", getStatisticId());
        return map;
    }

    public String getStatisticId() {
        return statisticId;
    }

    public void setStatisticId(String statisticId) {
        this.statisticId = statisticId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.statisticId);
    }

    /**
     * Only statisticId is read back after the base state; the phone is fetched again on the next
     * getMap call.
     */
    protected PraiseParams(Parcel in) {
        super(in);
        this.statisticId = in.readString();
    }

    public static final Creator<PraiseParams> CREATOR = new Creator<PraiseParams>() {
        @Override
        public PraiseParams createFromParcel(Parcel source) {
            return new PraiseParams(source);
        }

        @Override
        public PraiseParams[] newArray(int size) {
            return new PraiseParams[size];
        }
    };
}
