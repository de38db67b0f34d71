/*
 * List parameters for followed contents, with two booleans, needCache and pullRefresh. getMap is
 * inherited unchanged from BaseListParam, so neither boolean enters the request map; both travel
 * only when the object is parcelled.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Followed contents; the flags stay on the client
 */
public class FollowListParams extends BaseListParam implements Parcelable {

    private boolean needCache;
    private boolean pullRefresh;

    public FollowListParams() {
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    public boolean isPullRefresh() {
        return pullRefresh;
    }

    public void setPullRefresh(boolean pullRefresh) {
        this.pullRefresh = pullRefresh;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each boolean is written as one byte, 1 for true and 0 for false.
        dest.writeByte(this.needCache ? (byte) 1 : (byte) 0);
        dest.writeByte(this.pullRefresh ? (byte) 1 : (byte) 0);
    }

    protected FollowListParams(Parcel in) {
        super(in);
        // Any nonzero byte reads back as true; the two bytes come back in the order they were
        // written.
        this.needCache = in.readByte() != 0;
        this.pullRefresh = in.readByte() != 0;
    }

    public static final Parcelable.Creator<FollowListParams> CREATOR = new Parcelable.Creator<FollowListParams>() {
        @Override
        public FollowListParams createFromParcel(Parcel source) {
            return new FollowListParams(source);
        }

        @Override
        public FollowListParams[] newArray(int size) {
            return new FollowListParams[size];
        }
    };
}
