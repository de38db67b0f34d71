/*
 * Holds a string and two lists of nested beans and copies them through an Android Parcel. The two
 * lists use different Parcel mechanisms. navList is a typed list rebuilt with NavListBean.CREATOR,
 * while channelNavList goes through the generic writeList and readList path, which records and
 * resolves each element's class.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class TopNavBean implements Parcelable {

    private String navBgColor;
    private List<NavListBean> navList;
    private List<ChannelNavListBean> channelNavList;

    public List<ChannelNavListBean> getChannelNavList() {
        return channelNavList;
    }

    public String getNavBgColor() {
        return navBgColor;
    }

    public List<NavListBean> getNavList() {
        return navList;
    }

    public void setChannelNavList(List<ChannelNavListBean> channelNavList) {
        this.channelNavList = channelNavList;
    }

    public void setNavBgColor(String navBgColor) {
        this.navBgColor = navBgColor;
    }

    public void setNavList(List<NavListBean> navList) {
        this.navList = navList;
    }


    public TopNavBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.navBgColor);
        // writeTypedList writes a -1 count for a null list, so createTypedArrayList in the
        // constructor returns null again for that case.
        dest.writeTypedList(this.navList);
        dest.writeList(this.channelNavList);
    }

    protected TopNavBean(Parcel in) {
        this.navBgColor = in.readString();
        this.navList = in.createTypedArrayList(NavListBean.CREATOR);
        // The list is allocated before readList fills it, so after unparceling channelNavList is
        // never null. A null list written by writeList arrives as an empty ArrayList, and the
        // ChannelNavListBean class loader resolves the element classes.
        this.channelNavList = new ArrayList<ChannelNavListBean>();
        in.readList(this.channelNavList, ChannelNavListBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<TopNavBean> CREATOR = new Parcelable.Creator<TopNavBean>() {
        @Override
        public TopNavBean createFromParcel(Parcel source) {
            return new TopNavBean(source);
        }

        @Override
        public TopNavBean[] newArray(int size) {
            return new TopNavBean[size];
        }
    };
}
