/*
 * Holds paging plus an apiSign string for a list request. getMap adds pageNum and pageSize as
 * decimal strings and apiSign as given, on top of whatever the base call placed in the inherited
 * map. The Parcel holds the two ints, then apiSign, after the base fields.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class EntryListParams extends BaseParam implements Parcelable {


    /**
     * pageNum : 1
     * pageSize : 10
     */
    private int pageNum;
    private int pageSize;
    private String apiSign;

    public String getApiSign() {
        return apiSign;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        // apiSign is passed through unchanged; nothing here computes or checks it, and a null goes
        // in as a null value.
        map.put("apiSign", apiSign);
        return map;
    }

    public void setApiSign(String apiSign) {
        this.apiSign = apiSign;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public EntryListParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.apiSign);
    }

    /**
     * Must read in write order, two ints and then the string; reading apiSign first would consume
     * the bytes written for pageNum.
     */
    protected EntryListParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.apiSign = in.readString();
    }

    public static final Parcelable.Creator<EntryListParams> CREATOR = new Parcelable.Creator<EntryListParams>() {
        @Override
        public EntryListParams createFromParcel(Parcel source) {
            return new EntryListParams(source);
        }

        @Override
        public EntryListParams[] newArray(int size) {
            return new EntryListParams[size];
        }
    };
}
