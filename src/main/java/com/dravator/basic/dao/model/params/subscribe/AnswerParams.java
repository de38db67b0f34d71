/*
 * Answer parameters with nothing beyond the base class: the map, parcel writing and parcel reading
 * all go straight to BaseParam.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Answer
 */
public class AnswerParams extends BaseParam implements Parcelable {

    public AnswerParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Used only by CREATOR; it relies on the base constructor reading the same fields the base
     * writeToParcel wrote.
     */
    protected AnswerParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AnswerParams> CREATOR = new Parcelable.Creator<AnswerParams>() {
        @Override
        public AnswerParams createFromParcel(Parcel source) {
            return new AnswerParams(source);
        }

        @Override
        public AnswerParams[] newArray(int size) {
            return new AnswerParams[size];
        }
    };
}
