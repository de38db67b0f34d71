/*
 * Wraps a list of street groups in a server response, with no total count. The base response
 * fields are parcelled first, then the list.
 */
package com.dravator.basic.dao.model.response.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class StreetGroupListResponse extends BaseResponse implements Parcelable {
    private List<StreetGroupBean> list;

    public StreetGroupListResponse() {
    }

    public List<StreetGroupBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null list is written as a marker and becomes null again when read, while an empty list
        // stays empty.
        dest.writeTypedList(this.list);
    }

    protected StreetGroupListResponse(Parcel in) {
        // Reads the base fields first, then rebuilds the groups with StreetGroupBean.CREATOR.
        super(in);
        this.list = in.createTypedArrayList(StreetGroupBean.CREATOR);
    }

    public static final Creator<StreetGroupListResponse> CREATOR = new Creator<StreetGroupListResponse>() {
        @Override
        public StreetGroupListResponse createFromParcel(Parcel source) {
            return new StreetGroupListResponse(source);
        }

        @Override
        public StreetGroupListResponse[] newArray(int size) {
            return new StreetGroupListResponse[size];
        }
    };
}
