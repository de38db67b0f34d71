/*
 * Wraps the BaseResponse fields plus a list of CodeListBean items and makes the whole object
 * parcelable. The base class's fields go first in the parcel and the list follows, so both
 * writeToParcel and the parcel constructor must call the superclass before they touch the list.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class GetCodeListResponse extends BaseResponse implements Parcelable {
    private List<CodeListBean> list;

    public GetCodeListResponse() {
    }

    public List<CodeListBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected GetCodeListResponse(Parcel in) {
        super(in);
        // Each element is rebuilt through CodeListBean.CREATOR; a null list written by
        // writeTypedList is read back as null, not as an empty list.
        this.list = in.createTypedArrayList(CodeListBean.CREATOR);
    }

    public static final Creator<GetCodeListResponse> CREATOR = new Creator<GetCodeListResponse>() {
        @Override
        public GetCodeListResponse createFromParcel(Parcel source) {
            return new GetCodeListResponse(source);
        }

        @Override
        public GetCodeListResponse[] newArray(int size) {
            return new GetCodeListResponse[size];
        }
    };
}
