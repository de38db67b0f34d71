package com.dravator.basic.common.base;

import android.os.Parcel;

/**
 * A response carrying one page of a list: the status of BaseResponse plus the total count of
 * items on the server and the number of pages. Subclasses hold the items.
 */
public class BaseListResponse extends BaseResponse {

    private int total;
    private int pages;

    public BaseListResponse() {
    }

    protected BaseListResponse(Parcel in) {
        super(in);
        total = in.readInt();
        pages = in.readInt();
    }

    public int getTotal() {
        return total;
    }

    public int getPages() {
        return pages;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(total);
        dest.writeInt(pages);
    }
}
