/*
 * Carries whether gift rewards are switched on, combines that flag with the inherited success
 * state, and parcels the flag after the superclass fields.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class LiveGiftRewardConfigResponse extends BaseResponse implements Parcelable {
    /**
     * No setter; within this class only the Parcel constructor assigns it, so a default-built
     * instance holds false and canReward returns false.
     */
    private boolean giftReward;

    public LiveGiftRewardConfigResponse() {
    }

    /**
     * The gift button shows only for a successful answer with the reward switched on.
     */
    public boolean canReward() {
        return isSuccess() && giftReward;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written as byte 1 or 0 right after the superclass data; the Parcel constructor reads it
        // at the same position.
        dest.writeByte(this.giftReward ? (byte) 1 : (byte) 0);
    }

    protected LiveGiftRewardConfigResponse(Parcel in) {
        super(in);
        this.giftReward = in.readByte() != 0;
    }

    public static final Creator<LiveGiftRewardConfigResponse> CREATOR = new Creator<LiveGiftRewardConfigResponse>() {
        @Override
        public LiveGiftRewardConfigResponse createFromParcel(Parcel source) {
            return new LiveGiftRewardConfigResponse(source);
        }

        @Override
        public LiveGiftRewardConfigResponse[] newArray(int size) {
            return new LiveGiftRewardConfigResponse[size];
        }
    };
}
