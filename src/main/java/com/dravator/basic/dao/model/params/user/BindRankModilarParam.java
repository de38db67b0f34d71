/*
 * Holds two integer ids, configId and cottageId, and offers them as string map entries and as
 * Parcel data. Construction always needs a configId; the one-argument constructor supplies a
 * cottageId of 0. Both values are always present in the map, since ints cannot be null.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class BindRankModilarParam extends BaseParam {


    private int configId;
    private int cottageId;


    /**
     * Example: new BindRankModilarParam(5) equals new BindRankModilarParam(5, 0), and getMap then
     * yields "configId" -> "5" and "cottageId" -> "0".
     */
    public BindRankModilarParam(int configId) {
        this(configId, 0);
    }

    public BindRankModilarParam(int configId, int cottageId) {
        this.configId = configId;
        this.cottageId = cottageId;
    }

    public int getConfigId() {
        return configId;
    }

    public int getCottageId() {
        return cottageId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The result of super.getMap() is stored back into the inherited map field before the two
        // entries are added as decimal strings.
        map = super.getMap();
        map.put("configId", String.valueOf(configId));
        map.put("cottageId", String.valueOf(cottageId));
        return map;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public void setCottageId(int cottageId) {
        this.cottageId = cottageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.configId);
        dest.writeInt(this.cottageId);
    }

    protected BindRankModilarParam(Parcel in) {
        super(in);
        this.configId = in.readInt();
        // Reads configId then cottageId, the order writeToParcel writes them after the base data.
        this.cottageId = in.readInt();
    }

    public static final Creator<BindRankModilarParam> CREATOR = new Creator<BindRankModilarParam>() {
        @Override
        public BindRankModilarParam createFromParcel(Parcel in) {
            return new BindRankModilarParam(in);
        }

        @Override
        public BindRankModilarParam[] newArray(int size) {
            return new BindRankModilarParam[size];
        }
    };
}
