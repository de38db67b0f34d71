/*
 * Models one entry of a news list: contentType picks which of its sub-beans (articleBean,
 * topicBean, liveBean, mediaBean, newsRecommBean and others) carries the content, and the
 * is-predicates turn that number into a kind. Alongside plain fields it derives a few values: a
 * title choice, a channel-aware cover, paragraphs split from txt, a formatted read time, a
 * null-safe sort, and the title, image and video that CarouselData asks for. The two site checks
 * compare siteId or detailSiteId with the site id of the current app theme. writeToParcel and the
 * protected Parcel constructor handle every instance field in one shared order.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.module_uar.bean.param.PageInfoBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One entry of a news list. contentType tells what it holds: 1-5 articles (2 pictures, 4 video,
 * 5 audio) in articleBean, 6 a topic, 7 a live, 8-10 activities (vote, sign-up, survey) in
 * articleBean, 11-18 media account content in mediaBean, 22/23/26/27 radio and TV, 24/25 radio and
 * TV programmes, 42 media Q&A, 999 recommended items in newsRecommBean.
 */
public class NewsItemBean implements Parcelable, CarouselData {

    /** getParams key: the text (txt) split into paragraphs, as the reader speaks it. */
    public static final int PARAGRAPH_PARAMS = 4000;


    private AdvertBean advertBean;
    /**
     * The (id, contentType) constructor creates this only for types 1 to 5; for any other type it
     * stays null until setArticleBean runs or a Parcel carries it.
     */
    private NewsArticleBean articleBean;
    private String carouselColor;
    /**
     * Separate from carouselImg: getCarouselImg and getChannelCoverImg read carouselImg, never
     * this field.
     */
    private String carouselImgUrl;
    private String channelId;
    private String channelName;
    private int commentCount;
    private String contentId;
    /**
     * Every is-check reads this; setContentType changes the kind but neither creates nor clears a
     * sub-bean, so beans of the earlier kind stay in place.
     */
    private int contentType;
    private String detailSiteId;
    private String id;
    private int isTop;
    private List<LeaderBean> leaderCardBeans;
    private NewsLiveBean liveBean;
    private int liveCount;
    private String longTitle;
    private String mCoverImg_s;
    private MediaBean mediaBean;
    private String mediaId;
    private NewsRecommBean newsRecommBean;
    private int paramIdx;
    private int payAmount;
    private String playUrl;
    private int position;
    /**
     * Also returned by getMediaDetailPraiseCount, so setPraiseCount changes what both getters
     * report.
     */
    private int praiseCount;
    private String publishTime;
    private RadioTelevisionBean radioTelevisionBean;
    private ServiceBean serviceBean;
    private int shareCount;
    private int signType;
    private String siteId;
    private String sourceName;
    private StyleCardBean styleCardBean;
    private SubscribeBean subscribeBean;
    private SubscribeQABean subscribeQABean;
    private String summary;
    private String tally;
    private String title;
    private NewsTopicBean topicBean;
    private String topicChildID;
    private TelevisionRadioProgramBean tvRadioProgramBean;
    private String txt;
    private UarDataBean uarDataBean;
    private String url;
    private boolean fixed;
    private boolean recommend;
    private boolean select;
    private int isChild;
    /**
     * Also returned by getMediaNewsVisitCount; the two getters never differ.
     */
    private int visitCount;
    private String carouselImg;
    private int mListpattern;
    /**
     * An int as received; isShield() treats only 1 as shielded, so 0, 2 or -1 all read as not
     * shielded.
     */
    private int isShield;
    /**
     * Read only through mediaNewsIsPraise, which treats just 1 as praised.
     */
    private int newsIsPraise;
    /** Order of a sticky item; null when the server gives none. */
    public Integer sort;
    /**
     * Milliseconds since the epoch, as java.util.Date takes them; 0, the default, means never
     * read.
     */
    private long readTime;
    private OtherSiteResult otherSiteResult;
    private PageInfoBean pageInfoBean;

    public NewsItemBean() {
    }

