/*
 * One page of CashRecordBean entries plus a nextPage flag, on top of BaseResponse. The list is
 * parcelled as a typed list, each element through its own writeToParcel, and rebuilt with
 * CashRecordBean.CREATOR, so both sides must use the same element type.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class CashRecordListResponse extends BaseResponse {

    private List<CashRecordBean> list;
    private boolean nextPage;

    public CashRecordListResponse() {
    }

    public List<CashRecordBean> getList() {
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
        // writeTypedList writes no per-element class names, which is why the reader must supply
        // the matching CREATOR.
        dest.writeTypedList(this.list);
        // Booleans are sent as a byte, 1 for true and 0 for false.
        dest.writeByte(this.nextPage ? (byte) 1 : (byte) 0);
    }

    protected CashRecordListResponse(Parcel in) {
        super(in);
        // Returns null when a null list was written, otherwise a new ArrayList; the nonzero test
        // on the next byte restores nextPage.
        this.list = in.createTypedArrayList(CashRecordBean.CREATOR);
        this.nextPage = in.readByte() != 0;
    }

    public static final Creator<CashRecordListResponse> CREATOR = new Creator<CashRecordListResponse>() {
        @Override
        public CashRecordListResponse createFromParcel(Parcel source) {
            return new CashRecordListResponse(source);
        }

        @Override
        public CashRecordListResponse[] newArray(int size) {
            return new CashRecordListResponse[size];
        }
    };
}
