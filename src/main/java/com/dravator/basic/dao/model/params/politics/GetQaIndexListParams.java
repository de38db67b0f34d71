/*
 * Holds paging values for a list request and turns them into string request parameters, with
 * Parcel writing and reading so the object can be passed between Android components. getMap adds
 * the values to the inherited map, and writeToParcel and the Parcel constructor must handle the
 * fields in the same order.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetQaIndexListParams extends BaseParam {


    private int pageNum;


    private int pageSize;


    public GetQaIndexListParams() {
    }




    @Override
    public HashMap<String, String> getMap() {
        // Assigns the inherited map from the base result before adding pageNum and pageSize as
        // decimal strings, e.g. pageNum 3 becomes "3"; both are 0 if never set.
        map = super.getMap();
        map.put("pageNum", String.valueOf(getPageNum()));
        map.put("pageSize", String.valueOf(getPageSize()));
        return super.getMap();
    }



    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    protected GetQaIndexListParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Creator<GetQaIndexListParams> CREATOR = new Creator<GetQaIndexListParams>() {
        @Override
        public GetQaIndexListParams createFromParcel(Parcel source) {
            return new GetQaIndexListParams(source);
        }

        @Override
        public GetQaIndexListParams[] newArray(int size) {
            return new GetQaIndexListParams[size];
        }
    };
}
