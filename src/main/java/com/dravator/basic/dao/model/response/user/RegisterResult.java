/*
 * Holds what a registration call returns: the user's id, us, username, phone, head image and media
 * list, on top of the common response fields. convert2UserInfo copies these into a fresh
 * UserInfoBean, and the Parcel methods carry the same fields with the base part first.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class RegisterResult extends BaseResponse {

    private String id;
    private String us;
    private String username;
    private String phone;
    private String headimg;
    /**
     * This field has no default, so it stays null until filled. convert2UserInfo then passes null
     * into UserInfoBean.setMediaList, replacing that bean's empty default list.
     */
    private List<MediaIdListBean> mediaList;

    public RegisterResult() {
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    public String getUs() {
        return us;
    }

    public String getUsername() {
        return username;
    }

    /**
     * The user the registration created, to keep as the signed-in user.
     */
    public UserInfoBean convert2UserInfo() {
        // The copy shares the mediaList reference rather than duplicating it, so changes made to
        // the list through either object show in both.
        UserInfoBean userInfo = new UserInfoBean();
        userInfo.setId(id);
        userInfo.setUs(us);
        userInfo.setUsername(username);
        userInfo.setPhone(phone);
        userInfo.setHeadimg(headimg);
        userInfo.setMediaList(mediaList);
        return userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, matching super(in) in the constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.us);
        dest.writeString(this.username);
        dest.writeString(this.phone);
        dest.writeString(this.headimg);
        dest.writeTypedList(this.mediaList);
    }

    protected RegisterResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.us = in.readString();
        this.username = in.readString();
        this.phone = in.readString();
        this.headimg = in.readString();
        this.mediaList = in.createTypedArrayList(MediaIdListBean.CREATOR);
    }

    public static final Creator<RegisterResult> CREATOR = new Creator<RegisterResult>() {
        @Override
        public RegisterResult createFromParcel(Parcel source) {
            return new RegisterResult(source);
        }

        @Override
        public RegisterResult[] newArray(int size) {
            return new RegisterResult[size];
        }
    };
}
