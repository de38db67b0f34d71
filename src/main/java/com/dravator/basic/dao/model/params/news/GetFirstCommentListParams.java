/*
 * Adds an id and a childSize count, sent as text, to the paged parameter map inherited from
 * BaseListParam. The base getMap runs first. The Parcel holds the base data, then id as a string
 * and childSize as an int, read back in that order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

public class GetFirstCommentListParams extends BaseListParam {
    private String id;

    /**
     * The default is 2, so a caller that never sets it sends "childSize" as "2".
     */
    private int childSize = 2;

    public int getChildSize() {
        return childSize;
    }

    public String getId() {
        return id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        // The map holds only strings, so the int goes out as its decimal text; for example, 5
        // becomes "5".
        map.put("childSize", String.valueOf(childSize));
        return map;
    }

    public void setChildSize(int childSize) {
        this.childSize = childSize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static final Parcelable.Creator<GetFirstCommentListParams> CREATOR = new Parcelable.Creator<GetFirstCommentListParams>() {
        @Override
        public GetFirstCommentListParams createFromParcel(Parcel source) {
            return new GetFirstCommentListParams(source);
        }

        @Override
        public GetFirstCommentListParams[] newArray(int size) {
            return new GetFirstCommentListParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(id);
        dest.writeInt(this.childSize);
    }

    protected GetFirstCommentListParams(Parcel in) {
        super(in);
        id = in.readString();
        // This replaces the default of 2 with whatever int was written after id.
        this.childSize = in.readInt();
    }

    public GetFirstCommentListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
