/*
 * Builds the map for fetching a page of comments on a content item for a given user, from a
 * content id, user id, page number and page size. The object also travels as a Parcelable. getMap
 * starts with the base getMap, and the parcel methods write and read the BaseParam part before the
 * four local fields.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class NeighborDetailedCommentParams extends BaseParam {
    private String contentId;
    private String userId;
    private String pageNum;
    /**
     * Like pageNum, this is a string passed through unchanged, with no numeric check.
     */
    private String pageSize;

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base getMap result is ignored. All four keys go into the inherited map
        // unconditionally, so a missing userId is sent as a null value rather than left out.
        super.getMap();
        map.put("contentId", contentId);
        map.put("userId", userId);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        return map;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getUserId() {
        return userId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public NeighborDetailedCommentParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order contentId, userId, pageNum, pageSize must be matched exactly by the Parcel
        // constructor; reordering one side shifts every following field.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.userId);
        dest.writeString(this.pageNum);
        dest.writeString(this.pageSize);
    }

    protected NeighborDetailedCommentParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.userId = in.readString();
        this.pageNum = in.readString();
        this.pageSize = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This creator rebuilds instances through the protected Parcel constructor. newArray only
     * allocates an array of nulls.
     */
    public static final Parcelable.Creator<NeighborDetailedCommentParams> CREATOR = new Parcelable.Creator<NeighborDetailedCommentParams>() {
        @Override
        public NeighborDetailedCommentParams createFromParcel(Parcel source) {
            return new NeighborDetailedCommentParams(source);
        }

        @Override
        public NeighborDetailedCommentParams[] newArray(int size) {
            return new NeighborDetailedCommentParams[size];
        }
    };
}
