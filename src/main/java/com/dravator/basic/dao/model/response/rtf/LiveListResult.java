/*
 * Wraps a list of RTFLiveBean items inside a BaseResponse and parcels the parent fields first,
 * then the list.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class LiveListResult extends BaseResponse implements Parcelable {
    /**
     * Null stays null across a parcel round trip, and an empty list stays empty.
     */
    private List<RTFLiveBean> list;

    public LiveListResult() {
    }

    public List<RTFLiveBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the parent first matches super(in) in the Parcel constructor, which consumes the
        // parent's part before the list is read with RTFLiveBean.CREATOR.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected LiveListResult(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(RTFLiveBean.CREATOR);
    }

    public static final Creator<LiveListResult> CREATOR = new Creator<LiveListResult>() {
        @Override
        public LiveListResult createFromParcel(Parcel source) {
            return new LiveListResult(source);
        }

        @Override
        public LiveListResult[] newArray(int size) {
            return new LiveListResult[size];
        }
    };
}
