/*
 * Holds one media id for a request on top of BaseParam and makes it Parcelable. getMap lets the
 * base fill the inherited map and then adds mediaId; the parcel carries mediaId after the base
 * state.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Registration of a media account
 */
public class RegisterMediaDetailParams extends BaseParam implements Parcelable {

    private String mediaId;

    public RegisterMediaDetailParams() {
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Called first so the base entries are in the map before mediaId is added; its return
        // value is dropped and the inherited map field is returned.
        super.getMap();
        map.put("mediaId", mediaId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
    }

    protected RegisterMediaDetailParams(Parcel in) {
        super(in);
        // Read after super(in), in the order writeToParcel writes.
        this.mediaId = in.readString();
    }

    public static final Parcelable.Creator<RegisterMediaDetailParams> CREATOR = new Parcelable.Creator<RegisterMediaDetailParams>() {
        @Override
        public RegisterMediaDetailParams createFromParcel(Parcel source) {
            return new RegisterMediaDetailParams(source);
        }

        @Override
        public RegisterMediaDetailParams[] newArray(int size) {
            return new RegisterMediaDetailParams[size];
        }
    };
}
