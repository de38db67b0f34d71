/*
 * Carries a single entryId for a detail request; it is added after the base map is filled and
 * written to the Parcel after the base fields.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class EntryDetailParams extends BaseParam implements Parcelable {


    /**
     * entryId : 19a8ae5dcaf346fb892c570df344305b
     */
    private String entryId;

    public String getEntryId() {
        return entryId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Put even when null; the base entries stay, and this key is added or replaced.
        map.put("entryId", entryId);
        return map;
    }

    public void setEntryId(String entryId) {
        this.entryId = entryId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public EntryDetailParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.entryId);
    }

    /**
     * Reads entryId from the one position where writeToParcel writes it.
     */
    protected EntryDetailParams(Parcel in) {
        super(in);
        this.entryId = in.readString();
    }

    public static final Parcelable.Creator<EntryDetailParams> CREATOR = new Parcelable.Creator<EntryDetailParams>() {
        @Override
        public EntryDetailParams createFromParcel(Parcel source) {
            return new EntryDetailParams(source);
        }

        @Override
        public EntryDetailParams[] newArray(int size) {
            return new EntryDetailParams[size];
        }
    };
}
