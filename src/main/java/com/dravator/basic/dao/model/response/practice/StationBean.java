/*
 * Describes one institute by its names, id, cover image, address, a user name, two counts and a
 * pid, on top of BaseResponse. Unlike the other beans here it has setters for id, instituteName
 * and pid, which let an instance be filled without a parcel. The superclass part is followed by
 * the nine fields in declaration order, an order shared by writeToParcel and the protected
 * constructor. CREATOR serves the typed lists in StationListResponse and StationInfoResponse.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class StationBean extends BaseResponse implements Parcelable {
    private String instituteName;
    private String id;
    private String coverImg;
    private String instituteAddress;
    private String userName;
    private int partyNum;
    private int practiceSiteNum;
    private String pInstituteName;
    /**
     * pid has a setter but no getter here. It is still parcelled, so a value set through setPid
     * survives a round trip.
     */
    private String pid;

    public StationBean() {
    }

    public String getInstituteName() {
        return instituteName;
    }

    public String getId() {
        return id;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getInstituteAddress() {
        return instituteAddress;
    }

    public String getUserName() {
        return userName;
    }

    public int getPartyNum() {
        return partyNum;
    }

    public int getPracticeSiteNum() {
        return practiceSiteNum;
    }

    public String getpInstituteName() {
        return pInstituteName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstituteName(String instituteName) {
        this.instituteName = instituteName;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.instituteName);
        dest.writeString(this.id);
        dest.writeString(this.coverImg);
        dest.writeString(this.instituteAddress);
        dest.writeString(this.userName);
        // partyNum and practiceSiteNum are the only ints, written back to back between userName
        // and pInstituteName.
        dest.writeInt(this.partyNum);
        dest.writeInt(this.practiceSiteNum);
        dest.writeString(this.pInstituteName);
        dest.writeString(this.pid);
    }

    protected StationBean(Parcel in) {
        super(in);
        this.instituteName = in.readString();
        this.id = in.readString();
        this.coverImg = in.readString();
        this.instituteAddress = in.readString();
        this.userName = in.readString();
        this.partyNum = in.readInt();
        this.practiceSiteNum = in.readInt();
        this.pInstituteName = in.readString();
        this.pid = in.readString();
    }

    public static final Creator<StationBean> CREATOR = new Creator<StationBean>() {
        @Override
        public StationBean createFromParcel(Parcel source) {
            return new StationBean(source);
        }

        @Override
        public StationBean[] newArray(int size) {
            return new StationBean[size];
        }
    };
}
