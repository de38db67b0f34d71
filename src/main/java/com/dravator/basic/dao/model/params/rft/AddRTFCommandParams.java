/*
 * Builds a chat message for a radio or TV programme. It holds the channel and programme the
 * message belongs to, its text, type and comment type, the sender's phone, and an attached
 * resource described by type, path, length, width and height. getMap converts the five int fields
 * with String.valueOf and adds all eleven entries to the inherited map. writeToParcel and the
 * Parcel constructor move the same eleven fields in one shared order after the parent's state. The
 * setters are independent, so a text-only message leaves the resource fields at 0 or null.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

/**
 * Chat message of a radio/TV programme
 */
public class AddRTFCommandParams extends BaseParam implements Parcelable {

    private String channelId;
    private String programId;
    private String txt;
    /**
     * Ints default to 0, so getMap turns an unset value into "0" rather than an empty or missing
     * entry.
     */
    private int type;
    private String commentType;
    private String phone;
    private int resourceType;
    private String resourcePath;
    /**
     * Sent as decimal strings; for example, a width of 1080 becomes "1080".
     */
    private int resourceLength;
    private int resourceWidth;
    private int resourceHeight;

    public AddRTFCommandParams() {
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setResourceType(int resourceType) {
        this.resourceType = resourceType;
    }

    public void setResourcePath(String resourcePath) {
        this.resourcePath = resourcePath;
    }

    public void setResourceLength(int resourceLength) {
        this.resourceLength = resourceLength;
    }

    public void setResourceWidth(int resourceWidth) {
        this.resourceWidth = resourceWidth;
    }

    public void setResourceHeight(int resourceHeight) {
        this.resourceHeight = resourceHeight;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("channelId", channelId);
        map.put("programId", programId);
        map.put("txt", txt);
        // String.valueOf always yields a non-null string for an int, so the int keys never carry
        // null, unlike the string keys around them.
        map.put("type", String.valueOf(type));
        map.put("commentType", commentType);
        map.put("phone", phone);
        map.put("resourceType", String.valueOf(resourceType));
        map.put("resourcePath", resourcePath);
        map.put("resourceLength", String.valueOf(resourceLength));
        map.put("resourceWidth", String.valueOf(resourceWidth));
        map.put("resourceHeight", String.valueOf(resourceHeight));
        return map;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order mixes strings and ints. The constructor below must call readString and
        // readInt in exactly this sequence, because a Parcel stores no field names.
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeString(this.programId);
        dest.writeString(this.txt);
        dest.writeInt(this.type);
        dest.writeString(this.commentType);
        dest.writeString(this.phone);
        dest.writeInt(this.resourceType);
        dest.writeString(this.resourcePath);
        dest.writeInt(this.resourceLength);
        dest.writeInt(this.resourceWidth);
        dest.writeInt(this.resourceHeight);
    }

    protected AddRTFCommandParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.programId = in.readString();
        this.txt = in.readString();
        this.type = in.readInt();
        this.commentType = in.readString();
        this.phone = in.readString();
        this.resourceType = in.readInt();
        this.resourcePath = in.readString();
        this.resourceLength = in.readInt();
        this.resourceWidth = in.readInt();
        this.resourceHeight = in.readInt();
    }

    /**
     * Android uses this static field to recreate the object on the receiving side.
     */
    public static final Parcelable.Creator<AddRTFCommandParams> CREATOR = new Parcelable.Creator<AddRTFCommandParams>() {
        @Override
        public AddRTFCommandParams createFromParcel(Parcel source) {
            return new AddRTFCommandParams(source);
        }

        @Override
        public AddRTFCommandParams[] newArray(int size) {
            return new AddRTFCommandParams[size];
        }
    };
}
