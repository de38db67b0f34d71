/*
 * Holds a list of EPGBean entries and a dateTime string, extending BaseResponse; the parcel holds
 * the parent fields, then the typed list, then dateTime.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class EPGResult extends BaseResponse implements Parcelable {
    private List<EPGBean> list;
    /**
     * Kept as the raw string from the response; no parsing is done here.
     */
    private String dateTime;

    public EPGResult() {
    }

    public List<EPGBean> getList() {
        return list;
    }

    public String getDateTime() {
        return dateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeString(this.dateTime);
    }

    protected EPGResult(Parcel in) {
        super(in);
        // The list must be read before dateTime because writeToParcel writes it first; a null list
        // comes back null.
        this.list = in.createTypedArrayList(EPGBean.CREATOR);
        this.dateTime = in.readString();
    }

    public static final Creator<EPGResult> CREATOR = new Creator<EPGResult>() {
        @Override
        public EPGResult createFromParcel(Parcel source) {
            return new EPGResult(source);
        }

        @Override
        public EPGResult[] newArray(int size) {
            return new EPGResult[size];
        }
    };
}
