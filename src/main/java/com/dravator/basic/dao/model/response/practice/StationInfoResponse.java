/*
 * Bundles four typed lists on top of BaseResponse and makes the bundle Parcelable: StationBean
 * institutes, FieldBean places, ActResBean entries and TeamBean teams. writeToParcel writes the
 * superclass part and then the four lists in this fixed order. The Parcel constructor reads them
 * back in the same order, each through its element type's CREATOR.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class StationInfoResponse extends BaseResponse implements Parcelable {
    /**
     * This field is declared as ArrayList rather than List. createTypedArrayList returns an
     * ArrayList, so the constructor can assign it directly.
     */
    private ArrayList<StationBean> practiceInstituteList;
    private List<FieldBean> placeList;
    private List<ActResBean> proActResList;
    private List<TeamBean> volunteerTeamList;

    public StationInfoResponse() {
    }

    public ArrayList<StationBean> getPracticeInstituteList() {
        return practiceInstituteList;
    }

    public List<FieldBean> getPlaceList() {
        return placeList;
    }

    public List<ActResBean> getProActResList() {
        return proActResList;
    }

    public List<TeamBean> getVolunteerTeamList() {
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
        dest.writeTypedList(this.placeList);
        dest.writeTypedList(this.proActResList);
        dest.writeTypedList(this.volunteerTeamList);
    }

    protected StationInfoResponse(Parcel in) {
        super(in);
        // Each list may be null or empty on its own. A null one, written as -1, comes back as null
        // without affecting the lists after it.
        this.practiceInstituteList = in.createTypedArrayList(StationBean.CREATOR);
        this.placeList = in.createTypedArrayList(FieldBean.CREATOR);
        this.proActResList = in.createTypedArrayList(ActResBean.CREATOR);
        this.volunteerTeamList = in.createTypedArrayList(TeamBean.CREATOR);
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
