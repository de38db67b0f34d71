/*
 * Models a named channel node that can hold child nodes of the same type, forming a tree that is
 * parcelled recursively. hasChildren treats both a null and an empty child list as a leaf.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LeaderChannelBean implements Parcelable {
    private String name;
    private String id;
    private List<LeaderChannelBean> children;

    public LeaderChannelBean() {
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public List<LeaderChannelBean> getChildren() {
        return children;
    }

    public boolean hasChildren() {
        return children != null && !children.isEmpty();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.id);
        // writeTypedList writes the child count and then each child through its own writeToParcel,
        // so the whole subtree is flattened depth-first. A null list is recorded as absent.
        dest.writeTypedList(this.children);
    }

    protected LeaderChannelBean(Parcel in) {
        this.name = in.readString();
        this.id = in.readString();
        // Rebuilds children with this class's own CREATOR, recursing one level at a time. A list
        // written as null comes back null, which hasChildren already handles.
        this.children = in.createTypedArrayList(LeaderChannelBean.CREATOR);
    }

    public static final Creator<LeaderChannelBean> CREATOR = new Creator<LeaderChannelBean>() {
        @Override
        public LeaderChannelBean createFromParcel(Parcel source) {
            return new LeaderChannelBean(source);
        }

        @Override
        public LeaderChannelBean[] newArray(int size) {
            return new LeaderChannelBean[size];
        }
    };
}
