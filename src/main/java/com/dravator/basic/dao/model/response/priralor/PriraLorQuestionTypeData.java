/*
 * Wraps the list of question types, each a PriraLorValueData that may hold its own children, and
 * parcels the list as one typed list.
 */
package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PriraLorQuestionTypeData implements Parcelable {
    private List<PriraLorValueData> questionTypeList;

    public PriraLorQuestionTypeData() {
    }

    public List<PriraLorValueData> getQuestionTypeList() {
        return questionTypeList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each element writes itself, so the nested child lists of every type are copied too; a
        // null list is read back as null.
        dest.writeTypedList(this.questionTypeList);
    }

    protected PriraLorQuestionTypeData(Parcel in) {
        this.questionTypeList = in.createTypedArrayList(PriraLorValueData.CREATOR);
    }

    public static final Creator<PriraLorQuestionTypeData> CREATOR = new Creator<PriraLorQuestionTypeData>() {
        @Override
        public PriraLorQuestionTypeData createFromParcel(Parcel source) {
            return new PriraLorQuestionTypeData(source);
        }

        @Override
        public PriraLorQuestionTypeData[] newArray(int size) {
            return new PriraLorQuestionTypeData[size];
        }
    };
}
