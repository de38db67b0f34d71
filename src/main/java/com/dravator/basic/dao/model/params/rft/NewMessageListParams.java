/*
 * Request parameters carrying a channel code and a program id. getMap adds them to the inherited
 * query map under the keys channelId and programId, and Parcelable support lets the object pass
 * between Android components. The parcel holds the base class fields first, then channelId, then
 * programId, and the Parcel constructor reads them back in that same order.
 */
package com.dravator.basic.dao.model.params.rft;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.params.BaseParam;

import java.util.HashMap;

public class NewMessageListParams extends BaseParam {

    /**
     * 栏目，频道的编码
     */
    private String channelId;
    private String programId;


    public String getChannelId() {
        return channelId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The base call's return value is dropped, and both keys go into the inherited map field.
        // A null id is stored as a null value, since HashMap allows it.
        super.getMap();
        map.put("channelId", channelId);
        map.put("programId", programId);
        return map;
    }

    public String getProgramId() {
        return programId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.channelId);
        dest.writeString(this.programId);
    }

    public NewMessageListParams() {
    }

    protected NewMessageListParams(Parcel in) {
        super(in);
        this.channelId = in.readString();
        this.programId = in.readString();
    }

    public static final Parcelable.Creator<NewMessageListParams> CREATOR = new Parcelable.Creator<NewMessageListParams>() {
        @Override
        public NewMessageListParams createFromParcel(Parcel source) {
            return new NewMessageListParams(source);
        }

        @Override
        public NewMessageListParams[] newArray(int size) {
            return new NewMessageListParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
