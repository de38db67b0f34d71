/*
 * Holds one id for a push-URL request and turns it into request parameters or a Parcel. getMap
 * lets the base class fill the shared map first and then adds the id. The Parcel constructor reads
 * the base fields and then the id, in the same order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Push URL of a live
 */
public class RequestPushUrlParams extends BaseParam implements Parcelable {

    /**
     * Sent under the key "id"; stays null until setId is called.
     */
    private String id;

    public RequestPushUrlParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // HashMap accepts null values, so an unset id still appears as the key "id" with a null
        // value.
        map.put("id", id);
        return map;
    }

    @Override
    public int describeContents() {
        // Zero says the Parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    protected RequestPushUrlParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    /**
     * Android looks up this public static field to rebuild the object from a Parcel; unparceling
     * fails without it.
     */
    public static final Parcelable.Creator<RequestPushUrlParams> CREATOR = new Parcelable.Creator<RequestPushUrlParams>() {
        @Override
        public RequestPushUrlParams createFromParcel(Parcel source) {
            return new RequestPushUrlParams(source);
        }

        @Override
        public RequestPushUrlParams[] newArray(int size) {
            return new RequestPushUrlParams[size];
        }
    };
}
