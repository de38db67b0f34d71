/*
 * Adds no fields of its own. The request map and the Parcel content are exactly what BaseParam
 * provides, since getMap is not overridden and writeToParcel only delegates.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Adds a praise count
 */
public class AddPraiseCountParams extends BaseParam implements Parcelable {

    public AddPraiseCountParams() {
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
     * Reads only BaseParam's part, matching writeToParcel, which writes nothing after it.
     */
    protected AddPraiseCountParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AddPraiseCountParams> CREATOR = new Parcelable.Creator<AddPraiseCountParams>() {
        @Override
        public AddPraiseCountParams createFromParcel(Parcel source) {
            return new AddPraiseCountParams(source);
        }

        @Override
        public AddPraiseCountParams[] newArray(int size) {
            return new AddPraiseCountParams[size];
        }
    };
}
