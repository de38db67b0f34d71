/*
 * Puts platformId and itemNumber into the map inherited from RecommendPublicCloudParam. Unlike the
 * BaseParam-based classes here, getMap calls the base getMap only after its own puts, so if the
 * base writes either key, its value wins. appId is read and set directly on the inherited field.
 * The Parcel holds the base data plus platformId and itemNumber.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.RecommendPublicCloudParam;

import java.util.HashMap;

public class GetHotSearchListParams extends RecommendPublicCloudParam {
    private String platformId;
    /**
     * If left unset, this stays 0 and is sent as "0".
     */
    private int itemNumber;

    @Override
    public String getAppId() {
        return appId;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("platformId", platformId);
        map.put("itemNumber", String.valueOf(itemNumber));
        // This runs after the puts above, on a map that already holds this class's two entries.
        super.getMap();
        return map;
    }

    public String getPlatformId() {
        return platformId;
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public static final Parcelable.Creator<GetHotSearchListParams> CREATOR = new Parcelable.Creator<GetHotSearchListParams>() {
        @Override
        public GetHotSearchListParams createFromParcel(Parcel source) {
            return new GetHotSearchListParams(source);
        }

        @Override
        public GetHotSearchListParams[] newArray(int size) {
            return new GetHotSearchListParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(platformId);
        // This is read back as an int right after platformId, so keep both sides in step.
        dest.writeInt(itemNumber);
    }

    protected GetHotSearchListParams(Parcel in) {
        super(in);
        platformId = in.readString();
        itemNumber = in.readInt();
    }

    public GetHotSearchListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
