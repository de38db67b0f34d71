/*
 * Collects what is needed to post a comment on a content item: the content id, the user id, the
 * comment text and an optional pid. getMap turns these into string entries on top of the base
 * class's map. The Parcelable methods write and read the BaseParam part first and then the four
 * local fields in one fixed order.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CommentParams extends BaseParam {
    private String contentId;
    private String userId;
    private String content;
    /**
     * Optional field. getMap adds it only when it is non-empty, while the parcel always carries
     * it, null included.
     */
    private String pid;

    public String getContent() {
        return content;
    }

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base getMap runs first and its return value is ignored; entries go into the
        // inherited map field. contentId, userId and content are always put, as null values when
        // unset.
        super.getMap();
        map.put("contentId", contentId);
        map.put("userId", userId);
        map.put("content", content);
        // TextUtils.isEmpty is true for both null and "". For example, pid "" leaves no pid key in
        // the map, while pid "12" adds pid=12.
        if (!TextUtils.isEmpty(pid)) {
            map.put("pid", pid);
        }
        return map;
    }

    public String getPid() {
        return pid;
    }

    public String getUserId() {
        return userId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public CommentParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // pid is written unconditionally so the reader stays aligned. The order contentId, userId,
        // content, pid must match the Parcel constructor exactly.
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.userId);
        dest.writeString(this.content);
        dest.writeString(this.pid);
    }

    protected CommentParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.userId = in.readString();
        this.content = in.readString();
        this.pid = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CommentParams> CREATOR = new Parcelable.Creator<CommentParams>() {
        @Override
        public CommentParams createFromParcel(Parcel source) {
            return new CommentParams(source);
        }

        @Override
        public CommentParams[] newArray(int size) {
            return new CommentParams[size];
        }
    };
}
