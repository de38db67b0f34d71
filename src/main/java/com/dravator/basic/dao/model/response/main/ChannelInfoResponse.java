/*
 * Describes one channel returned by the server: its identity, type codes, display and permission
 * flags, JSON data path and images. Because it extends BaseResponse, parceling always starts with
 * the base class. writeToParcel calls super.writeToParcel first, and the Parcel constructor calls
 * super(in) first. Only then do both handle this class's 23 fields. Their write and read sequences
 * mirror each other one to one, so a reordered or added field must move in both, or every later
 * value is read into the wrong field.
 */
package com.dravator.basic.dao.model.response.main;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;

public class ChannelInfoResponse extends BaseResponse {

    private String alias;
    private int channelType;//1.新闻，2直播，301表单，290专栏，
    private int contentType;//0：频道列表；1：频道；2：专栏；3：直播；4：问卷调查；5：视频直播；6：录播；7：图片。
    private String createTime;
    private String description;
    private String id;
    private int isDefaultSub;//默认订阅 1是 0否
    private int isFixed; //是否固定频道0否1为是 选择栏目时，非固定的可以被用户删除
    private int isInjection;
    private int isShield;
    /**
     * This flag uses 1 and 2, not 0 and 1. When the JSON omits it, the field keeps Java's default
     * of 0, which matches neither state.
     */
    private int ischeck;//1 启用 2 暂停
    private int iscomment;//是否开启评论
    /**
     * When the JSON omits it, the field stays 0, which by its own note means "not shown".
     */
    private int isshow;//1为展示 0为不展示
    private String jsonPath;//数据json地址
    private String longCode;
    private String name;
    private String pid;
    private int rftType;//是否地方校专频道 ；0否 1是；
    private String siteId;
    private int sort;
    private String sourceType;
    private String thumb;//频道的横版图片
    private String thumbon;//竖版图片

    public ChannelInfoResponse() {

    }

    public String getAlias() {
        return alias;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getContentType() {
        return contentType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public int getIsDefaultSub() {
        return isDefaultSub;
    }

    public int getIsFixed() {
        return isFixed;
    }

    public int getIsInjection() {
        return isInjection;
    }

    public int getIsShield() {
        return isShield;
    }

    public int getIscheck() {
        return ischeck;
    }

    public int getIscomment() {
        return iscomment;
    }

    public int getIsshow() {
        return isshow;
    }

    public String getJsonPath() {
        return jsonPath;
    }

    public String getLongCode() {
        return longCode;
    }

    public String getName() {
        return name;
    }

    public String getPid() {
        return pid;
    }

    public int getRftType() {
        return rftType;
    }

    public String getSiteId() {
        return siteId;
    }

    public int getSort() {
        return sort;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getThumb() {
        return thumb;
    }

    public String getThumbon() {
        return thumbon;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setChannelType(int channelType) {
        this.channelType = channelType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefaultSub(int isDefaultSub) {
        this.isDefaultSub = isDefaultSub;
    }

    public void setIsFixed(int isFixed) {
        this.isFixed = isFixed;
    }

    public void setIsInjection(int isInjection) {
        this.isInjection = isInjection;
    }

    public void setIsShield(int isShield) {
        this.isShield = isShield;
    }

    public void setIscheck(int ischeck) {
        this.ischeck = ischeck;
    }

    public void setIscomment(int iscomment) {
        this.iscomment = iscomment;
    }

    public void setIsshow(int isshow) {
        this.isshow = isshow;
    }

    public void setJsonPath(String jsonPath) {
        this.jsonPath = jsonPath;
    }

    public void setLongCode(String longCode) {
        this.longCode = longCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setRftType(int rftType) {
        this.rftType = rftType;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setThumbon(String thumbon) {
        this.thumbon = thumbon;
    }

    /**
     * Declared on this class so that reading a parcel yields a ChannelInfoResponse with both base
     * and channel fields, not a bare BaseResponse.
     */
    public static final Creator<ChannelInfoResponse> CREATOR = new Creator<ChannelInfoResponse>() {
        @Override
        public ChannelInfoResponse createFromParcel(Parcel source) {
            return new ChannelInfoResponse(source);
        }

        @Override
        public ChannelInfoResponse[] newArray(int size) {
            return new ChannelInfoResponse[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first. The channel fields then follow from alias through thumbon, in the
        // same order the Parcel constructor reads them back. String fields may be null; the int
        // fields are always written as plain ints.
        super.writeToParcel(dest, flags);
        dest.writeString(this.alias);
        dest.writeInt(this.channelType);
        dest.writeInt(this.contentType);
        dest.writeString(this.createTime);
        dest.writeString(this.description);
        dest.writeString(this.id);
        dest.writeInt(this.isDefaultSub);
        dest.writeInt(this.isFixed);
        dest.writeInt(this.isInjection);
        dest.writeInt(this.isShield);
        dest.writeInt(this.ischeck);
        dest.writeInt(this.iscomment);
        dest.writeInt(this.isshow);
        dest.writeString(this.jsonPath);
        dest.writeString(this.longCode);
        dest.writeString(this.name);
        dest.writeString(this.pid);
        dest.writeInt(this.rftType);
        dest.writeString(this.siteId);
        dest.writeInt(this.sort);
        dest.writeString(this.sourceType);
        dest.writeString(this.thumb);
        dest.writeString(this.thumbon);
    }

    @Override
    public int describeContents() {
        // Reports no special contents such as file descriptors.
        return 0;
    }

    protected ChannelInfoResponse(Parcel in) {
        // Must come first. It consumes the base-class values from the parcel, so the reads below
        // start at alias, matching the position right after super.writeToParcel.
        super(in);
        this.alias = in.readString();
        this.channelType = in.readInt();
        this.contentType = in.readInt();
        this.createTime = in.readString();
        this.description = in.readString();
        this.id = in.readString();
        this.isDefaultSub = in.readInt();
        this.isFixed = in.readInt();
        this.isInjection = in.readInt();
        this.isShield = in.readInt();
        this.ischeck = in.readInt();
        this.iscomment = in.readInt();
        this.isshow = in.readInt();
        this.jsonPath = in.readString();
        this.longCode = in.readString();
        this.name = in.readString();
        this.pid = in.readString();
        this.rftType = in.readInt();
        this.siteId = in.readString();
        this.sort = in.readInt();
        this.sourceType = in.readString();
        this.thumb = in.readString();
        this.thumbon = in.readString();
    }
}
