/*
 * Requests a paged list of chat messages for one programme on one channel. The two ids are added
 * to the map from BaseListParam, alongside whatever the parent's getMap put, and both are parceled
 * after the parent's state.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseListParam;

import java.util.HashMap;

/**
 * Chat messages of a programme
 */
public class MessageListParams extends BaseListParam implements Parcelable {

    private String channelId;
    private String programId;

    public MessageListParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("channelId", channelId);
        map.put("programId", programId);
        // Either id still lands in the map as null if its setter was skipped.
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
        dest.writeString(this.programId);
    }

    protected MessageListParams(Parcel in) {
        super(in);
        // channelId comes before programId, exactly as written in writeToParcel; swapping the
        // reads would silently exchange the two ids.
        this.channelId = in.readString();
        this.programId = in.readString();
    }

    /**
     * Required static field that Android uses to rebuild the object from a parcel.
     */
    public static final Parcelable.Creator<MessageListParams> CREATOR = new Parcelable.Creator<MessageListParams>() {
        @Override
        public MessageListParams createFromParcel(Parcel source) {
            return new MessageListParams(source);
        }

        @Override
        public MessageListParams[] newArray(int size) {
            return new MessageListParams[size];
        }
    };
}
