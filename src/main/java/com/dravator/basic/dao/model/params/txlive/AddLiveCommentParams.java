/*
 * Collects what is needed to post a comment on a live item: the content ID, the comment text and
 * an integer send type. getMap flattens them into string entries on top of the base class map,
 * converting sendType to text. getSiteId and setSiteId are overridden but read and write the
 * inherited siteId field directly. The Parcel layout is base data, then contentId, comment and
 * sendType in that order, and the protected constructor mirrors it.
 */
package com.dravator.basic.dao.model.params.txlive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddLiveCommentParams extends BaseParam {
    private String contentId;
    private String comment;
    private int sendType;

    public AddLiveCommentParams() {
    }

    public String getComment() {
        return comment;
    }

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        map.put("comment", comment);
        // sendType is an int that defaults to 0, so an unset value still sends "0" rather than
        // leaving the key out.
        map.put("sendType", String.valueOf(sendType));
        return map;
    }

    public int getSendType() {
        return sendType;
    }

    @Override
    public String getSiteId() {
        return siteId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setSendType(int sendType) {
        this.sendType = sendType;
    }

    @Override
    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.comment);
        dest.writeInt(this.sendType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads must stay in step with writeToParcel: two strings, then one int, after the base data.
     * Reordering them would hand the comment text to contentId.
     */
    protected AddLiveCommentParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.comment = in.readString();
        this.sendType = in.readInt();
    }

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
