/*
 * Holds one subscribable entry (ids, display text, logo and two int flags) and flattens it to a
 * Parcel field by field. writeToParcel and the protected Parcel constructor walk the same eight
 * fields in the same order, and that order is the only contract between them. CREATOR is the entry
 * point the platform uses to rebuild instances. Only isSubscribe can be changed through a public
 * method.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class SubscribeBean implements Parcelable {

    private String description;
    private String id;
    private int isSubscribe;
    private int isVipAuthentication;
    private String logo;
    private String name;
    private String siteId;
    private String sourceType;

    public SubscribeBean() {
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSourceType() {
        return sourceType;
    }

    /**
     * Lets a caller update the subscription flag of a held bean in place. The next writeToParcel
     * sends the new value.
     */
    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeInt(this.isSubscribe);
        dest.writeInt(this.isVipAuthentication);
        dest.writeString(this.logo);
        dest.writeString(this.name);
        dest.writeString(this.siteId);
        dest.writeString(this.sourceType);
    }

    /**
     * Each read must match the type and position of its write. Reading an int where a string was
     * written would misalign every field after it.
     */
    protected SubscribeBean(Parcel in) {
        this.description = in.readString();
        this.id = in.readString();
        this.isSubscribe = in.readInt();
        this.isVipAuthentication = in.readInt();
        this.logo = in.readString();
        this.name = in.readString();
        this.siteId = in.readString();
        this.sourceType = in.readString();
    }

    public static final Creator<SubscribeBean> CREATOR = new Creator<SubscribeBean>() {
        @Override
        public SubscribeBean createFromParcel(Parcel source) {
            return new SubscribeBean(source);
        }

        @Override
        public SubscribeBean[] newArray(int size) {
            return new SubscribeBean[size];
        }
    };
}
