/*
 * Holds the media id, the text and an optional user id of a private letter, in public fields that
 * callers set directly. getMap adds them over the base map, and the parcel carries all three after
 * the base fields in a fixed order.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Private letter to a media account
 */
public class CreateMessageParams extends BaseParam implements Parcelable {

    public String mediaId;
    public String content;
    /**
     * May stay null; getMap then leaves the base map's user entry untouched, while the parcel
     * still writes and reads a null string for it.
     */
    public String userId;

    public CreateMessageParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Must run before the puts, so they extend the map it prepares and win on shared keys.
        super.getMap();
        map.put("mediaId", mediaId);
        map.put("content", content);
        // A user id set here replaces the stored one that the base class puts.
        if (userId != null) {
            map.put("userId", userId);
        }
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.mediaId);
        dest.writeString(this.content);
        dest.writeString(this.userId);
    }

    protected CreateMessageParams(Parcel in) {
        super(in);
        this.mediaId = in.readString();
        this.content = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<CreateMessageParams> CREATOR = new Parcelable.Creator<CreateMessageParams>() {
        @Override
        public CreateMessageParams createFromParcel(Parcel source) {
            return new CreateMessageParams(source);
        }

        @Override
        public CreateMessageParams[] newArray(int size) {
            return new CreateMessageParams[size];
        }
    };
}
