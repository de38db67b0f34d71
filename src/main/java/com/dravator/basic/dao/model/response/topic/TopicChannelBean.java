/*
 * Holds one channel of a topic: name, group type, group URL, version, group description, topic id
 * and a list of NewsItemBean content. It is written to a Parcel field by field and rebuilt in the
 * same order by the protected constructor. TopicChannelArticleListResponse and
 * TopicDetailJsonResponse embed it through CREATOR. groupDesc and topicid have setters but no
 * getters here, and both still travel in the Parcel.
 */
package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

public class TopicChannelBean implements Parcelable {
    private String name;
    private int topicGroupType;
    /**
     * Parcelled with writeList and readList rather than as a typed list. Element types are
     * therefore stored, and the reader needs NewsItemBean's class loader. A null list reads back
     * as an empty list.
     */
    private List<NewsItemBean> contentList;
    private String id;
    private String groupJsonUrl;
    private long version;
    private String groupDesc;
    private String topicid;

    public TopicChannelBean() {
    }

    public String getName() {
        return name;
    }

    public int getTopicGroupType() {
        return topicGroupType;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public String getId() {
        return id;
    }

    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public long getVersion() {
        return version;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public void setGroupDesc(String groupDesc) {
        this.groupDesc = groupDesc;
    }

    public void setGroupJsonUrl(String groupJsonUrl) {
        this.groupJsonUrl = groupJsonUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTopicGroupType(int topicGroupType) {
        this.topicGroupType = topicGroupType;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.topicGroupType);
        dest.writeList(this.contentList);
        dest.writeString(this.id);
        dest.writeString(this.groupJsonUrl);
        // version is written as a long and paired with readLong in the constructor, so both sides
        // must keep the long type.
        dest.writeLong(this.version);
        dest.writeString(this.groupDesc);
        dest.writeString(this.topicid);
    }

    protected TopicChannelBean(Parcel in) {
        this.name = in.readString();
        this.topicGroupType = in.readInt();
        // readList fills an existing list, which is why a new ArrayList is assigned first.
        this.contentList = new ArrayList<>();
        in.readList(this.contentList, NewsItemBean.class.getClassLoader());
        this.id = in.readString();
        this.groupJsonUrl = in.readString();
        this.version = in.readLong();
        this.groupDesc = in.readString();
        this.topicid = in.readString();
    }

    public static final Creator<TopicChannelBean> CREATOR = new Creator<TopicChannelBean>() {
        @Override
        public TopicChannelBean createFromParcel(Parcel source) {
            return new TopicChannelBean(source);
        }

        @Override
        public TopicChannelBean[] newArray(int size) {
            return new TopicChannelBean[size];
        }
    };
}
