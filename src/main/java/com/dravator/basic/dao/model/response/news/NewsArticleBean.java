/*
 * Holds the article side of a news item: titles, covers in several sizes, video and play paths,
 * counts, int switches, share pictures and a list of reporters. Its only logic is addPraise, which
 * moves praiseCount by one in place and keeps it at 0 or above. Some fields have only a getter,
 * some only a setter and most have both, yet all 50 are written by writeToParcel and read back by
 * the Parcel constructor in one shared order. NewsItemBean holds one of these and parcels it as a
 * nested Parcelable.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsArticleBean implements Parcelable {

    /**
     * channelId has a setter but channelName only a getter, so within this class the name changes
     * only through the Parcel constructor.
     */
    private String channelId;
    private String channelName;
    /**
     * Plain int; setCommentCount stores any value, negative included, and nothing here ties it to
     * a list of comments.
     */
    private int commentCount;
    private int containVideo;
    private int contentType;
    private String coverImg;
    private String coverImg_s;
    private String createtime;
    private String description;
    private int duration;
    private String endtime;
    private String id;
    /**
     * isComment, isPaid, isPraise and isShield are ints stored as received; this class reads no
     * meaning into their values.
     */
    private int isComment;
    private int isPaid;
    private int isPraise;
    private int isShield;
    private int linkType;
    private String longTitle;
    /**
     * The numbered covers mCoverImg1_s to mCoverImg3_s have getters only; mCoverImg_s has both, so
     * it is the one list cover a setter can replace.
     */
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;
    private String mCoverImg_s;
    private int mListpattern;
    /**
     * Four share-picture fields are kept apart (this one plus mSharePic, sharePic and sharePic_s
     * below); the last three have setters only, and nothing in this class picks one over another.
     */
    private String mSharePic_s;
    private String moVideoPath;
    private int openPraise;
    private int payAmount;
    private int pics;
    private String playUrl;
    private String posterCoverImg;
    /**
     * Changed directly by setPraiseCount, or by addPraise, which floors it at 0; setPraiseCount
     * applies no floor.
     */
    private int praiseCount;
    private String publishTime;
    private String reporterNames;
    private int shareCount;
    private String shorttitle;
    private String siteId;
    private String sourceName;
    private String tally;
    private String title;
    private String url;
    private String userName;
    /**
     * The fields from author down, like the rest, are written and read in declaration order; a new
     * field can go anywhere as long as both parcel methods handle it at the same position.
     */
    private String author;
    private int initvisitCount;
    private int isCollect;
    private String isPush;
    private String ischeck;
    private String mSharePic;
    private String sharePic;
    private String sharePic_s;
    /**
     * Stored as passed to setReporterArr, not copied; kept apart from reporterNames, which is a
     * separate string with a getter only.
     */
    private List<ReporterArrBean> reporterArr;

    /**
     * Every reference field starts null and every int 0, including praiseCount, which addPraise
     * then moves from 0.
     */
    public NewsArticleBean() {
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

    public int getContainVideo() {
        return containVideo;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCoverImg() {
        return coverImg;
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

    public int getDuration() {
        return duration;
    }

    public String getEndtime() {
        return endtime;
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

    public int getIsShield() {
        return isShield;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLongTitle() {
        return longTitle;
    }

    public String getMCoverImg1_s() {
        return mCoverImg1_s;
    }

    public String getMCoverImg2_s() {
        return mCoverImg2_s;
    }

    public String getMCoverImg3_s() {
        return mCoverImg3_s;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public String getMSharePic_s() {
        return mSharePic_s;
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

    public int getPics() {
        return pics;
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

    public List<ReporterArrBean> getReporterArr() {
        return reporterArr;
    }

    public String getReporterNames() {
        return reporterNames;
    }

    public int getShareCount() {
        return shareCount;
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

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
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

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The (id, contentType) constructor of NewsItemBean uses this to give an otherwise empty
     * article its id.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setInitvisitCount(int initvisitCount) {
        this.initvisitCount = initvisitCount;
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

    public void setIsPush(String isPush) {
        this.isPush = isPush;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public void setIscheck(String ischeck) {
        this.ischeck = ischeck;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setMCoverImg_s(String mCoverImg_s) {
        this.mCoverImg_s = mCoverImg_s;
    }

    public void setMListpattern(int mListpattern) {
        this.mListpattern = mListpattern;
    }

    public void setMSharePic(String mSharePic) {
        this.mSharePic = mSharePic;
    }

    public void setMSharePic_s(String mSharePic_s) {
        this.mSharePic_s = mSharePic_s;
    }

    public void setMoVideoPath(String moVideoPath) {
        this.moVideoPath = moVideoPath;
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

    public void setReporterArr(List<ReporterArrBean> reporterArr) {
        this.reporterArr = reporterArr;
    }

    public void setShareCount(int shareCount) {
        this.shareCount = shareCount;
    }

    public void setSharePic(String sharePic) {
        this.sharePic = sharePic;
    }

    public void setSharePic_s(String sharePic_s) {
        this.sharePic_s = sharePic_s;
    }

    public void setShorttitle(String shorttitle) {
        this.shorttitle = shorttitle;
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
     * Moves praiseCount one up for a praise and one down for an undo, never below 0, and returns it.
     */
    public int addPraise(boolean praise) {
        // With praiseCount 3, addPraise(true) makes 4 and addPraise(false) makes 2; from 0,
        // addPraise(false) gives max(0, -1) = 0. isPraise is left as it was; setIsPraise is the
        // separate way to change it.
        praiseCount = Math.max(0, praiseCount + (praise ? 1 : -1));
        return praiseCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire layout: the Parcel constructor reads the same 50 values in the
        // same order, and a Parcel carries no field names to resync on if the two drift apart.
        dest.writeString(this.channelId);
        dest.writeString(this.channelName);
        dest.writeInt(this.commentCount);
        dest.writeInt(this.containVideo);
        dest.writeInt(this.contentType);
        dest.writeString(this.coverImg);
        dest.writeString(this.coverImg_s);
        dest.writeString(this.createtime);
        dest.writeString(this.description);
        dest.writeInt(this.duration);
        dest.writeString(this.endtime);
        dest.writeString(this.id);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isPaid);
        dest.writeInt(this.isPraise);
        dest.writeInt(this.isShield);
        dest.writeInt(this.linkType);
        dest.writeString(this.longTitle);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3_s);
        dest.writeString(this.mCoverImg_s);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.mSharePic_s);
        dest.writeString(this.moVideoPath);
        dest.writeInt(this.openPraise);
        dest.writeInt(this.payAmount);
        dest.writeInt(this.pics);
        dest.writeString(this.playUrl);
        dest.writeString(this.posterCoverImg);
        // praiseCount goes out as it stands; a negative value set through setPraiseCount survives
        // the trip, since only addPraise floors it.
        dest.writeInt(this.praiseCount);
        dest.writeString(this.publishTime);
        dest.writeString(this.reporterNames);
        dest.writeInt(this.shareCount);
        dest.writeString(this.shorttitle);
        dest.writeString(this.siteId);
        dest.writeString(this.sourceName);
        dest.writeString(this.tally);
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.userName);
        // author and the setter-only fields after it are parcelled too, so values set through
        // those setters survive the round trip.
        dest.writeString(this.author);
        dest.writeInt(this.initvisitCount);
        dest.writeInt(this.isCollect);
        dest.writeString(this.isPush);
        dest.writeString(this.ischeck);
        dest.writeString(this.mSharePic);
        dest.writeString(this.sharePic);
        dest.writeString(this.sharePic_s);
        // writeTypedList writes a count, or -1 for null, then each ReporterArrBean through its own
        // writeToParcel; it goes last here and must stay last in the reader.
        dest.writeTypedList(this.reporterArr);
    }

    /**
     * Mirror of writeToParcel: each in.read call must match the type of the write at the same
     * position, readString for writeString and readInt for writeInt, or later values shift.
     */
    protected NewsArticleBean(Parcel in) {
        this.channelId = in.readString();
        this.channelName = in.readString();
        this.commentCount = in.readInt();
        this.containVideo = in.readInt();
        this.contentType = in.readInt();
        this.coverImg = in.readString();
        this.coverImg_s = in.readString();
        this.createtime = in.readString();
        this.description = in.readString();
        this.duration = in.readInt();
        this.endtime = in.readString();
        this.id = in.readString();
        this.isComment = in.readInt();
        this.isPaid = in.readInt();
        this.isPraise = in.readInt();
        this.isShield = in.readInt();
        this.linkType = in.readInt();
        this.longTitle = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3_s = in.readString();
        this.mCoverImg_s = in.readString();
        this.mListpattern = in.readInt();
        this.mSharePic_s = in.readString();
        this.moVideoPath = in.readString();
        this.openPraise = in.readInt();
        this.payAmount = in.readInt();
        this.pics = in.readInt();
        this.playUrl = in.readString();
        this.posterCoverImg = in.readString();
        this.praiseCount = in.readInt();
        this.publishTime = in.readString();
        this.reporterNames = in.readString();
        this.shareCount = in.readInt();
        this.shorttitle = in.readString();
        this.siteId = in.readString();
        this.sourceName = in.readString();
        this.tally = in.readString();
        this.title = in.readString();
        this.url = in.readString();
        this.userName = in.readString();
        this.author = in.readString();
        this.initvisitCount = in.readInt();
        this.isCollect = in.readInt();
        this.isPush = in.readString();
        this.ischeck = in.readString();
        this.mSharePic = in.readString();
        this.sharePic = in.readString();
        this.sharePic_s = in.readString();
        // A -1 count gives null; otherwise an ArrayList rebuilt with ReporterArrBean.CREATOR.
        this.reporterArr = in.createTypedArrayList(ReporterArrBean.CREATOR);
    }

    /**
     * Looked up by the runtime and by parents such as NewsItemBean that read this bean with
     * readParcelable; createFromParcel delegates to the protected constructor.
     */
    public static final Creator<NewsArticleBean> CREATOR = new Creator<NewsArticleBean>() {
        @Override
        public NewsArticleBean createFromParcel(Parcel source) {
            return new NewsArticleBean(source);
        }

        @Override
        public NewsArticleBean[] newArray(int size) {
            return new NewsArticleBean[size];
        }
    };
}
