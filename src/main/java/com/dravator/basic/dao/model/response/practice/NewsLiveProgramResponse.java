/*
 * Describes a live program by channelId and liveProgramName, plus a list of further entries of
 * this same type, all on top of BaseResponse. The parcel order is the superclass part, the list,
 * channelId, then liveProgramName, and the Parcel constructor reads in that order.
 */
package com.dravator.basic.dao.model.response.practice;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class NewsLiveProgramResponse extends BaseResponse implements Parcelable {
    private List<NewsLiveProgramResponse> list;
    private String channelId;
    private String liveProgramName;

    public NewsLiveProgramResponse() {
    }

    public List<NewsLiveProgramResponse> getList() {
        return list;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getLiveProgramName() {
        return liveProgramName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Nested entries are written recursively, each with its own list. A null list ends the
        // recursion, because writeTypedList writes only -1 for it.
        dest.writeTypedList(this.list);
        dest.writeString(this.channelId);
        dest.writeString(this.liveProgramName);
    }

    protected NewsLiveProgramResponse(Parcel in) {
        super(in);
        // This uses the class's own CREATOR, so each child is rebuilt by this same constructor.
        this.list = in.createTypedArrayList(NewsLiveProgramResponse.CREATOR);
        this.channelId = in.readString();
        this.liveProgramName = in.readString();
    }

    public static final Creator<NewsLiveProgramResponse> CREATOR = new Creator<NewsLiveProgramResponse>() {
        @Override
        public NewsLiveProgramResponse createFromParcel(Parcel source) {
            return new NewsLiveProgramResponse(source);
        }

        @Override
        public NewsLiveProgramResponse[] newArray(int size) {
            return new NewsLiveProgramResponse[size];
        }
    };
}
