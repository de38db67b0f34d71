/*
 * Carries the id of one question for a detail request. The id is added to the map built by
 * BaseParam and is parceled after the parent's state.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Detail of a question
 */
public class GetQaDetailParams extends BaseParam implements Parcelable {

    private String qaId;

    public GetQaDetailParams() {
    }

    public void setQaId(String qaId) {
        this.qaId = qaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Called first; qaId is then put into the inherited map, and that same map is returned.
        super.getMap();
        map.put("qaId", qaId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.qaId);
    }

    protected GetQaDetailParams(Parcel in) {
        // Parent fields come first, matching writeToParcel, so the string read next is qaId.
        super(in);
        this.qaId = in.readString();
    }

    public static final Parcelable.Creator<GetQaDetailParams> CREATOR = new Parcelable.Creator<GetQaDetailParams>() {
        @Override
        public GetQaDetailParams createFromParcel(Parcel source) {
            return new GetQaDetailParams(source);
        }

        @Override
        public GetQaDetailParams[] newArray(int size) {
            return new GetQaDetailParams[size];
        }
    };
}
