/*
 * Has no fields beyond BaseParam. It inherits getMap, so the request map holds only what the base
 * adds, and the parcel holds only the base state; the class gives this request its own Parcelable
 * type.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Questions by code
 */
public class QueryQuestionByCodeParams extends BaseParam implements Parcelable {

    public QueryQuestionByCodeParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing extra, so the constructor below reads only the base state.
        super.writeToParcel(dest, flags);
    }

    protected QueryQuestionByCodeParams(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<QueryQuestionByCodeParams> CREATOR = new Parcelable.Creator<QueryQuestionByCodeParams>() {
        @Override
        public QueryQuestionByCodeParams createFromParcel(Parcel source) {
            return new QueryQuestionByCodeParams(source);
        }

        @Override
        public QueryQuestionByCodeParams[] newArray(int size) {
            return new QueryQuestionByCodeParams[size];
        }
    };
}
