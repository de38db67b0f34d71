/*
 * Identifies a media collection entry to cancel by its content, media and user ids, and presents
 * them as request map entries and as Parcel data. The convenience constructor takes its arguments
 * as contentId, userId, mediaId, while getMap and the Parcel code use contentId, mediaId, userId.
 * The second and third arguments are easy to swap.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class CancelMediaCollectionParams extends BaseParam {

    private String contentId;
    private String mediaId;
    private String userId;

    public CancelMediaCollectionParams() {
    }

    /**
     * Argument order is contentId, userId, mediaId; a caller passing mediaId second would store it
     * as the user id.
     */
    public CancelMediaCollectionParams(String contentId, String userId, String mediaId) {
        this.contentId = contentId;
        this.userId = userId;
        this.mediaId = mediaId;
    }

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // All three keys are put on every call, with null values for fields never set.
        super.getMap();
        this.map.put("contentId", contentId);
        this.map.put("mediaId", mediaId);
        this.map.put("userId", userId);
        return map;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getUserId() {
        return userId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.contentId);
        dest.writeString(this.mediaId);
        dest.writeString(this.userId);
    }

    /**
     * Reads in writeToParcel's order (contentId, mediaId, userId), not in the constructor's
     * argument order.
     */
    protected CancelMediaCollectionParams(Parcel in) {
        super(in);
        this.contentId = in.readString();
        this.mediaId = in.readString();
        this.userId = in.readString();
    }

    public static final Creator<CancelMediaCollectionParams> CREATOR = new Creator<CancelMediaCollectionParams>() {
        @Override
        public CancelMediaCollectionParams createFromParcel(Parcel source) {
            return new CancelMediaCollectionParams(source);
        }

        @Override
        public CancelMediaCollectionParams[] newArray(int size) {
            return new CancelMediaCollectionParams[size];
        }
    };
}
