/*
 * Page of CashRewardBean entries with a nextPage flag on top of BaseResponse; parcelled as the
 * base state, then a typed list, then one byte for the flag, and read back in that order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class CashRewardListResponse extends BaseResponse {

    private List<CashRewardBean> list;
    private boolean nextPage;

    public CashRewardListResponse() {
    }

    public List<CashRewardBean> getList() {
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
        // Each element writes itself through its own writeToParcel; the list is rebuilt with
        // CashRewardBean.CREATOR, so the element type must match on both sides.
        dest.writeTypedList(this.list);
        // nextPage goes out as 1 or 0 and is read back as true for any nonzero byte.
        dest.writeByte(this.nextPage ? (byte) 1 : (byte) 0);
    }

    protected CashRewardListResponse(Parcel in) {
        super(in);
        // A null list written here comes back as null rather than empty.
        this.list = in.createTypedArrayList(CashRewardBean.CREATOR);
        this.nextPage = in.readByte() != 0;
    }

    public static final Creator<CashRewardListResponse> CREATOR = new Creator<CashRewardListResponse>() {
        @Override
        public CashRewardListResponse createFromParcel(Parcel source) {
            return new CashRewardListResponse(source);
        }

        @Override
        public CashRewardListResponse[] newArray(int size) {
            return new CashRewardListResponse[size];
        }
    };
}
