/*
 * Carries one int, isCategory, in a BaseResponse that can pass through an Android Parcel; the base
 * fields are written and read before it.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class VodIsClassificationResult extends BaseResponse implements Parcelable {
    private int isCategory;

    public VodIsClassificationResult() {
    }

    public int getIsCategory() {
        return isCategory;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isCategory);
    }

    protected VodIsClassificationResult(Parcel in) {
        super(in);
        // Read after super(in) because writeToParcel writes the base fields first. Within this
        // class isCategory is assigned only here, so a default-constructed instance reports 0.
        this.isCategory = in.readInt();
    }

    public static final Creator<VodIsClassificationResult> CREATOR = new Creator<VodIsClassificationResult>() {
        @Override
        public VodIsClassificationResult createFromParcel(Parcel source) {
            return new VodIsClassificationResult(source);
        }

        @Override
        public VodIsClassificationResult[] newArray(int size) {
            return new VodIsClassificationResult[size];
        }
    };
}
