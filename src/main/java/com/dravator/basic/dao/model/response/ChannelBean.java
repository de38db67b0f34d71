/*
 * Models a channel: its identity, display texts and images, many int flags, JSON paths, link
 * targets and an optional list of child channels of the same type. It also carries three pieces of
 * selection state: isSelected, isMainSelected and index. Two channels are equal when their ids
 * match, and hashCode follows the same id, so a hash set or map keeps at most one bean per id. It
 * answers the CarouselData and NamedIcon interfaces, partly by delegating to CarouselDataDefaults.
 * For Parcel transport, writeToParcel and the Parcel constructor keep one field order, and
 * children nest through the same CREATOR.
 */
package com.dravator.basic.dao.model.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.NamedIcon;
import com.dravator.basic.dao.model.response.news.CarouselData;
import com.dravator.basic.dao.model.response.news.CarouselDataDefaults;

import java.util.List;

/**
 * Declaring Cloneable is what Object.clone checks before it copies, and clone() below relies on
 * that.
 */
public class ChannelBean extends BaseResponse implements Parcelable, Cloneable, CarouselData, NamedIcon {
    /**
     * Leaves every field at its Java default (null, 0 or false), except index, whose initializer
     * sets it to -1.
     */
    public ChannelBean() {
    }

    /**
     * Sets only id and name. Because equals and hashCode use id alone, a bean built this way
     * matches any other bean with the same id, whatever that bean's other fields hold.
     */
    public ChannelBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Selection state is kept on the bean itself and is also parcelled as the second-to-last value
     * written, so a copy sent through a Parcel keeps it.
     */
    boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * 是否主频道
     */
    boolean isMainSelected = false;

