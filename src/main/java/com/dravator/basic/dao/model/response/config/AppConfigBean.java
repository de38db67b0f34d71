/*
 * Wraps one AppTheme in a response object that can be passed as a Parcel. Writing appends the
 * inherited BaseResponse data and then the theme, and the parcel constructor reads them back in
 * that same order.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class AppConfigBean extends BaseResponse {

    private AppTheme json;

    public AppTheme getJson() {
        return json;
    }

    public void setJson(AppTheme json) {
        this.json = json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the inherited fields, so the parcel constructor must call super(in) before
        // reading the theme; a null theme round-trips as null.
        dest.writeParcelable(this.json, flags);
    }

    public AppConfigBean() {
    }

    protected AppConfigBean(Parcel in) {
        super(in);
        this.json = in.readParcelable(AppTheme.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AppConfigBean> CREATOR = new Parcelable.Creator<AppConfigBean>() {
        @Override
        public AppConfigBean createFromParcel(Parcel source) {
            return new AppConfigBean(source);
        }

        @Override
        public AppConfigBean[] newArray(int size) {
            return new AppConfigBean[size];
        }
    };
}
