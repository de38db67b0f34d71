/*
 * Wraps a list of channel trees on top of the common BaseResponse fields and parcels both. The
 * base part is written and read first, so its layout must stay ahead of the list.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class LeaderChannelListResult extends BaseResponse implements Parcelable {
    private List<LeaderChannelBean> list;

    public LeaderChannelListResult() {
    }

    public List<LeaderChannelBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, and the Parcel constructor calls super(in) at the same point to
        // stay aligned.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected LeaderChannelListResult(Parcel in) {
        super(in);
        // Each element rebuilds its own children recursively through LeaderChannelBean.CREATOR.
        this.list = in.createTypedArrayList(LeaderChannelBean.CREATOR);
    }

    public static final Creator<LeaderChannelListResult> CREATOR = new Creator<LeaderChannelListResult>() {
        @Override
        public LeaderChannelListResult createFromParcel(Parcel source) {
            return new LeaderChannelListResult(source);
        }

        @Override
        public LeaderChannelListResult[] newArray(int size) {
            return new LeaderChannelListResult[size];
        }
    };
}
