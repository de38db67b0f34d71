package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;

public class PriraLorBaseResponse extends BaseResponse implements Parcelable {
    private String message;

    public PriraLorBaseResponse() {
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.message);
    }

    protected PriraLorBaseResponse(Parcel in) {
        super(in);
        this.message = in.readString();
    }

    public static final Creator<PriraLorBaseResponse> CREATOR = new Creator<PriraLorBaseResponse>() {
        @Override
        public PriraLorBaseResponse createFromParcel(Parcel source) {
            return new PriraLorBaseResponse(source);
        }

        @Override
        public PriraLorBaseResponse[] newArray(int size) {
            return new PriraLorBaseResponse[size];
        }
    };
}
