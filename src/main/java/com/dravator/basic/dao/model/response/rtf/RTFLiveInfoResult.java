/*
 * Carries the details of one live stream answer on top of the fields of BaseResponse: chat
 * settings, room id, share and play addresses, names, cover image, recordSwitch and
 * isBroadcastImg. It passes them through an Android Parcel. Many fields overlap RTFLiveBean, but
 * the two layouts differ in order and content, so Parcel data written by one type cannot be read
 * as the other. The base part always comes first, with super.writeToParcel called before any own
 * field is written and super(in) before any own field is read.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class RTFLiveInfoResult extends BaseResponse implements Parcelable {
    private int chatType;
    private int chatRoomType;
    private String roomId;
    private String shareUrl;
    private int type;
    private String liveProgramName;
    private String channelName;
    private String id;
    private String url;
    private String coverImg;
    private String recordSwitch;
    private int isBroadcastImg;

    public RTFLiveInfoResult() {
    }

    public int getChatType() {
        return chatType;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getType() {
        return type;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getRecordSwitch() {
        return recordSwitch;
    }

    public int getIsBroadcastImg() {
        return isBroadcastImg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This call must stay first so that the base fields sit at the front of the Parcel, where
        // super(in) expects them.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.chatType);
        dest.writeInt(this.chatRoomType);
        dest.writeString(this.roomId);
        dest.writeString(this.shareUrl);
        dest.writeInt(this.type);
        dest.writeString(this.liveProgramName);
        dest.writeString(this.channelName);
        dest.writeString(this.id);
        dest.writeString(this.url);
        dest.writeString(this.coverImg);
        dest.writeString(this.recordSwitch);
        dest.writeInt(this.isBroadcastImg);
    }

    protected RTFLiveInfoResult(Parcel in) {
        // Consumes the base fields before chatType. Dropping or moving this call would shift every
        // value that follows; for example, chatType would pick up the first value that
        // BaseResponse wrote.
        super(in);
        this.chatType = in.readInt();
        this.chatRoomType = in.readInt();
        this.roomId = in.readString();
        this.shareUrl = in.readString();
        this.type = in.readInt();
        this.liveProgramName = in.readString();
        this.channelName = in.readString();
        this.id = in.readString();
        this.url = in.readString();
        this.coverImg = in.readString();
        this.recordSwitch = in.readString();
        this.isBroadcastImg = in.readInt();
    }

    /**
     * Rebuilds instances from a Parcel through the protected constructor.
     */
    public static final Creator<RTFLiveInfoResult> CREATOR = new Creator<RTFLiveInfoResult>() {
        @Override
        public RTFLiveInfoResult createFromParcel(Parcel source) {
            return new RTFLiveInfoResult(source);
        }

        @Override
        public RTFLiveInfoResult[] newArray(int size) {
            return new RTFLiveInfoResult[size];
        }
    };
}
