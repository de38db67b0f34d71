/*
 * A Parcelable with no fields: writeToParcel adds nothing to the parcel and the Parcel constructor
 * reads nothing, so a round trip yields a new, empty ExamDetailBean.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

public class ExamDetailBean implements Parcelable {

    public ExamDetailBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Reads nothing, which matches the empty write. Adding a field means adding it to both methods
     * at the same position.
     */
    protected ExamDetailBean(Parcel in) {
    }

    public static final Creator<ExamDetailBean> CREATOR = new Creator<ExamDetailBean>() {
        @Override
        public ExamDetailBean createFromParcel(Parcel source) {
            return new ExamDetailBean(source);
        }

        @Override
        public ExamDetailBean[] newArray(int size) {
            return new ExamDetailBean[size];
        }
    };
}
