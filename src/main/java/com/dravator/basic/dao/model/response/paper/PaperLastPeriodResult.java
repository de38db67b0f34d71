/*
 * Extends BaseResponse with a list of LastPeriodBean entries and parcels it after the base data.
 */
package com.dravator.basic.dao.model.response.paper;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class PaperLastPeriodResult extends BaseResponse implements Parcelable {
    private List<LastPeriodBean> list;

    public PaperLastPeriodResult() {
    }

    public List<LastPeriodBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList records the count and then each entry's fields, with no class names. A
        // null list is written as a count of -1.
        dest.writeTypedList(this.list);
    }

    protected PaperLastPeriodResult(Parcel in) {
        super(in);
        // createTypedArrayList rebuilds each entry through LastPeriodBean.CREATOR and returns null
        // if a null list was written.
        this.list = in.createTypedArrayList(LastPeriodBean.CREATOR);
    }

    public static final Creator<PaperLastPeriodResult> CREATOR = new Creator<PaperLastPeriodResult>() {
        @Override
        public PaperLastPeriodResult createFromParcel(Parcel source) {
            return new PaperLastPeriodResult(source);
        }

        @Override
        public PaperLastPeriodResult[] newArray(int size) {
            return new PaperLastPeriodResult[size];
        }
    };
}
