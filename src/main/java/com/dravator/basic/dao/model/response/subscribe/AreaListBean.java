/*
 * Carries a list of AreaBean roots on top of the BaseResponse fields; setAreas lets callers
 * replace the list after the response is built.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class AreaListBean extends BaseResponse {

    private List<AreaBean> areas;

    public AreaListBean() {
    }

    public List<AreaBean> getAreas() {
        return areas;
    }

    /**
     * Stores the reference passed in without copying, so later changes to that list show up here
     * and in the next parcel write.
     */
    public void setAreas(List<AreaBean> areas) {
        this.areas = areas;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null areas list is written as -1 and comes back null, not as an empty list.
        dest.writeTypedList(this.areas);
    }

    protected AreaListBean(Parcel in) {
        super(in);
        this.areas = in.createTypedArrayList(AreaBean.CREATOR);
    }

    public static final Creator<AreaListBean> CREATOR = new Creator<AreaListBean>() {
        @Override
        public AreaListBean createFromParcel(Parcel source) {
            return new AreaListBean(source);
        }

        @Override
        public AreaListBean[] newArray(int size) {
            return new AreaListBean[size];
        }
    };
}
