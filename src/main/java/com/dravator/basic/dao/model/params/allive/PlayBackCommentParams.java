package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class PlayBackCommentParams extends BaseParam {
    private String contentId;
    private int startSec;
    private int endSec;
    private int pageNum;
    private int pageSize;

    public String getContentId() {
        return contentId;
    }

    public int getEndSec() {
        return endSec;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        // Both second values go out as plain decimal text, so 90 becomes "90"; an unset value is
        // sent as "0".
        map.put("startSec", String.valueOf(startSec));
        map.put("endSec", String.valueOf(endSec));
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

    public int getStartSec() {
        return startSec;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setEndSec(int endSec) {
        this.endSec = endSec;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartSec(int startSec) {
        this.startSec = startSec;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes contentId and then the four ints in the order startSec, endSec, pageNum,
        // pageSize; the Parcel constructor must read them in this same order.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeInt(this.startSec);
        dest.writeInt(this.endSec);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public PlayBackCommentParams() {
    }

    protected PlayBackCommentParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.startSec = in.readInt();
        this.endSec = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    /**
     * Rebuilds instances from a parcel through the protected constructor and sizes arrays for
     * Android's Parcelable machinery.
     */
    public static final Parcelable.Creator<PlayBackCommentParams> CREATOR = new Parcelable.Creator<PlayBackCommentParams>() {
        @Override
        public PlayBackCommentParams createFromParcel(Parcel source) {
            return new PlayBackCommentParams(source);
        }

        @Override
        public PlayBackCommentParams[] newArray(int size) {
            return new PlayBackCommentParams[size];
        }
    };
}
