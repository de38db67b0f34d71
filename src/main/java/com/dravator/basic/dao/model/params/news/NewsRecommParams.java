/*
 * Builds a recommended-feed request from a time marker, a count, a uuid, an ad spot and an app
 * key. getMap adds all five to BaseParam's entries, converting max_count to text. The Parcel
 * carries BaseParam's part and then the five values in declaration order. Only max_behot_time can
 * be read back through a getter.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Recommended news feed
 */
public class NewsRecommParams extends BaseParam implements Parcelable {

    /**
     * A string, not a number, so it goes into the map unchanged without any parsing.
     */
    private String max_behot_time;
    private int max_count;
    private String uuid;
    private String adspot;
    private String appkey;

    public NewsRecommParams() {
    }

    public String getMax_behot_time() {
        return max_behot_time;
    }

    public void setMax_behot_time(String max_behot_time) {
        this.max_behot_time = max_behot_time;
    }

    public void setMax_count(int max_count) {
        this.max_count = max_count;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setAdspot(String adspot) {
        this.adspot = adspot;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("max_behot_time", max_behot_time);
        // max_count 20 becomes "20"; left unset, it is sent as "0" rather than omitted.
        map.put("max_count", String.valueOf(max_count));
        map.put("uuid", uuid);
        map.put("adspot", adspot);
        map.put("appkey", appkey);
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.max_behot_time);
        // The only int in the Parcel, second after max_behot_time; the constructor's readInt must
        // sit at the same position.
        dest.writeInt(this.max_count);
        dest.writeString(this.uuid);
        dest.writeString(this.adspot);
        dest.writeString(this.appkey);
    }

    protected NewsRecommParams(Parcel in) {
        super(in);
        this.max_behot_time = in.readString();
        this.max_count = in.readInt();
        this.uuid = in.readString();
        this.adspot = in.readString();
        this.appkey = in.readString();
    }

    public static final Parcelable.Creator<NewsRecommParams> CREATOR = new Parcelable.Creator<NewsRecommParams>() {
        @Override
        public NewsRecommParams createFromParcel(Parcel source) {
            return new NewsRecommParams(source);
        }

        @Override
        public NewsRecommParams[] newArray(int size) {
            return new NewsRecommParams[size];
        }
    };
}
