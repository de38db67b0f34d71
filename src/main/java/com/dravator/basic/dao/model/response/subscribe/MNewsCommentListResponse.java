/*
 * Response holding a list of MNewsCommentResponse entries on top of BaseListResponse data.
 * writeToParcel passes the Parcel to the superclass first and then writes the list, and the Parcel
 * constructor reads in that order, rebuilding each element with MNewsCommentResponse.CREATOR.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseListResponse;

import java.util.List;

/**
 * 全媒体评论 用户列表请求树
 */
public class MNewsCommentListResponse extends BaseListResponse {
    private List<MNewsCommentResponse> list;

    public List<MNewsCommentResponse> getList() {
        return list;
    }

    public void setList(List<MNewsCommentResponse> list) {
        this.list = list;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list writes a -1 count and reads back as null rather than as an empty list.
        dest.writeTypedList(this.list);
    }

    /**
     * The list stays null until setList is called or a Parcel is read.
     */
    public MNewsCommentListResponse() {
    }

    protected MNewsCommentListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(MNewsCommentResponse.CREATOR);
    }

    public static final Creator<MNewsCommentListResponse> CREATOR = new Creator<MNewsCommentListResponse>() {
        @Override
        public MNewsCommentListResponse createFromParcel(Parcel source) {
            return new MNewsCommentListResponse(source);
        }

        @Override
        public MNewsCommentListResponse[] newArray(int size) {
            return new MNewsCommentListResponse[size];
        }
    };
}
