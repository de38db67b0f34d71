/*
 * Wraps one page of AccountDetailBean entries plus a last-page flag on top of the base list
 * response. It round-trips both through a Parcel after the base class's own fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseListResponse;

import java.util.List;

public class AccountDetailListResponse extends BaseListResponse {
    private List<AccountDetailBean> list;
    /**
     * There is no setter here, so within this class the flag only gets a value from the Parcel
     * constructor; a new instance starts as false.
     */
    private boolean isLastPage;

    public boolean isLastPage() {
        return isLastPage;
    }

    public List<AccountDetailBean> getList() {
        return list;
    }

    public void setList(List<AccountDetailBean> list) {
        this.list = list;
    }

    public AccountDetailListResponse() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        // The flag goes out as one byte, 1 for true and 0 for false; the constructor turns any
        // nonzero byte back into true.
        dest.writeByte(isLastPage ? (byte) 1 : 0);
    }

    protected AccountDetailListResponse(Parcel in) {
        super(in);
        // Each element is rebuilt with AccountDetailBean.CREATOR, and a null list written as -1
        // comes back null.
        this.list = in.createTypedArrayList(AccountDetailBean.CREATOR);
        this.isLastPage = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccountDetailListResponse> CREATOR = new Creator<AccountDetailListResponse>() {
        @Override
        public AccountDetailListResponse createFromParcel(Parcel source) {
            return new AccountDetailListResponse(source);
        }

        @Override
        public AccountDetailListResponse[] newArray(int size) {
            return new AccountDetailListResponse[size];
        }
    };
}
