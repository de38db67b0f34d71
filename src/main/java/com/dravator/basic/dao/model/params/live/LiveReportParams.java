/*
 * Parameters that hold a live session id and a jsonPath. Only the id goes into the request map,
 * while both strings travel through the Parcel in the order liveId, jsonPath.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveReportParams extends BaseParam {
    private String liveId;
    private String jsonPath;

    public String getJsonPath() {
        return jsonPath;
    }

    public String getLiveId() {
        return liveId;
    }

    /**
     * jsonPath is not included in the map. Only liveId is added to the base entries.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("liveId", liveId);
        return map;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }


    public LiveReportParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Both values are strings and nothing checks them on read. Swapping these two writes without
     * changing the constructor would restore jsonPath into liveId and the reverse.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.liveId);
        dest.writeString(this.jsonPath);
    }

    protected LiveReportParams(Parcel in) {
        super(in);
        this.liveId = in.readString();
        this.jsonPath = in.readString();
    }

    public static final Parcelable.Creator<LiveReportParams> CREATOR = new Parcelable.Creator<LiveReportParams>() {
        @Override
        public LiveReportParams createFromParcel(Parcel source) {
            return new LiveReportParams(source);
        }

        @Override
        public LiveReportParams[] newArray(int size) {
            return new LiveReportParams[size];
        }
    };
}
