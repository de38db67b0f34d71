/*
 * Adds nothing to BaseParam: the request map and the Parcel contents come only from the base
 * class. Its own CREATOR rebuilds a PaperPeriodParams from a Parcel.
 */
package com.dravator.basic.dao.model.params.paper;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Issues of the e-paper
 */
public class PaperPeriodParams extends BaseParam implements Parcelable {

    public PaperPeriodParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nothing beyond the base state is written, in line with the Parcel constructor's lone
        // super(in).
        super.writeToParcel(dest, flags);
    }

    protected PaperPeriodParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<PaperPeriodParams> CREATOR = new Parcelable.Creator<PaperPeriodParams>() {
        @Override
        public PaperPeriodParams createFromParcel(Parcel source) {
            return new PaperPeriodParams(source);
        }

        @Override
        public PaperPeriodParams[] newArray(int size) {
            return new PaperPeriodParams[size];
        }
    };
}
