/*
 * Response to a registration check, holding an id and a phoneStatus string whose values are the
 * STATE_ constants. Both fields are parcelled after the superclass data, id first, and are read
 * back in the same order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

/**
 * 检测注册信息返回类
 */

public class CheckRegisterResponse extends BaseResponse {

    /**
     * 0申请成功待审核 1已经注册 2审核拒接 3未注册过
     */
    public static final String STATE_APPLYING = "0";
    /**
     * Compare phoneStatus against these strings with equals; a null phoneStatus matches none of
     * them.
     */
    public static final String STATE_APPLIED = "1";
    public static final String STATE_REFUSE = "2";
    public static final String STATE_REGISTER = "3";

    private String id;
    private String phoneStatus;

    public CheckRegisterResponse() {
    }

    public String getId() {
        return id;
    }

    public String getPhoneStatus() {
        return phoneStatus;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhoneStatus(String phoneStatus) {
        this.phoneStatus = phoneStatus;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.phoneStatus);
    }

    /**
     * The order here must match writeToParcel: superclass data, then id, then phoneStatus.
     * Swapping the two reads would silently exchange the values.
     */
    protected CheckRegisterResponse(Parcel in) {
        super(in);
        this.id = in.readString();
        this.phoneStatus = in.readString();
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor.
     */
    public static final Creator<CheckRegisterResponse> CREATOR = new Creator<CheckRegisterResponse>() {
        @Override
        public CheckRegisterResponse createFromParcel(Parcel source) {
            return new CheckRegisterResponse(source);
        }

        @Override
        public CheckRegisterResponse[] newArray(int size) {
            return new CheckRegisterResponse[size];
        }
    };
}
