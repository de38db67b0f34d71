/*
 * Adds no fields of its own: it parcels and restores only what its response superclass handles,
 * under a distinct Parcelable type with its own CREATOR.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class LivePraiseCountResult extends BaseResponse implements Parcelable {

    public LivePraiseCountResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the superclass writes; any field added here must be written after this call and
        // read after super(in) in the same order.
        super.writeToParcel(dest, flags);
    }

    protected LivePraiseCountResult(Parcel in) {
        super(in);
    }

    public static final Creator<LivePraiseCountResult> CREATOR = new Creator<LivePraiseCountResult>() {
        @Override
        public LivePraiseCountResult createFromParcel(Parcel source) {
            return new LivePraiseCountResult(source);
        }

        @Override
        public LivePraiseCountResult[] newArray(int size) {
            return new LivePraiseCountResult[size];
        }
    };
}
