/*
 * Sends a recommendation switch state. The int given to the constructor is added as a string to
 * the base entries and carried through a Parcel after the parent's data.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class RecommendSwitchParam extends BaseParam {

    private int state;

    /**
     * No no-argument constructor exists, so callers must supply the state when creating the
     * object.
     */
    public RecommendSwitchParam(int state) {
        this.state = state;
    }

    @Override
    public HashMap<String, String> getMap() {
        // Assigns the result of super.getMap() back to the inherited map field before adding
        // "state", so the put goes into the map the parent returned.
        map = super.getMap();
        map.put("state", String.valueOf(state));
        return map;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.state);
    }

    protected RecommendSwitchParam(Parcel in) {
        super(in);
        this.state = in.readInt();
    }

    public static final Parcelable.Creator<RecommendSwitchParam> CREATOR = new Parcelable.Creator<RecommendSwitchParam>() {
        @Override
        public RecommendSwitchParam createFromParcel(Parcel in) {
            return new RecommendSwitchParam(in);
        }

        @Override
        public RecommendSwitchParam[] newArray(int size) {
            return new RecommendSwitchParam[size];
        }
    };
}
