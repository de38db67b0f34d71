package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

public class PriraLorCommentInfoData implements Parcelable {
    private String caseId;

    public PriraLorCommentInfoData() {
    }

    public String getCaseId() {
        return caseId;
    }

    public void setCaseId(String caseId) {
        this.caseId = caseId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.caseId);
    }

    protected PriraLorCommentInfoData(Parcel in) {
        this.caseId = in.readString();
    }

    public static final Creator<PriraLorCommentInfoData> CREATOR = new Creator<PriraLorCommentInfoData>() {
        @Override
        public PriraLorCommentInfoData createFromParcel(Parcel source) {
            return new PriraLorCommentInfoData(source);
        }

        @Override
        public PriraLorCommentInfoData[] newArray(int size) {
            return new PriraLorCommentInfoData[size];
        }
    };
}
