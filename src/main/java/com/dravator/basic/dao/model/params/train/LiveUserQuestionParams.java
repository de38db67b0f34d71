/*
 * Holds paging values for a list request and turns them into string map entries and Parcel data.
 * pageNum and pageSize default to 0 until set, and getMap sends them as decimal text. There are
 * two reading paths: the Parcel constructor used by CREATOR, and readFromParcel, which refills an
 * existing instance. Both read base data first, then pageNum, then pageSize.
 */
package com.dravator.basic.dao.model.params.train;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveUserQuestionParams extends BaseParam {
    private int pageNum;
    private int pageSize;

    public LiveUserQuestionParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // String.valueOf turns the ints into text, so pageNum 3 and pageSize 20 become "3" and
        // "20"; unset fields appear as "0".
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
        // Must read in the same order writeToParcel writes, since a Parcel holds values by
        // position, not by name.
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

    protected LiveUserQuestionParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<LiveUserQuestionParams> CREATOR = new Parcelable.Creator<LiveUserQuestionParams>() {
        @Override
        public LiveUserQuestionParams createFromParcel(Parcel source) {
            return new LiveUserQuestionParams(source);
        }

        @Override
        public LiveUserQuestionParams[] newArray(int size) {
            return new LiveUserQuestionParams[size];
        }
    };
}
