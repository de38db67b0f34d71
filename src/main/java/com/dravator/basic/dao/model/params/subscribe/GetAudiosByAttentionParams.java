/*
 * Wraps a single id for a request. getMap adds it as "id" after the base getMap has filled the
 * inherited map, and the Parcel pair writes and reads it after the base state.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Audios of followed accounts
 */
public class GetAudiosByAttentionParams extends BaseParam implements Parcelable {

    private String id;

    public GetAudiosByAttentionParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The key is put even when id is null, which gives an "id" entry with a null value.
        map.put("id", id);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    protected GetAudiosByAttentionParams(Parcel in) {
        super(in);
        // Must mirror writeToParcel: the base constructor reads the base fields first, and only
        // then is the id read.
        this.id = in.readString();
    }

    public static final Parcelable.Creator<GetAudiosByAttentionParams> CREATOR = new Parcelable.Creator<GetAudiosByAttentionParams>() {
        @Override
        public GetAudiosByAttentionParams createFromParcel(Parcel source) {
            return new GetAudiosByAttentionParams(source);
        }

        @Override
        public GetAudiosByAttentionParams[] newArray(int size) {
            return new GetAudiosByAttentionParams[size];
        }
    };
}
