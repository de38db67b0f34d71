/*
 * Collects filter and paging values for a list query. getMap takes the phone from UserInfoManager,
 * puts baseTypeArr and queryName only when they are non-empty, and always puts pageNum and
 * pageSize as strings. All five fields, phone included, go through the Parcel in one fixed order.
 */
package com.dravator.basic.dao.model.params.practice;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class BaseListParams extends BaseParam {


    /**
     * Stored, exposed and parcelled, but getMap sends the UserInfoManager phone, not this field.
     */
    private String phone;
    private String baseTypeArr;
    private String queryName;
    private int pageNum;
    private int pageSize;

    public BaseListParams() {
    }

    public String getBaseTypeArr() {
        return baseTypeArr;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("phone", UserInfoManager.getInstance().getUserInfo().getPhone());

        // A null or empty baseTypeArr removes any baseTypeArr entry the map already holds, so no
        // value for it is sent.
        if (!TextUtils.isEmpty(baseTypeArr))
            map.put("baseTypeArr", baseTypeArr);
        else
            map.remove("baseTypeArr");
        // A null or empty queryName adds nothing here.
        if (!TextUtils.isEmpty(queryName))
            map.put("queryName", queryName);
        // Paging values become decimal strings, e.g. pageSize 20 becomes "20".
        map.put("pageNum", String.valueOf(getPageNum()));
        map.put("pageSize", String.valueOf(getPageSize()));
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPhone() {
        return phone;
    }

    public String getQueryName() {
        return queryName;
    }

    public void setBaseTypeArr(String baseTypeArr) {
        this.baseTypeArr = baseTypeArr;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.phone);
        dest.writeString(this.baseTypeArr);
        dest.writeString(this.queryName);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    /**
     * Fields are read as phone, baseTypeArr, queryName, pageNum, pageSize, the exact order
     * writeToParcel writes them.
     */
    protected BaseListParams(Parcel in) {
        super(in);
        this.phone = in.readString();
        this.baseTypeArr = in.readString();
        this.queryName = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<BaseListParams> CREATOR = new Creator<BaseListParams>() {
        @Override
        public BaseListParams createFromParcel(Parcel source) {
            return new BaseListParams(source);
        }

        @Override
        public BaseListParams[] newArray(int size) {
            return new BaseListParams[size];
        }
    };
}
