/*
 * Holds one page of PostData, with page number and page count, on top of the shared base response,
 * and parcels it. Through isNoMoreData it reports when the page number has reached the page count.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class PostListResponse extends BaseResponse implements Parcelable {
    private List<PostData> list;
    private int pages;
    private int pageNum;

    public PostListResponse() {
    }

    public List<PostData> getList() {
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
        // Example: pages 5 with pageNum 5 gives true, and pageNum 4 gives false. A response whose
        // pageNum stayed 0 gives false even when pages is also 0.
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

    protected PostListResponse(Parcel in) {
        super(in);
        // Each post is rebuilt through PostData.CREATOR, including its file and topic lists.
        this.list = in.createTypedArrayList(PostData.CREATOR);
        this.pages = in.readInt();
        this.pageNum = in.readInt();
    }

    public static final Creator<PostListResponse> CREATOR = new Creator<PostListResponse>() {
        @Override
        public PostListResponse createFromParcel(Parcel source) {
            return new PostListResponse(source);
        }

        @Override
        public PostListResponse[] newArray(int size) {
            return new PostListResponse[size];
        }
    };
}
