/*
 * Adds a contentId to the list parameters inherited from BaseListParam. getMap layers the key on
 * top of the superclass map, and parceling appends contentId after the superclass data.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

public class OnlineFansParams extends BaseListParam {
    private String contentId;

    public String getContentId() {
        return contentId;
    }

    /**
     * Relies on super.getMap() running first, then adds contentId to the inherited map field and
     * returns it. A null contentId is stored as a null value.
     */
    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        return map;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public OnlineFansParams() {
    }

    public static final Creator<OnlineFansParams> CREATOR = new Creator<OnlineFansParams>() {
        @Override
        public OnlineFansParams createFromParcel(Parcel source) {
            return new OnlineFansParams(source);
        }

        @Override
        public OnlineFansParams[] newArray(int size) {
            return new OnlineFansParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
    }

    /**
     * Lets the superclass consume its own data first, then reads contentId, matching
     * writeToParcel.
     */
    protected OnlineFansParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
    }
}
