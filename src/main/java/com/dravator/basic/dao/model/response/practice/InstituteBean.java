/*
 * Pairs an instituteName with a possessId and makes the pair Parcelable, so it can ride inside
 * MyInstituteResponse's typed list. The Parcel constructor reads both strings in the order
 * writeToParcel writes them. CREATOR rebuilds single items or arrays for createTypedArrayList.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

public class InstituteBean implements Parcelable {
    private String instituteName;
    private String possessId;

    public InstituteBean() {
    }

    public String getInstituteName() {
        return instituteName;
    }

    public String getPossessId() {
        return possessId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.instituteName);
        dest.writeString(this.possessId);
    }

    /**
     * Order matters: instituteName is read first, then possessId, as they were written.
     */
    protected InstituteBean(Parcel in) {
        this.instituteName = in.readString();
        this.possessId = in.readString();
    }

    public static final Creator<InstituteBean> CREATOR = new Creator<InstituteBean>() {
        @Override
        public InstituteBean createFromParcel(Parcel source) {
            return new InstituteBean(source);
        }

        @Override
        public InstituteBean[] newArray(int size) {
            return new InstituteBean[size];
        }
    };
}
