/*
 * Wraps a list of MySubsHistoryBean records in a BaseResponse and makes it Parcelable, writing the
 * superclass part before the typed list.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class MySubsHistoryResponse extends BaseResponse implements Parcelable {
    private List<MySubsHistoryBean> list;

    public MySubsHistoryResponse() {
    }

    public List<MySubsHistoryBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
    }

    protected MySubsHistoryResponse(Parcel in) {
        super(in);
        // Each element goes through MySubsHistoryBean.CREATOR, which reads a BaseResponse part
        // before its own eleven fields. A list written as null comes back as null.
        this.list = in.createTypedArrayList(MySubsHistoryBean.CREATOR);
    }

    public static final Creator<MySubsHistoryResponse> CREATOR = new Creator<MySubsHistoryResponse>() {
        @Override
        public MySubsHistoryResponse createFromParcel(Parcel source) {
            return new MySubsHistoryResponse(source);
        }

        @Override
        public MySubsHistoryResponse[] newArray(int size) {
            return new MySubsHistoryResponse[size];
        }
    };
}
