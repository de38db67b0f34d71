/*
 * Wraps a single street in a server response, parcelling the base response fields followed by the
 * street.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class SpecifyStreetResponse extends BaseResponse implements Parcelable {
    /** The street nearest to the sent location. */
    private StreetBean obj;

    public SpecifyStreetResponse() {
    }

    public StreetBean getObj() {
        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null street is written as a null class name and read back as null.
        dest.writeParcelable(this.obj, flags);
    }

    protected SpecifyStreetResponse(Parcel in) {
        super(in);
        // Has to follow super(in), because the base fields were written before the street.
        this.obj = in.readParcelable(StreetBean.class.getClassLoader());
    }

    public static final Creator<SpecifyStreetResponse> CREATOR = new Creator<SpecifyStreetResponse>() {
        @Override
        public SpecifyStreetResponse createFromParcel(Parcel source) {
            return new SpecifyStreetResponse(source);
        }

        @Override
        public SpecifyStreetResponse[] newArray(int size) {
            return new SpecifyStreetResponse[size];
        }
    };
}
