/*
 * Packs a page number and a page size for a paged request into both a string map and a Parcel. The
 * values start at 0 through the no-argument constructor and are filled in by the setters. The
 * Parcel layout is base data, then pageNum, then pageSize. writeToParcel, readFromParcel and the
 * Parcel constructor all keep that order, so a new field must go into all three at the same
 * position.
 */
package com.dravator.basic.dao.model.params.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveUserSignRecordParams extends BaseParam {
    private int pageNum;
    private int pageSize;

    public LiveUserSignRecordParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Entries are added to the inherited map field after super.getMap() runs; for example,
        // pageNum 1 and pageSize 10 produce "pageNum"->"1" and "pageSize"->"10".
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

    @Override
    public void readFromParcel(Parcel dest) {
        super.readFromParcel(dest);
        this.pageNum = dest.readInt();
        this.pageSize = dest.readInt();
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
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR builds instances here; the two readInt calls take the values in the order
     * writeToParcel stored them.
     */
    protected LiveUserSignRecordParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<LiveUserSignRecordParams> CREATOR = new Parcelable.Creator<LiveUserSignRecordParams>() {
        @Override
        public LiveUserSignRecordParams createFromParcel(Parcel source) {
            return new LiveUserSignRecordParams(source);
        }

        @Override
        public LiveUserSignRecordParams[] newArray(int size) {
            return new LiveUserSignRecordParams[size];
        }
    };
}
