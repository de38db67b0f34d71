/*
 * Holds one comment as seven strings and lets it be sent through an Android Parcel. In this class
 * only the parcel constructor assigns fields, so a bean made with the no-argument constructor has
 * every field null. writeToParcel and that constructor must list the fields in the same order.
 */
package com.dravator.basic.dao.model.response.shot;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentBean implements Parcelable {
    private String createtime;
    private String content;
    private String shootTitle;
    private String userName;
    private String headImage;
    private String replyName;
    private String id;

    public CommentBean() {
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }

    public String getShootTitle() {
        return shootTitle;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getReplyName() {
        return replyName;
    }

    public String getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.createtime);
        dest.writeString(this.content);
        dest.writeString(this.shootTitle);
        dest.writeString(this.userName);
        dest.writeString(this.headImage);
        dest.writeString(this.replyName);
        dest.writeString(this.id);
    }

    protected CommentBean(Parcel in) {
        this.createtime = in.readString();
        this.content = in.readString();
        this.shootTitle = in.readString();
        this.userName = in.readString();
        this.headImage = in.readString();
        this.replyName = in.readString();
        this.id = in.readString();
    }

    /**
     * CommentResponse uses this creator to rebuild each element of its typed list.
     */
    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel source) {
            return new CommentBean(source);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
