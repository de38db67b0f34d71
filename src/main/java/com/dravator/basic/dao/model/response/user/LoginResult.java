/*
 * The signed-in member's data as a response: id, us, username, phone, headimg, a list of
 * MediaIdListBean entries, password, an invite code and an m2oId, on top of the BaseResponse
 * fields. convert2UserInfo copies those nine member fields into a new UserInfoBean and leaves the
 * BaseResponse part behind. Parcelling writes the BaseResponse part first and then the nine fields
 * in declaration order, with mediaList as a typed list, and the Parcel constructor reads the same
 * sequence.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class LoginResult extends BaseResponse {

    private String id;
    private String us;
    private String username;
    private String phone;
    private String headimg;
    private List<MediaIdListBean> mediaList;
    /** 1 when the member has set a password, 0 when not (ModifyInfoActivity reads it). */
    private String password;
    private String myInviteCode;
    private String m2oId;

    public LoginResult() {
    }

    /**
     * The signed-in member, as RegisterResult gives it after a registration.
     */
    public UserInfoBean convert2UserInfo() {
        // Each call builds a fresh UserInfoBean and sets its fields one by one. A field added to
        // LoginResult is not carried over unless a setter call is added here too.
        UserInfoBean userInfo = new UserInfoBean();
        userInfo.setId(id);
        userInfo.setUs(us);
        userInfo.setUsername(username);
        userInfo.setPhone(phone);
        userInfo.setHeadimg(headimg);
        userInfo.setMediaList(mediaList);
        userInfo.setPassword(password);
        userInfo.setMyInviteCode(myInviteCode);
        userInfo.setM2oId(m2oId);
        return userInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.us);
        dest.writeString(this.username);
        dest.writeString(this.phone);
        dest.writeString(this.headimg);
        // Written as a count followed by each MediaIdListBean, which in turn writes its own nested
        // serviceList. A null list is written as -1.
        dest.writeTypedList(this.mediaList);
        dest.writeString(this.password);
        dest.writeString(this.myInviteCode);
        dest.writeString(this.m2oId);
    }

    protected LoginResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.us = in.readString();
        this.username = in.readString();
        this.phone = in.readString();
        this.headimg = in.readString();
        // A -1 count gives null here, so mediaList may be null after unpacking, and
        // convert2UserInfo would then pass null on.
        this.mediaList = in.createTypedArrayList(MediaIdListBean.CREATOR);
        this.password = in.readString();
        this.myInviteCode = in.readString();
        this.m2oId = in.readString();
    }

    public static final Creator<LoginResult> CREATOR = new Creator<LoginResult>() {
        @Override
        public LoginResult createFromParcel(Parcel source) {
            return new LoginResult(source);
        }

        @Override
        public LoginResult[] newArray(int size) {
            return new LoginResult[size];
        }
    };
}
