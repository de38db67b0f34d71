/*
 * Holds a search hit, id, instituteName, pid and an int possessType, readable through getters and
 * Parcelable so SearchResponse can carry a list of them. writeToParcel writes the three strings
 * and then the int, and the Parcel constructor reads them back the same way.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchBean implements Parcelable {
    private String id;
    private String instituteName;
    private String pid;
    private int possessType;

    public SearchBean() {
    }

    public String getId() {
        return id;
    }

    public String getInstituteName() {
        return instituteName;
    }

    public String getPid() {
        return pid;
    }

    public int getPossessType() {
        return possessType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.instituteName);
        dest.writeString(this.pid);
        dest.writeInt(this.possessType);
    }

    protected SearchBean(Parcel in) {
        this.id = in.readString();
        this.instituteName = in.readString();
        this.pid = in.readString();
        // possessType is last in both methods. Moving its write without moving its read would
        // misalign every field.
        this.possessType = in.readInt();
    }

    public static final Creator<SearchBean> CREATOR = new Creator<SearchBean>() {
        @Override
        public SearchBean createFromParcel(Parcel source) {
            return new SearchBean(source);
        }

        @Override
        public SearchBean[] newArray(int size) {
            return new SearchBean[size];
        }
    };
}
