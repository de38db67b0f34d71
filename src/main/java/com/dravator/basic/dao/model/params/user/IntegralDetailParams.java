/*
 * Carries paging values for a list request. pageNum and pageSize are sent as decimal text in the
 * request map and stored as two ints after the parent's data in the Parcel form.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class IntegralDetailParams extends BaseParam {

    private int pageNum;
    private int pageSize;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageNum(int mPageNum) {
        this.pageNum = mPageNum;
    }

    public void setPageSize(int mPageSize) {
        this.pageSize = mPageSize;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Unset fields default to 0, so a fresh object sends "0" for both keys. Setting pageNum 2
        // and pageSize 20 sends "2" and "20".
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public IntegralDetailParams() {
        super();
    }

    /**
     * Private, so outside code can rebuild this type from a Parcel only through CREATOR. It reads
     * pageNum and then pageSize, the order writeToParcel wrote them.
     */
    private IntegralDetailParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<IntegralDetailParams> CREATOR = new Parcelable.Creator<IntegralDetailParams>() {
        @Override
        public IntegralDetailParams createFromParcel(Parcel source) {
            return new IntegralDetailParams(source);
        }

        @Override
        public IntegralDetailParams[] newArray(int size) {
            return new IntegralDetailParams[size];
        }
    };
}
