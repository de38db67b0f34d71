/*
 * Wraps one page of SubscribeBean items together with paging counters, on top of the common
 * response fields, and parcels them with the parent's section first. isNoMoreData derives the
 * end-of-list decision from pages and pageNum only. pageSize is carried but not used in that
 * check.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class SubscribeRecommendListResult extends BaseResponse {

    private List<SubscribeBean> list;
    private int pageNum;
    private int pageSize;
    private int pages;

    public SubscribeRecommendListResult() {
    }

    public List<SubscribeBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    /**
     * True once the current page reaches the page count, but not while pageNum is still 0.
     */
    public boolean isNoMoreData() {
        // With pages 3 and pageNum 3 the result is true, and with pages 3 and pageNum 2 it is
        // false. With pages 0 and pageNum 0 the pageNum check makes it false, so a result whose
        // paging is unset does not report the end.
        return pages <= pageNum && pageNum != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
    }

    protected SubscribeRecommendListResult(Parcel in) {
        super(in);
        // A null list is read back as null, because the typed-list pair records a null marker
        // instead of a length.
        this.list = in.createTypedArrayList(SubscribeBean.CREATOR);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
    }

    public static final Creator<SubscribeRecommendListResult> CREATOR = new Creator<SubscribeRecommendListResult>() {
        @Override
        public SubscribeRecommendListResult createFromParcel(Parcel source) {
            return new SubscribeRecommendListResult(source);
        }

        @Override
        public SubscribeRecommendListResult[] newArray(int size) {
            return new SubscribeRecommendListResult[size];
        }
    };
}
