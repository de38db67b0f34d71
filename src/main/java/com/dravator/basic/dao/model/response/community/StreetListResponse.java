/*
 * Wraps a list of streets in a server response with no total count, parcelling the base response
 * fields and then the list.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class StreetListResponse extends BaseResponse implements Parcelable {
    private List<StreetBean> list;

    public StreetListResponse() {
    }

    public List<StreetBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each street is written with its from flag included, so a flag set before parcelling is
        // still there after the list is read back.
        dest.writeTypedList(this.list);
    }

    protected StreetListResponse(Parcel in) {
        super(in);
        // Must run after super(in), since the base part comes before the list in the parcel.
        this.list = in.createTypedArrayList(StreetBean.CREATOR);
    }

    public static final Creator<StreetListResponse> CREATOR = new Creator<StreetListResponse>() {
        @Override
        public StreetListResponse createFromParcel(Parcel source) {
            return new StreetListResponse(source);
        }

        @Override
        public StreetListResponse[] newArray(int size) {
            return new StreetListResponse[size];
        }
    };
}
