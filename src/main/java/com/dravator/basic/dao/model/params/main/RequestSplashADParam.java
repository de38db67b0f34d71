/*
 * Parcelable request parameters with an optional count and a jsonUrl. getMap sends count only when
 * it is positive, and jsonUrl is kept only for the getter and the Parcel copy.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * <p>Title: RequestSplashADParam</p>
 */
public class RequestSplashADParam extends BaseParam{
    private int count;
    private String jsonUrl;

    public RequestSplashADParam() {
    }

    public int getCount() {
        return count;
    }

    public String getJsonUrl() {
        return jsonUrl;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Zero, which is the value when setCount is never called, and negative values leave the
        // key out. For example, count 3 adds "count"="3", while count 0 adds nothing.
        if(count > 0){
            map.put("count",String.valueOf(count));
        }
        return map;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The int is written before the string, and the Parcel constructor reads readInt then
        // readString. Swapping one side would misalign every later value.
        dest.writeInt(this.count);
        dest.writeString(this.jsonUrl);
    }

    protected RequestSplashADParam(Parcel in) {
        super(in);
        this.count = in.readInt();
        this.jsonUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RequestSplashADParam> CREATOR = new Parcelable.Creator<RequestSplashADParam>() {
        @Override
        public RequestSplashADParam createFromParcel(Parcel source) {
            return new RequestSplashADParam(source);
        }

        @Override
        public RequestSplashADParam[] newArray(int size) {
            return new RequestSplashADParam[size];
        }
    };
}
