/*
 * Carries the id of the item to delete. getMap adds it under "id" to the base map, and the parcel
 * stores it after the base fields.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Deletes a pai-pai
 */
public class DeletePaiPaiParams extends BaseParam implements Parcelable {

    private String id;

    public DeletePaiPaiParams() {
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Called first so the id goes into the same map it prepares; an unset id goes in as a null
        // value.
        super.getMap();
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

    protected DeletePaiPaiParams(Parcel in) {
        super(in);
        // Read after the base fields because writeToParcel wrote it there.
        this.id = in.readString();
    }

    public static final Parcelable.Creator<DeletePaiPaiParams> CREATOR = new Parcelable.Creator<DeletePaiPaiParams>() {
        @Override
        public DeletePaiPaiParams createFromParcel(Parcel source) {
            return new DeletePaiPaiParams(source);
        }

        @Override
        public DeletePaiPaiParams[] newArray(int size) {
            return new DeletePaiPaiParams[size];
        }
    };
}
