/*
 * Holds one mini-app entry from the home page response and carries it between Android components
 * as a Parcelable. Gson or the setters fill the fields. writeToParcel flattens them, and either
 * the Parcel constructor (reached through CREATOR) or readFromParcel restores them. All three walk
 * the fields in one fixed sequence, which is not the declaration order: appName, code, id,
 * override, path, siteId, state, type, version. A new field must therefore take the same slot in
 * all three.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 首页小程序顶部数据
 */
public class AppMicroData implements Parcelable {
    //开发版版本号
    private int version;
    //状态，0未更新，1上线，2下线
    private int state;
    //是否覆盖安装，0不覆盖，1覆盖
    private int override;
    //小程序状态0未更新(需要下载)，1上线(直接打开即可)2下线,
    private int type;
    //开发版下载链接
    private String path;
    //单app的id,homeAdertList的id不同
    private String id;
    //应用编码
    private String code;
    //应用的名称
    private String appName;
    //站点id
    private String siteId;

    public AppMicroData() {

    }


    public String getAppName() {
        return appName;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public int getOverride() {
        return override;
    }

    public String getPath() {
        return path;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getState() {
        return state;
    }

    public int getType() {
        return type;
    }

    public int getVersion() {
        return version;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOverride(int override) {
        this.override = override;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * Android's typed reads look up CREATOR to rebuild instances; it passes the parcel to the
     * protected constructor, or sizes an empty array.
     */
    public static final Creator<AppMicroData> CREATOR = new Creator<AppMicroData>() {
        @Override
        public AppMicroData createFromParcel(Parcel source) {
            return new AppMicroData(source);
        }

        @Override
        public AppMicroData[] newArray(int size) {
            return new AppMicroData[size];
        }
    };

    /**
     * Refills an existing instance instead of building a new one. It reads in exactly the order
     * writeToParcel writes, so a parcel written by writeToParcel round-trips field for field.
     */
    public void readFromParcel(Parcel source) {
        this.appName = source.readString();
        this.code = source.readString();
        this.id = source.readString();
        this.override = source.readInt();
        this.path = source.readString();
        this.siteId = source.readString();
        this.state = source.readInt();
        this.type = source.readInt();
        this.version = source.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null here; writeString records the null and readString returns null on
        // the other side.
        dest.writeString(this.appName);
        dest.writeString(this.code);
        dest.writeString(this.id);
        dest.writeInt(this.override);
        dest.writeString(this.path);
        dest.writeString(this.siteId);
        dest.writeInt(this.state);
        dest.writeInt(this.type);
        dest.writeInt(this.version);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    protected AppMicroData(Parcel in) {
        this.appName = in.readString();
        this.code = in.readString();
        this.id = in.readString();
        this.override = in.readInt();
        this.path = in.readString();
        this.siteId = in.readString();
        this.state = in.readInt();
        this.type = in.readInt();
        this.version = in.readInt();
    }

}
