/*
 * Wraps one page of community posts and the total count in a server response, parcelling the base
 * fields first, then the list, then the total.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

/**
 * Posts of a board or of a search: one page of the list and the total count.
 */
public class CommunityListResponse extends BaseResponse implements Parcelable {
    private List<CommunityListBean> list;
    private int total;

    public CommunityListResponse() {
    }

    public List<CommunityListBean> getList() {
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
        // Each post is written through its own writeToParcel without a class name, which is why
        // the reading side must name CommunityListBean.CREATOR explicitly.
        dest.writeTypedList(this.list);
        dest.writeInt(this.total);
    }

    /**
     * Reads the base part first, then rebuilds each post with CommunityListBean's creator, then
     * the total; a list written as null stays null.
     */
    protected CommunityListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(CommunityListBean.CREATOR);
        this.total = in.readInt();
    }

    public static final Creator<CommunityListResponse> CREATOR = new Creator<CommunityListResponse>() {
        @Override
        public CommunityListResponse createFromParcel(Parcel source) {
            return new CommunityListResponse(source);
        }

        @Override
        public CommunityListResponse[] newArray(int size) {
            return new CommunityListResponse[size];
        }
    };
}
