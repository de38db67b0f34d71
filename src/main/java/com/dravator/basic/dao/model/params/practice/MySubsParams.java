/*
 * Builds request parameters from the current user's phone, an instituteIds string, a day range
 * given by starDay and endDay, and a baseId. getMap pulls the phone from UserInfoManager each time
 * and puts the other four values unchecked; the Parcel methods carry only the four stored strings,
 * in a fixed order.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;

import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class MySubsParams extends BaseParam {


    private String instituteIds;
    private String starDay;
    private String endDay;
    private String baseId;

    public MySubsParams() {
    }

    public String getBaseId() {
        return baseId;
    }

    public String getEndDay() {
        return endDay;
    }

    public String getInstituteIds() {
        return instituteIds;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("phone", UserInfoManager.getInstance().getUserInfo().getPhone());
        // Unset values are put as null.
        map.put("instituteIds", getInstituteIds());
        map.put("starDay", getStarDay());
        // starDay and endDay are passed through as given; no format or ordering between them is
        // checked here.
        map.put("endDay", getEndDay());

        // The stored baseId is sent under the plural key baseIds, while the field and its
        // accessors use baseId.
        map.put("baseIds", getBaseId());
        return map;
    }

    public String getStarDay() {
        return starDay;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public void setEndDay(String endDay) {
        this.endDay = endDay;
    }

    public void setInstituteIds(String instituteIds) {
        this.instituteIds = instituteIds;
    }

    public void setStarDay(String starDay) {
        this.starDay = starDay;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.instituteIds);
        dest.writeString(this.starDay);
        dest.writeString(this.endDay);
        dest.writeString(this.baseId);
    }

    /**
     * Reads instituteIds, starDay, endDay and baseId, the same order writeToParcel uses.
     */
    protected MySubsParams(Parcel in) {
        super(in);
        this.instituteIds = in.readString();
        this.starDay = in.readString();
        this.endDay = in.readString();
        this.baseId = in.readString();
    }

    public static final Creator<MySubsParams> CREATOR = new Creator<MySubsParams>() {
        @Override
        public MySubsParams createFromParcel(Parcel source) {
            return new MySubsParams(source);
        }

        @Override
        public MySubsParams[] newArray(int size) {
            return new MySubsParams[size];
        }
    };
}
