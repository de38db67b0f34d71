/*
 * Carries liveId on top of BaseParam. getMap stores the map returned by the base getMap in the map
 * field before adding liveId. The Parcel holds the base data followed by liveId.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveAddPraiseParams extends BaseParam {
    private String liveId;

    public String getLiveId() {
        return liveId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The returned map is assigned back to map, so liveId lands in whichever map the base
        // returns, even if that is a different instance from the previous field value.
        map = super.getMap();
        // This is put without a check, so a null liveId becomes a key with a null value.
        map.put("liveId", liveId);
        return map;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public static final Parcelable.Creator<LiveAddPraiseParams> CREATOR = new Parcelable.Creator<LiveAddPraiseParams>() {
        @Override
        public LiveAddPraiseParams createFromParcel(Parcel source) {
            return new LiveAddPraiseParams(source);
        }

        @Override
        public LiveAddPraiseParams[] newArray(int size) {
            return new LiveAddPraiseParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(liveId);
    }

    protected LiveAddPraiseParams(Parcel in) {
        // This reads the base data first, then liveId, matching writeToParcel.
        super(in);
        liveId = in.readString();
    }

    public LiveAddPraiseParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
