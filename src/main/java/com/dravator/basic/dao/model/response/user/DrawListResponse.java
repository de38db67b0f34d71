/*
 * A page of DrawDetailBean records on top of the BaseResponse fields, with nextPage telling
 * whether another page exists. Parcelling writes the BaseResponse part, then the list, then
 * nextPage as a byte, and reads them back in that order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class DrawListResponse extends BaseResponse {

    private List<DrawDetailBean> list;
    private boolean nextPage;

    public DrawListResponse() {
    }

    public List<DrawDetailBean> getList() {
        return list;
    }

    public boolean isNextPage() {
        return nextPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeByte(this.nextPage ? (byte) 1 : (byte) 0);
    }

    protected DrawListResponse(Parcel in) {
        super(in);
        // Each element is rebuilt with DrawDetailBean.CREATOR, which also restores the inherited
        // createTime. A list written as null comes back null.
        this.list = in.createTypedArrayList(DrawDetailBean.CREATOR);
        // Any nonzero byte reads as true, while writeToParcel only writes 1 or 0.
        this.nextPage = in.readByte() != 0;
    }

    public static final Creator<DrawListResponse> CREATOR = new Creator<DrawListResponse>() {
        @Override
        public DrawListResponse createFromParcel(Parcel source) {
            return new DrawListResponse(source);
        }

        @Override
        public DrawListResponse[] newArray(int size) {
            return new DrawListResponse[size];
        }
    };
}
