/*
 * Holds a page of VodProgramBean items and a total count in a BaseResponse that can be sent
 * through an Android Parcel. The base fields go first, then the typed list, then total, and the
 * Parcel constructor reads them back in that same order.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class VodProgramListResult extends BaseResponse implements Parcelable {
    private List<VodProgramBean> list;
    private int total;

    public VodProgramListResult() {
    }

    public List<VodProgramBean> getList() {
        return list;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.list);
        dest.writeInt(this.total);
    }

    protected VodProgramListResult(Parcel in) {
        super(in);
        // Rebuilds the elements with VodProgramBean.CREATOR; total follows the list, so the whole
        // list must be read before it.
        this.list = in.createTypedArrayList(VodProgramBean.CREATOR);
        this.total = in.readInt();
    }

    public static final Creator<VodProgramListResult> CREATOR = new Creator<VodProgramListResult>() {
        @Override
        public VodProgramListResult createFromParcel(Parcel source) {
            return new VodProgramListResult(source);
        }

        @Override
        public VodProgramListResult[] newArray(int size) {
            return new VodProgramListResult[size];
        }
    };
}
