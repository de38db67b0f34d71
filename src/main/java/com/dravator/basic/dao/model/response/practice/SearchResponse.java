/*
 * Wraps a list of SearchBean hits in a BaseResponse and makes it Parcelable: the superclass part
 * goes first, then the typed list through SearchBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class SearchResponse extends BaseResponse implements Parcelable {
    private List<SearchBean> list;

    public SearchResponse() {
    }

    public List<SearchBean> getList() {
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

    protected SearchResponse(Parcel in) {
        super(in);
        // createTypedArrayList returns null for a list that was written as null and an empty
        // ArrayList for an empty one, so getList can return either.
        this.list = in.createTypedArrayList(SearchBean.CREATOR);
    }

    public static final Creator<SearchResponse> CREATOR = new Creator<SearchResponse>() {
        @Override
        public SearchResponse createFromParcel(Parcel source) {
            return new SearchResponse(source);
        }

        @Override
        public SearchResponse[] newArray(int size) {
            return new SearchResponse[size];
        }
    };
}
