/*
 * Holds search and paging values for a list request: a keyword, a page number and a page size,
 * plus a siteId field declared in this class. getMap adds the keyword and the two paging values,
 * as text, to the base class map; siteId is not added there. getSiteId and setSiteId use this
 * class's own siteId field, which is parcelled after the base data. The Parcel order is base data,
 * siteId, keyword, pageNum, pageSize.
 */
package com.dravator.basic.dao.model.params.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetLiveListParams extends BaseParam {
    /**
     * Because this field is declared here, siteId inside this class refers to it rather than to
     * the inherited field of the same name.
     */
    private String siteId;
    private String keyword;
    private int pageNum;
    private int pageSize;

    public GetLiveListParams() {
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("keyword", keyword);
        // Paging ints go out as text; for example, pageNum 2 and pageSize 15 become "2" and "15".
        // A null keyword is stored as a null value.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    @Override
    public String getSiteId() {
        return siteId;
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

    @Override
    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.siteId);
        dest.writeString(this.keyword);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Mirrors writeToParcel: after the base data come siteId and keyword as strings, then pageNum
     * and pageSize as ints.
     */
    protected GetLiveListParams(Parcel in) {
        super(in);
        this.siteId = in.readString();
        this.keyword = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<GetLiveListParams> CREATOR = new Parcelable.Creator<GetLiveListParams>() {
        @Override
        public GetLiveListParams createFromParcel(Parcel source) {
            return new GetLiveListParams(source);
        }

        @Override
        public GetLiveListParams[] newArray(int size) {
            return new GetLiveListParams[size];
        }
    };
}
