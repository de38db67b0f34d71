/*
 * Holds one other-site string on top of the base params and moves it through a Parcel after the
 * base state. getMap is not overridden, so the request map holds only what the base class puts in
 * it, and otherSite is reached only through its getter.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Configuration of another site
 */
public class OtherSiteParams extends BaseParam implements Parcelable {

    private String otherSite;

    public OtherSiteParams() {
    }

    public String getOtherSite() {
        return otherSite;
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, at the same point where the Parcel constructor reads it
        // back, so the two methods must stay paired.
        dest.writeString(this.otherSite);
    }

    protected OtherSiteParams(Parcel in) {
        super(in);
        this.otherSite = in.readString();
    }

    public static final Parcelable.Creator<OtherSiteParams> CREATOR = new Parcelable.Creator<OtherSiteParams>() {
        @Override
        public OtherSiteParams createFromParcel(Parcel source) {
            return new OtherSiteParams(source);
        }

        @Override
        public OtherSiteParams[] newArray(int size) {
            return new OtherSiteParams[size];
        }
    };
}
