/*
 * Carries a page of QaBean entries with pageNum, pages and total on top of the BaseResponse
 * fields, parcelable as one object. The parcel layout is the base fields, pageNum, the list,
 * pages, then total, and the parcel constructor reads them back in that order. Its fields match
 * GetOpenQaListResponse except for the trailing total.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class GetQaListResponse extends BaseResponse implements Parcelable {
    private int pageNum;
    private List<QaBean> list;
    private int pages;
    private int total;

    public GetQaListResponse() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<QaBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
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
        dest.writeInt(this.pageNum);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }

    protected GetQaListResponse(Parcel in) {
        super(in);
        // In this layout pageNum comes before the list, unlike GetContentListResponse, where the
        // list comes first; each class only has to match its own writeToParcel.
        this.pageNum = in.readInt();
        this.list = in.createTypedArrayList(QaBean.CREATOR);
        this.pages = in.readInt();
        this.total = in.readInt();
    }

    public static final Creator<GetQaListResponse> CREATOR = new Creator<GetQaListResponse>() {
        @Override
        public GetQaListResponse createFromParcel(Parcel source) {
            return new GetQaListResponse(source);
        }

        @Override
        public GetQaListResponse[] newArray(int size) {
            return new GetQaListResponse[size];
        }
    };
}
