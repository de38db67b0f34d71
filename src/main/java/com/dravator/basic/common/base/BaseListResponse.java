package com.dravator.basic.common.base;

import android.os.Parcel;

/**
 * A response carrying one page of a list: the status of BaseResponse plus the total count of
 * items on the server. Subclasses hold the items.
 */
public class BaseListResponse extends BaseResponse {

    private int total;

    public BaseListResponse() {
    }

    protected BaseListResponse(Parcel in) {
        super(in);
        total = in.readInt();
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(total);
    }
}
