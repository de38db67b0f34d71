/*
 * Describes one live item: titles, times, descriptions and images; live, reserve, web and playback
 * addresses; share and notice links; a password; room and chat settings; several JSON path
 * strings; and many int flags and codes. It extends the response base class, so it can stand alone
 * as a response and also sits nested inside LiveItemBean. Only isAppointment, liveReportJson and
 * detailJsonPath have setters. writeToParcel writes the superclass data first and then each field
 * in one fixed order, and the Parcel constructor must read them back in exactly that order.
 */
package com.dravator.basic.dao.model.response.live;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class NewsLiveBean extends BaseResponse implements Parcelable {
    /**
     * Within this class, fields are assigned only by the Parcel constructor or the three setters;
     * a default-built bean holds null strings and zero ints.
     */
    private String id;
    private String title;
    private String begintime;
    private String endtime;
    private String sharePageUrl;
    private String description;
    private String mSharePic_s;
    private String publishTime;
    /**
     * state and the other int codes are carried as raw numbers; nothing here maps them to named
     * values or checks their range.
     */
    private int state;
    private String reporterName;
    private String posterCoverImg;
    private int mListpattern;
    /**
     * The is*, has* and open* flags are ints, not booleans, so they are parcelled with writeInt
     * and can hold any int, not just 0 or 1.
     */
    private int isCollect;
    private int type;
    private String url;
    private int isShield;
    private int isAppointment;
    private String mCoverImg_s;
    private int openPraise;
    /**
     * The *Json fields are kept as plain strings; nothing in this class fetches or parses them.
     */
    private String liveActivityJson;
    private String liveCommentJson;
    private String videoCover;
    private String allTitle;
    private String liveAddress;
    private String h5LiveAddress;
    private String liveAddressReserve;
    private String addressType;
    private String playbackAddress;
    private String noticeAddress;
    private int isComment;
    private int isWatchShow;
    /**
     * hasPwd and pwd are stored and parcelled independently; nothing here ties one to the other.
     */
    private int hasPwd;
    private String pwd;
    private int showType;
    private String liveAdJson;
    private String roomId;
    private int isPraise;
    private String liveReportJson;
    /**
     * Declared here but written and read last, after mCoverImg4_s; the Parcel order follows
     * writeToParcel, not declaration order.
     */
    private String detailJsonPath;
    private int chatRoomType;
    private int channelType;
    private int isCheck;
    private String picWallDescReportJson;
    private String noLiveDescReportJson;
    private String picWallAscReportJson;
    private String noLiveAscReportJson;
    private String mCoverImg1_s;
    private String mCoverImg2_s;
    private String mCoverImg3_s;
    private String mCoverImg4_s;

    public NewsLiveBean() {
    }

    /**
     * Sets the inherited _success field directly, so the caller chooses the success state; for
     * example, new NewsLiveBean(false) yields a failed result whose other fields stay null or 0.
     */
    public NewsLiveBean(boolean success) {
        this._success = success;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getBegintime() {
        return begintime;
    }

    public String getEndtime() {
        return endtime;
    }

    public String getSharePageUrl() {
        return sharePageUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getMSharePic_s() {
        return mSharePic_s;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getState() {
        return state;
    }

    public String getReporterName() {
        return reporterName;
    }

    public String getPosterCoverImg() {
        return posterCoverImg;
    }

    public int getMListpattern() {
        return mListpattern;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getIsShield() {
        return isShield;
    }

    public int getIsAppointment() {
        return isAppointment;
    }

    public String getMCoverImg_s() {
        return mCoverImg_s;
    }

    public int getOpenPraise() {
        return openPraise;
    }

    public String getLiveActivityJson() {
        return liveActivityJson;
    }

    public String getLiveCommentJson() {
        return liveCommentJson;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getAllTitle() {
        return allTitle;
    }

    public String getLiveAddress() {
        return liveAddress;
    }

    public String getH5LiveAddress() {
        return h5LiveAddress;
    }

    public String getLiveAddressReserve() {
        return liveAddressReserve;
    }

    public String getAddressType() {
        return addressType;
    }

    public String getPlaybackAddress() {
        return playbackAddress;
    }

    public String getNoticeAddress() {
        return noticeAddress;
    }

    public int getIsComment() {
        return isComment;
    }

    public int getIsWatchShow() {
        return isWatchShow;
    }

    public int getHasPwd() {
        return hasPwd;
    }

    public String getPwd() {
        return pwd;
    }

    public int getShowType() {
        return showType;
    }

    public String getLiveAdJson() {
        return liveAdJson;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public String getDetailJsonPath() {
        return detailJsonPath;
    }

    /**
     * Changes detailJsonPath on this object only; the new value is the one writeToParcel later
     * writes in last position.
     */
    public void setDetailJsonPath(String detailJsonPath) {
        this.detailJsonPath = detailJsonPath;
    }

    public String getLiveReportJson() {
        return liveReportJson;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getIsCheck() {
        return isCheck;
    }

    public String getPicWallDescReportJson() {
        return picWallDescReportJson;
    }

    public String getNoLiveDescReportJson() {
        return noLiveDescReportJson;
    }

    public String getPicWallAscReportJson() {
        return picWallAscReportJson;
    }

    public String getNoLiveAscReportJson() {
        return noLiveAscReportJson;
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

    public String getMCoverImg4_s() {
        return mCoverImg4_s;
    }

    /**
     * Updates isAppointment in place on an existing bean; the value is stored as given with no
     * check.
     */
    public void setIsAppointment(int isAppointment) {
        this.isAppointment = isAppointment;
    }

    /**
     * Replaces liveReportJson on this bean; the new string is what later parcels carry.
     */
    public void setLiveReportJson(String liveReportJson) {
        this.liveReportJson = liveReportJson;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data must come first because the Parcel constructor calls super(in) before
        // reading any field here.
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.begintime);
        dest.writeString(this.endtime);
        dest.writeString(this.sharePageUrl);
        dest.writeString(this.description);
        dest.writeString(this.mSharePic_s);
        dest.writeString(this.publishTime);
        // Ints use writeInt and strings use writeString; because a Parcel stores no field names,
        // the constructor must use the matching read call at each position.
        dest.writeInt(this.state);
        dest.writeString(this.reporterName);
        dest.writeString(this.posterCoverImg);
        dest.writeInt(this.mListpattern);
        dest.writeInt(this.isCollect);
        dest.writeInt(this.type);
        dest.writeString(this.url);
        dest.writeInt(this.isShield);
        dest.writeInt(this.isAppointment);
        dest.writeString(this.mCoverImg_s);
        dest.writeInt(this.openPraise);
        dest.writeString(this.liveActivityJson);
        dest.writeString(this.liveCommentJson);
        dest.writeString(this.videoCover);
        dest.writeString(this.allTitle);
        dest.writeString(this.liveAddress);
        dest.writeString(this.h5LiveAddress);
        dest.writeString(this.liveAddressReserve);
        dest.writeString(this.addressType);
        dest.writeString(this.playbackAddress);
        dest.writeString(this.noticeAddress);
        dest.writeInt(this.isComment);
        dest.writeInt(this.isWatchShow);
        dest.writeInt(this.hasPwd);
        dest.writeString(this.pwd);
        dest.writeInt(this.showType);
        dest.writeString(this.liveAdJson);
        dest.writeString(this.roomId);
        dest.writeInt(this.isPraise);
        dest.writeString(this.liveReportJson);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.channelType);
        dest.writeInt(this.isCheck);
        dest.writeString(this.picWallDescReportJson);
        dest.writeString(this.noLiveDescReportJson);
        dest.writeString(this.picWallAscReportJson);
        dest.writeString(this.noLiveAscReportJson);
        dest.writeString(this.mCoverImg1_s);
        dest.writeString(this.mCoverImg2_s);
        dest.writeString(this.mCoverImg3_s);
        dest.writeString(this.mCoverImg4_s);
        // Written last although declared mid-class; it must stay last both here and in the
        // constructor, or every read after the mismatch shifts.
        dest.writeString(this.detailJsonPath);
    }

    /**
     * Mirrors writeToParcel call by call; for example, state is the ninth value after the
     * superclass data in both methods, following id, title, begintime, endtime, sharePageUrl,
     * description, mSharePic_s and publishTime.
     */
    protected NewsLiveBean(Parcel in) {
        super(in);
        this.id = in.readString();
        this.title = in.readString();
        this.begintime = in.readString();
        this.endtime = in.readString();
        this.sharePageUrl = in.readString();
        this.description = in.readString();
        this.mSharePic_s = in.readString();
        this.publishTime = in.readString();
        this.state = in.readInt();
        this.reporterName = in.readString();
        this.posterCoverImg = in.readString();
        this.mListpattern = in.readInt();
        this.isCollect = in.readInt();
        this.type = in.readInt();
        this.url = in.readString();
        this.isShield = in.readInt();
        this.isAppointment = in.readInt();
        this.mCoverImg_s = in.readString();
        this.openPraise = in.readInt();
        this.liveActivityJson = in.readString();
        this.liveCommentJson = in.readString();
        this.videoCover = in.readString();
        this.allTitle = in.readString();
        this.liveAddress = in.readString();
        this.h5LiveAddress = in.readString();
        this.liveAddressReserve = in.readString();
        this.addressType = in.readString();
        this.playbackAddress = in.readString();
        this.noticeAddress = in.readString();
        this.isComment = in.readInt();
        this.isWatchShow = in.readInt();
        this.hasPwd = in.readInt();
        this.pwd = in.readString();
        this.showType = in.readInt();
        this.liveAdJson = in.readString();
        this.roomId = in.readString();
        this.isPraise = in.readInt();
        this.liveReportJson = in.readString();
        this.chatRoomType = in.readInt();
        this.channelType = in.readInt();
        this.isCheck = in.readInt();
        this.picWallDescReportJson = in.readString();
        this.noLiveDescReportJson = in.readString();
        this.picWallAscReportJson = in.readString();
        this.noLiveAscReportJson = in.readString();
        this.mCoverImg1_s = in.readString();
        this.mCoverImg2_s = in.readString();
        this.mCoverImg3_s = in.readString();
        this.mCoverImg4_s = in.readString();
        // Read last to match its write position after mCoverImg4_s.
        this.detailJsonPath = in.readString();
    }

    /**
     * LiveItemBean reaches this through readParcelable with NewsLiveBean's class loader when it
     * rebuilds its nested entry.
     */
    public static final Creator<NewsLiveBean> CREATOR = new Creator<NewsLiveBean>() {
        @Override
        public NewsLiveBean createFromParcel(Parcel source) {
            return new NewsLiveBean(source);
        }

        @Override
        public NewsLiveBean[] newArray(int size) {
            return new NewsLiveBean[size];
        }
    };
}
