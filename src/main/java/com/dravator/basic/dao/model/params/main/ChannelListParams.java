/*
 * Holds seven values on top of BaseParam but sends only two, code and pid, in the request map;
 * longCode, jsonPath, version and the two flags live on the object and in the Parcel. The Parcel
 * layout is the parent's data followed by four strings, a long and two bytes, and the Parcel
 * constructor reads them back in that exact order.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Channel list: by code or parent id (pid); longCode holds codes joined by "-"; jsonPath, version and the cache flags stay on the client
 */
public class ChannelListParams extends BaseParam implements Parcelable {

    private String code;
    private String pid;
    private String longCode;
    private String jsonPath;
    private long version;
    private boolean useCache;
    private boolean useLocalSort;

    public ChannelListParams() {
    }

    /**
     * Sets only pid; code stays null, so getMap then maps "code" to null.
     */
    public ChannelListParams(String pid) {
        this.pid = pid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getLongCode() {
        return longCode;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public boolean isUseCache() {
        return useCache;
    }

    public void setUseCache(boolean useCache) {
        this.useCache = useCache;
    }

    public boolean isUseLocalSort() {
        return useLocalSort;
    }

    public void setUseLocalSort(boolean useLocalSort) {
        this.useLocalSort = useLocalSort;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Both keys are put on every call, even when unset, so the map always holds "code" and
        // "pid", possibly with null values.
        map.put("code", code);
        map.put("pid", pid);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.code);
        dest.writeString(this.pid);
        dest.writeString(this.longCode);
        dest.writeString(this.jsonPath);
        dest.writeLong(this.version);
        // Booleans go out as one byte each, 1 for true and 0 for false; useCache true followed by
        // useLocalSort false writes 1 then 0.
        dest.writeByte(this.useCache ? (byte) 1 : (byte) 0);
        dest.writeByte(this.useLocalSort ? (byte) 1 : (byte) 0);
    }

    protected ChannelListParams(Parcel in) {
        super(in);
        this.code = in.readString();
        this.pid = in.readString();
        this.longCode = in.readString();
        this.jsonPath = in.readString();
        this.version = in.readLong();
        // Any non-zero byte reads as true, so the 1 written for true comes back true and 0 comes
        // back false.
        this.useCache = in.readByte() != 0;
        this.useLocalSort = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ChannelListParams> CREATOR = new Parcelable.Creator<ChannelListParams>() {
        @Override
        public ChannelListParams createFromParcel(Parcel source) {
            return new ChannelListParams(source);
        }

        @Override
        public ChannelListParams[] newArray(int size) {
            return new ChannelListParams[size];
        }
    };
}
