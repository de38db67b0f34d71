/*
 * Wraps a list of SubsDateResponse entries in a BaseResponse and makes it Parcelable.
 * writeToParcel emits the superclass part and then the typed list, and the Parcel constructor
 * reads them in that order through SubsDateResponse.CREATOR.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class MySubsDateResponse extends BaseResponse implements Parcelable {
    private List<SubsDateResponse> list;

    public MySubsDateResponse() {
    }

    public List<SubsDateResponse> getList() {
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

    protected MySubsDateResponse(Parcel in) {
        super(in);
        // Each element is a BaseResponse too, so every entry brings its own superclass fields
        // ahead of its date and result strings.
        this.list = in.createTypedArrayList(SubsDateResponse.CREATOR);
    }

    public static final Creator<MySubsDateResponse> CREATOR = new Creator<MySubsDateResponse>() {
        @Override
        public MySubsDateResponse createFromParcel(Parcel source) {
            return new MySubsDateResponse(source);
        }

        @Override
        public MySubsDateResponse[] newArray(int size) {
            return new MySubsDateResponse[size];
        }
    };
}
