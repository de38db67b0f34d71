/*
 * Request parameters that add no fields of their own: getMap is inherited unchanged, and the
 * Parcel support only delegates to BaseParam.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

public class GetUnitListParams extends BaseParam implements Parcelable {


    public GetUnitListParams() {
    }




    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

    }

    /**
     * Only the base state is read back, matching writeToParcel, which writes nothing beyond the
     * base fields.
     */
    protected GetUnitListParams(Parcel in) {
        super(in);

    }

    public static final Creator<GetUnitListParams> CREATOR = new Creator<GetUnitListParams>() {
        @Override
        public GetUnitListParams createFromParcel(Parcel source) {
            return new GetUnitListParams(source);
        }

        @Override
        public GetUnitListParams[] newArray(int size) {
            return new GetUnitListParams[size];
        }
    };
}
