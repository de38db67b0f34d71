/*
 * Carries a daily-task response made of two ints and a list of IntegralTaskBean, on top of
 * whatever BaseListResponse holds, and parcels them after the base class's own data.
 */
package com.dravator.basic.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseListResponse;

import java.util.List;

/**
 * des:每日任务
 **/
public class IntegralDaysTaskResponse extends BaseListResponse {

    private int integral;
    private int grade;
    private List<IntegralTaskBean> list;

    public IntegralDaysTaskResponse() {
    }

    public int getGrade() {
        return grade;
    }

    public int getIntegral() {
        return integral;
    }

    public List<IntegralTaskBean> getList() {
        return list;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setList(List<IntegralTaskBean> list) {
        this.list = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first, then integral, grade and the list. The Parcel constructor calls
        // super(in) before its own reads, so both sides stay aligned.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.integral);
        dest.writeInt(this.grade);
        // writeTypedList writes a length marker first, so a null list reads back as null rather
        // than as an empty list. Each element is written by IntegralTaskBean.writeToParcel.
        dest.writeTypedList(this.list);
    }

    protected IntegralDaysTaskResponse(Parcel in) {
        super(in);
        this.integral = in.readInt();
        this.grade = in.readInt();
        this.list = in.createTypedArrayList(IntegralTaskBean.CREATOR);
    }

    public static final Parcelable.Creator<IntegralDaysTaskResponse> CREATOR = new Parcelable.Creator<IntegralDaysTaskResponse>() {
        @Override
        public IntegralDaysTaskResponse createFromParcel(Parcel source) {
            return new IntegralDaysTaskResponse(source);
        }

        @Override
        public IntegralDaysTaskResponse[] newArray(int size) {
            return new IntegralDaysTaskResponse[size];
        }
    };
}
