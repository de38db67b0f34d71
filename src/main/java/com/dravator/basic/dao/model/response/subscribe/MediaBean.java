/*
 * Holds one media record: text, image and play links, counters, int flags, four related news lists
 * and nested category, group, live record, reward user and service lists. It can be moved between
 * Android components as a Parcel. Most values are read-only, while a few setters and addPraise
 * change counters and flags in place. fromSameSite compares the record's siteId with the site id
 * of the current app theme. writeToParcel lets BaseResponse write first and then writes all 71
 * fields, and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.RwdUserBean;

import java.util.ArrayList;
import java.util.List;

public class MediaBean extends BaseResponse {

    /**
     * Fields are declared in name order, and writeToParcel and the Parcel constructor walk them in
     * that same order; keeping all three in step makes a missing or misplaced field easy to spot.
     */
    private String auditMind;
    private String backgroundPic;
    private String carouselImg_s;
    private int castState;
    /**
     * Category entries are parceled through MediaChannelBean.CREATOR; a null list stays null after
     * a round trip.
     */
    private List<MediaChannelBean> categoryList;
    private int categoryStatus;
    private String channelId;
    private String channelName;
    private String code;
    private int commentCount;
    private int containVideo;
    private int contentType;
    private String coverImg;
    private String coverImg1_s;
    private String coverImg2_s;
    private String coverImg3_s;
    private String coverImg_s;
    private String createtime;
    private String description;
    private String duration;
    /**
     * Group items are parceled through MediaGroupItemBean.CREATOR, so that class must read its own
     * fields in the order it writes them.
     */
    private List<MediaGroupItemBean> groups;
    private String id;
    /**
     * The is* values are stored and parceled as ints, not booleans; nothing shown here maps the
     * numbers to meanings, so keep whatever values the setters and the parcel deliver.
     */
    private int isCollect;
    private int isComment;
    private int isPaid;
    private int isPraise;
    private int isReward;
    private int isShield;
    private int isSubScribe;
    private int isVipAuthentication;
    private String lastpublishTime;
    private int linkType;
    private String logo;
    private String longTitle;
    private String mediaHeadImg;
    private String mediaId;
    private String mediaName;
    private int mediaType;
    private String moVideoPath;
    private String name;
    private int openPraise;
    private String otherUrl;
    private String personnalSign;
    private String playUrl;
    private String playUrlHls;
    private int position;
    /**
     * Changed through setPraiseCount, addPraise and the Parcel constructor; only addPraise keeps
     * it at zero or above.
     */
    private int praiseCount;
    private int price;
    private String publishTime;
    private String rank;
    /**
     * The one list parceled with writeList and readList instead of the typed-list calls, so each
     * element is written together with its class name.
     */
    private List<LiveRecordBean> records;
    /**
     * Four separate NewsItemBean lists of the same element type, each parceled on its own in the
     * order relateNews, relateTopic, relatedContentList, relatedTopicList.
     */
    private List<NewsItemBean> relateNews;
    private List<NewsItemBean> relateTopic;
    private List<NewsItemBean> relatedContentList;
    private List<NewsItemBean> relatedTopicList;
    private int rewardCount;
    private List<RwdUserBean> rwdUserList;
    /**
     * Reward users and services are parceled through RwdUserBean.CREATOR and
     * MediaServiceBean.CREATOR.
     */
    private List<MediaServiceBean> serviceList;
    private int shareCount;
    private String sharePic_s;
    private String shorttitle;
    /**
     * The value fromSameSite compares against the app theme's site id.
     */
    private String siteId;
    private String source;
    private String sourceName;
    private String sourceType;
    private int state;
    private int subscribeCount;
    private String title;
    private String url;
    private int visitCount;
    private String visitUrl;

    /**
     * Leaves every int at 0 and every string and list at null until a setter or another filler
     * sets them.
     */
    public MediaBean() {
    }

    public String getAuditMind() {
        return auditMind;
    }

    public String getBackgroundPic() {
        return backgroundPic;
    }

    public String getCarouselImg_s() {
        return carouselImg_s;
    }

    public int getCastState() {
        return castState;
    }

    public List<MediaChannelBean> getCategoryList() {
        return categoryList;
    }

    public int getCategoryStatus() {
        return categoryStatus;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCode() {
        return code;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public int getContainVideo() {
        return containVideo;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getCoverImg1_s() {
        return coverImg1_s;
    }

    public String getCoverImg2_s() {
        return coverImg2_s;
    }

    public String getCoverImg3_s() {
        return coverImg3_s;
    }

    public String getCoverImg_s() {
        return coverImg_s;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDescription() {
        return description;
    }

    public String getDuration() {
        return duration;
    }

    public List<MediaGroupItemBean> getGroups() {
        return groups;
    }

    public String getId() {
        return id;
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

    public int getIsReward() {
        return isReward;
    }

    public int getIsShield() {
        return isShield;
    }

    public int getIsSubScribe() {
        return isSubScribe;
    }

    public int getIsVipAuthentication() {
        return isVipAuthentication;
    }

    public String getLastpublishTime() {
        return lastpublishTime;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLogo() {
        return logo;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getMediaHeadImg() {
        return mediaHeadImg;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getMediaName() {
        return mediaName;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getMoVideoPath() {
        return moVideoPath;
    }

    public String getName() {
        return name;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public String getOtherUrl() {
        return otherUrl;
    }

    public String getPersonnalSign() {
        return personnalSign;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public String getPlayUrlHls() {
        return playUrlHls;
    }

    public int getPosition() {
        return position;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getPrice() {
        return price;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getRank() {
        return rank;
    }

    public List<LiveRecordBean> getRecords() {
        return records;
    }

    public List<NewsItemBean> getRelateNews() {
        return relateNews;
    }

    public List<NewsItemBean> getRelateTopic() {
        return relateTopic;
    }

    public List<NewsItemBean> getRelatedContentList() {
        return relatedContentList;
    }

    public List<NewsItemBean> getRelatedTopicList() {
        return relatedTopicList;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public List<RwdUserBean> getRwdUserList() {
        return rwdUserList;
    }

    public List<MediaServiceBean> getServiceList() {
        return serviceList;
    }

    public int getShareCount() {
        return shareCount;
    }

    public String getSharePic_s() {
        return sharePic_s;
    }

    public String getShorttitle() {
        return shorttitle;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSource() {
        return source;
    }

    public String getSourceName() {
        return sourceName;
    }

    public String getSourceType() {
        return sourceType;
    }

    public int getState() {
        return state;
    }

    public int getSubscribeCount() {
        return subscribeCount;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public String getVisitUrl() {
        return visitUrl;
    }

    /**
     * Each setter just stores its argument, with no range or null check, so negative counts or
     * null lists are kept as given and parceled as they are.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCoverImg_s(String coverImg_s) {
        this.coverImg_s = coverImg_s;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setIsSubScribe(int isSubScribe) {
        this.isSubScribe = isSubScribe;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setMediaName(String mediaName) {
        this.mediaName = mediaName;
    }

    public void setOpenPraise(int openPraise) {
        this.openPraise = openPraise;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setRwdUserList(List<RwdUserBean> rwdUserList) {
        this.rwdUserList = rwdUserList;
    }

    public void setServiceList(List<MediaServiceBean> serviceList) {
        this.serviceList = serviceList;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Moves praiseCount one up for a praise and one down for an undo, never below 0, and returns it.
     */
    public int addPraise(boolean praise) {
        // Example: praiseCount 5 with praise true gives 6, and praiseCount 0 with praise false
        // gives max(0, -1) = 0. At Integer.MAX_VALUE a praise wraps to a negative sum, which
        // Math.max also turns into 0. The new value is both stored and returned.
        praiseCount = Math.max(0, praiseCount + (praise ? 1 : -1));
        return praiseCount;
    }

    /**
     * True when the media belongs to the site this app runs for.
     */
    public boolean fromSameSite() {
        // TextUtils.equals treats two nulls as equal, so a bean with no siteId matches a theme
        // whose site id is also null, while null against a non-null id gives false. The theme is
        // fetched on each call rather than cached.
        return TextUtils.equals(siteId, AppThemeInstance.getInstance().getAppTheme().getSiteId());
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data goes first, which is why the Parcel constructor calls super(in) before
        // reading anything else.
        super.writeToParcel(dest, flags);
        dest.writeString(this.auditMind);
        dest.writeString(this.backgroundPic);
        dest.writeString(this.carouselImg_s);
        dest.writeInt(this.castState);
        // writeTypedList writes the element count, or -1 for null, then each element through its
        // own writeToParcel, without class names.
        dest.writeTypedList(this.categoryList);
        dest.writeInt(this.categoryStatus);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeString(this.code);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.containVideo);
        dest.writeInt(this.contentType);
        dest.writeString(this.coverImg);
        dest.writeString(this.coverImg1_s);
        dest.writeString(this.coverImg2_s);
        dest.writeString(this.coverImg3_s);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeString(this.duration);
        dest.writeTypedList(this.groups);
        dest.writeString(this.id);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isPaid);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.isReward);
        dest.writeInt(this.isShield);
        dest.writeInt(this.isSubScribe);
        dest.writeInt(this.isVipAuthentication);
        dest.writeString(this.lastpublishTime);
        dest.writeInt(this.linkType);
        dest.writeString(this.logo);
        dest.writeString(this.longTitle);
        dest.writeString(this.mediaHeadImg);
        dest.writeString(this.mediaId);
        dest.writeString(this.mediaName);
        dest.writeInt(this.mediaType);
        dest.writeString(this.moVideoPath);
        dest.writeString(this.name);
        dest.writeInt(this.openPraise);
        dest.writeString(this.otherUrl);
        dest.writeString(this.personnalSign);
        dest.writeString(this.playUrl);
        dest.writeString(this.playUrlHls);
        dest.writeInt(this.position);
        dest.writeInt(this.praiseCount);
        dest.writeInt(this.price);
        dest.writeString(this.publishTime);
        dest.writeString(this.rank);
        // Unlike the typed lists around it, writeList writes each element through writeValue with
        // a type tag, so it must be paired with readList on the read side.
        dest.writeList(this.records);
        dest.writeTypedList(this.relateNews);
        dest.writeTypedList(this.relateTopic);
        dest.writeTypedList(this.relatedContentList);
        dest.writeTypedList(this.relatedTopicList);
        dest.writeInt(this.rewardCount);
        dest.writeTypedList(this.rwdUserList);
        dest.writeTypedList(this.serviceList);
        dest.writeInt(this.shareCount);
        dest.writeString(this.sharePic_s);
        dest.writeString(this.shorttitle);
        // siteId travels with the bean, so fromSameSite still works on a copy rebuilt from a
        // parcel.
        dest.writeString(this.siteId);
        dest.writeString(this.source);
        dest.writeString(this.sourceName);
        dest.writeString(this.sourceType);
        dest.writeInt(this.state);
        dest.writeInt(this.subscribeCount);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeInt(this.visitCount);
        // visitUrl is the last value; a new field needs a write here and a read at the matching
        // point in the constructor.
        dest.writeString(this.visitUrl);
    }

    /**
     * Reads the 71 fields in exactly the order writeToParcel writes them. Parcel stores no names,
     * so one missing or extra read misassigns every value after it.
     */
    protected MediaBean(Parcel in) {
        super(in);
        this.auditMind = in.readString();
        this.backgroundPic = in.readString();
        this.carouselImg_s = in.readString();
        this.castState = in.readInt();
        // Returns null when writeTypedList was given null, so getCategoryList can return null
        // after a round trip.
        this.categoryList = in.createTypedArrayList(MediaChannelBean.CREATOR);
        this.categoryStatus = in.readInt();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.code = in.readString();
        this.commentCount = in.readInt();
        this.containVideo = in.readInt();
        this.contentType = in.readInt();
        this.coverImg = in.readString();
        this.coverImg1_s = in.readString();
        this.coverImg2_s = in.readString();
        this.coverImg3_s = in.readString();
        this.coverImg_s = in.readString();
        this.createtime = in.readString();
        this.description = in.readString();
        this.duration = in.readString();
        // Rebuilt through MediaGroupItemBean.CREATOR, matching the writeTypedList call for groups.
        this.groups = in.createTypedArrayList(MediaGroupItemBean.CREATOR);
        this.id = in.readString();
        this.isCollect = in.readInt();
        this.isComment = in.readInt();
        this.isPaid = in.readInt();
        this.isPraise = in.readInt();
        this.isReward = in.readInt();
        this.isShield = in.readInt();
        this.isSubScribe = in.readInt();
        this.isVipAuthentication = in.readInt();
        this.lastpublishTime = in.readString();
        this.linkType = in.readInt();
        this.logo = in.readString();
        this.longTitle = in.readString();
        this.mediaHeadImg = in.readString();
        this.mediaId = in.readString();
        this.mediaName = in.readString();
        this.mediaType = in.readInt();
        this.moVideoPath = in.readString();
        this.name = in.readString();
        this.openPraise = in.readInt();
        this.otherUrl = in.readString();
        this.personnalSign = in.readString();
        this.playUrl = in.readString();
        this.playUrlHls = in.readString();
        this.position = in.readInt();
        this.praiseCount = in.readInt();
        this.price = in.readInt();
        this.publishTime = in.readString();
        this.rank = in.readString();
        // A fresh list is created first because readList fills an existing list rather than
        // returning one; records therefore comes back as a list, empty when a null list was
        // written.
        this.records = new ArrayList<>();
        // LiveRecordBean's class loader is passed so the element classes named in the parcel by
        // writeValue can be found.
        in.readList(this.records, LiveRecordBean.class.getClassLoader());
        // The four NewsItemBean lists share one element type, so reading them out of order would
        // not fail; it would silently swap their contents.
        this.relateNews = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.relateTopic = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.relatedContentList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.relatedTopicList = in.createTypedArrayList(NewsItemBean.CREATOR);
        this.rewardCount = in.readInt();
        this.rwdUserList = in.createTypedArrayList(RwdUserBean.CREATOR);
        this.serviceList = in.createTypedArrayList(MediaServiceBean.CREATOR);
        this.shareCount = in.readInt();
        this.sharePic_s = in.readString();
        this.shorttitle = in.readString();
        this.siteId = in.readString();
        this.source = in.readString();
        this.sourceName = in.readString();
        this.sourceType = in.readString();
        this.state = in.readInt();
        this.subscribeCount = in.readInt();
        this.title = in.readString();
        this.url = in.readString();
        this.visitCount = in.readInt();
        this.visitUrl = in.readString();
    }

    /**
     * Android finds this static field by name; createFromParcel delegates to the protected
     * constructor, so the superclass read and the field reads stay in one place.
     */
    public static final Creator<MediaBean> CREATOR = new Creator<MediaBean>() {
        @Override
        public MediaBean createFromParcel(Parcel source) {
            return new MediaBean(source);
        }

        @Override
        public MediaBean[] newArray(int size) {
            // newArray only allocates the array; its slots stay null.
            return new MediaBean[size];
        }
    };
}
