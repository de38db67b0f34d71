package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class RewardGiftRankParams extends BaseParam {
    private String liveId;

    public String getLiveId() {
        return liveId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // A null liveId is stored as a null value, since HashMap accepts null values.
        map.put("liveId", liveId);
        return map;
    }

    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        liveId = source.readString();
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.liveId);
    }

    public RewardGiftRankParams() {
    }

    protected RewardGiftRankParams(Parcel in) {
        super(in);
        this.liveId = in.readString();
    }

    public static final Parcelable.Creator<RewardGiftRankParams> CREATOR = new Parcelable.Creator<RewardGiftRankParams>() {
        @Override
        public RewardGiftRankParams createFromParcel(Parcel source) {
            return new RewardGiftRankParams(source);
        }

        @Override
        public RewardGiftRankParams[] newArray(int size) {
            return new RewardGiftRankParams[size];
        }
    };
}
