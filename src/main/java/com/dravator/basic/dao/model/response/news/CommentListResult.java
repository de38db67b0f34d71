/*
 * Carries one page of comments: the comment list with its page number, page count and total, after
 * whatever BaseResponse holds. Parcelling writes the base part first and then these four fields,
 * and the Parcel constructor reads them back in that order.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class CommentListResult extends BaseResponse {

    private List<CommentBean> list;
    private int pageNum;
    private int pages;
    private int total;

    /**
     * A placeholder result: success is the status it reports.
     */
    public CommentListResult(boolean success) {
        // true calls statusOK and false calls statusError; the list stays null and the three
        // counts stay 0 either way.
        if (success) {
            statusOK();
        } else {
            statusError();
        }
    }

    public CommentListResult() {
    }

    public List<CommentBean> getList() {
        return list;
    }

    public int getPageNum() {
        return pageNum;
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
        // Base first, matching super(in) in the constructor; otherwise the list count would be
        // read from base data.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pages);
        dest.writeInt(this.total);
    }

    protected CommentListResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(CommentBean.CREATOR);
        this.pageNum = in.readInt();
        this.pages = in.readInt();
        this.total = in.readInt();
    }

    public static final Creator<CommentListResult> CREATOR = new Creator<CommentListResult>() {
        @Override
        public CommentListResult createFromParcel(Parcel source) {
            return new CommentListResult(source);
        }

        @Override
        public CommentListResult[] newArray(int size) {
            return new CommentListResult[size];
        }
    };
}
