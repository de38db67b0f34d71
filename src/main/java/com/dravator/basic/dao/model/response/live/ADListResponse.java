/*
 * Holds a list of ADDetailResponse objects on top of the common response fields. It parcels the
 * base part first and then the list, and the Parcel constructor reads them back in that order.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class ADListResponse extends BaseResponse implements Parcelable {
    private List<ADDetailResponse> data;

    public ADListResponse() {
    }

    public List<ADDetailResponse> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each ad is written by its own writeToParcel, nested data and pictures included, and
        // rebuilt by ADDetailResponse.CREATOR. A null list comes back as null, not as an empty
        // list.
        dest.writeTypedList(this.data);
    }

    protected ADListResponse(Parcel in) {
        super(in);
        this.data = in.createTypedArrayList(ADDetailResponse.CREATOR);
    }

    public static final Creator<ADListResponse> CREATOR = new Creator<ADListResponse>() {
        @Override
        public ADListResponse createFromParcel(Parcel source) {
            return new ADListResponse(source);
        }

        @Override
        public ADListResponse[] newArray(int size) {
            return new ADListResponse[size];
        }
    };
}
