/*
 * Wraps one page of comments and a total count in a server response. When parcelled, the base
 * fields come first, then the list, then the total.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

/**
 * Comments of a post: one page of the list and the total count.
 */
public class NeighborDetailedListResponse extends BaseResponse implements Parcelable {
    private List<NeighborDetailedBean> list;
    private int total;

    public NeighborDetailedListResponse() {
    }

    public List<NeighborDetailedBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each comment is written without a class name through NeighborDetailedBean.writeToParcel,
        // and a comment whose totalBean is set carries its own full copy of that post's fields.
        dest.writeTypedList(this.list);
        dest.writeInt(this.total);
    }

    protected NeighborDetailedListResponse(Parcel in) {
        super(in);
        // NeighborDetailedBean.CREATOR rebuilds each item in order; a list written as null comes
        // back as null.
        this.list = in.createTypedArrayList(NeighborDetailedBean.CREATOR);
        this.total = in.readInt();
    }

    public static final Creator<NeighborDetailedListResponse> CREATOR = new Creator<NeighborDetailedListResponse>() {
        @Override
        public NeighborDetailedListResponse createFromParcel(Parcel source) {
            return new NeighborDetailedListResponse(source);
        }

        @Override
        public NeighborDetailedListResponse[] newArray(int size) {
            return new NeighborDetailedListResponse[size];
        }
    };
}
