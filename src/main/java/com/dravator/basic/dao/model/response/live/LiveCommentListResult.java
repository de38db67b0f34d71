/*
 * Holds one page of live comments with paging details (page number, next-page address, a has-next
 * flag and a total) and moves it between Android components as a Parcel. The inherited response
 * fields are written first through the superclass, then this class's fields in a fixed order, and
 * the Parcel constructor must read them back in that same order and with the same types. Two
 * comment lists are kept, data and list, and only list and pageNum can be changed after creation.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class LiveCommentListResult extends BaseResponse implements Parcelable {
    private int pageNum;
    /**
     * Both data and list hold comment items; the getters return the stored list itself, so a
     * caller that edits it changes this object.
     */
    private List<LiveCommentBean> data;
    private String nextJsonUrl;
    private List<LiveCommentBean> list;
    private String version;
    private boolean hasNext;
    private int total;

    public LiveCommentListResult() {
    }

    public int getPageNum() {
        return pageNum;
    }

    public List<LiveCommentBean> getData() {
        return data;
    }

    public String getNextJsonUrl() {
        return nextJsonUrl;
    }

    public List<LiveCommentBean> getList() {
        return list;
    }

    public String getVersion() {
        return version;
    }

    public boolean getHasNext() {
        return hasNext;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<LiveCommentBean> list) {
        this.list = list;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first because the Parcel constructor calls super(in) before
        // reading anything declared here.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        // A null list is written as length -1 and createTypedArrayList reads that back as null, so
        // null and empty stay distinct.
        dest.writeTypedList(this.data);
        dest.writeString(this.nextJsonUrl);
        dest.writeTypedList(this.list);
        dest.writeString(this.version);
        // The boolean travels as one byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.hasNext ? (byte) 1 : (byte) 0);
        dest.writeInt(this.total);
    }

    protected LiveCommentListResult(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.data = in.createTypedArrayList(LiveCommentBean.CREATOR);
        this.nextJsonUrl = in.readString();
        this.list = in.createTypedArrayList(LiveCommentBean.CREATOR);
        this.version = in.readString();
        this.hasNext = in.readByte() != 0;
        this.total = in.readInt();
    }

    public static final Creator<LiveCommentListResult> CREATOR = new Creator<LiveCommentListResult>() {
        @Override
        public LiveCommentListResult createFromParcel(Parcel source) {
            return new LiveCommentListResult(source);
        }

        @Override
        public LiveCommentListResult[] newArray(int size) {
            return new LiveCommentListResult[size];
        }
    };
}
