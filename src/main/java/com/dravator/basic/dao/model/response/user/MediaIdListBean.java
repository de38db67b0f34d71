/*
 * One media account entry in a member's list: createWay, isOwner and isVipAuthentication codes, a
 * logo, a media id and type, a name, a select value, a list of MediaServiceBean entries and a
 * snapName. Five of the ten fields have setters (logo, mediaId, name, select and snapName), so
 * callers can change those after construction or unpacking. Parcelling writes the ten fields in
 * declaration order, with serviceList as a nested typed list, and the Parcel constructor reads
 * them back in exactly that order.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MediaIdListBean implements Parcelable {

    private int createWay;
    private int isOwner;
    private int isVipAuthentication;
    private String logo;
    private String mediaId;
    private String mediaType;
    private String name;
    /**
     * An int that setSelect can change. Because it is parcelled with the rest, a changed value
     * survives being passed to another component.
     */
    private int select;
    private List<MediaServiceBean> serviceList;
    private String snapName;

    public MediaIdListBean() {
    }

    public int getCreateWay() {
        return createWay;
    }

    public int getIsOwner() {
        return isOwner;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public String getLogo() {
        return logo;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getName() {
        return name;
    }

    public int getSelect() {
        return select;
    }

    public List<MediaServiceBean> getServiceList() {
        return serviceList;
    }

    public String getSnapName() {
        return snapName;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    public void setSnapName(String snapName) {
        this.snapName = snapName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.createWay);
        dest.writeInt(this.isOwner);
        dest.writeInt(this.isVipAuthentication);
        dest.writeString(this.logo);
        dest.writeString(this.mediaId);
        dest.writeString(this.mediaType);
        dest.writeString(this.name);
        dest.writeInt(this.select);
        // serviceList sits between select and snapName. Its length is written first, so the reader
        // knows how many MediaServiceBean entries to rebuild before it reads snapName.
        dest.writeTypedList(this.serviceList);
        dest.writeString(this.snapName);
    }

    protected MediaIdListBean(Parcel in) {
        this.createWay = in.readInt();
        this.isOwner = in.readInt();
        this.isVipAuthentication = in.readInt();
        this.logo = in.readString();
        this.mediaId = in.readString();
        this.mediaType = in.readString();
        this.name = in.readString();
        this.select = in.readInt();
        // A null serviceList was written as -1 and comes back as null. Each present element is
        // rebuilt with MediaServiceBean.CREATOR.
        this.serviceList = in.createTypedArrayList(MediaServiceBean.CREATOR);
        this.snapName = in.readString();
    }

    public static final Creator<MediaIdListBean> CREATOR = new Creator<MediaIdListBean>() {
        @Override
        public MediaIdListBean createFromParcel(Parcel source) {
            return new MediaIdListBean(source);
        }

        @Override
        public MediaIdListBean[] newArray(int size) {
            return new MediaIdListBean[size];
        }
    };
}
