/*
 * Wraps a list of RftActivityListResult entries in a BaseResponse that can be sent through an
 * Android Parcel. The base fields are written first and the list after them, and the Parcel
 * constructor reads them back in that order.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class RftBaseActivityResult extends BaseResponse implements Parcelable {
    private List<RftActivityListResult> list;

    public RftBaseActivityResult() {
    }

    public List<RftActivityListResult> getList() {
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

    protected RftBaseActivityResult(Parcel in) {
        super(in);
        // RftActivityListResult.CREATOR rebuilds each element, including that element's own base
        // fields; a null list stays null.
        this.list = in.createTypedArrayList(RftActivityListResult.CREATOR);
    }

    public static final Creator<RftBaseActivityResult> CREATOR = new Creator<RftBaseActivityResult>() {
        @Override
        public RftBaseActivityResult createFromParcel(Parcel source) {
            return new RftBaseActivityResult(source);
        }

        @Override
        public RftBaseActivityResult[] newArray(int size) {
            return new RftBaseActivityResult[size];
        }
    };
}
