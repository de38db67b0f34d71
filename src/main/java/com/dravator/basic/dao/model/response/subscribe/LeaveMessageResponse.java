/*
 * Response wrapping an ArrayList of LeaveMessageBean entries, parcelled after the superclass data.
 * The Parcel constructor reads the superclass part and then rebuilds the list with
 * LeaveMessageBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.ArrayList;

/**
 * 我要留言报料社列表类
 */

public class LeaveMessageResponse extends BaseResponse {

    private ArrayList<LeaveMessageBean> list;

    public LeaveMessageResponse() {
    }

    public ArrayList<LeaveMessageBean> getList() {
        return list;
    }

    public void setList(ArrayList<LeaveMessageBean> list) {
        this.list = list;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Writes the element count and then each element. A null list is recorded as -1 and reads
        // back as null.
        dest.writeTypedList(this.list);
    }

    protected LeaveMessageResponse(Parcel in) {
        super(in);
        // createTypedArrayList returns an ArrayList, which fits the declared field type without
        // copying.
        this.list = in.createTypedArrayList(LeaveMessageBean.CREATOR);
    }

    public static final Creator<LeaveMessageResponse> CREATOR = new Creator<LeaveMessageResponse>() {
        @Override
        public LeaveMessageResponse createFromParcel(Parcel source) {
            return new LeaveMessageResponse(source);
        }

        @Override
        public LeaveMessageResponse[] newArray(int size) {
            return new LeaveMessageResponse[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
