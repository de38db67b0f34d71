/*
 * Holds an id and an optional user id for one request on top of BaseParam, and makes them
 * Parcelable. getMap adds id and, when it is non-null, userId after the base entries.
 * writeToParcel and the Parcel constructor handle the base state, id and userId in that order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Praise of a question
 */
public class QuestionPraiseParams extends BaseParam implements Parcelable {

    private String id;
    private String userId;

    public QuestionPraiseParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put even when id is unset, as a null value.
        map.put("id", id);
        // A user id set here replaces the stored one that the base class puts.
        if (userId != null) {
            // A userId of "3" sets the entry to "3"; a null userId skips this put.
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
        dest.writeString(this.userId);
    }

    protected QuestionPraiseParams(Parcel in) {
        // super(in) must come first to read the base state.
        super(in);
        this.id = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<QuestionPraiseParams> CREATOR = new Parcelable.Creator<QuestionPraiseParams>() {
        @Override
        public QuestionPraiseParams createFromParcel(Parcel source) {
            return new QuestionPraiseParams(source);
        }

        @Override
        public QuestionPraiseParams[] newArray(int size) {
            return new QuestionPraiseParams[size];
        }
    };
}
