/*
 * Holds one page of report items with a page number, a version string and a next-page address, and
 * parcels it after the inherited response fields. Items come in two ArrayLists, data and list,
 * both parcelled as typed lists of report beans, and only list and pageNum have setters.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class LiveReportListResult extends BaseResponse implements Parcelable {
    private int pageNum;
    /**
     * Declared as ArrayList to match createTypedArrayList in the Parcel constructor, which returns
     * an ArrayList.
     */
    private ArrayList<LiveReportBean> data;
    private ArrayList<LiveReportBean> list;
    private String version;
    private String nextJsonUrl;

    public LiveReportListResult() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public ArrayList<LiveReportBean> getData() {
        return data;
    }

    public ArrayList<LiveReportBean> getList() {
        return list;
    }

    public String getVersion() {
        return version;
    }

    public String getNextJsonUrl() {
        return nextJsonUrl;
    }

    public void setList(ArrayList<LiveReportBean> list) {
        this.list = list;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        // data is written before list and must be read in that order; a null list goes as length
        // -1 and reads back as null.
        dest.writeTypedList(this.data);
        dest.writeTypedList(this.list);
        dest.writeString(this.version);
        dest.writeString(this.nextJsonUrl);
    }

    protected LiveReportListResult(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.data = in.createTypedArrayList(LiveReportBean.CREATOR);
        this.list = in.createTypedArrayList(LiveReportBean.CREATOR);
        this.version = in.readString();
        this.nextJsonUrl = in.readString();
    }

    public static final Creator<LiveReportListResult> CREATOR = new Creator<LiveReportListResult>() {
        @Override
        public LiveReportListResult createFromParcel(Parcel source) {
            return new LiveReportListResult(source);
        }

        @Override
        public LiveReportListResult[] newArray(int size) {
            return new LiveReportListResult[size];
        }
    };
}
