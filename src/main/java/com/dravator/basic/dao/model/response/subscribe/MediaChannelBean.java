/*
 * Describes one category or channel entry: an id, a link, a name, a service code and an int type,
 * exposed through getters only. It can be passed between Android components as a Parcel. CREATOR
 * rebuilds an instance through the protected constructor, which reads the five fields in the exact
 * order writeToParcel wrote them.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

public class MediaChannelBean implements Parcelable {

    private String id;
    private String linkUrl;
    private String name;
    private String serviceCode;
    private int type;

    public MediaChannelBean() {
    }

    public String getId() {
        return id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName() {
        return name;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public int getType() {
        return type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.linkUrl);
        dest.writeString(this.name);
        dest.writeString(this.serviceCode);
        dest.writeInt(this.type);
    }

    protected MediaChannelBean(Parcel in) {
        this.id = in.readString();
        this.linkUrl = in.readString();
        this.name = in.readString();
        this.serviceCode = in.readString();
        // type is read last because it is written last; reordering either side shifts every value
        // after the change.
        this.type = in.readInt();
    }

    public static final Creator<MediaChannelBean> CREATOR = new Creator<MediaChannelBean>() {
        @Override
        public MediaChannelBean createFromParcel(Parcel source) {
            return new MediaChannelBean(source);
        }

        @Override
        public MediaChannelBean[] newArray(int size) {
            return new MediaChannelBean[size];
        }
    };
}
