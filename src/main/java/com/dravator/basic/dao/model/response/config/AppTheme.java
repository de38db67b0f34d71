/*
 * Holds the app's theme and layout configuration: strings, int switches, string lists, a footer
 * item list and three nested parcelable style objects, plus public constants for play-button
 * positions and tool kinds. An instance is filled through setters, or rebuilt from a Parcel by the
 * parcel constructor or by readFromParcel; both read the fields in exactly the order writeToParcel
 * writes them. Parcel data is positional and carries no field names, so all three sequences must
 * be changed together, because one mismatch shifts every later value. Of the instance fields, only
 * hasUpdate stays outside the parcel.
 */
package com.dravator.basic.dao.model.response.config;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravator.basic.dao.model.response.main.AppStyleData;
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class AppTheme implements Parcelable {

    private String toolType;
    private AppThemeStyle style;
    private String version;
    private String siteId;
    private int footAcr;        //是否开启中间按钮
    /**
     * Named value 1 for footAcr; no other footAcr value has a constant in this class.
     */
    public static final int FOOT_ACR_HAVE = 1;
    private String footToolScope;        //底部导航范围
    private List<FootListBean> footList;     //底部导航配置
    /**
     * Public and never written by writeToParcel, so any copy rebuilt from a Parcel starts at false
     * whatever the sender's value was.
     */
    public boolean hasUpdate = false;  //是否更新了版本
    private String apiSign;
    private List<String> attrList;
    private List<String> desktopIconList;
    private String baseUrl;
    private int darkMode;
    private int listviewType;
    private String listviewRatio;
    private int listStyle;
    private int imageRadian; //图片圆角属性 0 无 1有
    private int splitLine; //分割线 0无 1有
    private int playBtPosition;
    private int carouselType;
    private int isOpenHpb;
    private String hpbUrl;
    private List<String> guidePageImg;  //启动页图片
    private int isOpenGuide;  //是否开启启动页
    private PersonalCenterConfig personalCenterConfig;  //个人中心配置
    private AppStyleData appStyle;  //app主题配置
    /*
     * @Description: 播放按钮位置
     */

    @Retention(RetentionPolicy.SOURCE)
    public @interface PlayBtnPos {

        /**
         * Fields inside an annotation type are implicitly public static final; with SOURCE
         * retention the annotation itself is dropped at compile time, while these int values stay
         * usable as PlayBtnPos.CENTER and so on.
         */
        int CENTER = 1;
        int BOTTOM_LEFT = 2;
        int RIGHT_TOP = 3;
        int LEFT_TOP = 4;
        int BOTTOM_RIGHT = 5;

    }

    /**
     * Writes 25 entries in field declaration order, leaving out hasUpdate. Nested objects go
     * through writeParcelable, which also records their class name, while footList goes through
     * writeTypedList, which stores each element without a class name.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.toolType);
        dest.writeParcelable(this.style, flags);
        dest.writeString(this.version);
        dest.writeString(this.siteId);
        dest.writeInt(this.footAcr);
        dest.writeString(this.footToolScope);
        // A null list is written as a length of -1 and comes back as null, not as an empty list;
        // the string lists below behave the same way.
        dest.writeTypedList(this.footList);
        dest.writeString(this.apiSign);
        dest.writeStringList(this.attrList);
        dest.writeStringList(this.desktopIconList);
        dest.writeString(this.baseUrl);
        dest.writeInt(this.darkMode);
        dest.writeInt(this.listviewType);
        dest.writeString(this.listviewRatio);
        dest.writeInt(this.listStyle);
        dest.writeInt(this.imageRadian);
        dest.writeInt(this.splitLine);
        dest.writeInt(this.playBtPosition);
        dest.writeInt(this.carouselType);
        dest.writeInt(this.isOpenHpb);
        dest.writeString(this.hpbUrl);
        dest.writeStringList(this.guidePageImg);
        dest.writeInt(this.isOpenGuide);
        dest.writeParcelable(this.personalCenterConfig, flags);
        dest.writeParcelable(this.appStyle, flags);
    }

    /**
     * Leaves every int at 0 and every reference at null until setters run.
     */
    public AppTheme() {
    }

    /**
     * Must read with the same Parcel methods and in the same order as writeToParcel; for example,
     * reading footAcr before siteId would take string data as an int and misalign everything after
     * it.
     */
    protected AppTheme(Parcel in) {
        this.toolType = in.readString();
        // The class loader lets readParcelable resolve the class name stored by writeParcelable;
        // an entry written as null reads back as null.
        this.style = in.readParcelable(AppThemeStyle.class.getClassLoader());
        this.version = in.readString();
        this.siteId = in.readString();
        this.footAcr = in.readInt();
        this.footToolScope = in.readString();
        // Needs FootListBean.CREATOR because writeTypedList stored no class names for the
        // elements.
        this.footList = in.createTypedArrayList(FootListBean.CREATOR);
        this.apiSign = in.readString();
        this.attrList = in.createStringArrayList();
        this.desktopIconList = in.createStringArrayList();
        this.baseUrl = in.readString();
        this.darkMode = in.readInt();
        this.listviewType = in.readInt();
        this.listviewRatio = in.readString();
        this.listStyle = in.readInt();
        this.imageRadian = in.readInt();
        this.splitLine = in.readInt();
        this.playBtPosition = in.readInt();
        this.carouselType = in.readInt();
        this.isOpenHpb = in.readInt();
        this.hpbUrl = in.readString();
        this.guidePageImg = in.createStringArrayList();
        this.isOpenGuide = in.readInt();
        this.personalCenterConfig = in.readParcelable(PersonalCenterConfig.class.getClassLoader());
        this.appStyle = in.readParcelable(AppStyleData.class.getClassLoader());
    }

    /**
     * Android finds this static field by name when it rebuilds an instance from a Parcel;
     * createFromParcel hands off to the parcel constructor.
     */
    public static final Creator<AppTheme> CREATOR = new Creator<AppTheme>() {

        @Override
        public AppTheme createFromParcel(Parcel source) {
            return new AppTheme(source);
        }

        @Override
        public AppTheme[] newArray(int size) {
            return new AppTheme[size];
        }
    };

    /*
     * @Description: 工具类型
     */

    public enum ToolType {
        /**
         * Constant names are lowercase and case-sensitive, so ToolType.valueOf matches only an
         * exact spelling and throws IllegalArgumentException otherwise; for example, "news"
         * matches but "News" does not.
         */
        news
        , logo
        , navImage
        , personal
        , burst
        , epaper
        , search
        , channel
        , wemedia
        , topic
        , scene
        , video
        , navCenter
        , rft
        , serve
        , addChannel
        , politic
        , paipai
        , showlive
        , community
        , lighthouse
        , bbs
        , personal2
        , scan
        , livehood
        , weather
        , wish
        , qmp
        , outlink
    }

    public AppStyleData getAppStyle() {
        return appStyle;
    }

    public void setAppStyle(AppStyleData appStyle) {
        this.appStyle = appStyle;
    }

    public PersonalCenterConfig getPersonalCenterConfig() {
        return personalCenterConfig;
    }

    public void setPersonalCenterConfig(PersonalCenterConfig personalCenterConfig) {
        this.personalCenterConfig = personalCenterConfig;
    }

    public int getIsOpenGuide() {
        return isOpenGuide;
    }

    public void setIsOpenGuide(int isOpenGuide) {
        this.isOpenGuide = isOpenGuide;
    }

    public List<String> getGuidePageImg() {
        return guidePageImg;
    }

    public void setGuidePageImg(List<String> guidePageImg) {
        this.guidePageImg = guidePageImg;
    }

    public int getSplitLine() {
        return splitLine;
    }

    public void setSplitLine(int splitLine) {
        this.splitLine = splitLine;
    }

    public int getListStyle() {
        return listStyle;
    }

    public void setListStyle(int listStyle) {
        this.listStyle = listStyle;
    }

    public int getImageRadian() {
        return imageRadian;
    }

    public void setImageRadian(int imageRadian) {
        this.imageRadian = imageRadian;
    }

    /**
     * Returns the raw int; nothing in this class limits it to the values 1 to 5 named in
     * PlayBtnPos.
     */
    public int getPlayBtPosition() {
        return playBtPosition;
    }

    public void setPlayBtPosition(int playBtPosition) {
        this.playBtPosition = playBtPosition;
    }

    public int getCarouselType() {
        return carouselType;
    }

    public void setCarouselType(int carouselType) {
        this.carouselType = carouselType;
    }

    public int getIsOpenHpb() {
        return isOpenHpb;
    }

    public void setIsOpenHpb(int isOpenHpb) {
        this.isOpenHpb = isOpenHpb;
    }

    public String getHpbUrl() {
        return hpbUrl;
    }

    public void setHpbUrl(String hpbUrl) {
        this.hpbUrl = hpbUrl;
    }

    public int getListviewType() {
        return listviewType;
    }

    public void setListviewType(int listviewType) {
        this.listviewType = listviewType;
    }

    public String getListviewRatio() {
        return listviewRatio;
    }

    public void setListviewRatio(String listviewRatio) {
        this.listviewRatio = listviewRatio;
    }

    public int getDarkMode() {
        return darkMode;
    }

    public void setDarkMode(int darkMode) {
        this.darkMode = darkMode;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public List<String> getDesktopIconList() {
        return desktopIconList;
    }

    public void setDesktopIconList(List<String> desktopIconList) {
        this.desktopIconList = desktopIconList;
    }

    public List<String> getAttrList() {
        return attrList;
    }

    public void setAttrList(List<String> attrList) {
        this.attrList = attrList;
    }

    public String getApiSign() {
        return apiSign;
    }

    public void setApiSign(String apiSign) {
        this.apiSign = apiSign;
    }

    /**
     * Returns the stored list itself, not a copy, so changes the caller makes are seen by this
     * object and by the next writeToParcel; it may be null.
     */
    public List<FootListBean> getFootList() {
        return footList;
    }

    public void setFootList(List<FootListBean> footList) {
        this.footList = footList;
    }

    /**
     * Fills an existing instance using the same sequence as the parcel constructor. It overwrites
     * every parcelled field and leaves hasUpdate untouched, so any change to writeToParcel has to
     * be copied here and into the constructor.
     */
    public void readFromParcel(Parcel source) {
        this.toolType = source.readString();
        this.style = source.readParcelable(AppThemeStyle.class.getClassLoader());
        this.version = source.readString();
        this.siteId = source.readString();
        this.footAcr = source.readInt();
        this.footToolScope = source.readString();
        this.footList = source.createTypedArrayList(FootListBean.CREATOR);
        this.apiSign = source.readString();
        this.attrList = source.createStringArrayList();
        this.desktopIconList = source.createStringArrayList();
        this.baseUrl = source.readString();
        this.darkMode = source.readInt();
        this.listviewType = source.readInt();
        this.listviewRatio = source.readString();
        this.listStyle = source.readInt();
        this.imageRadian = source.readInt();
        this.splitLine = source.readInt();
        this.playBtPosition = source.readInt();
        this.carouselType = source.readInt();
        this.isOpenHpb = source.readInt();
        this.hpbUrl = source.readString();
        this.guidePageImg = source.createStringArrayList();
        this.isOpenGuide = source.readInt();
        this.personalCenterConfig = source.readParcelable(PersonalCenterConfig.class.getClassLoader());
        this.appStyle = source.readParcelable(AppStyleData.class.getClassLoader());
    }

    /**
     * 0 means the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getFootAcr() {
        return footAcr;
    }

    public void setFootAcr(int footAcr) {
        this.footAcr = footAcr;
    }

    public String getFootToolScope() {
        return footToolScope;
    }

    public void setFootToolScope(String footToolScope) {
        this.footToolScope = footToolScope;
    }

    public String getToolType() {
        return toolType;
    }

    public void setToolType(String toolType) {
        this.toolType = toolType;
    }

    public AppThemeStyle getStyle() {
        return style;
    }

    public void setStyle(AppThemeStyle style) {
        this.style = style;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

}
