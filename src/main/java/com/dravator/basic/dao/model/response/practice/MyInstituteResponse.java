/*
 * Wraps a list of InstituteBean items in a BaseResponse and makes the whole response Parcelable.
 * The superclass part is written and read first, then the list, through writeTypedList and through
 * createTypedArrayList with InstituteBean.CREATOR.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class MyInstituteResponse extends BaseResponse implements Parcelable {
    private List<InstituteBean> list;

    public MyInstituteResponse() {
    }

    public List<InstituteBean> getList() {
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

    protected MyInstituteResponse(Parcel in) {
        super(in);
        // A null list is written as a -1 length and comes back as null, while an empty list comes
        // back as an empty ArrayList.
        this.list = in.createTypedArrayList(InstituteBean.CREATOR);
    }

    public static final Creator<MyInstituteResponse> CREATOR = new Creator<MyInstituteResponse>() {
        @Override
        public MyInstituteResponse createFromParcel(Parcel source) {
            return new MyInstituteResponse(source);
        }

        @Override
        public MyInstituteResponse[] newArray(int size) {
            return new MyInstituteResponse[size];
        }
    };
}
