/*
 * Carries the application and ryredirect strings for an automatic login URL request, supplying
 * them as map entries and as Parcel data. readFromParcel and the Parcel constructor both read the
 * two strings after the base class's part, in the order writeToParcel writes them, so the three
 * methods must stay in step.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class AutologinUrlParams extends BaseParam {

    private String application;
    private String ryredirect;

    public AutologinUrlParams() {
    }

    public String getApplication() {
        return application;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Both keys are always added, with null values when a field was never set.
        super.getMap();
        this.map.put("application", application);
        this.map.put("ryredirect", ryredirect);
        return map;
    }

    public String getRyredirect() {
        return ryredirect;
    }

    @Override
    public void readFromParcel(Parcel source) {
        // Refills an existing instance: the base state is restored first so that the read position
        // reaches these two strings next.
        super.readFromParcel(source);
        this.application = source.readString();
        this.ryredirect = source.readString();
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setRyredirect(String ryredirect) {
        this.ryredirect = ryredirect;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.application);
        dest.writeString(this.ryredirect);
    }

    protected AutologinUrlParams(Parcel in) {
        super(in);
        this.application = in.readString();
        this.ryredirect = in.readString();
    }

    public static final Creator<AutologinUrlParams> CREATOR = new Creator<AutologinUrlParams>() {
        @Override
        public AutologinUrlParams createFromParcel(Parcel source) {
            return new AutologinUrlParams(source);
        }

        @Override
        public AutologinUrlParams[] newArray(int size) {
            return new AutologinUrlParams[size];
        }
    };
}
