/*
 * Holds one page of BaseListBean items with pageNum and the total pages count, on top of
 * BaseResponse, and makes the whole response Parcelable. writeToParcel writes the superclass part,
 * then pageNum, the list and pages. The protected constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class BaseListResponse extends BaseResponse implements Parcelable {
    private int pageNum;
    private List<BaseListBean> list;
    private int pages;

    public BaseListResponse() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<BaseListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first because the Parcel constructor calls super(in) before any
        // read of its own. Reordering either side shifts every later value, and a null list is
        // written as -1 and read back as null.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
    }

    protected BaseListResponse(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.list = in.createTypedArrayList(BaseListBean.CREATOR);
        this.pages = in.readInt();
    }

    public static final Creator<BaseListResponse> CREATOR = new Creator<BaseListResponse>() {
        @Override
        public BaseListResponse createFromParcel(Parcel source) {
            return new BaseListResponse(source);
        }

        @Override
        public BaseListResponse[] newArray(int size) {
            return new BaseListResponse[size];
        }
    };
}
