/*
 * Builds a paged parameter map on RecommendPublicCloudParam. getMap puts platformId, devId and the
 * two page numbers as strings, then calls the base getMap, so any same-named key the base writes
 * replaces them. The Parcel carries, after the base data, platformId, devId, pageNumber,
 * itemNumber and then appId, and the Parcel constructor restores them in the same order.
 */
package com.dravator.basic.dao.model.params.news;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.RecommendPublicCloudParam;

import java.util.HashMap;

public class GetLabelListParams extends RecommendPublicCloudParam {
    private String platformId;
    private String devId;
    private int pageNumber;
    private int itemNumber;

    @Override
    public String getAppId() {
        return appId;
    }

    public String getDevId() {
        return devId;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    @Override
    public HashMap<String, String> getMap() {
        map.put("platformId", platformId);
        map.put("devId", devId);
        // Both ints become decimal strings. Left unset, they are sent as "0".
        map.put("pageNumber", String.valueOf(pageNumber));
        map.put("itemNumber", String.valueOf(itemNumber));
        // This is called after the puts, so it works on a map that already holds this class's four
        // entries.
        super.getMap();
        return map;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public String getPlatformId() {
        return platformId;
    }

    @Override
    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public void setItemNumber(int itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public static final Parcelable.Creator<GetLabelListParams> CREATOR = new Parcelable.Creator<GetLabelListParams>() {
        @Override
        public GetLabelListParams createFromParcel(Parcel source) {
            return new GetLabelListParams(source);
        }

        @Override
        public GetLabelListParams[] newArray(int size) {
            return new GetLabelListParams[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(platformId);
        dest.writeString(devId);
        dest.writeInt(pageNumber);
        dest.writeInt(itemNumber);
        // appId, an inherited field, is written here after this class's own values. The
        // constructor reads it last, so this write and that read must stay paired.
        dest.writeString(appId);
    }

    protected GetLabelListParams(Parcel in) {
        super(in);
        platformId = in.readString();
        devId = in.readString();
        pageNumber = in.readInt();
        itemNumber = in.readInt();
        appId = in.readString();
    }

    public GetLabelListParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
