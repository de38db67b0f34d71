/*
 * Paged query parameters for a live session's activity list. liveId, a numeric type, the page
 * number and the page size go into the request map. jsonUrl is kept on the object and in the
 * Parcel only. writeToParcel and the Parcel constructor share one positional order across all five
 * fields.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveActivityParams extends BaseParam {
    private String liveId;
    private int type;
    private int pageNum;
    private int pageSize;
    private String jsonUrl;

    public String getJsonUrl() {
        return jsonUrl;
    }

    public String getLiveId() {
        return liveId;
    }

    /**
     * Integers are sent as decimal strings. For example, type 2, pageNum 1 and pageSize 20 become
     * "2", "1" and "20", and unset ints go out as "0". jsonUrl is not included.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("liveId", liveId);
        map.put("type", String.valueOf(type));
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

    public int getType() {
        return type;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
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

    public void setType(int type) {
        this.type = type;
    }


    public LiveActivityParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order liveId, type, pageNum, pageSize, jsonUrl must match the constructor. An int slot
     * and a String slot cannot be swapped on read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.liveId);
        dest.writeInt(this.type);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeString(this.jsonUrl);
    }

    /**
     * Reads the five fields back in exactly the order writeToParcel used, after the base class has
     * read its own data.
     */
    protected LiveActivityParams(Parcel in) {
        super(in);
        this.liveId = in.readString();
        this.type = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.jsonUrl = in.readString();
    }

    public static final Parcelable.Creator<LiveActivityParams> CREATOR = new Parcelable.Creator<LiveActivityParams>() {
        @Override
        public LiveActivityParams createFromParcel(Parcel source) {
            return new LiveActivityParams(source);
        }

        @Override
        public LiveActivityParams[] newArray(int size) {
            return new LiveActivityParams[size];
        }
    };
}
