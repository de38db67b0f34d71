/*
 * Describes a query for the comments on one content item within a range of seconds, split into
 * pages. The five fields are set one by one after the no-argument constructor, and the ints
 * default to 0. getMap turns each field into a string entry added to the base class map.
 * writeToParcel and the Parcel constructor agree on one order: base data, contentId, startSec,
 * endSec, pageNum, pageSize.
 */
package com.dravator.basic.dao.model.params.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class GetLiveCommentParams extends BaseParam {
    private String contentId;
    private int startSec;
    private int endSec;
    private int pageNum;
    private int pageSize;

    public GetLiveCommentParams() {
    }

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
        // Range and paging values are sent as decimal text; startSec 60, endSec 120, pageNum 1 and
        // pageSize 20 become "60", "120", "1" and "20". The values pass through as set.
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
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeInt(this.startSec);
        dest.writeInt(this.endSec);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Four readInt calls follow the string, in the same order as the writes. Since a Parcel stores
     * values by position, swapping the startSec and endSec reads would swap the range bounds
     * without any error.
     */
    protected GetLiveCommentParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.startSec = in.readInt();
        this.endSec = in.readInt();
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<GetLiveCommentParams> CREATOR = new Parcelable.Creator<GetLiveCommentParams>() {
        @Override
        public GetLiveCommentParams createFromParcel(Parcel source) {
            return new GetLiveCommentParams(source);
        }

        @Override
        public GetLiveCommentParams[] newArray(int size) {
            return new GetLiveCommentParams[size];
        }
    };
}
