/*
 * Describes one entry of a subscription history: people, base, institute and counts, kept as nine
 * strings and two ints on top of BaseResponse. Getters are its only public access besides
 * Parcelable support. writeToParcel writes the superclass part first and then the eleven fields in
 * declaration order. The protected Parcel constructor calls super(in) and reads them back in the
 * identical order, and CREATOR hands that constructor to typed-list readers such as
 * MySubsHistoryResponse.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class MySubsHistoryBean extends BaseResponse implements Parcelable {
    private String joinCount;
    private String userName;
    private String userPhone;
    private String baseName;
    private String instituteName;
    private String introduce;
    private String id;
    private int reservationResult;
    private String baseAddress;
    private String baseId;
    private int maxNum;

    public MySubsHistoryBean() {
    }

    public String getJoinCount() {
        return joinCount;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public String getBaseName() {
        return baseName;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public String getIntroduce() {
        return introduce;
    }

    public String getId() {
        return id;
    }

    public int getReservationResult() {
        return reservationResult;
    }

    public String getBaseAddress() {
        return baseAddress;
    }

    public String getBaseId() {
        return baseId;
    }

    public int getMaxNum() {
        return maxNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.joinCount);
        dest.writeString(this.userName);
        dest.writeString(this.userPhone);
        dest.writeString(this.baseName);
        dest.writeString(this.instituteName);
        dest.writeString(this.introduce);
        dest.writeString(this.id);
        // reservationResult and maxNum are the only ints. They are written with writeInt at the
        // 8th and 11th of this class's positions, so the reader must call readInt at exactly those
        // two positions.
        dest.writeInt(this.reservationResult);
        dest.writeString(this.baseAddress);
        dest.writeString(this.baseId);
        dest.writeInt(this.maxNum);
    }

    /**
     * Each read matches the write at the same position. A new field has to be added to both
     * methods at the same place, or every value after it shifts.
     */
    protected MySubsHistoryBean(Parcel in) {
        super(in);
        this.joinCount = in.readString();
        this.userName = in.readString();
        this.userPhone = in.readString();
        this.baseName = in.readString();
        this.instituteName = in.readString();
        this.introduce = in.readString();
        this.id = in.readString();
        this.reservationResult = in.readInt();
        this.baseAddress = in.readString();
        this.baseId = in.readString();
        this.maxNum = in.readInt();
    }

    public static final Creator<MySubsHistoryBean> CREATOR = new Creator<MySubsHistoryBean>() {
        @Override
        public MySubsHistoryBean createFromParcel(Parcel source) {
            return new MySubsHistoryBean(source);
        }

        @Override
        public MySubsHistoryBean[] newArray(int size) {
            return new MySubsHistoryBean[size];
        }
    };
}
