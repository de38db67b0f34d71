/*
 * A base response that also carries an id, a reward amount held as text, an int select value and a
 * list of the same type, all parceled after the base fields. Because the list holds ApperciateBean
 * items, each entry can in turn hold its own list.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class ApperciateBean extends BaseResponse {
    private String id;
    private String rewardMoney;
    private int select;
    private List<ApperciateBean> list;

    public String getId() {
        return id;
    }

    public List<ApperciateBean> getList() {
        return list;
    }

    public String getRewardMoney() {
        return rewardMoney;
    }

    public int getSelect() {
        return select;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<ApperciateBean> list) {
        this.list = list;
    }

    public void setRewardMoney(String rewardMoney) {
        this.rewardMoney = rewardMoney;
    }

    public void setSelect(int select) {
        this.select = select;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order is list, select, rewardMoney, id, which differs from the field
        // declarations; the constructor follows this order.
        dest.writeTypedList(this.list);
        dest.writeInt(this.select);
        dest.writeString(this.rewardMoney);
        dest.writeString(this.id);
    }

    public ApperciateBean() {
    }

    protected ApperciateBean(Parcel in) {
        super(in);
        // This uses the class's own CREATOR, so each nested element runs this constructor again,
        // base fields included.
        this.list = in.createTypedArrayList(ApperciateBean.CREATOR);
        this.select = in.readInt();
        this.rewardMoney = in.readString();
        this.id = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ApperciateBean> CREATOR = new Creator<ApperciateBean>() {
        @Override
        public ApperciateBean createFromParcel(Parcel source) {
            return new ApperciateBean(source);
        }

        @Override
        public ApperciateBean[] newArray(int size) {
            return new ApperciateBean[size];
        }
    };
}
