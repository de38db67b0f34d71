/*
 * Describes a filtered, paged account-record query: a type, a time window, media and content ids,
 * a cash type and a client type. getMap extends the list parameters from BaseListParam with these
 * filters. Each int filter is sent as null when it is 0, so 0 acts as "no filter". Parcelling
 * writes and reads the seven fields in one fixed order, which differs from the map order.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

public class MyAccountListParams extends BaseListParam {
    private int type;
    private String startTime;
    private String endTime;
    private String mediaId;
    private int cashType;
    private int clientType;
    private String contentId;

    public int getCashType() {
        return cashType;
    }

    public int getClientType() {
        return clientType;
    }

    public String getContentId() {
        return contentId;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // Each key is put even when its value is null: for example, type 3 gives "3" while type 0
        // gives a null value under "type". The same 0-to-null rule applies to clientType and
        // cashType, and the string filters pass through as they are.
        map.put("type", type == 0 ? null : String.valueOf(type));
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("mediaId", mediaId);
        map.put("clientType", clientType == 0 ? null : String.valueOf(clientType));
        map.put("contentId", contentId);
        map.put("cashType", cashType == 0 ? null : String.valueOf(cashType));
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getType() {
        return type;
    }

    public void setCashType(int cashType) {
        this.cashType = cashType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(type);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(mediaId);
        dest.writeInt(this.cashType);
        dest.writeInt(this.clientType);
        dest.writeString(this.contentId);
    }

    public MyAccountListParams() {
    }

    /**
     * Reads type, startTime, endTime, mediaId, cashType, clientType and contentId after the
     * parent's fields. The ints and strings must stay in the positions writeToParcel uses, since a
     * Parcel holds no field names.
     */
    protected MyAccountListParams(Parcel in) {
        super(in);
        this.type = in.readInt();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.mediaId = in.readString();
        this.cashType = in.readInt();
        this.clientType = in.readInt();
        this.contentId = in.readString();
    }

    public static final Parcelable.Creator<MyAccountListParams> CREATOR = new Parcelable.Creator<MyAccountListParams>() {
        @Override
        public MyAccountListParams createFromParcel(Parcel source) {
            return new MyAccountListParams(source);
        }

        @Override
        public MyAccountListParams[] newArray(int size) {
            return new MyAccountListParams[size];
        }
    };
}
