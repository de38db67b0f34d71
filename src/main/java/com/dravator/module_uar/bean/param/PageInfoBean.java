/*
 * Carries the page context of a behaviour: a mutable set of ids, names, times and states filled
 * through setters, with getters for only a few of them. It crosses Android components as a single
 * JSON string. writeToParcel and CREATOR must stay symmetric, with one string written and one
 * string read, and Gson rebuilds every field from that string. A field added to the class
 * therefore travels through a Parcel with no other change.
 */
package com.dravator.module_uar.bean.param;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

/**
 * The page a behaviour happened on: what content it shows and where it sits in the app.
 */
public class PageInfoBean implements Parcelable {
    /**
     * Backs getPageId and is filled by setId; it is kept apart from contentId, which has only a
     * setter.
     */
    private String id;
    private String docId;
    private String pageName;
    private int pageType;
    private String url;
    private String shareUrl;
    private String title;
    private String channelId;
    private String channelName;
    private String contentId;
    /**
     * Primitive ints such as this one stay 0 when their setter is never called, while String
     * fields stay null.
     */
    private int contentType;
    private int type;
    private String publishTime;
    /**
     * Stored separately from publishTime; each has its own setter and neither is read by a getter
     * here.
     */
    private String pubTime;
    private String createTime;
    private String mediaId;
    private String mediaName;
    private String pageSource;
    private String sourceId;
    private String sourceName;
    private int state;
    private int liveState;
    private String moduleCode;
    private String groupName;
    private String columnId;

    /**
     * The no-arg constructor gives Gson a way to build the object when it reads the JSON back in
     * CREATOR.
     */
    public PageInfoBean() {
    }

    /**
     * Sets only the page name, so every other String stays null and every int stays 0.
     */
    public PageInfoBean(String pageName) {
        this.pageName = pageName;
    }

    /** The id of the content the page shows. */
    public String getPageId() {
        return id;
    }

    public String getDocId() {
        return docId;
    }

    public String getPageName() {
        return pageName;
    }

    public int getPageType() {
        return pageType;
    }

    /** The url of the page. */
    public String getPageUrl() {
        return url;
    }

    /**
     * Returns the same url field as getPageUrl, so both read what setUrl last stored.
     */
    public String getUrl() {
        return url;
    }

    public String getColumnId() {
        return columnId;
    }

    public String getTitle() {
        return title;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    /**
     * The only way to set the value that getPageId returns.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setPageSource(String pageSource) {
        this.pageSource = pageSource;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setLiveState(int liveState) {
        this.liveState = liveState;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    /** Parcelled as its JSON, nested beans included. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson leaves out static fields by default, so CREATOR is not part of the JSON. Null
        // String fields are also left out by default and come back null when the JSON is read.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<PageInfoBean> CREATOR = new Creator<PageInfoBean>() {
        @Override
        public PageInfoBean createFromParcel(Parcel source) {
            // Must read exactly the one string that writeToParcel wrote. Gson fills fields by name
            // and ignores any JSON key that has no matching field.
            return new Gson().fromJson(source.readString(), PageInfoBean.class);
        }

        @Override
        public PageInfoBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires for
            // typed arrays.
            return new PageInfoBean[size];
        }
    };
}
