/*
 * Holds the id of one report for a detail request, adding it to the inherited request map and
 * moving it through an Android Parcel after the base fields.
 */
package com.dravator.basic.dao.model.params.burst;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 爆料详情参数
 *
 */
public class BurstDetailParams extends BaseParam {

    /**
     * sessionId (string, optional): 用户唯一的标志，是用户对此应用的识别号， ,
     * id (string, optional): 爆料信息列表内容编号
     */

    private String id;

    public String getId() {
        return id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put unconditionally, so an unset id yields an id key with a null value.
        map.put("id", id);
        return map;
    }

    public void setId(String id) {
        this.id = id;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }


    public BurstDetailParams() {
    }

    /**
     * super(in) must run first because writeToParcel writes the base fields before id.
     */
    protected BurstDetailParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Parcelable.Creator<BurstDetailParams> CREATOR = new Parcelable.Creator<BurstDetailParams>() {
        @Override
        public BurstDetailParams createFromParcel(Parcel source) {
            return new BurstDetailParams(source);
        }

        @Override
        public BurstDetailParams[] newArray(int size) {
            return new BurstDetailParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
