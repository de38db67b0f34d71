/*
 * Aggregates a topic detail page: content and carousel lists of NewsItemBean, a nested
 * TopicDetailResult, a channel list and paging counters, all on top of the common response fields.
 * Parcelling writes the parent first, then the eleven fields in a fixed order that the protected
 * constructor reads back identically. The nested detail is stored as a full Parcelable together
 * with its class name. Every field has a setter, so a response can be assembled piece by piece,
 * and clone gives a shallow duplicate.
 */
package com.dravator.basic.dao.model.response.topic;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.ArrayList;
import java.util.List;

public class TopicDetailJsonResponse extends BaseResponse implements Parcelable, Cloneable {
    private List<NewsItemBean> contentList;
    private TopicDetailResult topicDetail;
    private boolean hasChild;
    private List<NewsItemBean> carouseList;
    private List<TopicChannelBean> channelList;
    private int pageNum;
    private int total;
    private int jsonSize;
    private int contentType;
    private int pageSize;
    private int pages;

    public TopicDetailJsonResponse() {
    }

    public List<NewsItemBean> getContentList() {
        return contentList;
    }

    public TopicDetailResult getTopicDetail() {
        return topicDetail;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public List<NewsItemBean> getCarouseList() {
        return carouseList;
    }

    public List<TopicChannelBean> getChannelList() {
        return channelList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }

    public int getJsonSize() {
        return jsonSize;
    }

    public void setCarouseList(List<NewsItemBean> carouseList) {
        this.carouseList = carouseList;
    }

    public void setChannelList(List<TopicChannelBean> channelList) {
        this.channelList = channelList;
    }

    public void setContentList(List<NewsItemBean> contentList) {
        this.contentList = contentList;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public void setJsonSize(int jsonSize) {
        this.jsonSize = jsonSize;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setTopicDetail(TopicDetailResult topicDetail) {
        this.topicDetail = topicDetail;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * True once the current page reaches the page count, but never while pageNum is 0.
     */
    public boolean noMoreData() {
        // With pages 5 and pageNum 5 or 6 the result is true, and with pages 5 and pageNum 4 it is
        // false. With pages 0 and pageNum 0 it is false, so a response whose paging was never set
        // does not read as exhausted.
        return pages <= pageNum && pageNum != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.contentList);
        // writeParcelable stores the class name followed by the object's own fields, or a null
        // marker. readParcelable resolves it with TopicDetailResult's class loader, and a null
        // detail comes back as null.
        dest.writeParcelable(this.topicDetail, flags);
        dest.writeByte(this.hasChild ? (byte) 1 : (byte) 0);
        dest.writeList(this.carouseList);
        // The channel list is written as a typed list, while the two news lists use writeList.
        // Each reader must match its writer, and swapping one method without the other would
        // misread the rest of the Parcel.
        dest.writeTypedList(this.channelList);
        dest.writeInt(this.pageNum);
        dest.writeInt(this.total);
        dest.writeInt(this.jsonSize);
        dest.writeInt(this.contentType);
        dest.writeInt(this.pageSize);
        dest.writeInt(this.pages);
    }

    protected TopicDetailJsonResponse(Parcel in) {
        super(in);
        // contentList and carouseList are created first because readList appends. A null list
        // written by writeList reads back as empty, unlike channelList, which stays null.
        this.contentList = new ArrayList<>();
        in.readList(this.contentList, NewsItemBean.class.getClassLoader());
        this.topicDetail = in.readParcelable(TopicDetailResult.class.getClassLoader());
        this.hasChild = in.readByte() != 0;
        this.carouseList = new ArrayList<>();
        in.readList(this.carouseList, NewsItemBean.class.getClassLoader());
        this.channelList = in.createTypedArrayList(TopicChannelBean.CREATOR);
        this.pageNum = in.readInt();
        this.total = in.readInt();
        this.jsonSize = in.readInt();
        this.contentType = in.readInt();
        this.pageSize = in.readInt();
        this.pages = in.readInt();
    }

    public static final Creator<TopicDetailJsonResponse> CREATOR = new Creator<TopicDetailJsonResponse>() {
        @Override
        public TopicDetailJsonResponse createFromParcel(Parcel source) {
            return new TopicDetailJsonResponse(source);
        }

        @Override
        public TopicDetailJsonResponse[] newArray(int size) {
            return new TopicDetailJsonResponse[size];
        }
    };

    @Override
    public Object clone() {
        // Shallow copy: the fields are shared with this object.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // The checked exception is caught and a new empty response with default fields is
            // returned, so callers never have to handle it.
            return new TopicDetailJsonResponse();
        }
    }
}
