/*
 * Pages through the user's comments. getMap adds pageNum and pageSize as decimal strings to the
 * base entries, and the same two ints round-trip through a Parcel.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class MyCommentsParams extends BaseParam {
    private int pageNum;
    private int pageSize;

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // No range check is made and unset fields send "0". A caller wanting page 2 with 20 rows
        // must call setPageNum(2) and setPageSize(20) before getMap.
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

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
    }

    public MyCommentsParams() {
    }

    /**
     * pageNum is read before pageSize, matching writeToParcel. Both are plain ints with no null
     * marker.
     */
    protected MyCommentsParams(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
    }

    public static final Parcelable.Creator<MyCommentsParams> CREATOR = new Parcelable.Creator<MyCommentsParams>() {
        @Override
        public MyCommentsParams createFromParcel(Parcel source) {
            return new MyCommentsParams(source);
        }

        @Override
        public MyCommentsParams[] newArray(int size) {
            return new MyCommentsParams[size];
        }
    };
}