    /**
     * -1 marks an index that was never set. It survives parcelling, because it is written as the
     * int just before the two selection bytes.
     */
    private int index = -1;

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return this.index;
    }

    public boolean isMainSelected() {
        return isMainSelected;
    }

    public void setMainSelected(boolean mainSelected) {
        isMainSelected = mainSelected;
    }

    private String alias;
    private int channelType;
    //0.普通；1.地方（地市）；2.部委管理
    private int contentType;
    private String description;
    private String id;
    //是否默认订阅
    private int isDefaultSub;
    //1.固定频道；0.非固定频道
    private int isFixed;
    private int isInjection;
    private int isShield;
    //1.该频道是否审核过；0.该频道是否未审核
    private int ischeck;
    //是否允许评论
    private int iscomment;
    //1.是；0.否
    private int isshow;
    //此频道是否有子频道 是否显示订阅的icon
    private int isShowSub;
    private String jsonPath;
    private String longCode;
    //频道名称
    private String name;
    private String pid;
    private String siteId;
    private int sort;
    private String sourceType;
    private String thumb;
    private String thumbon;
    /**
     * Children are of the same type, and each child can hold its own list, so the tree can nest to
     * any depth. Parcelling recurses through every level. The list stays null until it is set or
     * read from a Parcel.
     */
    private List<ChannelBean> subChannelList;

    //是否开通频道订阅推送
    private int isOpenRecommend;

    private int isOpenTop;
    private int isOpenfixedPosition;
    private String recommendCode;

    /**
     * 当开启分类且就当前频道下的子频道类型为文本+图片+视频时需要切换 ，1为默认显示方式，2为用户设置显示方式，3为动态显示方式
     */
    private int subChannelShowStyle;

    // 分类频道下的子频道是否合并显示
    private int isSubShowAll;
    private String logo;

    private String isReward;
    //外链接的频道编码
    private String otherChannel;
    //外部链接-频道对应的外部站点编码
    private String otherSite;
    private String linkUrl;

    //rft类型，0:功能类，1:H5，2:图文，3:视频，4:直播,5:应用，6:信箱
    private int rftType;

    //频道装修的json数据路径
    private String styleCardJsonPath;

    //轮播数据的json数据路径
    private String carouselJsonPath;

    //字段 channelInfoJsonPath（频道信息）: json数据路径
    private String channelInfoJsonPath;

    private String versionPath;

    private String otherChannelId;

    /**
     * Stored in the Parcel as one byte: 1 for true and 0 for false.
     */
    private boolean isVirtual;

    private String virtualName;

    public static final String SOURCE_TYPE_TOPIC = "topic";

    public static final String SOURCE_TYPE_LINK = "link";

    public static final String SOURCE_TYPE_OTHER = "other";

    public static final String SOURCE_TYPE_BBS = "bbs";

    public static final String SOURCE_TYPE_INNER = "inner";

    public static final String SOURCE_TYPE_SHOWLIVE = "showlive";

    public static final String SOURCE_TYPE_LIVEHOOD = "livehood";

    public static final String SOURCE_TYPE_RFT = "rft";
    public static final String SOURCE_TYPE_LIGHTHOUSE = "lighthouse";

    /**
     * Here the literal differs from the constant's name: SOURCE_TYPE_SUBSCRIBE is "mp", and
     * SOURCE_TYPE_TINY_DREAM below is "wish". Compare against the value, not the name.
     */
    public static final String SOURCE_TYPE_SUBSCRIBE = "mp";

    public static final String SOURCE_TYPE_TINY_DREAM = "wish";

    public static final String SOURCE_TYPE_CHANNEL_BBS = "channel_bbs";
    public static final String SOURCE_TYPE_LIVE = "live";
    public static final String SOURCE_TYPE_PAIPAI = "paipai";
    public static final String SOURCE_TYPE_COMMUNITY = "community";
    public static final String SOURCE_TYPE_MPPP = "mppp";
    public static final String SOURCE_TYPE_PARTY = "party";
    /**
     * 参考订阅 频道code
     */
    public static final String CHANNEL_CODE_CK_NEWS = "news";
    /**
     * 自媒体上传参考
     */
    public final static String CHANNEL_CODE_CKDYGZ = "cankaodygz";
    /**
     * 首页 热门推荐 频道code
     */
    public static final String CHANNEL_CODE_TOUTIAO = "toutiao";
    /**
     * 政务号 访谈+
     */
    public static final String CHANNEL_CODE_FENZHAN = "quanmeifenzhan";
    /**
     * 全国政务号 请版主
     */
    public static final String CHANNEL_CODE_QMP_WZBK = "jx_wenzhengbaike";

    /**
     * 全国政务号 请公务员
     */
    public static final String CHANNEL_CODE_QMP_XH = "xinhua_priralor";

    /**
     * 指针斑竹 AI推荐
     */
    public static final String CHANNEL_CODE_AIYIWU_TUIJIAN = "aiyiwutuijian";
    /**
     * 指针斑竹 入驻
     */
    public static final String CHANNEL_CODE_QMP_PUBLISH = "qmppublish";

    /**
     * 指针斑竹 紧迫天地
     */
    public static final String CHANNEL_CODE_QMP_MY = "qmpmy";
    /**
     * 微主播推荐栏目所用到的编码
     */
    public static final String CHANNEL_CODE_ANCHOR_RECOMMEND = "mediacategory";
    /**
     * 全媒体名人名言栏目所用到的编码
     */
    public static final String CHANNEL_CODE_LEADER = "mmpoliticalleader";

    /**
     * 两江要闻频道code
     */
    public static final String CHANNEL_CODE_LAINGJIANG_YAOWEN = "liangjiangyaowen";

    public static final String CHANNEL_CODE_DZBL = "dzbl";

    public static final String CHANNEL_CODE_SMALL_VIDEO_FULLESCREEN = "smallvideo_fullscreen";
    /**
     * 教培频道code
     */
    public static final String CHANNEL_CODE_JIA_XIU_GUI_YANG_HOT = "guiyangjiaxiurebang";
    public static final String CHANNEL_CODE_JIA_XIU_GUI_YANG_24H = "guiyangjiaxiu24h";

    /**
     * 慧图
     */
    public static final String CHANNEL_CODE_HUTU_1 = "xinhua_hutu_1_temp";

    /**
     * 24小时
     */
    public static final String CHANNEL_CODE_24_HOURS = "xinhua_24_1_temp";

    /**
     * 指针斑竹、紧迫天地落实政策
     */
    public static final String CHANNEL_CODE_POLICY = "policy";


    /**
     * 鄂尔多斯栏目编码
     */
    public static final String CHANNEL_CODE_EERDUOSI_LOCAL = "local_eerduosi";
    public static final String CHANNEL_CODE_EERDUOSI_JUJIAO = "eerduosijujiao";

    public static final String CHANNEL_CODE_LOCAL = "local";  //本地频道

    public static final String CHANNEL_CODE_ZZGY_ASK_GOV = "zzgy_askgovernment";

    /**
     * 云就业
     */
    public final static String CHANNEL_CODE_CLOUD_JOB = "cloudapplicationjob";
    /**
     * 智慧小区
     */
    public final static String CHANNEL_CODE_SMART_COMMUNITY = "cloudapplicationsmartcommunity";
    /**
     * 快讯
     */
    public final static String CHANNEL_CODE_FLASH = "kuaixun";

    /**
     * 今日要闻
     */
    public final static String CHANNEL_CODE_TODAY_YAOWEN = "jinriyaowen";

    /**
     * Unlike the other codes, its value repeats the constant's own name in upper case.
     */
    public static final String CHANNEL_CODE_USER_BOUND_STREET = "CHANNEL_CODE_USER_BOUND_STREET";

    /**
     * The NamedIcon icon is thumb. Neither thumbon nor logo plays any part here, so changing which
     * image serves as the icon means changing this line.
     */
    @Override
    public String getIcon() {
        return thumb;
    }

    /**
     * Returns null, so this bean supplies no carousel title of its own.
     */
    @Override
    public String getCarouselTitle() {
        return null;
    }

    /**
     * Returns null, so no carousel image comes from this bean either.
     */
    @Override
    public String getCarouselImg() {
        return null;
    }

    /**
     * Passes this bean to CarouselDataDefaults, so the rule that picks the video lives in that
     * shared helper, not here.
     */
    @Override
    public String getCarouselVideo() {
        return CarouselDataDefaults.resolveCarouselVideo(this);
    }

    /**
     * Also delegates to CarouselDataDefaults with this bean, which keeps the title-hiding decision
     * in the same helper as the video choice.
     */
    @Override
    public boolean isNotShowCarouseTitle() {
        return CarouselDataDefaults.isNotShowCarouselTitle(this);
    }

    /**
     * Compares only id, using TextUtils.equals, which accepts nulls. Two beans with null ids are
     * equal, and a null id never equals a non-null one. A subclass instance with the same id also
     * counts as equal, because the test is instanceof.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof ChannelBean) {
            ChannelBean in = (ChannelBean) obj;
            return TextUtils.equals(this.id, in.id);
        }
        return false;
    }

    /**
     * Stays consistent with equals: the same id gives the same hash, and a null id hashes to 0.
     * Because the hash comes from the mutable id, calling setId on a bean held in a hash set or
     * map leaves it in the wrong bucket.
     */
    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }

    public int getIsShowSub() {
        return isShowSub;
    }

    public void setIsShowSub(int isShowSub) {
        this.isShowSub = isShowSub;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public int getIsInjection() {
        return isInjection;
    }

    public void setIsInjection(int isInjection) {
        this.isInjection = isInjection;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getIscomment() {
        return iscomment;
    }

    public void setIscomment(int iscomment) {
        this.iscomment = iscomment;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public int getIsShield() {
        return isShield;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public String getId() {
        return id;
    }

    /**
     * Changing id changes both equality and hash code, so set it before the bean goes into any
     * hash-based collection.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getIscheck() {
        return ischeck;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public int getIsDefaultSub() {
        return isDefaultSub;
    }

    public void setIsDefaultSub(int isDefaultSub) {
        this.isDefaultSub = isDefaultSub;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this bean and in
     * anything later parcelled from it.
     */
    public List<ChannelBean> getSubChannelList() {
        return subChannelList;
    }

    public void setSubChannelList(List<ChannelBean> subChannelList) {
        this.subChannelList = subChannelList;
    }


    public int getIsFixed() {
        return isFixed;
    }

    public void setIsFixed(int isFixed) {
        this.isFixed = isFixed;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * 0:普通 1:政务 2:媒体+
     *
     * @return channelType
     */
    public int getChannelType() {
        return channelType;
    }

    /**
     * * @param channelType 0:普通 1：政务 2：媒体+
     */
    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getThumbon() {
        return thumbon;
    }

    public void setThumbon(String thumbon) {
        this.thumbon = thumbon;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getRftType() {
        return rftType;
    }

    public void setRftType(int rftType) {
        this.rftType = rftType;
    }


    public String getLongCode() {
        return longCode;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public int getIsshow() {
        return isshow;
    }

    public void setIsshow(int isShow) {
        this.isshow = isShow;
    }

    public int getIsOpenRecommend() {
        return isOpenRecommend;
    }

    /**
     * True only for exactly 1. A value of 0, 2 or any other int reads as false, while
     * getIsOpenRecommend returns the raw int.
     */
    public boolean isOpenRecommend() {
        return isOpenRecommend == 1;
    }

    public void setIsOpenRecommend(int isOpenRecommend) {
        this.isOpenRecommend = isOpenRecommend;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public int getIsOpenTop() {
        return isOpenTop;
    }

    public void setIsOpenTop(int isOpenTop) {
        this.isOpenTop = isOpenTop;
    }

    public int getIsOpenfixedPosition() {
        return isOpenfixedPosition;
    }

    public void setIsOpenfixedPosition(int isOpenfixedPosition) {
        this.isOpenfixedPosition = isOpenfixedPosition;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getSubChannelShowStyle() {
        return subChannelShowStyle;
    }

    public void setSubChannelShowStyle(int subChannelShowStyle) {
        this.subChannelShowStyle = subChannelShowStyle;
    }

    public int getIsSubShowAll() {
        return isSubShowAll;
    }

    public void setIsSubShowAll(int isSubShowAll) {
        this.isSubShowAll = isSubShowAll;
    }

    public String getIsReward() {
        return isReward;
    }

    public void setIsReward(String isReward) {
        this.isReward = isReward;
    }

    /**
     * Zero tells Android that no file descriptors are among the parcelled values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getOtherChannel() {
        return otherChannel;
    }

    public void setOtherChannel(String otherChannel) {
        this.otherChannel = otherChannel;
    }

    public String getOtherSite() {
        return otherSite;
    }

    public void setOtherSite(String otherSite) {
        this.otherSite = otherSite;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }


    public String getStyleCardJsonPath() {
        return styleCardJsonPath;
    }

    public void setStyleCardJsonPath(String styleCardJsonPath) {
        this.styleCardJsonPath = styleCardJsonPath;
    }

    public String getCarouselJsonPath() {
        return carouselJsonPath;
    }

    public void setCarouselJsonPath(String carouselJsonPath) {
        this.carouselJsonPath = carouselJsonPath;
    }

    public String getChannelInfoJsonPath() {
        return channelInfoJsonPath;
    }

    public void setChannelInfoJsonPath(String channelInfoJsonPath) {
        this.channelInfoJsonPath = channelInfoJsonPath;
    }

    public String getVersionPath() {
        return versionPath;
    }

    public void setVersionPath(String versionPath) {
        this.versionPath = versionPath;
    }

    public String getOtherChannelId() {
        return otherChannelId;
    }

    public void setOtherChannelId(String otherChannelId) {
        this.otherChannelId = otherChannelId;
    }

    public boolean isVirtual() {
        return isVirtual;
    }

    public void setVirtual(boolean isVirtual) {
        this.isVirtual = isVirtual;
    }

    public String getVirtualName() {
        return virtualName;
    }

    public void setVirtualName(String virtualName) {
        this.virtualName = virtualName;
    }

    /**
     * 重写Object的clone()方法
     */
    @Override
    public Object clone() {

        // Returns whatever super.clone() yields, typed as Object, so callers cast it to
        // ChannelBean. If CloneNotSupportedException is thrown, the stack trace is printed and
        // null is returned, so callers should check for null before use.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The BaseResponse part comes first, matching super(in) in the Parcel constructor. After
        // that, each write below pairs with the read at the same position there, so a new field
        // must be added at the same place on both sides.
        super.writeToParcel(dest, flags);
        dest.writeString(this.alias);
        dest.writeInt(this.channelType);
        dest.writeInt(this.contentType);
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeInt(this.isDefaultSub);
        dest.writeInt(this.isFixed);
        dest.writeInt(this.isInjection);
        dest.writeInt(this.isShield);
        dest.writeInt(this.ischeck);
        dest.writeInt(this.iscomment);
        dest.writeInt(this.isshow);
        dest.writeInt(this.isShowSub);
        dest.writeString(this.jsonPath);
        dest.writeString(this.longCode);
        dest.writeString(this.name);
        dest.writeString(this.pid);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        dest.writeString(this.sourceType);
        // rftType sits between sourceType and thumb, not in declaration order, and the reader
        // follows this exact sequence.
        dest.writeInt(this.rftType);
        dest.writeString(this.thumb);
        dest.writeString(this.thumbon);
        // Writes a count and then each child through its own writeToParcel, which recurses into
        // grandchildren. A null list is written as -1 and reads back as null.
        dest.writeTypedList(this.subChannelList);
        dest.writeInt(this.isOpenRecommend);
        dest.writeInt(this.isOpenTop);
        dest.writeInt(this.isOpenfixedPosition);
        dest.writeString(this.recommendCode);
        dest.writeInt(this.subChannelShowStyle);
        dest.writeInt(this.isSubShowAll);
        dest.writeString(this.logo);
        dest.writeString(this.isReward);
        dest.writeString(this.otherChannel);
        dest.writeString(this.otherSite);
        dest.writeString(this.linkUrl);
        dest.writeString(this.styleCardJsonPath);
        dest.writeString(this.carouselJsonPath);
        dest.writeString(this.channelInfoJsonPath);
        dest.writeString(this.versionPath);
        dest.writeString(this.otherChannelId);
        // Booleans travel as single bytes. The reader treats any non-zero byte as true.
        dest.writeByte(this.isVirtual ? (byte) 1 : (byte) 0);
        dest.writeString(this.virtualName);
        // The selection state (index and the two flags) is written last, so it comes back in the
        // unparcelled copy too.
        dest.writeInt(this.index);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMainSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Fields must be read in exactly the order writeToParcel wrote them. A mismatch shifts every
     * later value into the wrong field.
     */
    protected ChannelBean(Parcel in) {
        super(in);
        this.alias = in.readString();
        this.channelType = in.readInt();
        this.contentType = in.readInt();
        this.description = in.readString();
        this.id = in.readString();
        this.isDefaultSub = in.readInt();
        this.isFixed = in.readInt();
        this.isInjection = in.readInt();
        this.isShield = in.readInt();
        this.ischeck = in.readInt();
        this.iscomment = in.readInt();
        this.isshow = in.readInt();
        this.isShowSub = in.readInt();
        this.jsonPath = in.readString();
        this.longCode = in.readString();
        this.name = in.readString();
        this.pid = in.readString();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.sourceType = in.readString();
        this.rftType = in.readInt();
        this.thumb = in.readString();
        this.thumbon = in.readString();
        // Rebuilds the children through ChannelBean.CREATOR, which means this same constructor,
        // once per nesting level. It gives null when the writer stored a null list.
        this.subChannelList = in.createTypedArrayList(ChannelBean.CREATOR);
        this.isOpenRecommend = in.readInt();
        this.isOpenTop = in.readInt();
        this.isOpenfixedPosition = in.readInt();
        this.recommendCode = in.readString();
        this.subChannelShowStyle = in.readInt();
        this.isSubShowAll = in.readInt();
        this.logo = in.readString();
        this.isReward = in.readString();
        this.otherChannel = in.readString();
        this.otherSite = in.readString();
        this.linkUrl = in.readString();
        this.styleCardJsonPath = in.readString();
        this.carouselJsonPath = in.readString();
        this.channelInfoJsonPath = in.readString();
        this.versionPath = in.readString();
        this.otherChannelId = in.readString();
        this.isVirtual = in.readByte() != 0;
        this.virtualName = in.readString();
        this.index = in.readInt();
        this.isSelected = in.readByte() != 0;
        this.isMainSelected = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR field by name when it unparcels a ChannelBean,
     * for example in createTypedArrayList above.
     */
    public static final Parcelable.Creator<ChannelBean> CREATOR = new Parcelable.Creator<ChannelBean>() {
        @Override
        public ChannelBean createFromParcel(Parcel source) {
            return new ChannelBean(source);
        }

        @Override
        public ChannelBean[] newArray(int size) {
            return new ChannelBean[size];
        }
    };
}
