/*
 * Node of a recursive area tree: a name and a list of children of this same type. Parceling writes
 * the child list and then the name. The Parcel constructor reads them back the same way,
 * rebuilding each child through this class's CREATOR.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ChildAreaListBean implements Parcelable {

    private List<ChildAreaListBean> childAreaList;
    private String name;

    public ChildAreaListBean() {
    }

    public List<ChildAreaListBean> getChildAreaList() {
        return childAreaList;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each child writes its own children before its name, so the parcel holds the subtree
        // depth first; a leaf with a null list writes -1 and reads back null.
        dest.writeTypedList(this.childAreaList);
        dest.writeString(this.name);
    }

    protected ChildAreaListBean(Parcel in) {
        // Reading recurses once per tree level, so the call depth here equals the depth of the
        // area tree.
        this.childAreaList = in.createTypedArrayList(ChildAreaListBean.CREATOR);
        this.name = in.readString();
    }

    public static final Creator<ChildAreaListBean> CREATOR = new Creator<ChildAreaListBean>() {
        @Override
        public ChildAreaListBean createFromParcel(Parcel source) {
            return new ChildAreaListBean(source);
        }

        @Override
        public ChildAreaListBean[] newArray(int size) {
            return new ChildAreaListBean[size];
        }
    };
}
