/*
 * Carries a paged list of PoliticContentBean items on top of the BaseResponse fields, parcelable
 * as one unit. writeToParcel emits the base fields, then the typed list, then pageNum, total and
 * pages, and the parcel constructor consumes them in the same sequence. getList can return null if
 * the list was null before parceling.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class GetContentListResponse extends BaseResponse implements Parcelable {
    private List<PoliticContentBean> list;
    private int pageNum;
    private int total;
    private int pages;

    public GetContentListResponse() {
    }

    public List<PoliticContentBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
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
        // This call must stay first, because super(in) in the constructor reads the base fields
        // before anything else.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.total);
        dest.writeInt(this.pages);
    }

    protected GetContentListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(PoliticContentBean.CREATOR);
        // The three ints follow the list in the stream; swapping any two reads silently swaps
        // their values, so pageNum 2 and total 40 would come back as 40 and 2.
        this.pageNum = in.readInt();
        this.total = in.readInt();
        this.pages = in.readInt();
    }

    public static final Creator<GetContentListResponse> CREATOR = new Creator<GetContentListResponse>() {
        @Override
        public GetContentListResponse createFromParcel(Parcel source) {
            return new GetContentListResponse(source);
        }

        @Override
        public GetContentListResponse[] newArray(int size) {
            return new GetContentListResponse[size];
        }
    };
}
