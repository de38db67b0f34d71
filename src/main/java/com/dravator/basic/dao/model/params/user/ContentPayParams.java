/*
 * Builds the request for paying for a content item (user, content id, a fixed payClient value and
 * a channel) as map entries and as Parcel data. When no userId was set, getMap falls back to the
 * user id held by UserInfoManager, so callers may leave it empty. payClient is a constant and is
 * never parcelled.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class ContentPayParams extends BaseParam {

    private String channel;
    private String contentId;

    /**
     * Static and final, so it has the same value after unparcelling and does not need to be
     * written.
     */
    private static final String payClient = "2";
    //用户id
    private String userId;

    public ContentPayParams() {
    }

    public String getChannel() {
        return channel;
    }

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // TextUtils.isEmpty covers both null and "". Calling setUserId("") or never calling it
        // sends UserInfoManager's current user id, while setUserId("42") sends "42".
        map.put("userId", TextUtils.isEmpty(userId) ? UserInfoManager.getInstance().getUserId() : userId);
        map.put("contentId", contentId);
        map.put("payClient", payClient);
        map.put("channel", channel);
        return map;
    }

    public String getUserId() {
        return userId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.contentId);
        dest.writeString(this.channel);
    }

    /**
     * Reads userId, contentId, channel in writeToParcel's order.
     */
    protected ContentPayParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.contentId = in.readString();
        this.channel = in.readString();
    }

    public static final Creator<ContentPayParams> CREATOR = new Creator<ContentPayParams>() {
        @Override
        public ContentPayParams createFromParcel(Parcel source) {
            return new ContentPayParams(source);
        }

        @Override
        public ContentPayParams[] newArray(int size) {
            return new ContentPayParams[size];
        }
    };
}
