/*
 * Extends BaseResponse with a list of QueryMessageByMediaListBean messages, writing the superclass
 * fields first and the list after them.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class QueryMessageByMediaBean extends BaseResponse implements Parcelable {

    private List<QueryMessageByMediaListBean> list;

    public QueryMessageByMediaBean() {
    }

    public List<QueryMessageByMediaListBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList marks each element as present or null before its fields, so null entries
        // inside the list survive the round trip.
        dest.writeTypedList(this.list);
    }

    protected QueryMessageByMediaBean(Parcel in) {
        super(in);
        // super(in) has to consume the base fields before this read, or the list count would be
        // taken from the wrong position.
        this.list = in.createTypedArrayList(QueryMessageByMediaListBean.CREATOR);
    }

    public static final Creator<QueryMessageByMediaBean> CREATOR = new Creator<QueryMessageByMediaBean>() {
        @Override
        public QueryMessageByMediaBean createFromParcel(Parcel source) {
            return new QueryMessageByMediaBean(source);
        }

        @Override
        public QueryMessageByMediaBean[] newArray(int size) {
            return new QueryMessageByMediaBean[size];
        }
    };
}
