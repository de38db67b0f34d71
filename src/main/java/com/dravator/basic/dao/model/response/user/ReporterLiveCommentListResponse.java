/*
 * Holds a page of comments plus a total count, layered on the common response fields.
 * writeToParcel writes the base fields, then the list, then total. The constructor reads them back
 * in that same order, using ReporterLiveCommentBean.CREATOR for each element.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class ReporterLiveCommentListResponse extends BaseResponse {

    private List<ReporterLiveCommentBean> list;
    /**
     * The total is stored separately from the list and is not derived from the list's size.
     */
    private int total;

    public ReporterLiveCommentListResponse() {
    }

    public List<ReporterLiveCommentBean> getList() {
        return list;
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
        dest.writeTypedList(this.list);
        dest.writeInt(this.total);
    }

    protected ReporterLiveCommentListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(ReporterLiveCommentBean.CREATOR);
        // This is read after the list because writeToParcel writes it after the list.
        this.total = in.readInt();
    }

    public static final Creator<ReporterLiveCommentListResponse> CREATOR = new Creator<ReporterLiveCommentListResponse>() {
        @Override
        public ReporterLiveCommentListResponse createFromParcel(Parcel source) {
            return new ReporterLiveCommentListResponse(source);
        }

        @Override
        public ReporterLiveCommentListResponse[] newArray(int size) {
            return new ReporterLiveCommentListResponse[size];
        }
    };
}
