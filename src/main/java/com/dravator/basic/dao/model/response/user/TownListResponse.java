/*
 * Wraps a list of RankModilarData groups with the common response fields. Each group carries its
 * own nested items, so writing this response walks two levels of typed lists.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class TownListResponse extends BaseResponse {

    private List<RankModilarData> list;

    public TownListResponse() {
    }

    public List<RankModilarData> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list is written after the base fields and read after super(in) in the constructor,
        // which keeps both sides aligned.
        dest.writeTypedList(this.list);
    }

    protected TownListResponse(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(RankModilarData.CREATOR);
    }

    public static final Creator<TownListResponse> CREATOR = new Creator<TownListResponse>() {
        @Override
        public TownListResponse createFromParcel(Parcel source) {
            return new TownListResponse(source);
        }

        @Override
        public TownListResponse[] newArray(int size) {
            return new TownListResponse[size];
        }
    };
}
