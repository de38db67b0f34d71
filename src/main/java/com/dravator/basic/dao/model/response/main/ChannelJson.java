/*
 * Identifies a channel's JSON data by id or code, together with the path of that JSON and a
 * version number, and parcels them in the order id, code, jsonPath, version. Its equality is
 * loose. Two instances are equal when their ids match, when their codes match, or when neither has
 * an id or a code. version and jsonPath are never compared. As a result, List.contains or indexOf
 * finds an entry by either key.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

public class ChannelJson implements Parcelable {
    private String id;
    private String code;
    private String jsonPath;
    private long version;

    public ChannelJson() {

    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Example: {id "a", code "x"} equals {id "b", code "x"} through the code match, even
        // though the ids differ. {id null, code "x"} does not equal {id null, code null}, because
        // only one side lacks both keys.
        if (obj != null && obj instanceof ChannelJson) {
            ChannelJson json = (ChannelJson) obj;
            return (id != null && TextUtils.equals(id, json.getId()))
                    || (code != null && TextUtils.equals(code, json.getCode()))
                    || (id == null && code == null && json.getId() == null && json.getCode() == null);
        }
        // Reached only for null or non-ChannelJson arguments. Object.equals compares identity
        // there, so the result is false.
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // equals matches on id or on code, so only a constant hash stays consistent with it.
        return 0;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public long getVersion() {
        return version;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public ChannelJson(String id, String code, String jsonPath, long version) {
        this.id = id;
        this.code = code;
        this.jsonPath = jsonPath;
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeString(this.jsonPath);
        dest.writeLong(this.version);
    }

    protected ChannelJson(Parcel in) {
        this.id = in.readString();
        this.code = in.readString();
        this.jsonPath = in.readString();
        this.version = in.readLong();
    }

    public static final Parcelable.Creator<ChannelJson> CREATOR = new Parcelable.Creator<ChannelJson>() {
        @Override
        public ChannelJson createFromParcel(Parcel source) {
            return new ChannelJson(source);
        }

        @Override
        public ChannelJson[] newArray(int size) {
            return new ChannelJson[size];
        }
    };
}
