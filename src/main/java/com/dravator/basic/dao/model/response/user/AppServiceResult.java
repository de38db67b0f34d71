/*
 * Bundles a typed list of ServiceGroupBean with an int level on top of the base response, and
 * parcels both after the base fields.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class AppServiceResult extends BaseResponse {
    private List<ServiceGroupBean> list;
    private int level;

    public int getLevel() {
        return level;
    }

    public List<ServiceGroupBean> getList() {
        return list;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setList(List<ServiceGroupBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The list is written before level, so the constructor must read the list first with
        // ServiceGroupBean.CREATOR. A null list is written as -1 and comes back null.
        dest.writeTypedList(this.list);
        dest.writeInt(this.level);
    }

    public AppServiceResult() {
    }

    protected AppServiceResult(Parcel in) {
        super(in);
        // Each element's layout is owned by ServiceGroupBean, so a change there alters this
        // parcel's contents too.
        this.list = in.createTypedArrayList(ServiceGroupBean.CREATOR);
        this.level = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AppServiceResult> CREATOR = new Creator<AppServiceResult>() {
        @Override
        public AppServiceResult createFromParcel(Parcel source) {
            return new AppServiceResult(source);
        }

        @Override
        public AppServiceResult[] newArray(int size) {
            return new AppServiceResult[size];
        }
    };
}
