/*
 * Combines list parameters from BaseListParam with three string filters, code, keyword and
 * styleCardId, for a request map or a Parcel. Each setter only stores its value. getMap adds all
 * three after the base entries, and the Parcel carries them in a fixed order after the base
 * fields.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Media account search
 */
public class SearchMediaItemParams extends BaseListParam implements Parcelable {

    private String code;
    private String keyword;
    /**
     * Like the other two filters, it is sent as-is and is null until set.
     */
    private String styleCardId;

    public SearchMediaItemParams() {
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setStyleCardId(String styleCardId) {
        this.styleCardId = styleCardId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("code", code);
        map.put("keyword", keyword);
        // Any filter left unset is still put, with a null value.
        map.put("styleCardId", styleCardId);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order code, keyword, styleCardId must match the reads in the Parcel constructor;
        // swapping two lines would swap the values.
        dest.writeString(this.code);
        dest.writeString(this.keyword);
        dest.writeString(this.styleCardId);
    }

    protected SearchMediaItemParams(Parcel in) {
        super(in);
        // Reads mirror the write order exactly.
        this.code = in.readString();
        this.keyword = in.readString();
        this.styleCardId = in.readString();
    }

    public static final Parcelable.Creator<SearchMediaItemParams> CREATOR = new Parcelable.Creator<SearchMediaItemParams>() {
        @Override
        public SearchMediaItemParams createFromParcel(Parcel source) {
            return new SearchMediaItemParams(source);
        }

        @Override
        public SearchMediaItemParams[] newArray(int size) {
            return new SearchMediaItemParams[size];
        }
    };
}
