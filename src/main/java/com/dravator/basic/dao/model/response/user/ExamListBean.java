/*
 * A holder for a list of ExamBean entries, with no BaseResponse part, parcelled as a single typed
 * list.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExamListBean implements Parcelable {

    private List<ExamBean> list;

    public ExamListBean() {
    }

    public List<ExamBean> getList() {
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
    }

    protected ExamListBean(Parcel in) {
        // Rebuilds each entry with ExamBean.CREATOR. When the list was null on the writing side,
        // the count is -1 and this returns null, so getList can be null after unpacking.
        this.list = in.createTypedArrayList(ExamBean.CREATOR);
    }

    public static final Creator<ExamListBean> CREATOR = new Creator<ExamListBean>() {
        @Override
        public ExamListBean createFromParcel(Parcel source) {
            return new ExamListBean(source);
        }

        @Override
        public ExamListBean[] newArray(int size) {
            return new ExamListBean[size];
        }
    };
}
