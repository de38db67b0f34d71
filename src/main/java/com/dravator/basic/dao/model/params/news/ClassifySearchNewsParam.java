/*
 * Holds parameters for a news search by keyword across content types, with an optional color, on
 * top of a list base class. getMap keeps the map the base returns, assigns it to the inherited
 * field, and adds the three keys, null values included. The Parcel form writes the three strings
 * after the base fields, in the order the Parcel constructor reads them.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

public class ClassifySearchNewsParam extends BaseListParam implements Parcelable {


    /**
     * contentTypes : 1,4
     * keyword : 五月
     */
    private String contentTypes;
    private String keyword;
    private String color;

    /**
     * There is no public no-argument constructor, so callers must supply both search values when
     * creating one; color comes only from its setter.
     */
    public ClassifySearchNewsParam(String contentTypes, String keyword) {
        this.contentTypes = contentTypes;
        this.keyword = keyword;
    }

    public String getColor() {
        return color;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Unlike the plain super calls in sibling classes, the base result is stored back into
        // map, so the entries are added to whatever map the base returned.
        map = super.getMap();
        map.put("contentTypes", contentTypes);
        map.put("keyword", keyword);
        map.put("color", color);
        return map;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContentTypes(String contentTypes) {
        this.contentTypes = contentTypes;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentTypes);
        dest.writeString(this.keyword);
        dest.writeString(this.color);
    }

    protected ClassifySearchNewsParam(Parcel in) {
        super(in);
        this.contentTypes = in.readString();
        this.keyword = in.readString();
        this.color = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ClassifySearchNewsParam> CREATOR = new Parcelable.Creator<ClassifySearchNewsParam>() {
        @Override
        public ClassifySearchNewsParam createFromParcel(Parcel in) {
            return new ClassifySearchNewsParam(in);
        }

        @Override
        public ClassifySearchNewsParam[] newArray(int size) {
            return new ClassifySearchNewsParam[size];
        }
    };
}
