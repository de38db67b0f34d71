/*
 * Holds a user's profile: identity, contact details, head image and username with their audited
 * and unaudited copies and status codes, invite codes, media list, token and counters. Instances
 * come from RegisterResult.convert2UserInfo and arrive inside ThirdLoginResult, and
 * convert2ModifyUserInfo turns the editable subset back into a request. The whole bean crosses
 * Parcel boundaries with the base response fields first. writeToParcel and the Parcel constructor
 * must stay in lockstep across all 28 fields, including the nested media list and TokenInfoBean.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.params.user.ModifyUserInfoParams;

import java.util.List;

public class UserInfoBean extends BaseResponse {

    private int createWay;
    private String currentChangeMediaId;
    private String headimg;
    private String headimgAudited;
    /**
     * headimgStatus and usernameStatus are ints paired with audited and unaudited copies of the
     * same values; this class stores them without interpreting them.
     */
    private int headimgStatus;
    private String id;
    private String integral;
    private String inviteCode;
    private String lesseeCode;
    private String m2oId;
    private String mediaId;
    /**
     * The list starts empty, so getMediaList is non-null on a new bean. setMediaList and the
     * Parcel constructor replace it, though, and can leave null, for example when a null list was
     * parcelled.
     */
    private List<MediaIdListBean> mediaList = new java.util.ArrayList<>();
    private String myInviteCode;
    private String openId;
    private String password;
    private String phone;
    private String realname;
    /**
     * This is a nested Parcelable, written with writeParcelable so that its class travels with it.
     */
    private TokenInfoBean tokenInfo;
    private String us;
    private String username;
    private String usernameAudited;
    private int usernameStatus;
    private String utoken;
    private int verifyState;
    private String headimgUnaudit;
    /**
     * getSexStr reads this field, mapping 1 and 2 to their labels and every other value to the
     * neutral one.
     */
    private int sex;
    private String usernameUnaudit;
    private int fansNum;

    /**
     * Leaves every field null or zero except mediaList, which starts empty.
     */
    public UserInfoBean() {
    }

    public int getCreateWay() {
        return createWay;
    }

    public String getCurrentChangeMediaId() {
        return currentChangeMediaId;
    }

    public int getFansNum() {
        return fansNum;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getHeadimgAudited() {
        return headimgAudited;
    }

    public int getHeadimgStatus() {
        return headimgStatus;
    }

    public String getId() {
        return id;
    }

    public String getIntegral() {
        return integral;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getLesseeCode() {
        return lesseeCode;
    }

    public String getM2oId() {
        return m2oId;
    }

    public String getMediaId() {
        return mediaId;
    }

    public List<MediaIdListBean> getMediaList() {
        return mediaList;
    }

    /**
     * Stores the given reference itself, so later changes to the caller's list show here; passing
     * null replaces the default empty list.
     */
    public void setMediaList(List<MediaIdListBean> mediaList) {
        this.mediaList = mediaList;
    }

    public String getMyInviteCode() {
        return myInviteCode;
    }

    public String getOpenId() {
        return openId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealname() {
        return realname;
    }

    public int getSex() {
        return sex;
    }

    public TokenInfoBean getTokenInfo() {
        return tokenInfo;
    }

    public String getUs() {
        return us;
    }

    public String getUsername() {
        return username;
    }

    public String getUsernameAudited() {
        return usernameAudited;
    }

    public int getUsernameStatus() {
        return usernameStatus;
    }

    public String getUtoken() {
        return utoken;
    }

    public int getVerifyState() {
        return verifyState;
    }

    public void setCurrentChangeMediaId(String currentChangeMediaId) {
        this.currentChangeMediaId = currentChangeMediaId;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public void setHeadimgStatus(int headimgStatus) {
        this.headimgStatus = headimgStatus;
    }

    public void setHeadimgUnaudit(String headimgUnaudit) {
        this.headimgUnaudit = headimgUnaudit;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setMyInviteCode(String myInviteCode) {
        this.myInviteCode = myInviteCode;
    }

    public void setM2oId(String m2oId) {
        this.m2oId = m2oId;
    }

    public void setLesseeCode(String lesseeCode) {
        this.lesseeCode = lesseeCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUs(String us) {
        this.us = us;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsernameStatus(int usernameStatus) {
        this.usernameStatus = usernameStatus;
    }

    public void setUsernameUnaudit(String usernameUnaudit) {
        this.usernameUnaudit = usernameUnaudit;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    /**
     * The editable profile fields, as the modify request sends them.
     */
    public ModifyUserInfoParams convert2ModifyUserInfo() {
        // Only username, sex and headimg are copied; no other profile field, such as phone, is
        // passed to the params.
        ModifyUserInfoParams params = new ModifyUserInfoParams();
        params.setUserName(username);
        params.setSex(sex);
        params.setHeadimg(headimg);
        return params;
    }

    /**
     * The label of sex as the profile shows it: 0 "保密", 1 "男", 2 "女"; any other value "保密".
     */
    public String getSexStr() {
        return sex == 1 ? "男" : sex == 2 ? "女" : "保密";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base response fields go first so that super(in) in the constructor reads them before
        // this class's own fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.createWay);
        dest.writeString(this.currentChangeMediaId);
        dest.writeString(this.headimg);
        dest.writeString(this.headimgAudited);
        dest.writeInt(this.headimgStatus);
        dest.writeString(this.id);
        dest.writeString(this.integral);
        dest.writeString(this.inviteCode);
        dest.writeString(this.lesseeCode);
        dest.writeString(this.m2oId);
        dest.writeString(this.mediaId);
        // A null list writes a marker that createTypedArrayList reads back as null, not as an
        // empty list.
        dest.writeTypedList(this.mediaList);
        dest.writeString(this.myInviteCode);
        dest.writeString(this.openId);
        dest.writeString(this.password);
        dest.writeString(this.phone);
        dest.writeString(this.realname);
        // The token's class name is written before its own fields, so readParcelable below can
        // locate TokenInfoBean.CREATOR; a null token reads back as null.
        dest.writeParcelable(this.tokenInfo, flags);
        dest.writeString(this.us);
        dest.writeString(this.username);
        dest.writeString(this.usernameAudited);
        dest.writeInt(this.usernameStatus);
        dest.writeString(this.utoken);
        dest.writeInt(this.verifyState);
        dest.writeString(this.headimgUnaudit);
        // sex, usernameUnaudit and fansNum come last, and the constructor reads them last too, so
        // any new field belongs after fansNum on both sides.
        dest.writeInt(this.sex);
        dest.writeString(this.usernameUnaudit);
        dest.writeInt(this.fansNum);
    }

    /**
     * Reads every field in exactly the order writeToParcel wrote it. Since a Parcel carries no
     * field names, a single mismatch misaligns every later read.
     */
    protected UserInfoBean(Parcel in) {
        super(in);
        this.createWay = in.readInt();
        this.currentChangeMediaId = in.readString();
        this.headimg = in.readString();
        this.headimgAudited = in.readString();
        this.headimgStatus = in.readInt();
        this.id = in.readString();
        this.integral = in.readString();
        this.inviteCode = in.readString();
        this.lesseeCode = in.readString();
        this.m2oId = in.readString();
        this.mediaId = in.readString();
        this.mediaList = in.createTypedArrayList(MediaIdListBean.CREATOR);
        this.myInviteCode = in.readString();
        this.openId = in.readString();
        this.password = in.readString();
        this.phone = in.readString();
        this.realname = in.readString();
        // The class loader lets the Parcel resolve the class name that writeParcelable recorded.
        this.tokenInfo = in.readParcelable(TokenInfoBean.class.getClassLoader());
        this.us = in.readString();
        this.username = in.readString();
        this.usernameAudited = in.readString();
        this.usernameStatus = in.readInt();
        this.utoken = in.readString();
        this.verifyState = in.readInt();
        this.headimgUnaudit = in.readString();
        this.sex = in.readInt();
        this.usernameUnaudit = in.readString();
        this.fansNum = in.readInt();
    }

    /**
     * readParcelable in ThirdLoginResult uses this, as do typed list reads, to rebuild users.
     */
    public static final Creator<UserInfoBean> CREATOR = new Creator<UserInfoBean>() {
        @Override
        public UserInfoBean createFromParcel(Parcel source) {
            return new UserInfoBean(source);
        }

        @Override
        public UserInfoBean[] newArray(int size) {
            return new UserInfoBean[size];
        }
    };
}
