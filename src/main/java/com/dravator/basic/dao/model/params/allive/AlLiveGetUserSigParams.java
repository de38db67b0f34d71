/*
 * Gathers type, content id, channel type and an optional user id for a request. getMap always adds
 * the first three and adds the user id only when one is set. All four fields go through the parcel
 * after the base fields, whether empty or not.
 */
package com.dravator.basic.dao.model.params.allive;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class AlLiveGetUserSigParams extends BaseParam {
    private String type;
    private String contentId;
    private String channelType;
    private String myUserId;//为空时不传 userId

    public AlLiveGetUserSigParams() {
    }

    public String getChannelType() {
        return channelType;
    }

    public String getContentId() {
        return contentId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        // type, contentId and channelType are put even when null, so those keys are always
        // present.
        map.put("type", type);
        map.put("contentId", contentId);
        map.put("channelType", channelType);
        // The field is sent under the key "userId". A null or "" value leaves this method writing
        // no userId key at all.
        if (!TextUtils.isEmpty(myUserId)) {
            map.put("userId", myUserId);
        }
        return map;
    }

    public String getMyUserId() {
        return myUserId;
    }

    public String getType() {
        return type;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setMyUserId(String myUserId) {
        this.myUserId = myUserId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.type);
        dest.writeString(this.contentId);
        dest.writeString(this.channelType);
        // myUserId is parcelled even when empty, so an empty value survives the round trip and is
        // still skipped by getMap afterward.
        dest.writeString(this.myUserId);
    }

    /**
     * Reads back in the order type, contentId, channelType, myUserId, matching writeToParcel.
     */
    protected AlLiveGetUserSigParams(Parcel in) {
        super(in);
        this.type = in.readString();
        this.contentId = in.readString();
        this.channelType = in.readString();
        this.myUserId = in.readString();
    }

    public static final Parcelable.Creator<AlLiveGetUserSigParams> CREATOR = new Parcelable.Creator<AlLiveGetUserSigParams>() {
        @Override
        public AlLiveGetUserSigParams createFromParcel(Parcel source) {
            return new AlLiveGetUserSigParams(source);
        }

        @Override
        public AlLiveGetUserSigParams[] newArray(int size) {
            return new AlLiveGetUserSigParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
