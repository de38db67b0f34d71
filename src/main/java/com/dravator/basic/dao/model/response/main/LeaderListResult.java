/*
 * Carries a flat list of LeaderBean entries with the common BaseResponse fields and parcels them
 * in that order.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class LeaderListResult extends BaseResponse implements Parcelable {
    private List<LeaderBean> list;

    public LeaderListResult() {
    }

    public List<LeaderBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores the count and each element's own fields. A null list reads back as
        // null, and a null element becomes a null entry.
        dest.writeTypedList(this.list);
    }

    protected LeaderListResult(Parcel in) {
        super(in);
        // Uses LeaderBean.CREATOR to rebuild each element after super(in) has consumed the base
        // fields.
        this.list = in.createTypedArrayList(LeaderBean.CREATOR);
    }

    public static final Creator<LeaderListResult> CREATOR = new Creator<LeaderListResult>() {
        @Override
        public LeaderListResult createFromParcel(Parcel source) {
            return new LeaderListResult(source);
        }

        @Override
        public LeaderListResult[] newArray(int size) {
            return new LeaderListResult[size];
        }
    };
}
