package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class StationInfoResponse extends BaseResponse implements Parcelable {
    private ArrayList<StationBean> practiceInstituteList;
    private List<?> placeList;
    private List<?> proActResList;
    private List<?> volunteerTeamList;

    public StationInfoResponse() {
    }

    public ArrayList<StationBean> getPracticeInstituteList() {
        return practiceInstituteList;
    }

    public List<?> getPlaceList() {
        return placeList;
    }

    public List<?> getProActResList() {
        return proActResList;
    }

    public List<?> getVolunteerTeamList() {
        return volunteerTeamList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.practiceInstituteList);
        dest.writeList(this.placeList);
        dest.writeList(this.proActResList);
        dest.writeList(this.volunteerTeamList);
    }

    protected StationInfoResponse(Parcel in) {
        super(in);
        this.practiceInstituteList = in.createTypedArrayList(StationBean.CREATOR);
        this.placeList = new ArrayList<>();
        in.readList(this.placeList, Object.class.getClassLoader());
        this.proActResList = new ArrayList<>();
        in.readList(this.proActResList, Object.class.getClassLoader());
        this.volunteerTeamList = new ArrayList<>();
        in.readList(this.volunteerTeamList, Object.class.getClassLoader());
    }

    public static final Creator<StationInfoResponse> CREATOR = new Creator<StationInfoResponse>() {
        @Override
        public StationInfoResponse createFromParcel(Parcel source) {
            return new StationInfoResponse(source);
        }

        @Override
        public StationInfoResponse[] newArray(int size) {
            return new StationInfoResponse[size];
        }
    };
}
