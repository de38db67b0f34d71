/*
 * Extends BaseResponse with availableIntegral, a numeric grade and its gradeName. They are
 * parcelled after the base fields as int, int, String, and exposed through getters only.
 */
package com.dravator.basic.dao.model.response.user;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

public class PersonalIntegralResponse extends BaseResponse {

    private int availableIntegral;
    /**
     * grade and gradeName are stored independently, and nothing here checks that they agree.
     */
    private int grade;
    private String gradeName;

    public PersonalIntegralResponse() {
    }

    public int getAvailableIntegral() {
        return availableIntegral;
    }

    public int getGrade() {
        return grade;
    }

    public String getGradeName() {
        return gradeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.availableIntegral);
        dest.writeInt(this.grade);
        dest.writeString(this.gradeName);
    }

    protected PersonalIntegralResponse(Parcel in) {
        super(in);
        // availableIntegral is read before grade, and both are ints. Reversing these two reads
        // would swap the values without any error.
        this.availableIntegral = in.readInt();
        this.grade = in.readInt();
        this.gradeName = in.readString();
    }

    public static final Creator<PersonalIntegralResponse> CREATOR = new Creator<PersonalIntegralResponse>() {
        @Override
        public PersonalIntegralResponse createFromParcel(Parcel source) {
            return new PersonalIntegralResponse(source);
        }

        @Override
        public PersonalIntegralResponse[] newArray(int size) {
            return new PersonalIntegralResponse[size];
        }
    };
}
