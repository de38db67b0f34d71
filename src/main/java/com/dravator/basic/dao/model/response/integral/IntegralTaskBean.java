/*
 * Describes one daily points task as a code and a name plus five counters, with getters, setters
 * and Parcelable support. IntegralDaysTaskResponse parcels a list of these through writeTypedList
 * and rebuilds them with CREATOR, so the field order below also governs how that list travels.
 */
package com.dravator.basic.dao.model.response.integral;

import android.os.Parcel;
import android.os.Parcelable;

public class IntegralTaskBean implements Parcelable {

    /**
     * 任务编码
     */
    private String code;
    /**
     * 任务名称
     */
    private String name;
    /**
     * 完成一次需要的积分
     */
    private int integral;
    /**
     * 每天次数上限
     */
    private int limitCount;
    /**
     * 是否完成
     */
    private int completed;
    /**
     * 已完成次数
     */
    private int completedCount;
    /**
     * 总共需完成次数
     */
    private int totalCount;

    public String getCode() {
        return code;
    }

    /**
     * completed is an int, not a boolean, and no mapping of its values is done here, so callers
     * compare the raw number.
     */
    public int getCompleted() {
        return completed;
    }

    public int getCompletedCount() {
        return completedCount;
    }

    public int getIntegral() {
        return integral;
    }

    public int getLimitCount() {
        return limitCount;
    }

    public String getName() {
        return name;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCompleted(int completed) {
        this.completed = completed;
    }

    public void setCompletedCount(int completedCount) {
        this.completedCount = completedCount;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setLimitCount(int limitCount) {
        this.limitCount = limitCount;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout is two strings and then five ints, in this exact order. The Parcel
        // constructor reads the same sequence, so swapping, say, limitCount with integral would
        // silently exchange their values on the receiving side.
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeInt(this.integral);
        dest.writeInt(this.limitCount);
        dest.writeInt(this.completed);
        dest.writeInt(this.completedCount);
        dest.writeInt(this.totalCount);
    }

    /**
     * Fields start as null and 0 until the setters fill them.
     */
    public IntegralTaskBean() {
    }

    protected IntegralTaskBean(Parcel in) {
        this.code = in.readString();
        this.name = in.readString();
        this.integral = in.readInt();
        this.limitCount = in.readInt();
        this.completed = in.readInt();
        this.completedCount = in.readInt();
        this.totalCount = in.readInt();
    }

    /**
     * IntegralDaysTaskResponse also uses this through createTypedArrayList to rebuild each list
     * entry.
     */
    public static final Creator<IntegralTaskBean> CREATOR = new Creator<IntegralTaskBean>() {
        @Override
        public IntegralTaskBean createFromParcel(Parcel source) {
            return new IntegralTaskBean(source);
        }

        @Override
        public IntegralTaskBean[] newArray(int size) {
            return new IntegralTaskBean[size];
        }
    };
}
