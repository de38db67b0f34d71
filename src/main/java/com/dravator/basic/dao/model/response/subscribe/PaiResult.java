/*
 * Extends BaseResponse with a list of MediaBean, parcelled after the superclass fields.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class PaiResult extends BaseResponse {

    private List<MediaBean> list;

    public PaiResult() {
    }

    public List<MediaBean> getList() {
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

    protected PaiResult(Parcel in) {
        super(in);
        // MediaBean.CREATOR rebuilds each element; for a two-item list the Parcel holds the count
        // 2 and then, for each MediaBean, a presence marker and its fields, which are read back in
        // turn.
        this.list = in.createTypedArrayList(MediaBean.CREATOR);
    }

    public static final Creator<PaiResult> CREATOR = new Creator<PaiResult>() {
        @Override
        public PaiResult createFromParcel(Parcel source) {
            return new PaiResult(source);
        }

        @Override
        public PaiResult[] newArray(int size) {
            return new PaiResult[size];
        }
    };
}
