/*
 * Holds the parameters for one request, file names and a channel type as strings and a resource
 * type as an int, and makes them Parcelable. getMap adds all three after the base entries and
 * turns the int into text. The parcel carries them after the base state in declaration order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Upload configuration (OSS)
 */
public class OSSConfigParams extends BaseParam implements Parcelable {

    private String fileNames;
    private String channelType;
    private int resourceType;

    public OSSConfigParams() {
    }

    public void setFileNames(String fileNames) {
        this.fileNames = fileNames;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("fileNames", fileNames);
        map.put("channelType", channelType);
        // String.valueOf always yields text, so this value is never null: an unset resourceType is
        // sent as "0", and 3 is sent as "3".
        map.put("resourceType", String.valueOf(resourceType));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.fileNames);
        dest.writeString(this.channelType);
        dest.writeInt(this.resourceType);
    }

    protected OSSConfigParams(Parcel in) {
        // Reads fileNames, channelType, then the int resourceType after the base state, which is
        // the order writeToParcel uses.
        super(in);
        this.fileNames = in.readString();
        this.channelType = in.readString();
        this.resourceType = in.readInt();
    }

    public static final Parcelable.Creator<OSSConfigParams> CREATOR = new Parcelable.Creator<OSSConfigParams>() {
        @Override
        public OSSConfigParams createFromParcel(Parcel source) {
            return new OSSConfigParams(source);
        }

        @Override
        public OSSConfigParams[] newArray(int size) {
            return new OSSConfigParams[size];
        }
    };
}
