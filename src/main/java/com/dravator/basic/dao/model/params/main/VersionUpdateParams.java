/*
 * Parcelable request parameters for a version check. version and terminalType go into getMap,
 * while jsonUrl is only held and carried across Parcels. Setters fill the fields before getMap is
 * called, and the Parcel constructor restores all three after the base fields.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * <p>Title: VersionUpdateParams</p>
 */
public class VersionUpdateParams extends BaseParam {
    private String version;
    private int terminalType;
    private String jsonUrl;

    public VersionUpdateParams() {
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("version", version);
        // terminalType is converted with String.valueOf, so an unset value is sent as "0". jsonUrl
        // is not added.
        map.put("terminalType", String.valueOf(terminalType));
        return map;
    }

    public int getTerminalType() {
        return terminalType;
    }

    public String getVersion() {
        return version;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order is string, int, string after the base fields. The Parcel constructor must
        // mirror it exactly, or the values would land in the wrong fields.
        dest.writeString(this.version);
        dest.writeInt(this.terminalType);
        dest.writeString(this.jsonUrl);
    }

    protected VersionUpdateParams(Parcel in) {
        super(in);
        this.version = in.readString();
        this.terminalType = in.readInt();
        this.jsonUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VersionUpdateParams> CREATOR = new Parcelable.Creator<VersionUpdateParams>() {
        @Override
        public VersionUpdateParams createFromParcel(Parcel source) {
            return new VersionUpdateParams(source);
        }

        @Override
        public VersionUpdateParams[] newArray(int size) {
            return new VersionUpdateParams[size];
        }
    };
}
