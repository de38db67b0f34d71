/*
 * The BaseResponse fields plus a list of CollectionMediaBean entries, passed between components as
 * a Parcelable. The BaseResponse part is written and read first, then the list.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class CollectionMediaResponse extends BaseResponse {

    private List<CollectionMediaBean> list;

    public CollectionMediaResponse() {
    }

    public List<CollectionMediaBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes a count and then each element through CollectionMediaBean.writeToParcel. A null
        // list is written as a count of -1.
        dest.writeTypedList(this.list);
    }

    protected CollectionMediaResponse(Parcel in) {
        super(in);
        // Rebuilds each element through CollectionMediaBean.CREATOR. A -1 count yields null, so
        // callers of getList must allow for null.
        this.list = in.createTypedArrayList(CollectionMediaBean.CREATOR);
    }

    public static final Creator<CollectionMediaResponse> CREATOR = new Creator<CollectionMediaResponse>() {
        @Override
        public CollectionMediaResponse createFromParcel(Parcel source) {
            return new CollectionMediaResponse(source);
        }

        @Override
        public CollectionMediaResponse[] newArray(int size) {
            return new CollectionMediaResponse[size];
        }
    };
}
