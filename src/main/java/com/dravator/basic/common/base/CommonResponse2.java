/*
 * A concrete BaseResponse2 with no fields of its own. writeToParcel and the Parcel constructor
 * hand off to the parent, so the parcel layout is exactly BaseResponse2's. Its own CREATOR makes
 * unparceling return a CommonResponse2 rather than the base type.
 */
package com.dravator.basic.common.base;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonResponse2 extends BaseResponse2 implements Parcelable {

    public static final Parcelable.Creator<CommonResponse2> CREATOR = new Parcelable.Creator<CommonResponse2>() {
        @Override
        public CommonResponse2 createFromParcel(Parcel source) {
            return new CommonResponse2(source);
        }

        @Override
        public CommonResponse2[] newArray(int size) {
            return new CommonResponse2[size];
        }
    };

    public CommonResponse2() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected CommonResponse2(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
