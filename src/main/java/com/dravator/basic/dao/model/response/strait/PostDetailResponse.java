/*
 * Wraps one PostData on top of the shared base response and parcels it after the base fields.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class PostDetailResponse extends BaseResponse implements Parcelable {
    private PostData data;

    public PostDetailResponse() {
    }

    public PostData getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the class name before the post's fields, so the reader needs a
        // class loader that can find PostData, which the constructor passes in. A null post is
        // written as a null marker and read back as null.
        dest.writeParcelable(this.data, flags);
    }

    protected PostDetailResponse(Parcel in) {
        super(in);
        this.data = in.readParcelable(PostData.class.getClassLoader());
    }

    public static final Creator<PostDetailResponse> CREATOR = new Creator<PostDetailResponse>() {
        @Override
        public PostDetailResponse createFromParcel(Parcel source) {
            return new PostDetailResponse(source);
        }

        @Override
        public PostDetailResponse[] newArray(int size) {
            return new PostDetailResponse[size];
        }
    };
}
