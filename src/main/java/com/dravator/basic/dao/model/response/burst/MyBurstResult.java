/*
 * Paged list response carrying BurstBean entries with a page number and page count, written after
 * the BaseResponse state when parceled.
 */
package com.dravator.basic.dao.model.response.burst;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class MyBurstResult extends BaseResponse implements Parcelable {
    private int pageNum;
    private List<BurstBean> list;
    private int pages;

    public MyBurstResult() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<BurstBean> getList() {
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
        super.writeToParcel(dest, flags);
        // pageNum, then the list, then pages; the constructor reads them in this order, so moving
        // the list would shift both ints.
        dest.writeInt(this.pageNum);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
    }

    protected MyBurstResult(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.list = in.createTypedArrayList(BurstBean.CREATOR);
        this.pages = in.readInt();
    }

    public static final Creator<MyBurstResult> CREATOR = new Creator<MyBurstResult>() {
        @Override
        public MyBurstResult createFromParcel(Parcel source) {
            return new MyBurstResult(source);
        }

        @Override
        public MyBurstResult[] newArray(int size) {
            return new MyBurstResult[size];
        }
    };
}
