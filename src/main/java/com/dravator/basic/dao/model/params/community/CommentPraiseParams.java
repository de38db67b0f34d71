/*
 * Carries the comment id and user id for a praise action on a comment. getMap exposes them as a
 * request map, and the class travels as a Parcelable. Both getMap and the parcel methods deal with
 * the BaseParam part before adding or reading this class's two fields.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CommentPraiseParams extends BaseParam {
    private String commentId;
    private String userId;

    public String getCommentId() {
        return commentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base getMap result is discarded, and both keys are written into the inherited map
        // even when null. A key of the same name placed by the base call would be replaced here.
        super.getMap();
        map.put("commentId", commentId);
        map.put("userId", userId);
        return map;
    }

    public String getUserId() {
        return userId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public CommentPraiseParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order commentId, then userId, must be mirrored by the reads in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.commentId);
        dest.writeString(this.userId);
    }

    protected CommentPraiseParams(Parcel in) {
        super(in);
        this.commentId = in.readString();
        this.userId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable. newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<CommentPraiseParams> CREATOR = new Parcelable.Creator<CommentPraiseParams>() {
        @Override
        public CommentPraiseParams createFromParcel(Parcel source) {
            return new CommentPraiseParams(source);
        }

        @Override
        public CommentPraiseParams[] newArray(int size) {
            return new CommentPraiseParams[size];
        }
    };
}
