/*
 * Carries the result of a comment as four strings: content, creation time, user name and user
 * portrait. These sit on top of whatever BaseResponse holds. When parceled, the superclass writes
 * and reads its own data first, then the four strings follow in matching order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class MediaCommentResult extends BaseResponse {

    private String content;
    private String createTime;
    private String userName;
    private String userPortrait;

    public MediaCommentResult() {
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPortrait() {
        return userPortrait;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
        dest.writeString(this.userName);
        dest.writeString(this.userPortrait);
    }

    protected MediaCommentResult(Parcel in) {
        // super(in) must come first because writeToParcel wrote the parent's data before these
        // strings. Reading them in another order would put values into the wrong fields.
        super(in);
        this.content = in.readString();
        this.createTime = in.readString();
        this.userName = in.readString();
        this.userPortrait = in.readString();
    }

    public static final Creator<MediaCommentResult> CREATOR = new Creator<MediaCommentResult>() {
        @Override
        public MediaCommentResult createFromParcel(Parcel source) {
            return new MediaCommentResult(source);
        }

        @Override
        public MediaCommentResult[] newArray(int size) {
            return new MediaCommentResult[size];
        }
    };
}
