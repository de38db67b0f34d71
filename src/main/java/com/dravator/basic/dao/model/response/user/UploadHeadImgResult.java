/*
 * Returns the address of an uploaded head image along with the common response fields, and passes
 * both through a Parcel with the base fields first.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class UploadHeadImgResult extends BaseResponse {

    private String url;

    public UploadHeadImgResult() {
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The url is this class's only field, so it follows the base fields directly, and the
        // constructor reads it right after super(in).
        dest.writeString(this.url);
    }

    protected UploadHeadImgResult(Parcel in) {
        super(in);
        this.url = in.readString();
    }

    public static final Creator<UploadHeadImgResult> CREATOR = new Creator<UploadHeadImgResult>() {
        @Override
        public UploadHeadImgResult createFromParcel(Parcel source) {
            return new UploadHeadImgResult(source);
        }

        @Override
        public UploadHeadImgResult[] newArray(int size) {
            return new UploadHeadImgResult[size];
        }
    };
}
