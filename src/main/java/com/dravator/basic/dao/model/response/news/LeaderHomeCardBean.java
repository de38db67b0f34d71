/*
 * Holds a list of LeaderBean and an int position after the BaseResponse part. It parcels them base
 * first, then list, then position, and reads them in the same sequence.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.main.LeaderBean;

import java.util.List;

public class LeaderHomeCardBean extends BaseResponse {

    private List<LeaderBean> list;
    /**
     * 0 when never filled; nothing here checks it against the list size.
     */
    private int position;

    public LeaderHomeCardBean() {
    }

    public List<LeaderBean> getList() {
        return list;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.position);
    }

    protected LeaderHomeCardBean(Parcel in) {
        super(in);
        // Must come before position, as written; a null list reads back null.
        this.list = in.createTypedArrayList(LeaderBean.CREATOR);
        this.position = in.readInt();
    }

    public static final Creator<LeaderHomeCardBean> CREATOR = new Creator<LeaderHomeCardBean>() {
        @Override
        public LeaderHomeCardBean createFromParcel(Parcel source) {
            return new LeaderHomeCardBean(source);
        }

        @Override
        public LeaderHomeCardBean[] newArray(int size) {
            return new LeaderHomeCardBean[size];
        }
    };
}
