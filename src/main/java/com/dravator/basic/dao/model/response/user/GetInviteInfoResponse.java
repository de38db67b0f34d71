/*
 * A response with two int counts and an integral value held as a string, on top of the
 * BaseResponse fields. The parcel holds the BaseResponse part, then count, integral and
 * integralCount, and reading follows that exact order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class GetInviteInfoResponse extends BaseResponse {

    private int count;
    /**
     * A String, unlike the int integralCount beside it, so it is passed through as given and is
     * not parsed or summed here.
     */
    private String integral;
    private int integralCount;

    public GetInviteInfoResponse() {
    }

    public int getCount() {
        return count;
    }

    public String getIntegral() {
        return integral;
    }

    public int getIntegralCount() {
        return integralCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.count);
        dest.writeString(this.integral);
        dest.writeInt(this.integralCount);
    }

    protected GetInviteInfoResponse(Parcel in) {
        super(in);
        // The two ints sit on either side of the string. Changing the order on one side only would
        // read string bytes as ints.
        this.count = in.readInt();
        this.integral = in.readString();
        this.integralCount = in.readInt();
    }

    public static final Creator<GetInviteInfoResponse> CREATOR = new Creator<GetInviteInfoResponse>() {
        @Override
        public GetInviteInfoResponse createFromParcel(Parcel source) {
            return new GetInviteInfoResponse(source);
        }

        @Override
        public GetInviteInfoResponse[] newArray(int size) {
            return new GetInviteInfoResponse[size];
        }
    };
}
