/*
 * Wraps a page of ProgramBean items together with a total count in a BaseResponse that can be
 * passed between Android components. Writing goes base fields, then the typed list, then total,
 * and the Parcel constructor reads in exactly that order, so reordering either side breaks the
 * other.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class ProgramListResult extends BaseResponse implements Parcelable {
    private List<ProgramBean> list;
    private int total;

    public ProgramListResult() {
    }

    public List<ProgramBean> getList() {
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

    protected ProgramListResult(Parcel in) {
        super(in);
        // Uses ProgramBean.CREATOR to rebuild each element; a list written as null comes back
        // null, not empty.
        this.list = in.createTypedArrayList(ProgramBean.CREATOR);
        this.total = in.readInt();
    }

    public static final Creator<ProgramListResult> CREATOR = new Creator<ProgramListResult>() {
        @Override
        public ProgramListResult createFromParcel(Parcel source) {
            return new ProgramListResult(source);
        }

        @Override
        public ProgramListResult[] newArray(int size) {
            return new ProgramListResult[size];
        }
    };
}
