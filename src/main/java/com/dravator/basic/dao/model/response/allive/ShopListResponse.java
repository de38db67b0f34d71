/*
 * Paged response that carries shop items together with the page size, page number and total count.
 * These values are parceled after the BaseResponse state, and each item is written and rebuilt
 * through ShopBean's own Parcelable code.
 */
package com.dravator.basic.dao.model.response.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class ShopListResponse extends BaseResponse implements Parcelable {
    private int pageSize;
    private List<ShopBean> list;
    private int pageNum;
    private int total;

    public ShopListResponse() {
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<ShopBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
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
        dest.writeInt(this.pageSize);
        // The list sits between two ints, so it must be read with createTypedArrayList in the same
        // position to keep pageNum and total aligned. A null list comes back as null.
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.total);
    }

    protected ShopListResponse(Parcel in) {
        super(in);
        this.pageSize = in.readInt();
        this.list = in.createTypedArrayList(ShopBean.CREATOR);
        this.pageNum = in.readInt();
        this.total = in.readInt();
    }

    public static final Creator<ShopListResponse> CREATOR = new Creator<ShopListResponse>() {
        @Override
        public ShopListResponse createFromParcel(Parcel source) {
            return new ShopListResponse(source);
        }

        @Override
        public ShopListResponse[] newArray(int size) {
            return new ShopListResponse[size];
        }
    };
}
