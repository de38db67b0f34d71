/*
 * Page of CoinRecordBean entries plus a nextPage flag, on top of BaseResponse. Parceling writes
 * the base state, then the list as a typed list, then one byte for the flag; the constructor reads
 * back in that order using CoinRecordBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class CoinRecordListResponse extends BaseResponse {

    private List<CoinRecordBean> list;
    private boolean nextPage;

    public CoinRecordListResponse() {
    }

    public List<CoinRecordBean> getList() {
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
        // writeTypedList writes a count and then each element's own writeToParcel output; a null
        // list is written as a count of -1 and comes back as null.
        dest.writeTypedList(this.list);
        dest.writeByte(this.nextPage ? (byte) 1 : (byte) 0);
    }

    protected CoinRecordListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(CoinRecordBean.CREATOR);
        // Any nonzero byte is true; the writer only emits 1 or 0.
        this.nextPage = in.readByte() != 0;
    }

    public static final Creator<CoinRecordListResponse> CREATOR = new Creator<CoinRecordListResponse>() {
        @Override
        public CoinRecordListResponse createFromParcel(Parcel source) {
            return new CoinRecordListResponse(source);
        }

        @Override
        public CoinRecordListResponse[] newArray(int size) {
            return new CoinRecordListResponse[size];
        }
    };
}
