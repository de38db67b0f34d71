/*
 * Ties an id to one EPGResult, held in a field named list although it is a single object; both
 * values sit after the BaseResponse fields in the parcel.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class EPGBatchResult extends BaseResponse implements Parcelable {
    private String id;
    private EPGResult list;

    public EPGBatchResult() {
    }

    public String getId() {
        return id;
    }

    public EPGResult getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        // writeParcelable records the object's class name before its data, which is why the reader
        // needs a class loader; a null EPGResult is written as a null marker and read back as
        // null.
        dest.writeParcelable(this.list, flags);
    }

    protected EPGBatchResult(Parcel in) {
        super(in);
        this.id = in.readString();
        this.list = in.readParcelable(EPGResult.class.getClassLoader());
    }

    public static final Creator<EPGBatchResult> CREATOR = new Creator<EPGBatchResult>() {
        @Override
        public EPGBatchResult createFromParcel(Parcel source) {
            return new EPGBatchResult(source);
        }

        @Override
        public EPGBatchResult[] newArray(int size) {
            return new EPGBatchResult[size];
        }
    };
}
