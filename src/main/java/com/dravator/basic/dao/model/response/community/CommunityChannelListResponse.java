/*
 * Wraps one page of community channels and the total count in a server response. When parcelled,
 * the base response part goes first, then the list, then the total.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

/**
 * Boards (plates) under a parent: one page of the list and the total count.
 */
public class CommunityChannelListResponse extends BaseResponse implements Parcelable {
    private List<CommunityChannelBean> list;
    private int total;

    public CommunityChannelListResponse() {
    }

    public List<CommunityChannelBean> getList() {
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
        // A null list is written as a marker and createTypedArrayList turns it back into null, so
        // getList can return null after a round trip; an empty list stays empty.
        dest.writeTypedList(this.list);
        dest.writeInt(this.total);
    }

    protected CommunityChannelListResponse(Parcel in) {
        // The base class's part sits first in the parcel, so it has to be consumed before the list
        // and the total are read.
        super(in);
        this.list = in.createTypedArrayList(CommunityChannelBean.CREATOR);
        this.total = in.readInt();
    }

    public static final Creator<CommunityChannelListResponse> CREATOR = new Creator<CommunityChannelListResponse>() {
        @Override
        public CommunityChannelListResponse createFromParcel(Parcel source) {
            return new CommunityChannelListResponse(source);
        }

        @Override
        public CommunityChannelListResponse[] newArray(int size) {
            return new CommunityChannelListResponse[size];
        }
    };
}
