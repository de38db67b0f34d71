/*
 * Paged request parameters for a channel. getMap turns the channel code and the int page number
 * and page size into string entries of the inherited query map. writeToParcel and the Parcel
 * constructor move the same fields through a Parcel, both handling the base class fields before
 * channelId, pageNum and pageSize, in that order.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ProgramListParams extends BaseParam {

    /**
     * 栏目，频道的编码
     */
    private String channelId;
    private int pageNum;
    private int pageSize;

    public String getChannelId() {
        return channelId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("channelId", channelId);
        // Ints are converted with String.valueOf, so an unset page number or size is sent as "0"
        // rather than left out, and pageNum 3 becomes "3".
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

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public ProgramListParams() {
    }

    protected ProgramListParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        // Reads must mirror writeToParcel exactly, because swapping the two int reads would
        // quietly exchange page number and page size.
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<ProgramListParams> CREATOR = new Parcelable.Creator<ProgramListParams>() {
        @Override
        public ProgramListParams createFromParcel(Parcel source) {
            return new ProgramListParams(source);
        }

        @Override
        public ProgramListParams[] newArray(int size) {
            return new ProgramListParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
