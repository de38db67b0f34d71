package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamBean implements Parcelable {
    private String userName;
    private String userPhone;
    private int teamType;
    private String teamName;

    public TeamBean() {
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public int getTeamType() {
        return teamType;
    }

    public String getTeamName() {
        return teamName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userName);
        dest.writeString(this.userPhone);
        dest.writeInt(this.teamType);
        dest.writeString(this.teamName);
    }

    protected TeamBean(Parcel in) {
        this.userName = in.readString();
        this.userPhone = in.readString();
        this.teamType = in.readInt();
        this.teamName = in.readString();
    }

    public static final Creator<TeamBean> CREATOR = new Creator<TeamBean>() {
        @Override
        public TeamBean createFromParcel(Parcel source) {
            return new TeamBean(source);
        }

        @Override
        public TeamBean[] newArray(int size) {
            return new TeamBean[size];
        }
    };
}
