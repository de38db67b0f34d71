/*
 * Forms a tree of service groups. Each group has a name, code, id, cover and back image addresses,
 * its own services and a list of child groups of the same type. A collapse flag holds display
 * state alongside the server fields and travels with them through a Parcel. Writing and reading
 * recurse, since the child list uses this class's own CREATOR.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ServiceGroupBean implements Parcelable {

    private List<ServiceGroupBean> childGroupList;
    private String coverImg;
    private String groupcode;
    private String groupname;
    private String id;
    /**
     * This value is stored as received and is never compared with childGroupList, so the two can
     * disagree.
     */
    private int isHaveChild;
    private List<ServiceBean> serviceList;
    private String topBackUrl;
    /**
     * Defaults to false for a new group; setCollapse is the only setter here that changes it.
     */
    private boolean collapse;

    public ServiceGroupBean() {
    }

    public List<ServiceGroupBean> getChildGroupList() {
        return childGroupList;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getGroupcode() {
        return groupcode;
    }

    public String getGroupname() {
        return groupname;
    }

    public String getId() {
        return id;
    }

    public int getIsHaveChild() {
        return isHaveChild;
    }

    public List<ServiceBean> getServiceList() {
        return serviceList;
    }

    public String getTopBackUrl() {
        return topBackUrl;
    }

    public boolean isCollapse() {
        return collapse;
    }

    public void setCollapse(boolean collapse) {
        this.collapse = collapse;
    }

    public void setServiceList(List<ServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.childGroupList);
        dest.writeString(this.coverImg);
        dest.writeString(this.groupcode);
        dest.writeString(this.groupname);
        dest.writeString(this.id);
        dest.writeInt(this.isHaveChild);
        dest.writeTypedList(this.serviceList);
        dest.writeString(this.topBackUrl);
        // The flag is stored as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.collapse ? (byte) 1 : (byte) 0);
    }

    protected ServiceGroupBean(Parcel in) {
        // This read recurses into this class's CREATOR, so a nested child group is rebuilt in full
        // before the rest of this group is read.
        this.childGroupList = in.createTypedArrayList(ServiceGroupBean.CREATOR);
        this.coverImg = in.readString();
        this.groupcode = in.readString();
        this.groupname = in.readString();
        this.id = in.readString();
        this.isHaveChild = in.readInt();
        this.serviceList = in.createTypedArrayList(ServiceBean.CREATOR);
        this.topBackUrl = in.readString();
        this.collapse = in.readByte() != 0;
    }

    public static final Creator<ServiceGroupBean> CREATOR = new Creator<ServiceGroupBean>() {
        @Override
        public ServiceGroupBean createFromParcel(Parcel source) {
            return new ServiceGroupBean(source);
        }

        @Override
        public ServiceGroupBean[] newArray(int size) {
            return new ServiceGroupBean[size];
        }
    };
}
