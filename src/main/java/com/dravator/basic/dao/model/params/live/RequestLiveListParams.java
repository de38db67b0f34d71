/*
 * Adds a keyword to BaseListParam and includes it both in the request map, under the key
 * "keyword", and in the Parcel after the parent's fields.
 */
package com.dravator.basic.dao.model.params.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Live list, searched by keyword
 */
public class RequestLiveListParams extends BaseListParam implements Parcelable {

    private String keyword;

    public RequestLiveListParams() {
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The parent's return value is dropped; keyword is then put into the inherited map field
        // and that same object is returned, so a keyword never set is stored as a null value.
        super.getMap();
        map.put("keyword", keyword);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.keyword);
    }

    protected RequestLiveListParams(Parcel in) {
        super(in);
        // Must read at the same point writeToParcel wrote keyword, right after the parent's data.
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<RequestLiveListParams> CREATOR = new Parcelable.Creator<RequestLiveListParams>() {
        @Override
        public RequestLiveListParams createFromParcel(Parcel source) {
            return new RequestLiveListParams(source);
        }

        @Override
        public RequestLiveListParams[] newArray(int size) {
            return new RequestLiveListParams[size];
        }
    };
}
