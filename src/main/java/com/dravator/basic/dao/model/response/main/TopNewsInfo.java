/*
 * Holds a set of top news channels, each with its own NewsItemBean list and a current display
 * index, plus two string settings and a default channel, and makes the whole tree Parcelable. The
 * outer class writes syIsOpen, syPosition, the SyChannelBean list, then defaultChannel. Each
 * SyChannelBean writes its three strings, the index and then its news list, so unparcelling walks
 * the same tree depth first. defaultChannel is the only field with a Gson adapter, so its JSON
 * goes through ChannelDefaultJsonDeserializer instead of Gson's default field mapping.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class TopNewsInfo implements Parcelable {

    /**
     * syIsOpen and syPosition are kept as raw strings. Nothing here parses or checks them.
     */
    private String syIsOpen;
    private String syPosition;
    private List<SyChannelBean> syChannel;
    /**
     * Gson applies this adapter to this field only, while all other fields use reflective mapping.
     */
    @JsonAdapter(ChannelDefaultJsonDeserializer.class)
    private ChannelDefaultData defaultChannel; // 默认频道

    public ChannelDefaultData getDefaultChannel() {
        return defaultChannel;
    }

    public List<SyChannelBean> getSyChannel() {
        return syChannel;
    }

    public String getSyIsOpen() {
        return syIsOpen;
    }

    public String getSyPosition() {
        return syPosition;
    }

    /**
     * Refills this existing instance in the same order as the Parcel constructor. Both read
     * sequences must stay aligned with writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.syIsOpen = source.readString();
        this.syPosition = source.readString();
        // SyChannelBean.CREATOR builds each element, which in turn reads that channel's news list.
        // A null list written by writeTypedList comes back as null.
        this.syChannel = source.createTypedArrayList(SyChannelBean.CREATOR);
        this.defaultChannel = source.readParcelable(ChannelDefaultData.class.getClassLoader());
    }

    public void setDefaultChannel(ChannelDefaultData defaultChannel) {
        this.defaultChannel = defaultChannel;
    }

    public void setSyChannel(List<SyChannelBean> syChannel) {
        this.syChannel = syChannel;
    }

    public void setSyIsOpen(String syIsOpen) {
        this.syIsOpen = syIsOpen;
    }

    public void setSyPosition(String syPosition) {
        this.syPosition = syPosition;
    }

    /**
     * One channel entry, with identifying strings, the news items shown under it, and
     * currentShowIdx. The index is stored and parcelled, but nothing here checks it against the
     * size of newsItemBeans.
     */
    public static class SyChannelBean implements Parcelable {

        private String channelName;
        private String channelId;
        private String channelCode;
        private List<NewsItemBean> newsItemBeans;
        private int currentShowIdx;

        public String getChannelCode() {
            return channelCode;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public int getCurrentShowIdx() {
            return currentShowIdx;
        }

        public List<NewsItemBean> getNewsItemBeans() {
            return newsItemBeans;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setCurrentShowIdx(int currentShowIdx) {
            this.currentShowIdx = currentShowIdx;
        }

        public void setNewsItemBeans(List<NewsItemBean> newsItemBeans) {
            this.newsItemBeans = newsItemBeans;
        }

        public SyChannelBean() {
        }

        protected SyChannelBean(Parcel in) {
            this.channelName = in.readString();
            this.channelId = in.readString();
            this.channelCode = in.readString();
            // The index is read before the news list, matching writeToParcel below, even though
            // the fields are declared the other way round.
            this.currentShowIdx = in.readInt();
            this.newsItemBeans = in.createTypedArrayList(NewsItemBean.CREATOR);
        }

        public static final Creator<SyChannelBean> CREATOR = new Creator<SyChannelBean>() {
            @Override
            public SyChannelBean createFromParcel(Parcel in) {
                return new SyChannelBean(in);
            }

            @Override
            public SyChannelBean[] newArray(int size) {
                return new SyChannelBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.channelName);
            dest.writeString(this.channelId);
            dest.writeString(this.channelCode);
            dest.writeInt(this.currentShowIdx);
            // Elements are written without class names, so reading them back needs
            // NewsItemBean.CREATOR, which the constructor above supplies.
            dest.writeTypedList(this.newsItemBeans);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.syIsOpen);
        dest.writeString(this.syPosition);
        dest.writeTypedList(this.syChannel);
        // Written with its class name, so readParcelable can rebuild it using ChannelDefaultData's
        // class loader. A null value comes back as null.
        dest.writeParcelable(this.defaultChannel, flags);
    }

    public TopNewsInfo() {
    }

    protected TopNewsInfo(Parcel in) {
        this.syIsOpen = in.readString();
        this.syPosition = in.readString();
        this.syChannel = in.createTypedArrayList(SyChannelBean.CREATOR);
        this.defaultChannel = in.readParcelable(ChannelDefaultData.class.getClassLoader());
    }

    public static final Creator<TopNewsInfo> CREATOR = new Creator<TopNewsInfo>() {
        @Override
        public TopNewsInfo createFromParcel(Parcel source) {
            return new TopNewsInfo(source);
        }

        @Override
        public TopNewsInfo[] newArray(int size) {
            return new TopNewsInfo[size];
        }
    };
}
