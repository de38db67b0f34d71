/*
 * Carries one domain string on top of the common response fields, and moves the whole object
 * through an Android Parcel by writing the parent's section first and then the domain.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class ReadAuditResponse extends BaseResponse {

    private String domain;

    public ReadAuditResponse() {
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.domain);
    }

    /**
     * Reads in the same order that writeToParcel writes: first the parent fields through
     * super(in), then domain. Moving either step would shift every later read onto the wrong
     * bytes.
     */
    protected ReadAuditResponse(Parcel in) {
        super(in);
        this.domain = in.readString();
    }

    public static final Creator<ReadAuditResponse> CREATOR = new Creator<ReadAuditResponse>() {
        @Override
        public ReadAuditResponse createFromParcel(Parcel source) {
            return new ReadAuditResponse(source);
        }

        @Override
        public ReadAuditResponse[] newArray(int size) {
            return new ReadAuditResponse[size];
        }
    };
}
