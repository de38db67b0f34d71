/*
 * Wraps a list of TopicChannelBean on top of the common response fields, and parcels it with the
 * parent's section first. The list goes out through writeTypedList and comes back through
 * TopicChannelBean.CREATOR. Each channel's own write and read order therefore governs the inner
 * bytes.
 */
package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

import java.util.List;

public class TopicChannelArticleListResponse extends BaseResponse implements Parcelable {
    private List<TopicChannelBean> channelList;

    public TopicChannelArticleListResponse() {
    }

    public List<TopicChannelBean> getChannelList() {
        return channelList;
    }

    /**
     * Stores the given list reference directly, so later changes the caller makes to that list
     * show up here.
     */
    public void setChannelList(List<TopicChannelBean> channelList) {
        this.channelList = channelList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.channelList);
    }

    protected TopicChannelArticleListResponse(Parcel in) {
        super(in);
        // A null channel list is written with a null marker and read back as null, not as an empty
        // list.
        this.channelList = in.createTypedArrayList(TopicChannelBean.CREATOR);
    }

    public static final Creator<TopicChannelArticleListResponse> CREATOR = new Creator<TopicChannelArticleListResponse>() {
        @Override
        public TopicChannelArticleListResponse createFromParcel(Parcel source) {
            return new TopicChannelArticleListResponse(source);
        }

        @Override
        public TopicChannelArticleListResponse[] newArray(int size) {
            return new TopicChannelArticleListResponse[size];
        }
    };
}
