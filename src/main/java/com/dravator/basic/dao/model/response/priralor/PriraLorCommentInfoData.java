/*
 * Carries a case id and that case's comment list, each comment a map of field names to values, and
 * copies both through an Android parcel as a string followed by a generic list.
 */
package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Map;

public class PriraLorCommentInfoData implements Parcelable {
    private String caseId;
    /** The case's comments as the server sends them; the detail page shows them (Gson hands them on). */
    private List<Map<String, Object>> commentList;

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
        dest.writeList(this.commentList);
    }

    protected PriraLorCommentInfoData(Parcel in) {
        this.caseId = in.readString();
        // Reads the string first and the list second, matching writeToParcel; the result is an
        // untyped ArrayList assigned to the typed field.
        this.commentList = in.readArrayList(Map.class.getClassLoader());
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
