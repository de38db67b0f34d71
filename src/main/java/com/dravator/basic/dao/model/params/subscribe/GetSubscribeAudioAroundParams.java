/*
 * Names an id together with a media id for a request; both are set through setters and appear as
 * map entries and as Parcel data. getMap relies on the base getMap to fill the inherited map
 * first, then puts "id" and "mediaId" without null checks. The Parcel constructor reads the base
 * state, then id, then mediaId, the same order in which writeToParcel writes them.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Audios around one of a media account
 */
public class GetSubscribeAudioAroundParams extends BaseParam implements Parcelable {

    /**
     * Private with setters only, so these values leave the object only through getMap and the
     * Parcel.
     */
    private String id;
    private String mediaId;

    public GetSubscribeAudioAroundParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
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
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
    }

    protected GetSubscribeAudioAroundParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.mediaId = in.readString();
    }

    public static final Parcelable.Creator<GetSubscribeAudioAroundParams> CREATOR = new Parcelable.Creator<GetSubscribeAudioAroundParams>() {
        @Override
        public GetSubscribeAudioAroundParams createFromParcel(Parcel source) {
            return new GetSubscribeAudioAroundParams(source);
        }

        @Override
        public GetSubscribeAudioAroundParams[] newArray(int size) {
            return new GetSubscribeAudioAroundParams[size];
        }
    };
}
