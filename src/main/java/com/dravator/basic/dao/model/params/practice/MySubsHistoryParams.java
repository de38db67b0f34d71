/*
 * Packs the current user's phone with a baseId, instituteIds and selectDate into request
 * parameters. The phone comes from UserInfoManager on each getMap call and is not parcelled; the
 * three stored strings are written and read after the base fields in the same order.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;

import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class MySubsHistoryParams extends BaseParam {


    private String baseId;
    private String instituteIds;
    private String selectDate;

    public MySubsHistoryParams() {
    }

    public String getBaseId() {
        return baseId;
    }

    public String getInstituteIds() {
        return instituteIds;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The phone is looked up when getMap runs and is not a field, so it is never written to
        // the Parcel.
        map.put("phone", UserInfoManager.getInstance().getUserInfo().getPhone());

        // The three stored values are put without any emptiness check, so an unset one still
        // creates its key, with a null value.
        map.put("baseId", getBaseId());
        map.put("instituteIds", getInstituteIds());
        map.put("selectDate", getSelectDate());

        return map;
    }

    public String getSelectDate() {
        return selectDate;
    }

    public void setBaseId(String baseId) {
        this.baseId = baseId;
    }

    public void setInstituteIds(String instituteIds) {
        this.instituteIds = instituteIds;
    }

    public void setSelectDate(String selectDate) {
        this.selectDate = selectDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.baseId);
        dest.writeString(this.instituteIds);
        dest.writeString(this.selectDate);
    }

    /**
     * Reads baseId, instituteIds and selectDate, mirroring writeToParcel.
     */
    protected MySubsHistoryParams(Parcel in) {
        super(in);
        this.baseId = in.readString();
        this.instituteIds = in.readString();
        this.selectDate = in.readString();
    }

    public static final Creator<MySubsHistoryParams> CREATOR = new Creator<MySubsHistoryParams>() {
        @Override
        public MySubsHistoryParams createFromParcel(Parcel source) {
            return new MySubsHistoryParams(source);
        }

        @Override
        public MySubsHistoryParams[] newArray(int size) {
            return new MySubsHistoryParams[size];
        }
    };
}
