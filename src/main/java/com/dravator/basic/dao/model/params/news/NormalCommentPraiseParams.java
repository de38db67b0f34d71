/*
 * Carries the id of one comment to praise, both as a string request map and through an Android
 * Parcel. getMap adds a commentId entry on top of the base entries. The Parcel constructor reads
 * the base state and then the id in the same order that writeToParcel wrote them.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Praise of a comment
 */
public class NormalCommentPraiseParams extends BaseParam implements Parcelable {

    /**
     * Stays null until setCommentId is called; HashMap accepts null values, so an unset id still
     * appears in the map under commentId with a null value.
     */
    private String commentId;

    public NormalCommentPraiseParams() {
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Runs first so the base entries are already in the inherited map; put then replaces any
        // base entry that is also named commentId.
        super.getMap();
        map.put("commentId", commentId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state goes first and the id last; the Parcel constructor must read them in that
        // same order or each field gets the other's bytes.
        super.writeToParcel(dest, flags);
        dest.writeString(this.commentId);
    }

    protected NormalCommentPraiseParams(Parcel in) {
        super(in);
        this.commentId = in.readString();
    }

    public static final Parcelable.Creator<NormalCommentPraiseParams> CREATOR = new Parcelable.Creator<NormalCommentPraiseParams>() {
        @Override
        public NormalCommentPraiseParams createFromParcel(Parcel source) {
            return new NormalCommentPraiseParams(source);
        }

        @Override
        public NormalCommentPraiseParams[] newArray(int size) {
            return new NormalCommentPraiseParams[size];
        }
    };
}
