/*
 * Builds the parameter map for one page of a site channel's list. getMap adds siteCode,
 * channelCode and the page number and size after the base getMap. The two flags, isPullRefresh and
 * isRequestStickyNews, never enter the map and live only in the object and its Parcel.
 * writeToParcel and the Parcel constructor keep base data, two strings, two ints and two flag
 * bytes in one fixed order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetNewsBySiteCodeParams extends BaseParam {
    private String siteCode; //站点标识
    private String channelCode; //栏目编码
    private int pageNum; //当前页码
    private int pageSize; //分页条数
    /**
     * This starts true, so a new instance counts as a pull refresh until setPullRefresh(false) is
     * called.
     */
    private boolean isPullRefresh = true;  //是否下拉刷新
    /**
     * This starts false and, like isPullRefresh, is never sent by getMap.
     */
    private boolean isRequestStickyNews; /*是否请求置顶数据*/

    public String getChannelCode() {
        return channelCode;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("siteCode", siteCode);
        map.put("channelCode", channelCode);
        // Ints go out as decimal strings, so pageNum 1 and pageSize 20 give "1" and "20". Unset
        // values are sent as "0".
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

    public String getSiteCode() {
        return siteCode;
    }

    public boolean isPullRefresh() {
        return isPullRefresh;
    }

    public boolean isRequestStickyNews() {
        return isRequestStickyNews;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPullRefresh(boolean pullRefresh) {
        isPullRefresh = pullRefresh;
    }

    public void setRequestStickyNews(boolean requestStickyNews) {
        isRequestStickyNews = requestStickyNews;
    }

    public void setSiteCode(String siteCode) {
        this.siteCode = siteCode;
    }

    public static final Parcelable.Creator<GetNewsBySiteCodeParams> CREATOR = new Parcelable.Creator<GetNewsBySiteCodeParams>() {
        @Override
        public GetNewsBySiteCodeParams createFromParcel(Parcel source) {
            return new GetNewsBySiteCodeParams(source);
        }

        @Override
        public GetNewsBySiteCodeParams[] newArray(int size) {
            return new GetNewsBySiteCodeParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.siteCode);
        dest.writeString(this.channelCode);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        // Each boolean is stored as one byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.isPullRefresh ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRequestStickyNews ? (byte) 1 : (byte) 0);
    }

    protected GetNewsBySiteCodeParams(Parcel in) {
        super(in);
        // Reads must follow the exact write order. A mismatch shifts every later value, for
        // example reading a page number as a flag byte.
        this.siteCode = in.readString();
        this.channelCode = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.isPullRefresh = in.readByte() != 0;
        this.isRequestStickyNews = in.readByte() != 0;
    }

    public GetNewsBySiteCodeParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
