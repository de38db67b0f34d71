/*
 * Carries one live session id. It is added to the base request map under liveId and appended to
 * the base Parcel data.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LivePraiseCountParams extends BaseParam {
    private String liveId;

    public String getLiveId() {
        return liveId;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public LivePraiseCountParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * liveId is the only field of its own. It is written after the base data and read back from
     * the same position by the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.liveId);
    }

    protected LivePraiseCountParams(Parcel in) {
        super(in);
        this.liveId = in.readString();
    }

    public static final Parcelable.Creator<LivePraiseCountParams> CREATOR = new Parcelable.Creator<LivePraiseCountParams>() {
        @Override
        public LivePraiseCountParams createFromParcel(Parcel in) {
            return new LivePraiseCountParams(in);
        }

        @Override
        public LivePraiseCountParams[] newArray(int size) {
            return new LivePraiseCountParams[size];
        }
    };

    /**
     * A null liveId is still put, as a null value under that key.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("liveId",liveId);
        return map;
    }
}
