/*
 * Holds a user page summary on top of BaseResponse: headimg, username, an int fansNum and the
 * isShow flag. The base fields are parceled first, then the two strings and two ints in
 * declaration order. The Parcel constructor reads them in that exact order.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class UserPageResponse extends BaseResponse implements Parcelable {
    private String headimg;
    private String username;
    private int fansNum;
    /** 1: the user's posts are shown to others. */
    private int isShow;

    public UserPageResponse() {
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getUsername() {
        return username;
    }

    /**
     * fansNum is an int here, unlike the String fansNum in TopicData, so it can be used in
     * arithmetic directly.
     */
    public int getFansNum() {
        return fansNum;
    }

    public int getIsShow() {
        return isShow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super.writeToParcel comes first because the Parcel constructor calls super(in) before
        // reading these fields. Both sides rely on the base class consuming exactly what it wrote.
        super.writeToParcel(dest, flags);
        dest.writeString(this.headimg);
        dest.writeString(this.username);
        dest.writeInt(this.fansNum);
        dest.writeInt(this.isShow);
    }

    protected UserPageResponse(Parcel in) {
        super(in);
        this.headimg = in.readString();
        this.username = in.readString();
        this.fansNum = in.readInt();
        this.isShow = in.readInt();
    }

    public static final Creator<UserPageResponse> CREATOR = new Creator<UserPageResponse>() {
        @Override
        public UserPageResponse createFromParcel(Parcel source) {
            return new UserPageResponse(source);
        }

        @Override
        public UserPageResponse[] newArray(int size) {
            return new UserPageResponse[size];
        }
    };
}
