/*
 * Holds a content id and a praise count for a live show request. getMap puts both strings,
 * unchanged, after the base entries. The parcel carries them in the order contentId, priseCount
 * after the base fields.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class AddShowLivePraiseParams extends BaseParam {
    private String contentId;
    /**
     * Held as a String and sent unchanged, so no numeric check is done here.
     */
    private String priseCount;//点赞数

    public AddShowLivePraiseParams() {
    }


    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("contentId", contentId);
        // The key is "priseCount", matching the field name. Null values are stored as null.
        map.put("priseCount", priseCount);
        return map;
    }

    public String getPriseCount() {
        return priseCount;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setPriseCount(String priseCount) {
        this.priseCount = priseCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.priseCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads contentId then priseCount, which is the order writeToParcel uses.
     */
    protected AddShowLivePraiseParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.priseCount = in.readString();
    }

    public static final Parcelable.Creator<AddShowLivePraiseParams> CREATOR = new Parcelable.Creator<AddShowLivePraiseParams>() {
        @Override
        public AddShowLivePraiseParams createFromParcel(Parcel source) {
            return new AddShowLivePraiseParams(source);
        }

        @Override
        public AddShowLivePraiseParams[] newArray(int size) {
            return new AddShowLivePraiseParams[size];
        }
    };
}
