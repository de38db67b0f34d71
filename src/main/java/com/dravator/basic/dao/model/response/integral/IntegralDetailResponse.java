/*
 * One entry with a rule name, an integral value and a creation time, all kept as strings, on top
 * of the common response fields. The base part is parcelled first through super, then ruleName,
 * integral and createTime in that order. IntegralDetailBaseResponse uses this CREATOR to rebuild
 * its list of entries.
 */
package com.dravator.basic.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class IntegralDetailResponse extends BaseResponse implements Parcelable {
    private String ruleName;
    /**
     * Held as a String, so any caller that needs a number has to parse it and deal with null or
     * non-numeric text.
     */
    private String integral;
    private String createTime;

    public IntegralDetailResponse() {
    }

    public String getRuleName() {
        return ruleName;
    }

    public String getIntegral() {
        return integral;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.ruleName);
        dest.writeString(this.integral);
        dest.writeString(this.createTime);
    }

    protected IntegralDetailResponse(Parcel in) {
        // Must come before the field reads because writeToParcel wrote the base part first.
        super(in);
        this.ruleName = in.readString();
        this.integral = in.readString();
        this.createTime = in.readString();
    }

    public static final Creator<IntegralDetailResponse> CREATOR = new Creator<IntegralDetailResponse>() {
        @Override
        public IntegralDetailResponse createFromParcel(Parcel source) {
            return new IntegralDetailResponse(source);
        }

        @Override
        public IntegralDetailResponse[] newArray(int size) {
            return new IntegralDetailResponse[size];
        }
    };
}
