/*
 * Forms a tree of named groups: each node has an id, a name and a child list of the same type, and
 * the whole tree is parcelled depth first because writeTypedList calls writeToParcel on each child
 * in turn.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MediaInfoGroupsBean implements Parcelable {

    private List<MediaInfoGroupsBean> groups;
    private String id;
    private String name;

    public MediaInfoGroupsBean() {
    }

    public List<MediaInfoGroupsBean> getGroups() {
        return groups;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Children are written before this node's id and name, so a parent's strings follow all of
        // its descendants in the stream.
        dest.writeTypedList(this.groups);
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    protected MediaInfoGroupsBean(Parcel in) {
        // The same CREATOR rebuilds each child, recursing until it reaches a node whose groups
        // list is null or empty.
        this.groups = in.createTypedArrayList(MediaInfoGroupsBean.CREATOR);
        this.id = in.readString();
        this.name = in.readString();
    }

    public static final Creator<MediaInfoGroupsBean> CREATOR = new Creator<MediaInfoGroupsBean>() {
        @Override
        public MediaInfoGroupsBean createFromParcel(Parcel source) {
            return new MediaInfoGroupsBean(source);
        }

        @Override
        public MediaInfoGroupsBean[] newArray(int size) {
            return new MediaInfoGroupsBean[size];
        }
    };
}
