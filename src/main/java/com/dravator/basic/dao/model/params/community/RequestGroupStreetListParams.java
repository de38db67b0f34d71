/*
 * Builds the map for a group's street list request from a group id plus an optional user id and
 * coordinates, and can be passed as a Parcelable. getMap adds only the optional values that are
 * present and always adds groupId. The parcel methods write and read the BaseParam part and then
 * all four strings in a fixed order that differs from the map order.
 */
package com.dravator.basic.dao.model.params.community;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class RequestGroupStreetListParams extends BaseParam {
    private String userId;
    private String groupId;
    /**
     * The coordinates are kept as strings and sent unparsed; no range or format check is done on
     * them.
     */
    private String longitude;
    private String latitude;

    public String getGroupId() {
        return groupId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // userId, longitude and latitude are each skipped when null or "". For example, longitude
        // "120.1" with latitude "" adds only longitude, so the two coordinates are not required to
        // appear together.
        if (!TextUtils.isEmpty(userId))
            map.put("userId", userId);
        if (!TextUtils.isEmpty(longitude))
            map.put("longitude", longitude);
        if (!TextUtils.isEmpty(latitude))
            map.put("latitude", latitude);
        // groupId is put unconditionally, as a null value if unset.
        map.put("groupId", groupId);
        return map;
    }

    public String getUserId() {
        return userId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public RequestGroupStreetListParams() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Every field is written even when empty. The order userId, groupId, longitude, latitude
        // must be matched by the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.groupId);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
    }

    protected RequestGroupStreetListParams(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.groupId = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RequestGroupStreetListParams> CREATOR = new Parcelable.Creator<RequestGroupStreetListParams>() {
        @Override
        public RequestGroupStreetListParams createFromParcel(Parcel source) {
            return new RequestGroupStreetListParams(source);
        }

        @Override
        public RequestGroupStreetListParams[] newArray(int size) {
            return new RequestGroupStreetListParams[size];
        }
    };
}
