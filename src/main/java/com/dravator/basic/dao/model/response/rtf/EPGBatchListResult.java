/*
 * Holds a list of EPGBatchResult entries on top of BaseResponse's own fields, and parcels the
 * parent part first and the list second.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class EPGBatchListResult extends BaseResponse implements Parcelable {
    private List<EPGBatchResult> list;

    public EPGBatchListResult() {
    }

    public List<EPGBatchResult> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected EPGBatchListResult(Parcel in) {
        super(in);
        // Each element is rebuilt by EPGBatchResult.CREATOR, which itself reads a nested EPGResult
        // and its EPGBean items, so one parcel carries the whole batch.
        this.list = in.createTypedArrayList(EPGBatchResult.CREATOR);
    }

    public static final Creator<EPGBatchListResult> CREATOR = new Creator<EPGBatchListResult>() {
        @Override
        public EPGBatchListResult createFromParcel(Parcel source) {
            return new EPGBatchListResult(source);
        }

        @Override
        public EPGBatchListResult[] newArray(int size) {
            return new EPGBatchListResult[size];
        }
    };
}
