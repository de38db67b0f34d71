/*
 * Wraps a list of CloudRctBean items with a local storage version number, and parcels both after
 * the BaseResponse fields. The list is written with writeTypedList and rebuilt with
 * createTypedArrayList using CloudRctBean.CREATOR, so each element goes through CloudRctBean's own
 * parceling.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.CloudRctBean;

import java.util.List;

public class CloudRctListResponse extends BaseResponse implements Parcelable {

    private List<CloudRctBean> list;
    private long version;//本地存储版本号

    public List<CloudRctBean> getList() {
        return list;
    }

    public long getVersion() {
        return version;
    }

    public void setList(List<CloudRctBean> list) {
        this.list = list;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public CloudRctListResponse() {

    }

    protected CloudRctListResponse(Parcel in) {
        super(in);
        // A null list is written as a count of -1 and comes back as null, so getList can return
        // null after a round trip, not only before one.
        this.list = in.createTypedArrayList(CloudRctBean.CREATOR);
        this.version = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeLong(this.version);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CloudRctListResponse> CREATOR = new Creator<CloudRctListResponse>() {
        @Override
        public CloudRctListResponse createFromParcel(Parcel in) {
            return new CloudRctListResponse(in);
        }

        @Override
        public CloudRctListResponse[] newArray(int size) {
            return new CloudRctListResponse[size];
        }
    };
}
