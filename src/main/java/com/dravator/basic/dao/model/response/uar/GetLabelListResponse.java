/*
 * Response carrying a list of LabelBean items on top of BaseResponse, parcelled by writing the
 * superclass state first and then the list. The Parcel constructor reads in the same order, so any
 * new field must be added at the same position in both.
 */
package com.dravator.basic.dao.model.response.uar;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.main.LabelBean;

import java.util.ArrayList;
import java.util.List;

public class GetLabelListResponse extends BaseResponse implements Parcelable {
    private List<LabelBean> list;

    public GetLabelListResponse() {
    }

    public List<LabelBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeList stores each element through writeValue, so the elements must be of a type
        // Parcel can write generically.
        dest.writeList(this.list);
    }

    protected GetLabelListResponse(Parcel in) {
        super(in);
        // The list is created before readList fills it, so getList is never null after
        // unparceling.
        this.list = new ArrayList<>();
        // The LabelBean class loader lets readList instantiate the element class when reading it
        // back.
        in.readList(this.list, LabelBean.class.getClassLoader());
    }

    public static final Creator<GetLabelListResponse> CREATOR = new Creator<GetLabelListResponse>() {
        @Override
        public GetLabelListResponse createFromParcel(Parcel source) {
            return new GetLabelListResponse(source);
        }

        @Override
        public GetLabelListResponse[] newArray(int size) {
            return new GetLabelListResponse[size];
        }
    };
}
