/*
 * Parameters for posting a comment on a live session: the comment text, a live id and an isVerif
 * string. getMap adds all three to the base entries for the request. writeToParcel and the
 * protected Parcel constructor, which CREATOR uses, copy the same three strings after the base
 * class's data so the object can cross Android component boundaries.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddLiveCommentParams extends BaseParam {
    private String comment;
    private String liveId;
    private String isVerif;

    public String getComment() {
        return comment;
    }

    public String getIsVerif() {
        return isVerif;
    }

    public String getLiveId() {
        return liveId;
    }

    /**
     * All three keys are put even when a value is null. Nothing is validated or trimmed here.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("comment", comment);
        map.put("liveId", liveId);
        map.put("isVerif", isVerif);
        return map;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setIsVerif(String isVerif) {
        this.isVerif = isVerif;
    }

    public void setLiveId(String liveId) {
        this.liveId = liveId;
    }

    public AddLiveCommentParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order comment, liveId, isVerif must stay in step with the Parcel constructor,
     * which reads the values back by position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.comment);
        dest.writeString(this.liveId);
        dest.writeString(this.isVerif);
    }

    protected AddLiveCommentParams(Parcel in) {
        super(in);
        this.comment = in.readString();
        this.liveId = in.readString();
        this.isVerif = in.readString();
    }

    /**
     * Android rebuilds instances from a Parcel through this static field, which must be named
     * CREATOR.
     */
    public static final Parcelable.Creator<AddLiveCommentParams> CREATOR = new Parcelable.Creator<AddLiveCommentParams>() {
        @Override
        public AddLiveCommentParams createFromParcel(Parcel source) {
            return new AddLiveCommentParams(source);
        }

        @Override
        public AddLiveCommentParams[] newArray(int size) {
            return new AddLiveCommentParams[size];
        }
    };
}
