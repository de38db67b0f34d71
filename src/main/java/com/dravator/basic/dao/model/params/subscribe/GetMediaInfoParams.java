package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Media account by id
 */
public class GetMediaInfoParams extends BaseParam implements Parcelable {

    public String mediaId;

    public GetMediaInfoParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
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

    protected GetMediaInfoParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
    }

    public static final Parcelable.Creator<GetMediaInfoParams> CREATOR = new Parcelable.Creator<GetMediaInfoParams>() {
        @Override
        public GetMediaInfoParams createFromParcel(Parcel source) {
            return new GetMediaInfoParams(source);
        }

        @Override
        public GetMediaInfoParams[] newArray(int size) {
            return new GetMediaInfoParams[size];
        }
    };
}