    /**
     * An item known only by id and type, as a push or a link gives it. A topic (or a topic channel
     * list, 102) gets an empty topic bean of that id, and a live an empty live bean (its route sends
     * the item's own id), for the detail path to be set on; an article an empty article bean of that
     * id, which the players and the read-aloud read.
     */
    public NewsItemBean(String id, int contentType) {
        this.id = id;
        this.contentType = contentType;
        // For example ("x", 102) gets a topic bean with id "x" and ("x", 4) an article bean with
        // id "x"; a type such as 11 falls through every branch and gets no sub-bean, so its
        // getters return null.
        if (contentType == 6 || contentType == 102) {
            topicBean = new NewsTopicBean();
            topicBean.setId(id);
        } else if (contentType == 7) {
            liveBean = new NewsLiveBean(false);
        } else if (isArticle(contentType)) {
            articleBean = new NewsArticleBean();
            articleBean.setId(id);
        }
    }

    /**
     * Inclusive on both ends: 1 and 5 pass, 0 and 6 do not. Being static, it can test a type
     * before any item exists, as the (id, contentType) constructor does.
     */
    public static boolean isArticle(int contentType) {
        return contentType >= 1 && contentType <= 5;
    }

    public static boolean isSubscribe(int contentType) {
        // Inclusive range: 11 and 18 pass, 10 and 19 do not.
        return contentType >= 11 && contentType <= 18;
    }

    public boolean isArticle() {
        return isArticle(contentType);
    }

    /**
     * Video (4) and audio (5) items also pass isArticle, since both lie in 1 to 5, so in an
     * if-else chain the narrower check has to come before isArticle to be reached.
     */
    public boolean isVideo() {
        return contentType == 4;
    }

    public boolean isAudio() {
        return contentType == 5;
    }

    public boolean isTopic() {
        return contentType == 6;
    }

    public boolean isLive() {
        return contentType == 7;
    }

    public boolean isActivity() {
        // Inclusive: 8, 9 and 10 pass.
        return contentType >= 8 && contentType <= 10;
    }

    public boolean isSubscribe() {
        return isSubscribe(contentType);
    }

    public boolean isRadioAndTelevision() {
        // Four separate values rather than a range: 24 and 25, which lie between them, belong to
        // isRadioAndTelevisionProgram instead.
        return contentType == 22 || contentType == 23 || contentType == 26 || contentType == 27;
    }

    public boolean isRadioAndTelevisionProgram() {
        return contentType == 24 || contentType == 25;
    }

    /**
     * Recommended items (999), shown from newsRecommBean.
     */
    public boolean isPartyNews() {
        return contentType == 999;
    }

    public boolean isSubscribeQA() {
        return contentType == 42;
    }

    public boolean isShield() {
        return isShield == 1;
    }

    /**
     * The title, or with preferLong the long title where there is one.
     */
    public String getTitle(boolean preferLong) {
        // preferLong true with longTitle "Long" gives "Long"; with longTitle null or "" it gives
        // title; preferLong false always gives title, even when title is null.
        return preferLong && !TextUtils.isEmpty(longTitle) ? longTitle : title;
    }

    /**
     * The cover for a list of channel channelId: the carousel image in a channel the item was
     * carouselled in, otherwise the list cover.
     */
    public String getChannelCoverImg(String channelId) {
        // TextUtils.equals is null-safe, so a null argument matches a null channelId too: with
        // carouselImg set and both channel ids null, the carousel image is returned. An empty
        // carouselImg always falls back to mCoverImg_s.
        if (!TextUtils.isEmpty(carouselImg) && TextUtils.equals(channelId, this.channelId)) {
            return carouselImg;
        }
        return mCoverImg_s;
    }

    /**
     * PARAGRAPH_PARAMS gives the non-blank lines of txt; any other key, or no text, an empty list.
     */
    public List<String> getParams(int key) {
        // A fresh list on each call, so callers may change it without touching the item; the key
        // check comes before any splitting.
        List<String> params = new ArrayList<>();
        if (key == PARAGRAPH_PARAMS && txt != null) {
            // The pattern splits on both LF and CRLF endings: a txt of "A", CRLF, two spaces, LF,
            // "B " splits into "A", two spaces, and "B ".
            for (String line : txt.split("\\r?\\n")) {
                // Blank lines are dropped and the rest trimmed, so that example becomes "A" and
                // "B"; an empty txt splits into one empty string and gives an empty list.
                if (!line.trim().isEmpty()) {
                    params.add(line.trim());
                }
            }
        }
        return params;
    }

    /** True when the item's original site (detailSiteId) is the site this app runs for. */
    public boolean fromSameOriginalSite() {
        // TextUtils.equals is null-safe: both null counts as equal and one null as not; the
        // theme's site id is fetched on every call, not cached here.
        return TextUtils.equals(detailSiteId, AppThemeInstance.getInstance().getAppTheme().getSiteId());
    }

