/*
 * Extends BaseResponse with a list of MediaGroupItemBean entries and parcels the superclass fields
 * first, then the list.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class MediaGroupListResult extends BaseResponse {

    private List<MediaGroupItemBean> list;

    public MediaGroupListResult() {
    }

    public List<MediaGroupItemBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes its fields before the list; the Parcel constructor relies on this
        // order by calling super(in) before it reads the list.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected MediaGroupListResult(Parcel in) {
        super(in);
        // A null list written as -1 is read back as null.
        this.list = in.createTypedArrayList(MediaGroupItemBean.CREATOR);
    }

    public static final Creator<MediaGroupListResult> CREATOR = new Creator<MediaGroupListResult>() {
        @Override
        public MediaGroupListResult createFromParcel(Parcel source) {
            return new MediaGroupListResult(source);
        }

        @Override
        public MediaGroupListResult[] newArray(int size) {
            return new MediaGroupListResult[size];
        }
    };
}
