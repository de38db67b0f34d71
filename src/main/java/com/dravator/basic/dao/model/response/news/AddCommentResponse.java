/*
 * Wraps a single comment record in the common response type and passes both through an Android
 * Parcel: the base fields first, then the nested comment.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.CommonResponse;

/** The reply to a posted news comment: the comment as the server keeps it (state 1 = shown at once). */
public class AddCommentResponse extends CommonResponse {

    private CommentBean data;

    public AddCommentResponse() {
    }

    public CommentBean getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the class name ahead of the object, so a null data is written as
        // a null name and comes back as null from readParcelable; flags is passed on unchanged.
        dest.writeParcelable(this.data, flags);
    }

    protected AddCommentResponse(Parcel in) {
        super(in);
        this.data = in.readParcelable(CommentBean.class.getClassLoader());
    }

    public static final Creator<AddCommentResponse> CREATOR = new Creator<AddCommentResponse>() {
        @Override
        public AddCommentResponse createFromParcel(Parcel source) {
            return new AddCommentResponse(source);
        }

        @Override
        public AddCommentResponse[] newArray(int size) {
            return new AddCommentResponse[size];
        }
    };
}
