/*
 * Builds the request map for an integral action identified by a code, optionally tied to a user
 * and a content item. getMap always stamps the current clock time and adds code, userId and
 * contentId only when they are non-empty, so blank values leave their keys out entirely. The
 * Parcel form carries all four stored fields, time included, in the order code, time, userId,
 * contentId.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddIntegralParam extends BaseParam implements Parcelable {

    /**
     * code : ADDPRAISE
     * time : 10000000
     */
    private String contentId;
    private String code;
    private String time;
    private String userId;

    public String getCode() {
        return code;
    }

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The time sent is read from the clock on each call, in milliseconds since the epoch, not
        // from the time field; two calls one second apart give values about 1000 apart.
        map.put("time", Long.toString(System.currentTimeMillis()));
        // TextUtils.isEmpty is true for both null and "", so either one skips the key.
        if (!TextUtils.isEmpty(code))
            map.put("code", code);

        if (!TextUtils.isEmpty(userId))
            map.put("userId", userId);
        if (!TextUtils.isEmpty(contentId))
            map.put("contentId", contentId);
        return map;
    }

    public String getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public AddIntegralParam() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // contentId is declared first but written last; the Parcel constructor mirrors this order,
        // and that pairing is what must stay in step.
        dest.writeString(this.code);
        dest.writeString(this.time);
        dest.writeString(this.userId);
        dest.writeString(this.contentId);
    }

    protected AddIntegralParam(Parcel in) {
        super(in);
        this.code = in.readString();
        this.time = in.readString();
        this.userId = in.readString();
        this.contentId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddIntegralParam> CREATOR = new Parcelable.Creator<AddIntegralParam>() {
        @Override
        public AddIntegralParam createFromParcel(Parcel source) {
            return new AddIntegralParam(source);
        }

        @Override
        public AddIntegralParam[] newArray(int size) {
            return new AddIntegralParam[size];
        }
    };
}
