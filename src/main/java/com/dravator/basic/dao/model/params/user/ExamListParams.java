/*
 * Adds an integer type to its parent's list request parameters, both in the request map and in the
 * Parcel form.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.PublicCloudListCommonParams;

import java.util.HashMap;

public class ExamListParams extends PublicCloudListCommonParams {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ExamListParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // The type entry goes in before the parent's getMap runs, so a "type" key written by the
        // parent would replace this value.
        map.put("type", String.valueOf(type));
        super.getMap();
        return map;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // type is appended after the parent's data and is read back last in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.type);
    }

    protected ExamListParams(Parcel in) {
        super(in);
        this.type = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ExamListParams> CREATOR = new Parcelable.Creator<ExamListParams>() {
        @Override
        public ExamListParams createFromParcel(Parcel source) {
            return new ExamListParams(source);
        }

        @Override
        public ExamListParams[] newArray(int size) {
            return new ExamListParams[size];
        }
    };
}
