/*
 * Carries the id of one survey to fetch. getMap adds it under surveyId after the base entries. The
 * id is parcelled after the base state and read back at the same point by the Parcel constructor.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Detail of a survey
 */
public class SurveyDetailParams extends BaseParam implements Parcelable {

    /**
     * Null until setSurveyId is called; in that case the map still gets a surveyId key, with a
     * null value.
     */
    private String surveyId;

    public SurveyDetailParams() {
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base entries must be in the inherited map before surveyId is put; the method then
        // returns that same inherited map.
        super.getMap();
        map.put("surveyId", surveyId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base state is written first and the id last, matching the read order in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.surveyId);
    }

    protected SurveyDetailParams(Parcel in) {
        super(in);
        this.surveyId = in.readString();
    }

    public static final Parcelable.Creator<SurveyDetailParams> CREATOR = new Parcelable.Creator<SurveyDetailParams>() {
        @Override
        public SurveyDetailParams createFromParcel(Parcel source) {
            return new SurveyDetailParams(source);
        }

        @Override
        public SurveyDetailParams[] newArray(int size) {
            return new SurveyDetailParams[size];
        }
    };
}
