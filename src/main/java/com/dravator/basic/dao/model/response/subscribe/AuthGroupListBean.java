/*
 * Response wrapping a list of MediaInfoGroupsBean entries. The list is parcelled after the
 * superclass data, and the Parcel constructor reads it back in the same order, using
 * MediaInfoGroupsBean.CREATOR to rebuild each element.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

/**
 * 认证分组列表
 */
public class AuthGroupListBean extends BaseResponse {
    private List<MediaInfoGroupsBean> list;

    public AuthGroupListBean() {
    }

    public List<MediaInfoGroupsBean> getList() {
        return list;
    }

    public void setList(List<MediaInfoGroupsBean> list) {
        this.list = list;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes a count and then each element. A null list becomes a -1 count, which reads back
        // as null.
        dest.writeTypedList(this.list);
    }

    protected AuthGroupListBean(Parcel in) {
        super(in);
        this.list = in.createTypedArrayList(MediaInfoGroupsBean.CREATOR);
    }

    /**
     * Android uses this to rebuild the response from a Parcel through the protected constructor.
     */
    public static final Creator<AuthGroupListBean> CREATOR = new Creator<AuthGroupListBean>() {
        @Override
        public AuthGroupListBean createFromParcel(Parcel source) {
            return new AuthGroupListBean(source);
        }

        @Override
        public AuthGroupListBean[] newArray(int size) {
            return new AuthGroupListBean[size];
        }
    };
}
