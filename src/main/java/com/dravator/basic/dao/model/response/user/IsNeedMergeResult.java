/*
 * A response carrying a single int isReg on top of the BaseResponse fields, parcelled as the
 * BaseResponse part followed by that int.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class IsNeedMergeResult extends BaseResponse {

    /**
     * An int code rather than a boolean. This class only stores, parcels and returns it, and never
     * interprets its value.
     */
    private int isReg;

    public IsNeedMergeResult() {
    }

    public int getIsReg() {
        return isReg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isReg);
    }

    protected IsNeedMergeResult(Parcel in) {
        super(in);
        // Read after super(in), matching writeToParcel, which writes isReg after the inherited
        // fields.
        this.isReg = in.readInt();
    }

    public static final Creator<IsNeedMergeResult> CREATOR = new Creator<IsNeedMergeResult>() {
        @Override
        public IsNeedMergeResult createFromParcel(Parcel source) {
            return new IsNeedMergeResult(source);
        }

        @Override
        public IsNeedMergeResult[] newArray(int size) {
            return new IsNeedMergeResult[size];
        }
    };
}
