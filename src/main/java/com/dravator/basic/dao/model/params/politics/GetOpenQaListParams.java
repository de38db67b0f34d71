/*
 * Holds the filters of a paged request for public questions: a politic type and a keyword, on top
 * of what BaseListParam holds. getMap turns both into string parameters. writeToParcel and the
 * Parcel constructor let the object pass between Android components, and both handle the parent's
 * state before these two fields.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Public questions
 */
public class GetOpenQaListParams extends BaseListParam implements Parcelable {

    /**
     * If never set it stays 0, which getMap sends as "0".
     */
    private int politicType;
    private String keyword;

    public GetOpenQaListParams() {
    }

    public void setPoliticType(int politicType) {
        this.politicType = politicType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("politicType", String.valueOf(politicType));
        // A keyword that was never set goes in as a null value, which HashMap accepts.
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
        dest.writeInt(this.politicType);
        dest.writeString(this.keyword);
    }

    protected GetOpenQaListParams(Parcel in) {
        // Reads must follow the exact order of writeToParcel: parent state, then the int, then the
        // string. Any reordering shifts every later value.
        super(in);
        this.politicType = in.readInt();
        this.keyword = in.readString();
    }

    public static final Parcelable.Creator<GetOpenQaListParams> CREATOR = new Parcelable.Creator<GetOpenQaListParams>() {
        @Override
        public GetOpenQaListParams createFromParcel(Parcel source) {
            return new GetOpenQaListParams(source);
        }

        @Override
        public GetOpenQaListParams[] newArray(int size) {
            return new GetOpenQaListParams[size];
        }
    };
}
