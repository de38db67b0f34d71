/*
 * Requests a paged choice list for one channel, narrowed by an int type. Both channelId and type
 * are added to the map from BaseListParam and parceled after the parent's state.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Choice (vod) list
 */
public class ChoiceListParams extends BaseListParam implements Parcelable {

    private String channelId;
    /**
     * Defaults to 0 and is sent as "0" if setType is not called.
     */
    private int type;

    public ChoiceListParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("channelId", channelId);
        // For example, setType(2) puts "2" under "type".
        map.put("type", String.valueOf(type));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeInt(this.type);
    }

    protected ChoiceListParams(Parcel in) {
        // Reads the string and then the int, the same order writeToParcel writes them; reading the
        // int first would misread the parcel.
        super(in);
        this.channelId = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<ChoiceListParams> CREATOR = new Parcelable.Creator<ChoiceListParams>() {
        @Override
        public ChoiceListParams createFromParcel(Parcel source) {
            return new ChoiceListParams(source);
        }

        @Override
        public ChoiceListParams[] newArray(int size) {
            return new ChoiceListParams[size];
        }
    };
}
