/*
 * Holds a list of keyword strings on top of the shared base response and lets the object travel
 * through an Android Parcel, with writeToParcel and the protected constructor handling the fields
 * in one fixed order.
 */
package com.dravator.basic.dao.model.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class SearchKeywordResponse extends BaseResponse implements Parcelable {
    private List<String> data;

    public SearchKeywordResponse() {
    }

    public List<String> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, which matches the super(in) call that opens the parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeStringList(this.data);
    }

    protected SearchKeywordResponse(Parcel in) {
        super(in);
        // createStringArrayList gives back null when a null list was written.
        this.data = in.createStringArrayList();
    }

    public static final Creator<SearchKeywordResponse> CREATOR = new Creator<SearchKeywordResponse>() {
        @Override
        public SearchKeywordResponse createFromParcel(Parcel source) {
            return new SearchKeywordResponse(source);
        }

        @Override
        public SearchKeywordResponse[] newArray(int size) {
            return new SearchKeywordResponse[size];
        }
    };
}
