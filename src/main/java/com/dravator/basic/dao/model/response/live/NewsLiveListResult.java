/*
 * Wraps a list of live items, each an id plus a nested live entry, and parcels it after the
 * inherited response fields.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class NewsLiveListResult extends BaseResponse implements Parcelable {
    private List<LiveItemBean> list;

    public NewsLiveListResult() {
    }

    public List<LiveItemBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each item writes its nested entry and then its id; a null list goes as length -1 and
        // createTypedArrayList reads it back as null.
        dest.writeTypedList(this.list);
    }

    protected NewsLiveListResult(Parcel in) {
        super(in);
        // An item count of zero yields an empty list rather than null, unlike the null case.
        this.list = in.createTypedArrayList(LiveItemBean.CREATOR);
    }

    public static final Creator<NewsLiveListResult> CREATOR = new Creator<NewsLiveListResult>() {
        @Override
        public NewsLiveListResult createFromParcel(Parcel source) {
            return new NewsLiveListResult(source);
        }

        @Override
        public NewsLiveListResult[] newArray(int size) {
            return new NewsLiveListResult[size];
        }
    };
}
