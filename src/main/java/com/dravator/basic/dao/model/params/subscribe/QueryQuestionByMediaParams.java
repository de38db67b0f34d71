/*
 * Holds a media id and an int hasChild for a list request on top of BaseListParam, and makes them
 * Parcelable. Both fields are public and set directly. getMap adds them after the base entries,
 * and the parcel carries mediaId then hasChild after the base state.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Questions to a media account
 */
public class QueryQuestionByMediaParams extends BaseListParam implements Parcelable {

    public String mediaId;
    public int hasChild;

    public QueryQuestionByMediaParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        // Turned into text, so an unset hasChild is sent as "0" and 1 is sent as "1"; the key is
        // always present.
        map.put("hasChild", String.valueOf(hasChild));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeInt(this.hasChild);
    }

    protected QueryQuestionByMediaParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.hasChild = in.readInt();
    }

    public static final Parcelable.Creator<QueryQuestionByMediaParams> CREATOR = new Parcelable.Creator<QueryQuestionByMediaParams>() {
        @Override
        public QueryQuestionByMediaParams createFromParcel(Parcel source) {
            return new QueryQuestionByMediaParams(source);
        }

        @Override
        public QueryQuestionByMediaParams[] newArray(int size) {
            return new QueryQuestionByMediaParams[size];
        }
    };
}
