/*
 * A holder for a list of ExamSpecialBean entries with no other fields, parcelled as a single typed
 * list.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExamSpecialListBean implements Parcelable {

    private List<ExamSpecialBean> list;

    public ExamSpecialListBean() {
    }

    public List<ExamSpecialBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the element count first and then each entry through
        // ExamSpecialBean.writeToParcel. When the list is null, it writes -1 alone.
        dest.writeTypedList(this.list);
    }

    protected ExamSpecialListBean(Parcel in) {
        // Mirrors that write using ExamSpecialBean.CREATOR, and a null list stays null.
        this.list = in.createTypedArrayList(ExamSpecialBean.CREATOR);
    }

    public static final Creator<ExamSpecialListBean> CREATOR = new Creator<ExamSpecialListBean>() {
        @Override
        public ExamSpecialListBean createFromParcel(Parcel source) {
            return new ExamSpecialListBean(source);
        }

        @Override
        public ExamSpecialListBean[] newArray(int size) {
            return new ExamSpecialListBean[size];
        }
    };
}
