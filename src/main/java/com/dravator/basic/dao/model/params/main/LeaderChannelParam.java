/*
 * Field-less Parcelable subclass of BaseParam; it inherits both its request map and its parcel
 * contents and serves as a separate type.
 */
package com.dravator.basic.dao.model.params.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Channels of the leaders page
 */
public class LeaderChannelParam extends BaseParam implements Parcelable {

    public LeaderChannelParam() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    protected LeaderChannelParam(Parcel in) {
        // Consumes exactly what BaseParam wrote, matching writeToParcel, which adds nothing after
        // the parent's data.
        super(in);
    }

    public static final Parcelable.Creator<LeaderChannelParam> CREATOR = new Parcelable.Creator<LeaderChannelParam>() {
        @Override
        public LeaderChannelParam createFromParcel(Parcel source) {
            return new LeaderChannelParam(source);
        }

        @Override
        public LeaderChannelParam[] newArray(int size) {
            // Typed array for Android's bulk unparceling; elements start null.
            return new LeaderChannelParam[size];
        }
    };
}
