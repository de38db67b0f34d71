/*
 * Holds one message record: its content, creation time, id, the media id it belongs to, a state
 * string and the sender's name, portrait and sign. All eight values are strings, so the Parcel
 * layout is eight writeString entries in a row with no count or marker between them.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class QueryMessageByMediaListBean implements Parcelable {

    private String content;
    private String createTime;
    private String id;
    private String mediaId;
    /**
     * state is kept as a string, not a number, both in memory and in the Parcel.
     */
    private String state;
    private String userName;
    private String userPortrait;
    private String userSign;

    public QueryMessageByMediaListBean() {
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getState() {
        return state;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    public String getUserSign() {
        return userSign;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Because every field is a string, a change in order would not fail; it would quietly put,
        // for example, createTime into content.
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
        dest.writeString(this.state);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
        dest.writeString(this.userSign);
    }

    /**
     * The reads mirror writeToParcel one for one; a field written as a null string reads back as
     * null.
     */
    protected QueryMessageByMediaListBean(Parcel in) {
        this.content = in.readString();
        this.createTime = in.readString();
        this.id = in.readString();
        this.mediaId = in.readString();
        this.state = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
        this.userSign = in.readString();
    }

    public static final Creator<QueryMessageByMediaListBean> CREATOR = new Creator<QueryMessageByMediaListBean>() {
        @Override
        public QueryMessageByMediaListBean createFromParcel(Parcel source) {
            return new QueryMessageByMediaListBean(source);
        }

        @Override
        public QueryMessageByMediaListBean[] newArray(int size) {
            return new QueryMessageByMediaListBean[size];
        }
    };
}
