/*
 * Carries a list of MinshengBean items from the news package on top of the BaseResponse fields.
 * Unlike the other list responses, it parcels the list with writeList and readList, which record
 * each element's type and need a class loader to resolve it on read.
 */
package com.dravator.basic.dao.model.response.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.MinshengBean;

import java.util.ArrayList;
import java.util.List;

public class MinshengListResponse extends BaseResponse implements Parcelable {
    private List<MinshengBean> list;

    public MinshengListResponse() {
    }

    public List<MinshengBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.list);
    }

    protected MinshengListResponse(Parcel in) {
        super(in);
        // readList appends into the list it is given, so a fresh ArrayList is created first; if a
        // null list was written, the result is an empty list, not null.
        this.list = new ArrayList<>();
        in.readList(this.list, MinshengBean.class.getClassLoader());
    }

    public static final Creator<MinshengListResponse> CREATOR = new Creator<MinshengListResponse>() {
        @Override
        public MinshengListResponse createFromParcel(Parcel source) {
            return new MinshengListResponse(source);
        }

        @Override
        public MinshengListResponse[] newArray(int size) {
            return new MinshengListResponse[size];
        }
    };
}
