/*
 * Has no fields beyond the base params, so the request map and the parcelled state are exactly the
 * BaseParam ones. Its CREATOR rebuilds the object from a Parcel as an AddContentVisitParams.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Visit of a politics content
 */
public class AddContentVisitParams extends BaseParam implements Parcelable {

    public AddContentVisitParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the base state goes into the Parcel, mirroring the constructor that only calls
        // super(in).
        super.writeToParcel(dest, flags);
    }

    protected AddContentVisitParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AddContentVisitParams> CREATOR = new Parcelable.Creator<AddContentVisitParams>() {
        @Override
        public AddContentVisitParams createFromParcel(Parcel source) {
            return new AddContentVisitParams(source);
        }

        @Override
        public AddContentVisitParams[] newArray(int size) {
            return new AddContentVisitParams[size];
        }
    };
}
