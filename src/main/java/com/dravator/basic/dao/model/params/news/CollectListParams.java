/*
 * Paging parameters for the favorites list: getMap adds pageNum and pageSize as decimal strings to
 * the base entries, and the Parcel carries the two ints after the base fields. Neither value is
 * checked here, so a zero or negative page is sent as it was set.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CollectListParams extends BaseParam implements Parcelable {
    private int pageNum;
    private int pageSize;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A fresh instance with no setters called sends "0" for both keys.
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public CollectListParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // pageNum is written before pageSize, and the Parcel constructor reads them in that same
        // order.
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    protected CollectListParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CollectListParams> CREATOR = new Parcelable.Creator<CollectListParams>() {
        @Override
        public CollectListParams createFromParcel(Parcel source) {
            return new CollectListParams(source);
        }

        @Override
        public CollectListParams[] newArray(int size) {
            return new CollectListParams[size];
        }
    };
}
