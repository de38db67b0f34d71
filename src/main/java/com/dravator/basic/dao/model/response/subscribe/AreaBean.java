/*
 * Top node of an area tree: a name plus a list of ChildAreaListBean children, which can nest
 * further. The child list is parceled first and the name second, and the Parcel constructor reads
 * them in that order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AreaBean implements Parcelable {

    private List<ChildAreaListBean> childAreaList;
    private String name;

    public AreaBean() {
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
        // Writing the children recurses into every nested ChildAreaListBean, so the whole subtree
        // goes into the parcel before this node's name.
        dest.writeTypedList(this.childAreaList);
        dest.writeString(this.name);
    }

    protected AreaBean(Parcel in) {
        this.childAreaList = in.createTypedArrayList(ChildAreaListBean.CREATOR);
        this.name = in.readString();
    }

    public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel source) {
            return new AreaBean(source);
        }

        @Override
        public AreaBean[] newArray(int size) {
            return new AreaBean[size];
        }
    };
}
