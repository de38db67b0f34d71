/*
 * A page of CoinRewardBean records on top of the BaseResponse fields, with nextPage telling
 * whether more pages follow. It moves between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must write and read the same fields in the same order, starting with
 * the BaseResponse part.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class CoinRewardListResponse extends BaseResponse {

    private List<CoinRewardBean> list;
    private boolean nextPage;

    public CoinRewardListResponse() {
    }

    public List<CoinRewardBean> getList() {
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
        // nextPage is stored as one byte, 1 for true and 0 for false. The reading side treats any
        // nonzero byte as true.
        dest.writeByte(this.nextPage ? (byte) 1 : (byte) 0);
    }

    protected CoinRewardListResponse(Parcel in) {
        super(in);
        // A null list was written as a count of -1, so this returns null rather than an empty
        // list. Otherwise each element is rebuilt through CoinRewardBean.CREATOR.
        this.list = in.createTypedArrayList(CoinRewardBean.CREATOR);
        this.nextPage = in.readByte() != 0;
    }

    public static final Creator<CoinRewardListResponse> CREATOR = new Creator<CoinRewardListResponse>() {
        @Override
        public CoinRewardListResponse createFromParcel(Parcel source) {
            return new CoinRewardListResponse(source);
        }

        @Override
        public CoinRewardListResponse[] newArray(int size) {
            return new CoinRewardListResponse[size];
        }
    };
}
