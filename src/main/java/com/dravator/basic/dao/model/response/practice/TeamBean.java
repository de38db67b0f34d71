/*
 * Describes a team by a contact userName and userPhone, an int teamType, teamName, id and
 * instituteName, on top of BaseResponse. Only getters are public besides Parcelable support.
 * writeToParcel writes the superclass part and then the six fields in declaration order, and the
 * Parcel constructor reads them back in that order. CREATOR lets StationInfoResponse rebuild a
 * list of teams.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class TeamBean extends BaseResponse implements Parcelable {
    private String userName;
    private String userPhone;
    private int teamType;
    private String teamName;
    private String id;
    private String instituteName;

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

    public String getId() {
        return id;
    }

    public String getInstituteName() {
        return instituteName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.userName);
        dest.writeString(this.userPhone);
        // teamType is the single int and the third field written, so the reader calls readInt at
        // exactly that position.
        dest.writeInt(this.teamType);
        dest.writeString(this.teamName);
        dest.writeString(this.id);
        dest.writeString(this.instituteName);
    }

    protected TeamBean(Parcel in) {
        // super(in) must come first, to consume the superclass fields written before userName.
        super(in);
        this.userName = in.readString();
        this.userPhone = in.readString();
        this.teamType = in.readInt();
        this.teamName = in.readString();
        this.id = in.readString();
        this.instituteName = in.readString();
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