    /** True when the item was published by the site this app runs for. */
    public boolean fromSamePublishSite() {
        // Same null rules as fromSameOriginalSite, but on siteId instead of detailSiteId.
        return TextUtils.equals(siteId, AppThemeInstance.getInstance().getAppTheme().getSiteId());
    }

    public boolean mediaNewsIsPraise() {
        return newsIsPraise == 1;
    }

    public int getMediaDetailPraiseCount() {
        return praiseCount;
    }

    public int getMediaNewsVisitCount() {
        return visitCount;
    }

    public void setNewsIsPraise(int newsIsPraise) {
        this.newsIsPraise = newsIsPraise;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    /**
     * Sets the field read by getMListpattern and parcelled as mListpattern.
     */
    public void setListpattern(int listpattern) {
        this.mListpattern = listpattern;
    }

    public int getSort() {
        // A null sort reads as 0, so callers of this getter cannot tell a missing sort from an
        // explicit 0; the public field keeps the difference.
        return sort == null ? 0 : sort;
    }

    public void setSort(int sort) {
        // Autoboxes, so once this runs sort is no longer null.
        this.sort = sort;
    }

    /** When the item was read, as "yyyy-MM-dd HH:mm:ss"; null if never. */
    public String getReadTime() {
        // Covers 0, the default, and any negative value.
        if (readTime <= 0) {
            return null;
        }
        // A new SimpleDateFormat per call, since that class is not thread-safe and a shared one
        // would need locking; it uses the default locale and time zone, so one readTime prints
        // differently on devices in different zones.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(readTime));
    }

    public void setReadTime(long readTime) {
        this.readTime = readTime;
    }

    /** The info of the other site a paid item comes from, once it is known. */
    public OtherSiteResult getResult() {
        // Null until setOtherSiteResult runs or a Parcel carries it.
        return otherSiteResult;
    }

    public void setOtherSiteResult(OtherSiteResult otherSiteResult) {
        this.otherSiteResult = otherSiteResult;
    }

    public PageInfoBean getPageInfoBean() {
        return pageInfoBean;
    }

    @Override
    public String getCarouselTitle() {
        // Always the short title, even when longTitle is set; getTitle(true) is the way to prefer
        // the long one.
        return title;
    }

    @Override
    public String getCarouselImg() {
        return carouselImg;
    }

    public void setCarouselImg(String carouselImg) {
        this.carouselImg = carouselImg;
    }

    /**
     * A carousel plays the item's own video, if it has one.
     */
    @Override
    public String getCarouselVideo() {
        // A playUrl of null or "" hands the choice to CarouselDataDefaults.resolveCarouselVideo;
        // any non-empty value is returned unchanged.
        return TextUtils.isEmpty(playUrl) ? CarouselDataDefaults.resolveCarouselVideo(this) : playUrl;
    }

    @Override
    public boolean isNotShowCarouseTitle() {
        // Delegates entirely to CarouselDataDefaults with this item.
        return CarouselDataDefaults.isNotShowCarouselTitle(this);
    }

    public AdvertBean getAdvertBean() {
        return advertBean;
    }

    public NewsArticleBean getArticleBean() {
        return articleBean;
    }

    public String getCarouselColor() {
        return carouselColor;
    }

    public String getCarouselImgUrl() {
        return carouselImgUrl;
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

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public String getDetailSiteId() {
        return detailSiteId;
    }

    public String getId() {
        return id;
    }

    public int getIsTop() {
        return isTop;
    }

    public List<LeaderBean> getLeaderCardBeans() {
        return leaderCardBeans;
    }

    public NewsLiveBean getLiveBean() {
        return liveBean;
    }

    public int getLiveCount() {
        return liveCount;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public MediaBean getMediaBean() {
        return mediaBean;
    }

    public String getMediaId() {
        return mediaId;
    }

    public NewsRecommBean getNewsRecommBean() {
        return newsRecommBean;
    }

    public int getParamIdx() {
        return paramIdx;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public int getPosition() {
        return position;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public RadioTelevisionBean getRadioTelevisionBean() {
        return radioTelevisionBean;
    }

    public ServiceBean getServiceBean() {
        return serviceBean;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getSignType() {
        return signType;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSourceName() {
        return sourceName;
    }

    public StyleCardBean getStyleCardBean() {
        return styleCardBean;
    }

    public SubscribeBean getSubscribeBean() {
        return subscribeBean;
    }

    public SubscribeQABean getSubscribeQABean() {
        return subscribeQABean;
    }

    public String getSummary() {
        return summary;
    }

    public String getTally() {
        return tally;
    }

    public String getTitle() {
        return title;
    }

    public NewsTopicBean getTopicBean() {
        return topicBean;
    }

    public String getTopicChildID() {
        return topicChildID;
    }

    public TelevisionRadioProgramBean getTvRadioProgramBean() {
        return tvRadioProgramBean;
    }

    public String getTxt() {
        return txt;
    }

    public UarDataBean getUarDataBean() {
        return uarDataBean;
    }

    public String getUrl() {
        return url;
    }

    public int getVisitCount() {
        return visitCount;
    }

    public boolean isFixed() {
        return fixed;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public boolean isSelect() {
        return select;
    }

    public void setAdvertBean(AdvertBean advertBean) {
        this.advertBean = advertBean;
    }

    public void setLiveBean(NewsLiveBean liveBean) {
        this.liveBean = liveBean;
    }

    public void setPageInfoBean(PageInfoBean pageInfoBean) {
        this.pageInfoBean = pageInfoBean;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTopicBean(NewsTopicBean topicBean) {
        this.topicBean = topicBean;
    }

    public void setTopicChildID(String topicChildID) {
        this.topicChildID = topicChildID;
    }

    public void setArticleBean(NewsArticleBean articleBean) {
        this.articleBean = articleBean;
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

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setFixed(boolean fixed) {
        this.fixed = fixed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public void setLeaderCardBeans(List<LeaderBean> leaderCardBeans) {
        this.leaderCardBeans = leaderCardBeans;
    }

    public void setMediaBean(MediaBean mediaBean) {
        this.mediaBean = mediaBean;
    }

    public void setParamIdx(int paramIdx) {
        this.paramIdx = paramIdx;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    public void setStyleCardBean(StyleCardBean styleCardBean) {
        this.styleCardBean = styleCardBean;
    }

    public void setSubscribeBean(SubscribeBean subscribeBean) {
        this.subscribeBean = subscribeBean;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVisitCount(int visitCount) {
        this.visitCount = visitCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire layout read back one for one by the Parcel constructor; nested
        // beans go through writeParcelable with their class name, so a null bean reads back as
        // null.
        dest.writeParcelable(this.advertBean, flags);
        dest.writeParcelable(this.articleBean, flags);
        dest.writeString(this.carouselColor);
        dest.writeString(this.carouselImgUrl);
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeInt(this.commentCount);
        dest.writeString(this.contentId);
        dest.writeInt(this.contentType);
        dest.writeString(this.detailSiteId);
        dest.writeString(this.id);
        dest.writeInt(this.isTop);
        // A null leader list goes as -1 and reads back null.
        dest.writeTypedList(this.leaderCardBeans);
        dest.writeParcelable(this.liveBean, flags);
        dest.writeInt(this.liveCount);
        dest.writeString(this.longTitle);
        dest.writeString(this.mCoverImg_s);
        dest.writeParcelable(this.mediaBean, flags);
        dest.writeString(this.mediaId);
        dest.writeParcelable(this.newsRecommBean, flags);
        dest.writeInt(this.paramIdx);
        dest.writeInt(this.payAmount);
        dest.writeString(this.playUrl);
        dest.writeInt(this.position);
        dest.writeInt(this.praiseCount);
        dest.writeString(this.publishTime);
        dest.writeParcelable(this.radioTelevisionBean, flags);
        dest.writeParcelable(this.serviceBean, flags);
        dest.writeInt(this.shareCount);
        dest.writeInt(this.signType);
        dest.writeString(this.siteId);
        dest.writeString(this.sourceName);
        dest.writeParcelable(this.styleCardBean, flags);
        dest.writeParcelable(this.subscribeBean, flags);
        dest.writeParcelable(this.subscribeQABean, flags);
        dest.writeString(this.summary);
        dest.writeString(this.tally);
        dest.writeString(this.title);
        dest.writeParcelable(this.topicBean, flags);
        dest.writeString(this.topicChildID);
        dest.writeParcelable(this.tvRadioProgramBean, flags);
        dest.writeString(this.txt);
        dest.writeParcelable(this.uarDataBean, flags);
        dest.writeString(this.url);
        // Booleans go as single bytes, 1 or 0, and come back true for any nonzero byte.
        dest.writeByte(this.fixed ? (byte) 1 : (byte) 0);
        dest.writeByte(this.recommend ? (byte) 1 : (byte) 0);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isChild);
        dest.writeInt(this.visitCount);
        dest.writeString(this.carouselImg);
        dest.writeInt(this.mListpattern);
        dest.writeInt(this.isShield);
        dest.writeInt(this.newsIsPraise);
        // writeValue tags the value's type, so a null sort survives as null instead of being
        // forced to 0 as writeInt would.
        dest.writeValue(this.sort);
        // Kept as a full long, so the millisecond value passes unchanged.
        dest.writeLong(this.readTime);
        dest.writeParcelable(this.otherSiteResult, flags);
        dest.writeParcelable(this.pageInfoBean, flags);
    }

    /**
     * Mirror of writeToParcel: every read must match the write at the same position in both order
     * and type, or each later value lands in the wrong field.
     */
    protected NewsItemBean(Parcel in) {
        this.advertBean = in.readParcelable(AdvertBean.class.getClassLoader());
        this.articleBean = in.readParcelable(NewsArticleBean.class.getClassLoader());
        this.carouselColor = in.readString();
        this.carouselImgUrl = in.readString();
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.commentCount = in.readInt();
        this.contentId = in.readString();
        this.contentType = in.readInt();
        this.detailSiteId = in.readString();
        this.id = in.readString();
        this.isTop = in.readInt();
        this.leaderCardBeans = in.createTypedArrayList(LeaderBean.CREATOR);
        this.liveBean = in.readParcelable(NewsLiveBean.class.getClassLoader());
        this.liveCount = in.readInt();
        this.longTitle = in.readString();
        this.mCoverImg_s = in.readString();
        this.mediaBean = in.readParcelable(MediaBean.class.getClassLoader());
        this.mediaId = in.readString();
        this.newsRecommBean = in.readParcelable(NewsRecommBean.class.getClassLoader());
        this.paramIdx = in.readInt();
        this.payAmount = in.readInt();
        this.playUrl = in.readString();
        this.position = in.readInt();
        this.praiseCount = in.readInt();
        this.publishTime = in.readString();
        this.radioTelevisionBean = in.readParcelable(RadioTelevisionBean.class.getClassLoader());
        this.serviceBean = in.readParcelable(ServiceBean.class.getClassLoader());
        this.shareCount = in.readInt();
        this.signType = in.readInt();
        this.siteId = in.readString();
        this.sourceName = in.readString();
        this.styleCardBean = in.readParcelable(StyleCardBean.class.getClassLoader());
        this.subscribeBean = in.readParcelable(SubscribeBean.class.getClassLoader());
        this.subscribeQABean = in.readParcelable(SubscribeQABean.class.getClassLoader());
        this.summary = in.readString();
        this.tally = in.readString();
        this.title = in.readString();
        this.topicBean = in.readParcelable(NewsTopicBean.class.getClassLoader());
        this.topicChildID = in.readString();
        this.tvRadioProgramBean = in.readParcelable(TelevisionRadioProgramBean.class.getClassLoader());
        this.txt = in.readString();
        this.uarDataBean = in.readParcelable(UarDataBean.class.getClassLoader());
        this.url = in.readString();
        this.fixed = in.readByte() != 0;
        this.recommend = in.readByte() != 0;
        this.select = in.readByte() != 0;
        this.isChild = in.readInt();
        this.visitCount = in.readInt();
        this.carouselImg = in.readString();
        this.mListpattern = in.readInt();
        this.isShield = in.readInt();
        this.newsIsPraise = in.readInt();
        // readValue returns null for a null tag, so the cast leaves sort null rather than 0.
        this.sort = (Integer) in.readValue(Integer.class.getClassLoader());
        this.readTime = in.readLong();
        this.otherSiteResult = in.readParcelable(OtherSiteResult.class.getClassLoader());
        this.pageInfoBean = in.readParcelable(PageInfoBean.class.getClassLoader());
    }

    /**
     * Looked up by the runtime when an item is unparcelled; createFromParcel delegates to the
     * protected constructor and newArray makes a typed array.
     */
    public static final Creator<NewsItemBean> CREATOR = new Creator<NewsItemBean>() {
        @Override
        public NewsItemBean createFromParcel(Parcel source) {
            return new NewsItemBean(source);
        }

        @Override
        public NewsItemBean[] newArray(int size) {
            return new NewsItemBean[size];
        }
    };
}
