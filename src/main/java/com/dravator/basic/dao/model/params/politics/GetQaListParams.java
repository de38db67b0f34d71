/*
 * Carries a politic type, paging values and a keyword for a list query. getMap copies all four
 * into the inherited map as strings, and the Parcel methods write and read them after the base
 * fields, in a fixed order that both sides share.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetQaListParams extends BaseParam implements Parcelable {

    private int politicType;
    private int pageNum;
    private int pageSize;
    private String keyword;

    public GetQaListParams() {
    }


    public String getKeyword() {
        return keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The return value of the base call is not used; the four puts go into the inherited map
        // field, which is what gets returned.
        super.getMap();
        map.put("politicType", String.valueOf(getPoliticType()));
        map.put("pageNum", String.valueOf(getPageNum()));
        map.put("pageSize", String.valueOf(getPageSize()));
        // keyword is put as is, so an unset keyword still creates the keyword key, with a null
        // value, which HashMap allows.
        map.put("keyword", keyword);
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPoliticType() {
        return politicType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPoliticType(int politicType) {
        this.politicType = politicType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.politicType);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.keyword);
    }

    /**
     * Reads the base fields first, then politicType, pageNum, pageSize and keyword, matching
     * writeToParcel; changing either order alone would shift every later value.
     */
    protected GetQaListParams(Parcel in) {
        super(in);
        this.politicType = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.keyword = in.readString();
    }

    public static final Creator<GetQaListParams> CREATOR = new Creator<GetQaListParams>() {
        @Override
        public GetQaListParams createFromParcel(Parcel source) {
            return new GetQaListParams(source);
        }

        @Override
        public GetQaListParams[] newArray(int size) {
            return new GetQaListParams[size];
        }
    };
}
