/*
 * Holds an id, a media id and an optional user id for a detail request on top of BaseParam, and
 * makes them Parcelable. The fields are public and assigned directly. getMap adds them after the
 * base entries, and the parcel carries id, mediaId and userId in that order after the base state.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Detail of a question
 */
public class QueryQuestionDetailParams extends BaseParam implements Parcelable {

    public String id;
    public String mediaId;
    public String userId;

    public QueryQuestionDetailParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // id and mediaId are put even when null; only userId is guarded.
        map.put("id", id);
        map.put("mediaId", mediaId);
        // A user id set here replaces the stored one that the base class puts.
        if (userId != null) {
            map.put("userId", userId);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
        dest.writeString(this.userId);
    }

    protected QueryQuestionDetailParams(Parcel in) {
        // Reads in the same order writeToParcel writes, so a new field must be added at the same
        // position in both.
        super(in);
        this.id = in.readString();
        this.mediaId = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<QueryQuestionDetailParams> CREATOR = new Parcelable.Creator<QueryQuestionDetailParams>() {
        @Override
        public QueryQuestionDetailParams createFromParcel(Parcel source) {
            return new QueryQuestionDetailParams(source);
        }

        @Override
        public QueryQuestionDetailParams[] newArray(int size) {
            return new QueryQuestionDetailParams[size];
        }
    };
}
