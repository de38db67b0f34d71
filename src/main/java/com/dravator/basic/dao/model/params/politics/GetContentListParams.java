/*
 * Filters a paged list of politics contents by an int content type and a keyword, on top of the
 * paging params of BaseListParam. Both values go into the request map after the base entries. Both
 * are also parcelled after the base state, the int first and then the string, as the Parcel
 * constructor expects.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Politics contents
 */
public class GetContentListParams extends BaseListParam implements Parcelable {

    /**
     * Stays 0 unless setContentType is called, so an unset type is sent as "0".
     */
    private int contentType;
    /**
     * Null until set; the map then carries a keyword key with a null value.
     */
    private String keyword;

    public GetContentListParams() {
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Converted to decimal text; for example, a content type of 3 becomes "3".
        map.put("contentType", String.valueOf(contentType));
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
        // The int comes before the string, both here and in the Parcel constructor; swapping
        // either side would misread both fields.
        dest.writeInt(this.contentType);
        dest.writeString(this.keyword);
    }

    protected GetContentListParams(Parcel in) {
        super(in);
        this.contentType = in.readInt();
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<GetContentListParams> CREATOR = new Parcelable.Creator<GetContentListParams>() {
        @Override
        public GetContentListParams createFromParcel(Parcel source) {
            return new GetContentListParams(source);
        }

        @Override
        public GetContentListParams[] newArray(int size) {
            return new GetContentListParams[size];
        }
    };
}
