/*
 * Holds one user behaviour report: who acted (app, platform, device and user ids plus
 * LoginBehavior), what kind of action it was, its target, any search text, and the page and browse
 * details. It is passed between Android components as one Gson-built JSON string, with the nested
 * beans written inline.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * One user behaviour report; actionType is an ActionType name.
 */
public class UserBehaviorInfo implements Parcelable {
    private String appId;
    private String platformId;
    private String deviceId;
    private String userId;
    private LoginBehavior loginBehavior;
    /**
     * Plain text, so setActionType stores any string without checking it against ActionType.
     */
    private String actionType;
    /**
     * A primitive int, so it reads 0 when setTargetType is never called.
     */
    private int targetType;
    private String targetId;
    private String searchContent;
    /**
     * Nested page context, whose own JSON form comes from Gson reading its fields and not from its
     * Parcelable code.
     */
    private PageInfoBean pageInfo;
    private BrowseActionBean browseAction;

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLoginBehavior(LoginBehavior loginBehavior) {
        this.loginBehavior = loginBehavior;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public void setSearchContent(String searchContent) {
        this.searchContent = searchContent;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public void setBrowseAction(BrowseActionBean browseAction) {
        this.browseAction = browseAction;
    }

    /**
     * The constants are in lower camel case, so name() gives the action text directly, for example
     * disFocus.name() gives "disFocus". Being a nested type and not a field, the enum itself is
     * not part of the JSON.
     */
    public enum ActionType {
        login, logout, browse, search, focus, disFocus
    }

    /** Parcelled as its JSON, nested beans included. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson skips static fields by default, so CREATOR stays out of the JSON, and null nested
        // beans are left out.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<UserBehaviorInfo> CREATOR = new Creator<UserBehaviorInfo>() {
        @Override
        public UserBehaviorInfo createFromParcel(Parcel source) {
            // Reads the single string that writeToParcel wrote. Gson rebuilds the nested
            // LoginBehavior, PageInfoBean and BrowseActionBean from it by field name.
            return new Gson().fromJson(source.readString(), UserBehaviorInfo.class);
        }

        @Override
        public UserBehaviorInfo[] newArray(int size) {
            return new UserBehaviorInfo[size];
        }
    };
}
