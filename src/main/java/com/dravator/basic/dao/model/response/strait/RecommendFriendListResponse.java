/*
 * Carries one page of recommended friends plus paging counters on top of the fields BaseResponse
 * parcels. Parceling writes the base fields first, then the friend list as a typed list, then
 * pages and pageNum. The Parcel constructor reads them back in that same order, building each list
 * element with StraitFriendData.CREATOR.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class RecommendFriendListResponse extends BaseResponse implements Parcelable {
    private List<StraitFriendData> list;
    private int pages;
    private int pageNum;

    public RecommendFriendListResponse() {
    }

    public List<StraitFriendData> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public int getPageNum() {
        return pageNum;
    }

    /**
     * True once the current page reaches the page count, but never while pageNum is 0.
     */
    public boolean isNoMoreData() {
        // Examples: pages 3 with pageNum 3 gives true, and pages 3 with pageNum 2 gives false.
        // Pages 0 with pageNum 0 gives false even though 0 <= 0, while pages 0 with pageNum 1
        // gives true.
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
        dest.writeInt(this.pages);
        dest.writeInt(this.pageNum);
    }

    protected RecommendFriendListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(StraitFriendData.CREATOR);
        this.pages = in.readInt();
        this.pageNum = in.readInt();
    }

    public static final Creator<RecommendFriendListResponse> CREATOR = new Creator<RecommendFriendListResponse>() {
        @Override
        public RecommendFriendListResponse createFromParcel(Parcel source) {
            return new RecommendFriendListResponse(source);
        }

        @Override
        public RecommendFriendListResponse[] newArray(int size) {
            return new RecommendFriendListResponse[size];
        }
    };
}
