/*
 * Requests one news item by id and content type. It also holds client-side values: a skip type, a
 * JSON path and a requestJson flag. getMap adds only id and contentType to BaseParam's entries.
 * The Parcel carries BaseParam's part and then all five fields.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * News detail; skipType, jsonPath and requestJson stay on the client
 */
public class NewsDetailParams extends BaseParam implements Parcelable {

    private String id;
    private int contentType;
    private int skipType;
    private String jsonPath;
    private boolean requestJson;

    public NewsDetailParams() {
    }

    /**
     * id is write-only; the class exposes no getter for it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getSkipType() {
        return skipType;
    }

    public void setSkipType(int skipType) {
        this.skipType = skipType;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public boolean isRequestJson() {
        return requestJson;
    }

    public void setRequestJson(boolean requestJson) {
        this.requestJson = requestJson;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        // contentType is an int sent as text, so 3 becomes "3", and an unset value becomes "0".
        // skipType is not added at all.
        map.put("contentType", String.valueOf(contentType));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
        dest.writeInt(this.skipType);
        dest.writeString(this.jsonPath);
        // The flag is one byte, 1 or 0, read back as true for any nonzero value.
        dest.writeByte(this.requestJson ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads mirror writeToParcel: id, contentType, skipType, jsonPath, requestJson. The two ints
     * are adjacent, so swapping their reads would exchange them without any error.
     */
    protected NewsDetailParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.contentType = in.readInt();
        this.skipType = in.readInt();
        this.jsonPath = in.readString();
        this.requestJson = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NewsDetailParams> CREATOR = new Parcelable.Creator<NewsDetailParams>() {
        @Override
        public NewsDetailParams createFromParcel(Parcel source) {
            return new NewsDetailParams(source);
        }

        @Override
        public NewsDetailParams[] newArray(int size) {
            return new NewsDetailParams[size];
        }
    };
}
