/*
 * Holds extra app-wide settings from the server: a slogan, a start and end time, a dark-mode
 * value, and the androidChecked and isExpire flags. equals and hashCode cover all six fields, so a
 * change in any one of them makes two instances unequal. writeToParcel, readFromParcel and the
 * Parcel constructor all use the order darkMode, startTime, endTime, androidChecked, isExpire,
 * appSlogan.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.utils.NumberFormatUtils;

public class ExpandInfoResponse implements Parcelable{

    private String appSlogan;
    private long startTime;
    private long endTime;
    private int androidChecked;
    private int isExpire;
    private int darkMode;

    public ExpandInfoResponse(){}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means an instance of a subclass is
        // never equal to a plain ExpandInfoResponse.
        if (o == null || getClass() != o.getClass()) return false;
        ExpandInfoResponse that = (ExpandInfoResponse) o;
        // The five numeric fields are compared with ==; the slogan is compared through
        // NumberFormatUtils.isEqual.
        return darkMode == that.darkMode &&
                startTime == that.startTime &&
                androidChecked== that.androidChecked &&
                endTime== that.endTime &&
                isExpire== that.isExpire &&
                NumberFormatUtils.isEqual(appSlogan, that.appSlogan);
    }

    @Override
    public int hashCode() {
        // Combines the same six fields as equals with the multiply-by-31 scheme, folding each long
        // into an int by XORing its high and low 32 bits. Example: a startTime of 2^32 + 1 gives
        // (2^32 + 1) XOR 1 = 2^32. Its low 32 bits are 0, so it contributes exactly what a
        // startTime of 0 would.
        int result = darkMode;
        result = 31 * result + (int) (startTime ^ (startTime >>> 32));
        result = 31 * result + androidChecked;
        result = 31 * result + (int) (endTime ^ (endTime >>> 32));
        result = 31 * result + isExpire;
        result = 31 * result + (appSlogan != null ? appSlogan.hashCode() : 0);
        return result;
    }

    public int getAndroidChecked() {
        return androidChecked;
    }

    public String getAppSlogan() {
        return appSlogan;
    }

    public int getDarkMode() {
        return darkMode;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getIsExpire() {
        return isExpire;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setAndroidChecked(int androidChecked) {
        this.androidChecked = androidChecked;
    }

    public void setAppSlogan(String appSlogan) {
        this.appSlogan = appSlogan;
    }

    public void setDarkMode(int darkMode) {
        this.darkMode = darkMode;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIsExpire(int isExpire) {
        this.isExpire = isExpire;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Refills an existing object. It must read in writeToParcel's order, because parcel values
     * carry no names.
     */
    public void readFromParcel(Parcel source) {
        this.darkMode = source.readInt();
        this.startTime = source.readLong();
        this.endTime = source.readLong();
        this.androidChecked = source.readInt();
        this.isExpire = source.readInt();
        this.appSlogan = source.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.darkMode);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.androidChecked);
        dest.writeInt(this.isExpire);
        dest.writeString(this.appSlogan);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected ExpandInfoResponse(Parcel in) {
        this.darkMode = in.readInt();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.androidChecked = in.readInt();
        this.isExpire = in.readInt();
        this.appSlogan = in.readString();
    }

    public static final Creator<ExpandInfoResponse> CREATOR = new Creator<ExpandInfoResponse>() {
        @Override
        public ExpandInfoResponse createFromParcel(Parcel source) {
            return new ExpandInfoResponse(source);
        }

        @Override
        public ExpandInfoResponse[] newArray(int size) {
            return new ExpandInfoResponse[size];
        }
    };
}
