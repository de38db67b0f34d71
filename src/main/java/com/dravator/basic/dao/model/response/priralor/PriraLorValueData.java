/*
 * A generic id and name pair with optional children of the same type, forming a tree that is
 * parcelled recursively.
 */
package com.dravator.basic.dao.model.response.priralor;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PriraLorValueData implements Parcelable {
    private String id;
    private String name;
    /**
     * May be null when a node has no children; the parcel round trip preserves null rather than
     * turning it into an empty list.
     */
    private List<PriraLorValueData> childList;

    public PriraLorValueData() {
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<PriraLorValueData> getChildList() {
        return childList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeTypedList(this.childList);
    }

    /**
     * createTypedArrayList calls this constructor again for each child through CREATOR, so nested
     * trees are read one level per recursive call.
     */
    protected PriraLorValueData(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.childList = in.createTypedArrayList(PriraLorValueData.CREATOR);
    }

    public static final Creator<PriraLorValueData> CREATOR = new Creator<PriraLorValueData>() {
        @Override
        public PriraLorValueData createFromParcel(Parcel source) {
            return new PriraLorValueData(source);
        }

        @Override
        public PriraLorValueData[] newArray(int size) {
            return new PriraLorValueData[size];
        }
    };
}
