/*
 * Carries a template string for a request map or a Parcel. It can be set through the one-argument
 * constructor or through setTemplate. getMap adds it after the base entries, and the Parcel stores
 * it after the base fields.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Towns (streets) of a template
 */
public class TownParam extends BaseParam implements Parcelable {

    private String template;

    public TownParam() {
    }

    /**
     * Same result as the no-argument constructor followed by setTemplate.
     */
    public TownParam(String template) {
        this.template = template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // An unset template is put as a null value.
        map.put("template", template);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.template);
    }

    protected TownParam(Parcel in) {
        super(in);
        // Read after super(in), matching writeToParcel.
        this.template = in.readString();
    }

    public static final Parcelable.Creator<TownParam> CREATOR = new Parcelable.Creator<TownParam>() {
        @Override
        public TownParam createFromParcel(Parcel source) {
            return new TownParam(source);
        }

        @Override
        public TownParam[] newArray(int size) {
            return new TownParam[size];
        }
    };
}
