/*
 * Paged report query for a live session. liveId, pageNum and pageSize go into the request map,
 * with the ints as decimal text, while jsonPath stays on the object and in the Parcel only.
 * writeToParcel and the protected constructor share the order liveId, pageNum, pageSize, jsonPath
 * after the base data.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ReportParams extends BaseParam {
    private String liveId;
    private int pageNum;
    private int pageSize;
    private String jsonPath;

    public String getJsonPath() {
        return jsonPath;
    }

    public String getLiveId() {
        return liveId;
    }

    /**
     * With liveId "7", pageNum 2 and pageSize 15, the map gains "7", "2" and "15" on top of the
     * base entries. An unset page size goes out as "0".
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("liveId", liveId);
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        return map;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public ReportParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.liveId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.jsonPath);
    }

    /**
     * Reads in exactly the write order. A mismatch would read a string slot as an int.
     */
    protected ReportParams(Parcel in) {
        super(in);
        this.liveId = in.readString();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.jsonPath = in.readString();
    }

    public static final Parcelable.Creator<ReportParams> CREATOR = new Parcelable.Creator<ReportParams>() {
        @Override
        public ReportParams createFromParcel(Parcel source) {
            return new ReportParams(source);
        }

        @Override
        public ReportParams[] newArray(int size) {
            return new ReportParams[size];
        }
    };
}
