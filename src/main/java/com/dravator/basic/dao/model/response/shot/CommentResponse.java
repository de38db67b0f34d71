/*
 * Wraps a list of CommentBean on top of the shared base response and parcels it. The base fields
 * are written first, then the list as a typed list whose elements are rebuilt through
 * CommentBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.shot;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class CommentResponse extends BaseResponse implements Parcelable {
    private List<CommentBean> list;

    public CommentResponse() {
    }

    public List<CommentBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores the count and then each bean without its class name, so the reader
        // must already know the element type, which createTypedArrayList gets from the creator.
        dest.writeTypedList(this.list);
    }

    protected CommentResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(CommentBean.CREATOR);
    }

    public static final Creator<CommentResponse> CREATOR = new Creator<CommentResponse>() {
        @Override
        public CommentResponse createFromParcel(Parcel source) {
            return new CommentResponse(source);
        }

        @Override
        public CommentResponse[] newArray(int size) {
            return new CommentResponse[size];
        }
    };
}
