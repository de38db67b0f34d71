/*
 * Carries the contentId of an item to add to favorites, both as a request map entry and as a
 * Parcel. getMap lets the base class fill the shared inherited map first and then adds contentId.
 * writeToParcel and the Parcel constructor must keep the same field order, base fields first.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * 添加收藏参数
 */
public class AddCollectParams extends BaseParam implements Parcelable {

    /**
     * contentId : 01114d9ddc084fc09ad04c313ef6a1aa
     */
    private String contentId;

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base call's return value is ignored; this method builds on what the base call leaves
        // in the inherited map field.
        super.getMap();
        map.put("contentId", contentId);
        return map;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
    }

    public AddCollectParams() {
    }

    protected AddCollectParams(Parcel in) {
        super(in);
        // Reads contentId after the base fields, matching the write order; a null written by
        // writeString reads back as null.
        this.contentId = in.readString();
    }

    public static final Parcelable.Creator<AddCollectParams> CREATOR = new Parcelable.Creator<AddCollectParams>() {
        @Override
        public AddCollectParams createFromParcel(Parcel source) {
            return new AddCollectParams(source);
        }

        @Override
        public AddCollectParams[] newArray(int size) {
            return new AddCollectParams[size];
        }
    };


}
