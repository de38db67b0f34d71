/*
 * Carries a media id and a client type for an account request. getMap adds both to the inherited
 * map, and both are written to and read from a Parcel after the parent's data.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class MyAccountParams extends BaseParam {

    private String mediaId;
    private int clientType;

    public int getClientType() {
        return clientType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("mediaId", mediaId);
        // Unlike the list query, a clientType of 0 is sent as "0" rather than null, and mediaId is
        // put even when it is null.
        map.put("clientType", String.valueOf(clientType));
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeInt(this.clientType);
    }

    public MyAccountParams() {
    }

    /**
     * mediaId is read before clientType, the order in which writeToParcel writes them after the
     * parent's data.
     */
    protected MyAccountParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.clientType = in.readInt();
    }

    public static final Parcelable.Creator<MyAccountParams> CREATOR = new Parcelable.Creator<MyAccountParams>() {
        @Override
        public MyAccountParams createFromParcel(Parcel source) {
            return new MyAccountParams(source);
        }

        @Override
        public MyAccountParams[] newArray(int size) {
            return new MyAccountParams[size];
        }
    };
}
