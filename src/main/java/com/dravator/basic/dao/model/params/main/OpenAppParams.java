/*
 * Request parameters carrying app version, market and brand. getMap turns them into string
 * key-value pairs after the base class's entries, and the Parcelable methods copy version, market
 * and brand across a Parcel.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class OpenAppParams extends BaseParam {
    private String version;
    private String market;
    private String brand;
    private String flat;

    public OpenAppParams() {
    }

    public String getBrand() {
        return brand;
    }

    public String getFlat() {
        return flat;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Runs first so the base entries are in the inherited map field. Its return value is
        // ignored, and that same map is filled and returned. A null field still produces a key,
        // since HashMap accepts null values.
        super.getMap();
        map.put("version", version);
        map.put("market", market);
        map.put("brand", brand);
        // The "flat" entry is always the literal "android", whatever setFlat stored.
        map.put("flat", "android");
        return map;
    }

    public String getMarket() {
        return market;
    }

    public String getVersion() {
        return version;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written in the order version, market, brand after the base fields, and the Parcel
        // constructor must read them in exactly that order.
        dest.writeString(this.version);
        dest.writeString(this.market);
        dest.writeString(this.brand);
    }

    protected OpenAppParams(Parcel in) {
        super(in);
        this.version = in.readString();
        this.market = in.readString();
        this.brand = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OpenAppParams> CREATOR = new Parcelable.Creator<OpenAppParams>() {
        @Override
        public OpenAppParams createFromParcel(Parcel source) {
            return new OpenAppParams(source);
        }

        @Override
        public OpenAppParams[] newArray(int size) {
            return new OpenAppParams[size];
        }
    };
}
