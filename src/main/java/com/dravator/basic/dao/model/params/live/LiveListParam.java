/*
 * Paged list parameters with a state value. All three ints go into the request map as decimal text
 * and into the Parcel in the order pageNum, pageSize, state. Instances come back either through
 * CREATOR via the Parcel constructor or in place via readFromParcel, and both paths must keep that
 * order.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class LiveListParam extends BaseParam {
    private int pageNum;
    private int pageSize;
    private int state;

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * With pageNum 1, pageSize 10 and state 0, the map gains "1", "10" and "0". An unset field is
     * also sent as "0" and is never left out.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("pageNum", String.valueOf(pageNum));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("state", String.valueOf(state));
        return map;
    }

    public int getState() {
        return state;
    }

    /**
     * Refills an existing instance. Reading fewer ints, or reading them in another order than
     * writeToParcel, would shift every later value.
     */
    @Override
    public void readFromParcel(Parcel source) {
        super.readFromParcel(source);
        this.pageNum = source.readInt();
        this.pageSize = source.readInt();
        this.state = source.readInt();
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setState(int state) {
        this.state = state;
    }

    public LiveListParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The base data goes first, because both readers call into the base class before they read
     * these ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.state);
    }

    protected LiveListParam(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.pageSize = in.readInt();
        this.state = in.readInt();
    }

    public static final Parcelable.Creator<LiveListParam> CREATOR = new Parcelable.Creator<LiveListParam>() {
        @Override
        public LiveListParam createFromParcel(Parcel source) {
            return new LiveListParam(source);
        }

        @Override
        public LiveListParam[] newArray(int size) {
            return new LiveListParam[size];
        }
    };
}
