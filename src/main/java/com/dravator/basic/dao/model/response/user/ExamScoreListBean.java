/*
 * A holder for a list of ExamScoreBean entries with no other fields, parcelled as one typed list:
 * a count, then the elements.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ExamScoreListBean implements Parcelable {

    private List<ExamScoreBean> list;

    public ExamScoreListBean() {
    }

    public List<ExamScoreBean> getList() {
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

    protected ExamScoreListBean(Parcel in) {
        // Each element is rebuilt through ExamScoreBean.CREATOR. A -1 count from a null list gives
        // null, not an empty list.
        this.list = in.createTypedArrayList(ExamScoreBean.CREATOR);
    }

    public static final Creator<ExamScoreListBean> CREATOR = new Creator<ExamScoreListBean>() {
        @Override
        public ExamScoreListBean createFromParcel(Parcel source) {
            return new ExamScoreListBean(source);
        }

        @Override
        public ExamScoreListBean[] newArray(int size) {
            return new ExamScoreListBean[size];
        }
    };
}
