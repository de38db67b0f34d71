/*
 * Paged request parameters for a channel with an int type. getMap adds channelId, type, pageNum
 * and pageSize to the inherited query map, and the Parcelable methods carry the same four fields
 * after the base class fields in that order.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class RftActivityParams extends BaseParam{
    /**
     * Stored with no null check, so a null value reaches the map as a null entry.
     */
    private String channelId;
    private int type;
    private int pageNum;
    private int pageSize;

    public String getChannelId() {
        return channelId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("channelId", channelId);
        // a type of 0 is sent as an empty value
        map.put("type", type == 0 ? "":String.valueOf(type));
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

    public void setChannelId(String channelId) {
        this.channelId = channelId;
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeInt(this.type);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public RftActivityParams() {
    }

    protected RftActivityParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        // type is read as a raw int, so a 0 survives the parcel and is turned into an empty value
        // only later, in getMap.
        this.type = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<RftActivityParams> CREATOR = new Parcelable.Creator<RftActivityParams>() {
        @Override
        public RftActivityParams createFromParcel(Parcel in) {
            return new RftActivityParams(in);
        }

        @Override
        public RftActivityParams[] newArray(int size) {
            return new RftActivityParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
