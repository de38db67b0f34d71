/*
 * Wraps a list of RechargePresetBean entries on top of BaseListResponse. writeToParcel writes the
 * superclass state and then the typed list. The Parcel constructor reads them back in that order,
 * rebuilding each element through RechargePresetBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseListResponse;

import java.util.List;

public class RechargePresetResponse extends BaseListResponse {


    private List<RechargePresetBean> list;

    public List<RechargePresetBean> getList() {
        return list;
    }

    public void setList(List<RechargePresetBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a length of -1 and read back as null, while an empty list is
        // read back as an empty list.
        dest.writeTypedList(this.list);
    }

    public RechargePresetResponse() {
    }

    protected RechargePresetResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(RechargePresetBean.CREATOR);
    }

    public static final Parcelable.Creator<RechargePresetResponse> CREATOR = new Parcelable.Creator<RechargePresetResponse>() {
        @Override
        public RechargePresetResponse createFromParcel(Parcel source) {
            return new RechargePresetResponse(source);
        }

        @Override
        public RechargePresetResponse[] newArray(int size) {
            return new RechargePresetResponse[size];
        }
    };
}
