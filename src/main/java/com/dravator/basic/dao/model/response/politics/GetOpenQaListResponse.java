/*
 * Carries a page of QaBean entries plus pageNum and pages on top of the BaseResponse fields,
 * parcelable as one object. Unlike GetContentListResponse, it writes pageNum before the list, so
 * the parcel constructor reads an int, then the list, then pages.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class GetOpenQaListResponse extends BaseResponse implements Parcelable {
    private int pageNum;
    private List<QaBean> list;
    private int pages;

    public GetOpenQaListResponse() {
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
    }

    protected GetOpenQaListResponse(Parcel in) {
        super(in);
        // Reads in write order: the base fields, then pageNum, then the list through
        // QaBean.CREATOR, then pages.
        this.pageNum = in.readInt();
        this.list = in.createTypedArrayList(QaBean.CREATOR);
        this.pages = in.readInt();
    }

    public static final Creator<GetOpenQaListResponse> CREATOR = new Creator<GetOpenQaListResponse>() {
        @Override
        public GetOpenQaListResponse createFromParcel(Parcel source) {
            return new GetOpenQaListResponse(source);
        }

        @Override
        public GetOpenQaListResponse[] newArray(int size) {
            return new GetOpenQaListResponse[size];
        }
    };
}
