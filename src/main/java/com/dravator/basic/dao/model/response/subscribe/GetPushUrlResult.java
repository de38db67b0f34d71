/*
 * Response carrying a push URL string. It is parcelled after the superclass data, and the Parcel
 * constructor reads it back in the same order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

/**
 * 获取推流地址
 */

public class GetPushUrlResult extends BaseResponse implements Parcelable {

    /**
     * Null until it is set or read from a Parcel; readString returns null when null was written.
     */
    private String pushUrl;

    public GetPushUrlResult() {
    }


    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.pushUrl);
    }

    protected GetPushUrlResult(Parcel in) {
        // The superclass data must be consumed first so that readString lands on the pushUrl
        // written last.
        super(in);
        this.pushUrl = in.readString();
    }

    public static final Creator<GetPushUrlResult> CREATOR = new Creator<GetPushUrlResult>() {
        @Override
        public GetPushUrlResult createFromParcel(Parcel source) {
            return new GetPushUrlResult(source);
        }

        @Override
        public GetPushUrlResult[] newArray(int size) {
            return new GetPushUrlResult[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
