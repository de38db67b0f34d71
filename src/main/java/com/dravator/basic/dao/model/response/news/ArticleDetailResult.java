/*
 * Holds one article's detail (texts, image and share addresses, media links, counters, int flags,
 * related news and topic lists, reporters and an embedded media record) on top of the base
 * response, and flattens it all to an Android Parcel. Instances come either from the Parcel
 * constructor through CREATOR, or are created locally with the no-arg or status constructor and
 * filled through the setters. Two methods do more than set a field: setMoVideoPath also sets the
 * play address, and addPraise adjusts the praise count. writeToParcel and the Parcel constructor
 * walk all 49 fields in declaration order after the base fields and must stay in step.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;

import com.dravator.basic.common.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ArticleDetailResult extends BaseResponse {

    private String author;
    private String channelId;
    private String channelName;
    private int commentCount;
    private int contentType;
    private String coverImg;
    private String createtime;
    private String description;
    private int duration;
    private int footShow;
    private String id;
    private int initvisitCount;
    /**
     * These is-fields are ints, not booleans; the code here sets and parcels them as plain numbers
     * and gives no meaning to any value.
     */
    private int isCollect;
    private int isComment;
    private int isPaid;
    private int isPraise;
    private String isPush;
    private int isShield;
    private String ischeck;
    private int linkType;
    private String longTitle;
    private String mCoverImg;
    private String mCoverImg_s;
    private int mListpattern;
    private String mSharePic;
    private String mSharePic_s;
    /**
     * Nested media record; writeToParcel stores it with writeValue, so it may be null and must be
     * of a kind Parcel.writeValue accepts.
     */
    private MediaPGCDetailData mediaInfoApiVo;
    private String moVideoPath;
    private int openPraise;
    private int payAmount;
    /**
     * Set from the parcel or, within this class, by setMoVideoPath; it has no setter of its own.
     */
    private String playUrl;
    private String posterCoverImg;
    private int praiseCount;
    private String publishTime;
    // the detail screen counts both lists as they come, also for a detail built on the device
    private List<NewsItemBean> relateNews = new ArrayList<>();
    private List<NewsItemBean> relateTopic = new ArrayList<>();
    /**
     * Unlike the two lists above it starts as null, so getReporterArr can return null for an
     * instance not built from a parcel, or one whose parcel held a null list.
     */
    private List<ReporterArrBean> reporterArr;
    private String reporterNames;
    private int shareCount;
    private String sharePic;
    private String sharePic_s;
    private String sharePoster;
    private String shorttitle;
    private String siteId;
    private String sourceName;
    private String tally;
    private String title;
    private String url;
    private String userName;

    /**
     * A placeholder result: success is the status it reports.
     */
    public ArticleDetailResult(boolean success) {
        // Picks one of two base-class status methods; all other fields keep their Java defaults,
        // as with the no-arg constructor.
        if (success) {
            statusOK();
        } else {
            statusError();
        }
    }

    /**
     * Leaves every int at 0 and every other field null except relateNews and relateTopic, which
     * start as empty lists; no status method is called.
     */
    public ArticleDetailResult() {
    }

    public String getAuthor() {
        return author;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public int getFootShow() {
        return footShow;
    }

    public String getId() {
        return id;
    }

    public int getInitvisitCount() {
        return initvisitCount;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public String getIsPush() {
        return isPush;
    }

    public int getIsShield() {
        return isShield;
    }

    public String getIscheck() {
        return ischeck;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getMCoverImg() {
        return mCoverImg;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public String getMSharePic() {
        return mSharePic;
    }

    public String getMSharePic_s() {
        return mSharePic_s;
    }

    public MediaPGCDetailData getMediaInfoApiVo() {
        return mediaInfoApiVo;
    }

    public String getMoVideoPath() {
        return moVideoPath;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPosterCoverImg() {
        return posterCoverImg;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object's related
     * news and what writeToParcel later writes.
     */
    public List<NewsItemBean> getRelateNews() {
        return relateNews;
    }

    /**
     * Same as getRelateNews: the stored list itself.
     */
    public List<NewsItemBean> getRelateTopic() {
        return relateTopic;
    }

    public List<ReporterArrBean> getReporterArr() {
        return reporterArr;
    }

    public String getReporterNames() {
        return reporterNames;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getSharePic() {
        return sharePic;
    }

    public String getSharePic_s() {
        return sharePic_s;
    }

    public String getSharePoster() {
        return sharePoster;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getTally() {
        return tally;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUserName() {
        return userName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setMCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    /** The video path a list item hands over before the detail comes: the address getPlayUrl gives. */
    public void setMoVideoPath(String moVideoPath) {
        this.moVideoPath = moVideoPath;
        // Keeps the two fields equal after this call; writeToParcel still writes them separately,
        // so a parcel copy keeps whatever values they held, equal or not.
        this.playUrl = moVideoPath;
    }

    public void setOpenPraise(int openPraise) {
        this.openPraise = openPraise;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    /**
     * Stores the given list as is; passing null replaces the empty default, so getRelateNews then
     * returns null and a parcel round trip keeps it null.
     */
    public void setRelateNews(List<NewsItemBean> relateNews) {
        this.relateNews = relateNews;
    }

    /**
     * Same rule as setRelateNews, for the topic list.
     */
    public void setRelateTopic(List<NewsItemBean> relateTopic) {
        this.relateTopic = relateTopic;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Moves praiseCount one up for a praise and one down for an undo, never below 0.
     */
    public void addPraise(boolean praise) {
        // For example praiseCount 3 with praise true gives 4, 4 with false gives 3, and 0 with
        // false gives max(0, -1) = 0.
        praiseCount = Math.max(0, praiseCount + (praise ? 1 : -1));
    }

    /**
     * Returns 0 because nothing in the flattened form is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Base fields go first through super.writeToParcel, then the 49 fields in declaration order:
     * strings and ints directly, the media record with its type tag, and the three lists as typed
     * lists whose length comes first, or -1 for null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.author);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.contentType);
        dest.writeString(this.coverImg);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeInt(this.duration);
        dest.writeInt(this.footShow);
        dest.writeString(this.id);
        dest.writeInt(this.initvisitCount);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isPaid);
        dest.writeInt(this.isPraise);
        dest.writeString(this.isPush);
        dest.writeInt(this.isShield);
        dest.writeString(this.ischeck);
        dest.writeInt(this.linkType);
        dest.writeString(this.longTitle);
        dest.writeString(this.mCoverImg);
        dest.writeString(this.mCoverImg_s);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.mSharePic);
        dest.writeString(this.mSharePic_s);
        dest.writeValue(this.mediaInfoApiVo);
        dest.writeString(this.moVideoPath);
        dest.writeInt(this.openPraise);
        dest.writeInt(this.payAmount);
        dest.writeString(this.playUrl);
        dest.writeString(this.posterCoverImg);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.publishTime);
        // writeTypedList calls each item's own writeToParcel, so NewsItemBean and ReporterArrBean
        // must keep their write order in step with their CREATORs for this parcel to read back.
        dest.writeTypedList(this.relateNews);
        dest.writeTypedList(this.relateTopic);
        dest.writeTypedList(this.reporterArr);
        dest.writeString(this.reporterNames);
        dest.writeInt(this.shareCount);
        dest.writeString(this.sharePic);
        dest.writeString(this.sharePic_s);
        dest.writeString(this.sharePoster);
        dest.writeString(this.shorttitle);
        dest.writeString(this.siteId);
        dest.writeString(this.sourceName);
        dest.writeString(this.tally);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.userName);
    }

    /**
     * Reads the base fields, then the same 49 fields in the same order; one line out of place
     * shifts every later read, for example swapping the commentCount and contentType reads would
     * give each the other's value with no error.
     */
    protected ArticleDetailResult(Parcel in) {
        super(in);
        this.author = in.readString();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.commentCount = in.readInt();
        this.contentType = in.readInt();
        this.coverImg = in.readString();
        this.createtime = in.readString();
        this.description = in.readString();
        this.duration = in.readInt();
        this.footShow = in.readInt();
        this.id = in.readString();
        this.initvisitCount = in.readInt();
        this.isCollect = in.readInt();
        this.isComment = in.readInt();
        this.isPaid = in.readInt();
        this.isPraise = in.readInt();
        this.isPush = in.readString();
        this.isShield = in.readInt();
        this.ischeck = in.readString();
        this.linkType = in.readInt();
        this.longTitle = in.readString();
        this.mCoverImg = in.readString();
        this.mCoverImg_s = in.readString();
        this.mListpattern = in.readInt();
        this.mSharePic = in.readString();
        this.mSharePic_s = in.readString();
        // Uses the class loader of this object's runtime class to find the media record's class;
        // the cast expects a MediaPGCDetailData or null.
        this.mediaInfoApiVo = (MediaPGCDetailData) in.readValue(getClass().getClassLoader());
        this.moVideoPath = in.readString();
        this.openPraise = in.readInt();
        this.payAmount = in.readInt();
        this.playUrl = in.readString();
        this.posterCoverImg = in.readString();
        this.praiseCount = in.readInt();
        this.publishTime = in.readString();
        // createTypedArrayList builds a fresh ArrayList from the written length, so an empty list
        // comes back empty and a null one comes back null, replacing the default empty list set at
        // the field.
        this.relateNews = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.relateTopic = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.reporterArr = in.createTypedArrayList(ReporterArrBean.CREATOR);
        this.reporterNames = in.readString();
        this.shareCount = in.readInt();
        this.sharePic = in.readString();
        this.sharePic_s = in.readString();
        this.sharePoster = in.readString();
        this.shorttitle = in.readString();
        this.siteId = in.readString();
        this.sourceName = in.readString();
        this.tally = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.userName = in.readString();
    }

    /**
     * The platform finds this field by the name CREATOR to rebuild instances; createFromParcel
     * goes through the protected constructor, and newArray makes an array of nulls of the given
     * size.
     */
    public static final Creator<ArticleDetailResult> CREATOR = new Creator<ArticleDetailResult>() {
        @Override
        public ArticleDetailResult createFromParcel(Parcel source) {
            return new ArticleDetailResult(source);
        }

        @Override
        public ArticleDetailResult[] newArray(int size) {
            return new ArticleDetailResult[size];
        }
    };
}
