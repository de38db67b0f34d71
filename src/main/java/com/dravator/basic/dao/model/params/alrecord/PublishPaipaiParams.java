/*
 * Wraps a single id for a publish request, adding it to the inherited request map and copying it
 * through an Android Parcel after the base fields. The protected Parcel constructor reads the base
 * data through super(in) before the id, mirroring writeToParcel.
 */
package com.dravator.basic.dao.model.params.alrecord;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 发布拍拍参数
 *
 */

public class PublishPaipaiParams extends BaseParam {
    /**
     * <pre>
     *     id (string, optional): id
     * </pre>
     */

    private String id;

    public String getId() {
        return id;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // The id key is always present; a null id is stored as a null value rather than left out.
        map.put("id", id);
        return map;
    }

    public void setId(String id) {
        this.id = id;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
    }

    public PublishPaipaiParams() {
    }

    protected PublishPaipaiParams(Parcel in) {
        super(in);
        this.id = in.readString();
    }

    public static final Parcelable.Creator<PublishPaipaiParams> CREATOR = new Parcelable.Creator<PublishPaipaiParams>() {
        @Override
        public PublishPaipaiParams createFromParcel(Parcel source) {
            return new PublishPaipaiParams(source);
        }

        @Override
        public PublishPaipaiParams[] newArray(int size) {
            return new PublishPaipaiParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
