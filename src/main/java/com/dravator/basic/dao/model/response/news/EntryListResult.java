/*
 * Adds no fields to BaseResponse, so its Parcel data is just the base part; its own CREATOR makes
 * unparcelling yield an EntryListResult rather than another type.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class EntryListResult extends BaseResponse {

    public EntryListResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected EntryListResult(Parcel in) {
        // Reads exactly what super.writeToParcel wrote, nothing more.
        super(in);
    }

    public static final Creator<EntryListResult> CREATOR = new Creator<EntryListResult>() {
        @Override
        public EntryListResult createFromParcel(Parcel source) {
            return new EntryListResult(source);
        }

        @Override
        public EntryListResult[] newArray(int size) {
            return new EntryListResult[size];
        }
    };
}
