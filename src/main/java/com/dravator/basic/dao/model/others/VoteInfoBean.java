/*
 * Holds four string fields describing a vote and passes them between Android components as a
 * Parcelable. writeToParcel and the protected Parcel constructor, reached through CREATOR, write
 * and read the fields in one fixed order, so both must be edited together.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

public class VoteInfoBean implements Parcelable {

    private String itemIds;
    private String voteId;
    private String userId;
    private String source;

    public VoteInfoBean() {
    }

    public String getItemIds() {
        return itemIds;
    }

    public String getSource() {
        return source;
    }

    public String getUserId() {
        return userId;
    }

    public String getVoteId() {
        return voteId;
    }

    public void setItemIds(String itemIds) {
        this.itemIds = itemIds;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVoteId(String voteId) {
        this.voteId = voteId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written without labels, so this order must match the reads in the Parcel
        // constructor or values land in the wrong fields.
        dest.writeString(this.itemIds);
        dest.writeString(this.voteId);
        dest.writeString(this.userId);
        dest.writeString(this.source);
    }

    protected VoteInfoBean(Parcel in) {
        this.itemIds = in.readString();
        this.voteId = in.readString();
        this.userId = in.readString();
        this.source = in.readString();
    }

    /**
     * Android finds this static field by name when unparcelling; newArray only allocates the array
     * and leaves every slot null.
     */
    public static final Creator<VoteInfoBean> CREATOR = new Creator<VoteInfoBean>() {
        @Override
        public VoteInfoBean createFromParcel(Parcel source) {
            return new VoteInfoBean(source);
        }

        @Override
        public VoteInfoBean[] newArray(int size) {
            return new VoteInfoBean[size];
        }
    };
}
