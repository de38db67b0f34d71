/*
 * Holds one page of PostCommentData, with page number, page count and total, on top of the shared
 * base response, and parcels them. Through isNoMoreData it tells callers whether the last page has
 * been reached.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class CommentListResponse extends BaseResponse implements Parcelable {
    private int pages;
    private List<PostCommentData> list;
    private int pageNum;
    /** All comments of the post, over every page. */
    private int total;

    public CommentListResponse() {
    }

    public int getPages() {
        return pages;
    }

    public List<PostCommentData> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }

    /**
     * True once the current page reaches the page count, but never while pageNum is 0.
     */
    public boolean isNoMoreData() {
        // Example: pages 4 with pageNum 4 gives true, and pageNum 3 gives false. pages 0 with
        // pageNum 0, as in a freshly built response, gives false. pageNum 5 past pages 4 still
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
        dest.writeInt(this.pages);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.total);
    }

    protected CommentListResponse(Parcel in) {
        super(in);
        this.pages = in.readInt();
        // Each element is rebuilt through PostCommentData.CREATOR, which also rebuilds any nested
        // child comments.
        this.list = in.createTypedArrayList(PostCommentData.CREATOR);
        this.pageNum = in.readInt();
        this.total = in.readInt();
    }

    public static final Creator<CommentListResponse> CREATOR = new Creator<CommentListResponse>() {
        @Override
        public CommentListResponse createFromParcel(Parcel source) {
            return new CommentListResponse(source);
        }

        @Override
        public CommentListResponse[] newArray(int size) {
            return new CommentListResponse[size];
        }
    };
}
