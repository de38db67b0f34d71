/*
 * Describes one topic entry: titles, times, several cover image strings, link data and three
 * NewsItemBean lists (cover, content and time line). writeToParcel flattens it to a Parcel, and
 * the protected Parcel constructor reads the twenty-four fields back in exactly the written order.
 * The three lists go through writeList and readList, so each element is stored with its type and
 * resolved through NewsItemBean's class loader. Setters exist only for the content list, detail
 * path, group URL, group type, hide flag, id, title and version.
 */
package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

public class NewsTopicBean implements Parcelable {
    private int coverStyle;
    private List<NewsItemBean> coverList;
    private String title;
    private String publishTime;
    /**
     * Stored as a long and parcelled with writeLong and readLong. Changing either side to int
     * would shift every later field.
     */
    private long version;
    private String id;
    private String groupJsonUrl;
    private int topicGroupType;
    private List<NewsItemBean> contentList;
    private String mCoverImg_s;
    private String mCoverImg;
    private List<NewsItemBean> timeLineList;
    private String tally;
    private String sourceName;
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String createtime;
    private String shorttitle;
    /**
     * This flag travels as a byte: true is written as 1 and false as 0. On the way back any
     * non-zero byte reads as true.
     */
    private boolean hideChannel;
    private String mCoverImg3_s;
    private int linkType;
    private String otherUrl;
    private String detailJsonPath;
    private int ischild;

    public NewsTopicBean() {
    }

    public int getCoverStyle() {
        return coverStyle;
    }

    public List<NewsItemBean> getCoverList() {
        return coverList;
    }

    public String getTitle() {
        return title;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public long getVersion() {
        return version;
    }

    public String getId() {
        return id;
    }

    public String getGroupJsonUrl() {
        return groupJsonUrl;
    }

    public int getTopicGroupType() {
        return topicGroupType;
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public String getmCoverImg_s() {
        return mCoverImg_s;
    }

    public String getmCoverImg() {
        return mCoverImg;
    }

    public List<NewsItemBean> getTimeLineList() {
        return timeLineList;
    }

    public String getTally() {
        return tally;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getmCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getmCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public boolean isHideChannel() {
        return hideChannel;
    }

    public String getmCoverImg3_s() {
        return mCoverImg3_s;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    public int getIschild() {
        return ischild;
    }

    /**
     * Stores the given list reference as it is, with no copy. Later changes the caller makes to
     * that list are visible through getContentList.
     */
    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public void setGroupJsonUrl(String groupJsonUrl) {
        this.groupJsonUrl = groupJsonUrl;
    }

    public void setHideChannel(boolean hideChannel) {
        this.hideChannel = hideChannel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicGroupType(int topicGroupType) {
        this.topicGroupType = topicGroupType;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    /**
     * Returns the same field as getmCoverImg_s. The two accessors differ only in capitalisation.
     */
    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.coverStyle);
        // writeList stores each element through writeValue together with its type, so each element
        // has to be a type Parcel can write. A null list is written as length -1.
        dest.writeList(this.coverList);
        dest.writeString(this.title);
        dest.writeString(this.publishTime);
        dest.writeLong(this.version);
        dest.writeString(this.id);
        dest.writeString(this.groupJsonUrl);
        dest.writeInt(this.topicGroupType);
        dest.writeList(this.contentList);
        dest.writeString(this.mCoverImg_s);
        dest.writeString(this.mCoverImg);
        dest.writeList(this.timeLineList);
        dest.writeString(this.tally);
        dest.writeString(this.sourceName);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.createtime);
        dest.writeString(this.shorttitle);
        dest.writeByte(this.hideChannel ? (byte) 1 : (byte) 0);
        dest.writeString(this.mCoverImg3_s);
        dest.writeInt(this.linkType);
        dest.writeString(this.otherUrl);
        dest.writeString(this.detailJsonPath);
        dest.writeInt(this.ischild);
    }

    protected NewsTopicBean(Parcel in) {
        this.coverStyle = in.readInt();
        // The list is created before readList because readList appends into an existing list. A
        // list that was null when written comes back as this empty list, not as null.
        this.coverList = new ArrayList<>();
        // NewsItemBean's class loader lets Parcel resolve the element types that writeList
        // recorded.
        in.readList(this.coverList, NewsItemBean.class.getClassLoader());
        this.title = in.readString();
        this.publishTime = in.readString();
        this.version = in.readLong();
        this.id = in.readString();
        this.groupJsonUrl = in.readString();
        this.topicGroupType = in.readInt();
        this.contentList = new ArrayList<>();
        in.readList(this.contentList, NewsItemBean.class.getClassLoader());
        this.mCoverImg_s = in.readString();
        this.mCoverImg = in.readString();
        this.timeLineList = new ArrayList<>();
        in.readList(this.timeLineList, NewsItemBean.class.getClassLoader());
        this.tally = in.readString();
        this.sourceName = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2_s = in.readString();
        this.createtime = in.readString();
        this.shorttitle = in.readString();
        this.hideChannel = in.readByte() != 0;
        this.mCoverImg3_s = in.readString();
        this.linkType = in.readInt();
        this.otherUrl = in.readString();
        this.detailJsonPath = in.readString();
        this.ischild = in.readInt();
    }

    /**
     * The platform rebuilds the object from a Parcel through the static CREATOR, which forwards to
     * the protected constructor. newArray returns an array of the requested size filled with
     * nulls.
     */
    public static final Creator<NewsTopicBean> CREATOR = new Creator<NewsTopicBean>() {
        @Override
        public NewsTopicBean createFromParcel(Parcel source) {
            return new NewsTopicBean(source);
        }

        @Override
        public NewsTopicBean[] newArray(int size) {
            return new NewsTopicBean[size];
        }
    };
}
