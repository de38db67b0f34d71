/*
 * Carries the id of one vote to fetch. getMap puts it under voteId on top of the base entries, and
 * writeToParcel stores it after the base state, in the order the Parcel constructor reads it back.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Detail of a vote
 */
public class VoteDetailParams extends BaseParam implements Parcelable {

    /**
     * Null until setVoteId is called; even then the map gets a voteId key, holding a null value.
     */
    private String voteId;

    public VoteDetailParams() {
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base entries must already be in the inherited map before voteId is added; the same
        // map object is returned.
        super.getMap();
        map.put("voteId", voteId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state is written first and the id second, matching the read order of the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.voteId);
    }

    protected VoteDetailParams(Parcel in) {
        super(in);
        this.voteId = in.readString();
    }

    public static final Parcelable.Creator<VoteDetailParams> CREATOR = new Parcelable.Creator<VoteDetailParams>() {
        @Override
        public VoteDetailParams createFromParcel(Parcel source) {
            return new VoteDetailParams(source);
        }

        @Override
        public VoteDetailParams[] newArray(int size) {
            return new VoteDetailParams[size];
        }
    };
}
