/*
 * Holds the app's theme and site settings in one lazily created shared instance. The first
 * getInstance() builds it from SharedPreferences through SpUtils, falling back to the bundled
 * apptpl.json asset. init() first restores the display mode (solemn, festive, solemn-home) from
 * the stored ExpandInfoResponse, then picks an AppTheme. A newly saved theme is adopted only once
 * every one of its icon files exists under the NavIcon folder; otherwise the last adopted theme or
 * the asset is used. Most style getters read through mAppTheme, its style and its optional
 * AppStyleData, so they need a theme to be loaded. The remaining site fields are plain holders
 * that callers fill, and the object can be written to and rebuilt from a Parcel.
 */
package com.dravator.basic.dao.appConifg;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.client.JsonParser;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.AssetUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImmersiveHelper;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.MetaDataUtil;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.dao.R;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.ChannelSubscribeFont;
import com.dravator.basic.dao.model.response.main.AppMicroData;
import com.dravator.basic.dao.model.response.main.AppStyleData;
import com.dravator.basic.dao.model.response.main.ChannelJson;
import com.dravator.basic.dao.model.response.main.ExpandInfoResponse;
import com.dravator.basic.dao.model.response.main.PersonalCenterConfig;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;

import app.common.AppConstants;

import java.io.File;
import java.util.List;

public class AppThemeInstance implements Parcelable {
    /**
     * Static, and assigned only by the private constructor, so the preference-backed setters and
     * getThemeColorRes use the context captured when the shared instance was built.
     */
    private static Context mContext;
    private static final String TAG = "AppThemeInstance";

    /**
     * Values returned by getThemeStyleType; getThemeType and isBlueTheme group BLUE with
     * BLUE_WHITE, and isWhiteTheme groups the two white variants.
     */
    public static final int BLUE = 1;
    public static final int RED = 2;
    public static final int BLUE_WHITE = 3;
    public static final int RED_WHITE = 4;


    /**
     * Compared with the result of resolveMode; 0, its default, means no special mode is active.
     */
    public static final int SOLEMN_MODE = 1;
    public static final int FESTIVE_MODE = 2;
    public static final int SOLEMN_HOME_MODE = 3;


    /**
     * These paths and flags are only held here for callers; nothing in this class reads or loads
     * the files they name.
     */
    private String versionJsonPath;
    private String floatJsonPath;
    private String adJsonPath;
    private String ejectJsonPath;
    private boolean interceptNewsProperty;
    private int payAbility;
    private List<String> openMarket;

    public String getLesseeId() {
        return lesseeId;
    }

    public void setAdJsonPath(String adJsonPath) {
        this.adJsonPath = adJsonPath;
    }

    public String getLogo() {
        return logo;
    }

    /** Share links carry the site id as shareAppId. */
    public String getShareAppId() {
        return getSiteId();
    }

    /** Shares without a picture use the site logo. */
    public String getDefaultShareImage() {
        return logo;
    }

    private String logo;

    public void setAgreementUrl(String agreementUrl) {
        // Persists only a non-null value that differs from the current one, so repeating the same
        // URL skips the write and null never clears the stored URL.
        if (agreementUrl != null && !agreementUrl.equals(this.agreementUrl)) {
            SpUtils.putString(mContext, AGREEMENT_URL, agreementUrl);
            this.agreementUrl = agreementUrl;
        }

    }

    public List<AppMicroData> getMicroAppList() {
        return microAppList;
    }

    public void setAppStyle(AppStyleData appStyle) {
        // Writes into the current theme object, so a theme must already be loaded.
        mAppTheme.setAppStyle(appStyle);
    }

    private List<AppMicroData> microAppList;

    /**
     * APP_THEME holds a newly fetched theme still waiting for its icons; APP_THEME_LAST holds the
     * theme that was last adopted (see loadAppTheme).
     */
    public static final String APP_THEME = "APP_THEME";
    public static final String APP_THEME_LAST = "APP_THEME_LAST";
    public static final String APP_MODE = "app_mode";
    /**
     * Key holding the JSON of the last ExpandInfoResponse passed to saveModeInfo; loadModeInfo
     * reads it back.
     */
    public static final String APP_MODE_LAST = "app_mode_last";

    /**
     * Starts true and is reset to true on each load; loadAppTheme sets it false only when the
     * theme had to be parsed from the bundled asset.
     */
    private boolean hasUpdated = true;

    /**
     * 隐私声明链接
     */
    private String privacyStatementUrl;

    /**
     * 用户协议链接
     */
    public static final String AGREEMENT_URL = "agreementUrl";
    /**
     * 隐私声明链接
     */
    public static final String PRIVACY_STATEMENT_URL = "PRIVACY_STATEMENT_URL";
    private String agreementUrl;

    private AppTheme mAppTheme;

    public String getNavIconPath() {
        // Folder where a theme version's icons are expected, for example appFilesDir + "/NavIcon/"
        // + the version of the current theme.
        return String.format("%s%s%s%s%s", AppConstants.appFilesDir, File.separator, "NavIcon", File.separator, mAppTheme.getVersion());
    }

    public void setAppTheme(AppTheme appTheme) {
        this.mAppTheme = appTheme;
        // Keeps the application's rounded-image flag in step with the new theme; isImageRadian
        // dereferences the theme, so appTheme must not be null.
        BaseApplication.instance().setRoundImg(isImageRadian());
    }

    public String buildNavIconPath(String version) {
        // Same layout as getNavIconPath but for any version, so loadAppTheme can check a pending
        // theme's icons before that theme becomes current.
        return String.format("%s%s%s%s%s", AppConstants.appFilesDir, File.separator, "NavIcon", File.separator, version);
    }

    private String carouselThemeColor;

    public void setCarouselThemeColor(String carouselThemeColor) {
        this.carouselThemeColor = carouselThemeColor;
    }

    private List<ChannelJson> channelsJson;

    public void setChannelsJson(List<ChannelJson> channelsJson) {
        this.channelsJson = channelsJson;
    }

    public List<String> getOpenMarket() {
        return openMarket;
    }

    private String darkMode;

    public void setDarkMode(String darkMode) {
        this.darkMode = darkMode;
    }

    private ExpandInfoResponse modeInfo;

    public int getPayAbility() {
        return payAbility;
    }

    private String description;

    public void setDescription(String description) {
        this.description = description;
    }

    public PersonalCenterConfig getPersonalCenterConfig() {
        return mAppTheme.getPersonalCenterConfig();
    }

    private String securityCenter;


    public void setEjectJsonPath(String ejectJsonPath) {
        this.ejectJsonPath = ejectJsonPath;
    }

    public String getPrivacyStatementUrl() {
        return privacyStatementUrl;
    }

    public void setFloatJsonPath(String floatJsonPath) {
        this.floatJsonPath = floatJsonPath;
    }

    public int getRadioChannelStyle() {
        // AppStyleData is optional in the theme; a default-constructed one stands in, so the
        // getter then returns whatever AppStyleData defaults to. The other AppStyleData getters
        // below repeat this pattern.
        AppStyleData mAppStyleData = mAppTheme.getAppStyle();
        if (mAppStyleData == null) {
            mAppStyleData = new AppStyleData();
        }
        return mAppStyleData.getRadioChannelStyle();
    }

    private boolean hasSiteInfo;

    public void setHasSiteInfo(boolean hasSiteInfo) {
        this.hasSiteInfo = hasSiteInfo;
    }

    public int getReporterCardStyle() {
        return reporterCardStyle;
    }

    public void setReporterCardStyle(int reporterCardStyle) {
        this.reporterCardStyle = reporterCardStyle;
    }

    public void setInterceptNewsProperty(boolean interceptNewsProperty) {
        this.interceptNewsProperty = interceptNewsProperty;
    }

    public String getDetailVoicePlay() {
        // Assumes the theme's style and its rft section are both present.
        return mAppTheme.getStyle().getRft().getDetailVoicePlay();
    }

    public void setAndriodStoreCheck(int andriodStoreCheck) {
        this.isAndriodStoreCheck = andriodStoreCheck;
    }

    public String getSearchFontColor() {
        // The news-list match colour wins when it is non-empty; otherwise the top navigation's
        // search font colour is returned, which may itself be empty.
        if (!TextUtils.isEmpty(mAppTheme.getStyle().getNewsList().getEsMatchFont())) {
            return mAppTheme.getStyle().getNewsList().getEsMatchFont();
        }
        return mAppTheme.getStyle().getTopNav().getSearchFontColor();
    }

    private int isOpenPaiPai;

    public void setOpenPaiPai(int openPaiPai) {
        isOpenPaiPai = openPaiPai;
    }

    public String getSafeCenterUrl() {
        // Appends the safe-centre page path and the site id as the sid query parameter to the
        // theme's base URL; the id always comes from the shared instance, even when this object
        // was rebuilt from a Parcel.
        return getAppTheme().getBaseUrl() + "/html/safeCenter/safeCenter.html?sid=" + AppThemeInstance.getInstance().getAppTheme().getSiteId();
    }

    public void setLesseeId(String lesseeId) {
        this.lesseeId = lesseeId;
    }

    private String lesseeId;

    private long siteStaticVersion;

    public String getSiteId() {
        // Unlike most getters this one is null-safe, returning null while no theme has been
        // loaded.
        if (mAppTheme == null) {
            return null;
        }
        return mAppTheme.getSiteId();
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean hasUpdated() {
        return hasUpdated;
    }

    /** Theme images come from the downloaded icon folder while the theme has not been refreshed. */
    public boolean isLocalThemeImage() {
        return !hasUpdated;
    }

    /**
     * Holder idiom: the JVM initialises SingletonHolder on the first getInstance() call, so the
     * instance is created lazily and only once.
     */
    private static class SingletonHolder {
        private static AppThemeInstance INSTANCE = new AppThemeInstance();
    }

    private AppThemeInstance() {

        mContext = AppContextUtils.getContext();
        // With no context yet, init is skipped and mAppTheme and modeInfo stay null; resolveMode
        // then yields 0. The constructor never runs again, so a later call to init() is needed to
        // load anything.
        if (mContext != null) {
            Logger.info(TAG, "initData ");
            init();
        }
    }

    public void init() {
        // The mode is restored first, then the theme (which also updates the rounded-image flag),
        // then the two policy URLs are read back from preferences.
        loadModeInfo();
        loadAppTheme();
        privacyStatementUrl = SpUtils.getString(mContext, PRIVACY_STATEMENT_URL);
        agreementUrl = SpUtils.getString(mContext, AGREEMENT_URL);
    }


    public static final AppThemeInstance getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public String getSiteInfoId() {
        return siteInfoId;
    }

    public void setSiteInfoId(String siteInfoId) {
        this.siteInfoId = siteInfoId;
    }

    public void setMicroAppList(List<AppMicroData> microAppList) {
        this.microAppList = microAppList;
    }

    public String getSiteInfoName() {
        return siteInfoName;
    }

    public void setOpenMarket(List<String> openMarket) {
        this.openMarket = openMarket;
    }

    public long getSiteStaticVersion() {
        return siteStaticVersion;
    }

    public void setPayAbility(int payAbility) {
        this.payAbility = payAbility;
    }

    public String getSiteVersion() {
        return siteVersion;
    }

    public void setPrivacyStatementUrl(String privacyStatementUrl) {
        // Same rule as setAgreementUrl: only a non-null, changed URL is stored, and null leaves
        // the saved value in place.
        if (privacyStatementUrl != null && !privacyStatementUrl.equals(this.privacyStatementUrl)) {
            SpUtils.putString(mContext, PRIVACY_STATEMENT_URL, privacyStatementUrl);
            this.privacyStatementUrl = privacyStatementUrl;
        }

    }


    public String getThemeColor() {
        return getThemeColorHex();
    }

    public int getThemeColorInt() {
        String themeHex = "#F54D42";
        // bluecolor and redcolor use the server colour value, bluewhitecolor uses a fixed colour,
        // and redwhitecolor or any other code keeps the default. A null code makes the String
        // switch throw NullPointerException.
        switch (getAppTheme().getStyle().getThemeColor().getCode()) {
            case "bluecolor":
                themeHex = getThemeColorValue();
                break;
            case "bluewhitecolor":
                themeHex = "#01A6EA";
                break;
            case "redcolor":
                themeHex = getThemeColorValue();
                break;
            case "redwhitecolor":
                break;
        }
        return ColorUtils2.parseColor(themeHex);
    }


    private int reporterCardStyle;
    private int isAndriodStoreCheck;
    private String siteInfoId;
    private String siteInfoName;
    private String siteVersion;

    /**
     * 保存app的模式
     */
    public void saveModeInfo(ExpandInfoResponse info) {
        // A null info writes nothing. Otherwise the JSON is stored when nothing was saved before,
        // or when the saved copy parses and is not equal to info.
        if (info != null) {
            String last = SpUtils.getString(mContext, APP_MODE_LAST);
            if (!TextUtils.isEmpty(last)) {
                ExpandInfoResponse mInfo = JsonParser.fromJson(last, ExpandInfoResponse.class);
                if (mInfo != null) {
                    if (!info.equals(mInfo)) {
                        SpUtils.putString(mContext, APP_MODE_LAST, JsonParser.toJson(info));
                    }
                }
            } else {
                SpUtils.putString(mContext, APP_MODE_LAST, JsonParser.toJson(info));
            }
        }

        // Reloads even when nothing was written, so modeInfo always mirrors what is stored.
        loadModeInfo();
    }

    /**
     * @return 0表示蓝色主题 1表示红色主题
     */
    public int getThemeType() {
        // For example "bluewhitecolor" maps to BLUE_WHITE and gives 0, while "redcolor" or an
        // unknown code maps to RED and gives 1.
        return getThemeStyleType() == BLUE || getThemeStyleType() == BLUE_WHITE ? 0 : 1;
    }

    public void setSiteInfoName(String siteInfoName) {
        this.siteInfoName = siteInfoName;
    }

    private TopNewsInfo topNewsInfo;

    public TopNewsInfo getTopNewsInfo() {
        return topNewsInfo;
    }

    public void setSiteStaticVersion(long siteStaticVersion) {
        this.siteStaticVersion = siteStaticVersion;
    }

    public String getAdJsonPath() {
        return adJsonPath;
    }

    public int getTopicDetailStyle() {
        AppStyleData mAppStyleData = mAppTheme.getAppStyle();
        if (mAppStyleData == null) {
            mAppStyleData = new AppStyleData();
        }
        return mAppStyleData.getTopicDetailStyle();
    }

    public String getAgreementUrl() {
        return agreementUrl;
    }

    public String getVersionJsonPath() {
        return versionJsonPath;
    }

    public void setSiteVersion(String siteVersion) {
        this.siteVersion = siteVersion;
    }

    public AppTheme getAppTheme() {
        return mAppTheme;
    }

    public void setTopNewsInfo(TopNewsInfo topNewsInfo) {
        this.topNewsInfo = topNewsInfo;
    }

    public int getThemeColorRes() {
        // Uses the fixed blue or red colour resources, not the colour sent in the theme.
        if (getThemeType() == 0) {
            return ContextCompat.getColor(mContext, R.color.color_theme_blue);
        } else {
            return ContextCompat.getColor(mContext, R.color.color_theme_red);
        }
    }

    public void loadModeInfo() {
        String local = SpUtils.getString(mContext, APP_MODE_LAST);
        // With nothing stored, a default ExpandInfoResponse is used; if parsing returns null,
        // resolveMode treats that as mode 0.
        if (TextUtils.isEmpty(local)) {
            modeInfo = new ExpandInfoResponse();
        } else {
            modeInfo = JsonParser.fromJson(local, ExpandInfoResponse.class);
        }
    }

    public void setVersionJsonPath(String versionJsonPath) {
        this.versionJsonPath = versionJsonPath;
    }

    public boolean isWhiteTheme() {
        // True only for the bluewhitecolor and redwhitecolor codes; the light-bar and title-bar
        // helpers below build on this.
        return getThemeStyleType() == BLUE_WHITE || getThemeStyleType() == RED_WHITE;
    }

    public String getCarouselThemeColor() {
        return carouselThemeColor;
    }

    public int getCarouselType() {
        return mAppTheme.getCarouselType();
    }

    public boolean isBlueTheme() {
        return getThemeStyleType() == BLUE_WHITE || getThemeStyleType() == BLUE;
    }

    public ChannelSubscribeFont getChannelSubscribe() {
        // Goes through the shared instance rather than this object, and needs the theme's style to
        // be present.
        return getInstance().getAppTheme().getStyle().getChannelSubscribe();
    }

    public List<ChannelJson> getChannelsJson() {
        return channelsJson;
    }

    public boolean isAndroidStoreMarket(Context context) {
        // A stored check flag of 0 turns the store check off outright.
        if (isAndriodStoreCheck == 0) {
            return false;
        }
        String version = AppContextUtils.getVersionName(context);
        String cMark = MetaDataUtil.getMetaValue("UMENG_CHANNEL");
        // Otherwise the result is true only when the server's site version equals the installed
        // version name and the UMENG_CHANNEL meta-data value is listed in openMarket.
        return TextUtils.equals(siteVersion, version)
                && this.openMarket != null
                && this.openMarket.contains(cMark);
    }

    public int getRegionLevel() {
        AppStyleData mAppStyleData = mAppTheme.getAppStyle();
        if (mAppStyleData == null) {
            mAppStyleData = new AppStyleData();
        }
        return mAppStyleData.getRegionLevel();
    }

    public boolean hasTopNews() {
        boolean has = false;
        // Top news counts as present only when syIsOpen is exactly "1" and the channel list is
        // non-null and non-empty.
        if (topNewsInfo != null && TextUtils.equals(topNewsInfo.getSyIsOpen(), "1")) {
            List<TopNewsInfo.SyChannelBean> syChannel = topNewsInfo.getSyChannel();
            if (syChannel != null && !syChannel.isEmpty()) {
                has = true;
            }
        }
        return has;
    }

    public int getThemeStyleType() {
        // Every code not listed here, "redcolor" included, falls through to RED.
        switch (mAppTheme.getStyle().getThemeColor().getCode()) {
            case "bluecolor":
                return BLUE;
            case "bluewhitecolor":
                return BLUE_WHITE;
            case "redwhitecolor":
                return RED_WHITE;
        }
        return RED;
    }

    /**
     * @return 判断是否是节日模式
     */
    public boolean isFestiveMode() {
        return FESTIVE_MODE == getCurrentMode();
    }

    public int getCurrentMode() {
        return resolveMode(modeInfo);
    }

    public boolean isHasSiteInfo() {
        return hasSiteInfo;
    }

    /**
     * Takes its argument rather than reading the field, so callers can test a mode they have not
     * yet saved.
     */
    public int resolveMode(ExpandInfoResponse modeInfo) {
        int currentMode = 0;
        if (modeInfo != null) {
            // With isExpire 1 the mode applies only inside the inclusive window, with startTime
            // and endTime compared directly to System.currentTimeMillis(). For example, start 1000
            // and end 2000 give darkMode at now 1500 and 0 at now 2500.
            if (modeInfo.getIsExpire() == 1) {
                long currentTime = System.currentTimeMillis();
                long startTime = modeInfo.getStartTime();
                long endTime = modeInfo.getEndTime();
                if (currentTime >= startTime && currentTime <= endTime) {
                    currentMode = modeInfo.getDarkMode();
                }
            } else if (modeInfo.getIsExpire() == 0) {
                currentMode = modeInfo.getDarkMode();
            }
        }

        return currentMode;
    }


    public String getDescription() {
        return description;
    }

    public boolean isGuideOpen() {
        // Only the exact value 1 opens the guide; isOpenPaiPai and isImageRadian follow the same
        // rule.
        return mAppTheme.getIsOpenGuide() == 1;
    }

    public String getEjectJsonPath() {
        return ejectJsonPath;
    }

    public boolean isOpenPaiPai() {
        return this.isOpenPaiPai == 1;
    }

    public String getFloatJsonPath() {
        return floatJsonPath;
    }

    public boolean isImageRadian() {
        return mAppTheme.getImageRadian() == 1;
    }

    public List<String> getGuidePageImg() {
        return mAppTheme.getGuidePageImg();
    }

    /** The site's home page: the template's base URL. */
    public String getHomeUrl() {
        return mAppTheme.getBaseUrl();
    }

    /** White themes draw light bars, so the status-bar icons turn dark. */
    public boolean isLightStatusBar() {
        return isWhiteTheme();
    }

    /** The template's dark mode: 1 draws a dark navigation bar. */
    public int getNavigationBarStyle() {
        return mAppTheme.getDarkMode();
    }

    /** White themes have a light title bar: selected titles take the theme colour. */
    public boolean isLightTitleBar() {
        return isWhiteTheme();
    }

    /** The other themes draw the title bar in the theme colour, with white items. */
    public boolean isWhiteNavStyle() {
        return !isWhiteTheme();
    }

    /** A home header colour set by the site puts white titles on it. */
    public boolean isWhiteTitleStyle() {
        return getHomeTitleChannelBackgroundColor() != 0;
    }

    /** Solemn mode turns the channel titles grey. */
    public boolean isGrayTitleStyle() {
        return isBlueMode();
    }

    /** 0 for the blue themes, 1 for the red ones. */
    public int getThemeStyle() {
        return isBlueTheme() ? 0 : 1;
    }

    /** 0 for the blue channel indicator point, 1 for the red one. */
    public int getIndicatorPointStyle() {
        return getThemeStyle();
    }

    /** Festive mode puts its picture behind the status bar of the page heads. */
    public boolean isShowStatusBarBg() {
        return isFestiveMode();
    }

    /** 1 where the add-channel icon on the header colour is tinted white (white themes). */
    public int getChannelBarIconMode() {
        return isWhiteTheme() ? 1 : 0;
    }

    public int getHomeTitleChannelBackgroundColor() {
        AppStyleData mAppStyleData = mAppTheme.getAppStyle();
        if (mAppStyleData == null) {
            mAppStyleData = new AppStyleData();
        }
        String color = mAppStyleData.getHomeTitleChannelBackground();
        // 0 stands for no colour, covering an empty or unparseable value; a value that parses to
        // 0, such as "#00000000", is therefore also read as no colour.
        int parseColor = 0;
        if (!TextUtils.isEmpty(color)) {
            try {
                // Color.parseColor throws IllegalArgumentException on a bad format; catching it
                // keeps the result at 0.
                parseColor = Color.parseColor(color);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return parseColor;
    }

    public boolean isShowRegion() {
        AppStyleData mAppStyleData = mAppTheme.getAppStyle();
        if (mAppStyleData == null) {
            mAppStyleData = new AppStyleData();
        }
        return mAppStyleData.getShowRegion() == 1;
    }

    public int getHomeTitleChannelStyle() {
        AppStyleData mAppStyleData = mAppTheme.getAppStyle();
        if (mAppStyleData == null) {
            mAppStyleData = new AppStyleData();
        }
        return mAppStyleData.getHomeTitleChannelStyle();
    }

    public boolean isServiceReady() {
        // Only reports what ImmersiveHelper says about support; nothing here depends on the theme.
        return ImmersiveHelper.getInstance().isSupported();
    }

    public int getHorizontalVideoChannelStyle() {
        AppStyleData mAppStyleData = mAppTheme.getAppStyle();
        if (mAppStyleData == null) {
            mAppStyleData = new AppStyleData();
        }
        return mAppStyleData.getHorizontalVideoChannelStyle();
    }

    public String getThemeColorHex() {
        // Same branching as getThemeColorInt but returns the hex string, with its own default and
        // its own fixed colour for bluewhitecolor; getThemeColor() returns this value.
        String themeHex = "#E02717";
        switch (getAppTheme().getStyle().getThemeColor().getCode()) {
            case "bluecolor":
                themeHex = getThemeColorValue();
                break;
            case "bluewhitecolor":
                themeHex = "#007EFF";
                break;
            case "redcolor":
                themeHex = getThemeColorValue();
                break;
            case "redwhitecolor":
                break;
        }
        return themeHex;
    }

    public String getThemeColorValue() {
        return mAppTheme.getStyle().getThemeColor().getColor();
    }

    public boolean isBlueMode() {
        // "Blue mode" here is the solemn mode, SOLEMN_MODE.
        return SOLEMN_MODE == getCurrentMode();
    }

    public boolean isSolemnHomeMode() {
        return SOLEMN_HOME_MODE == getCurrentMode();
    }

    public boolean isInterceptNewsProperty() {
        return interceptNewsProperty;
    }

    /**
     * 判断是否是庄重模式或者节日模式
     */
    public boolean isSolemnOrFestiveMode() {
        return isBlueMode() || isFestiveMode();
    }

    public int getLeaderStyle() {
        AppStyleData mAppStyleData = mAppTheme.getAppStyle();
        if (mAppStyleData == null) {
            mAppStyleData = new AppStyleData();
        }
        return mAppStyleData.getLeaderStyle();
    }

    private void loadAppTheme() {
        int _version_code = DensityUtils.getVersionCode(mContext);
        // A changed app version code empties both stored themes before anything is read; the -1
        // default means the first run also takes this branch and just records the version.
        if (SpUtils.getInt(mContext, APP_VERSION_CODE, -1) != _version_code) {
            //app版本变化 清空缓存主题
            SpUtils.putString(mContext, APP_THEME, "");
            SpUtils.putString(mContext, APP_THEME_LAST, "");

            SpUtils.putInt(mContext, APP_VERSION_CODE, DensityUtils.getVersionCode(mContext));
        }

        String newAppThemeStr = SpUtils.getString(mContext, APP_THEME);
        // Reset on every load so that only the asset fallback below can clear it.
        hasUpdated = true;
        if (!TextUtils.isEmpty(newAppThemeStr)) {
            AppTheme newAppTheme = JsonParser.fromJson(newAppThemeStr, AppTheme.class);
            if (newAppTheme != null && newAppTheme.getAttrList() != null) {
                boolean hasCompleteDownload = true;
                // Each non-empty attribute URL must already have a file named after its last path
                // segment. For example ".../img/tab.png" with version 7 is looked up as NavIcon/7
                // plus "/tab.png". substring keeps the leading slash, which File collapses into a
                // single separator.
                for (String imgUrl : newAppTheme.getAttrList()) {
                    if (TextUtils.isEmpty(imgUrl)) {
                        continue;
                    }
                    String filePathName = String.format("%s%s%s", buildNavIconPath(newAppTheme.getVersion()), File.separator, imgUrl.substring(imgUrl.lastIndexOf("/")));
                    if (!new File(filePathName).exists()) {
                        hasCompleteDownload = false;
                        // One missing icon is enough to reject the pending theme for this load,
                        // while APP_THEME keeps it for the next load.
                        break;
                    }
                }
                if (hasCompleteDownload) {
                    // On adoption the pending slot is cleared and the JSON is promoted to
                    // APP_THEME_LAST, so later loads take it straight from there. The early return
                    // skips the fallback below.
                    mAppTheme = newAppTheme;
                    SpUtils.putString(mContext, APP_THEME, "");
                    SpUtils.putString(mContext, APP_THEME_LAST, newAppThemeStr);
                    BaseApplication.instance().setRoundImg(isImageRadian());
                    return;
                } else {
                    Logger.info(TAG, "initAppTheme: hasCompleteDownload=false");
                }
            } else {
                Logger.info(TAG, "initAppTheme: newAppThemeStr==null");
            }
        }

        String lastAppTheme = SpUtils.getString(mContext, APP_THEME_LAST);
        // Fallback order: the last adopted theme, otherwise the bundled asset. If the asset is
        // empty too, mAppTheme keeps its earlier value.
        if (TextUtils.isEmpty(lastAppTheme)) {
            Logger.info(TAG, "initAppTheme: lastAppTheme=" + lastAppTheme);
            String appThemePre = AssetUtils.readAssetFile(mContext, CONFIG_ASSET_PATH);
            if (!TextUtils.isEmpty(appThemePre)) {
                hasUpdated = false;
                mAppTheme = JsonParser.fromJson(appThemePre, AppTheme.class);
                Logger.info(TAG, "initAppTheme: mAppTheme=" + mAppTheme);
            }
        } else {
            mAppTheme = JsonParser.fromJson(lastAppTheme, AppTheme.class);
            Logger.info(TAG, "initAppTheme: mAppTheme=" + mAppTheme);
        }

        BaseApplication.instance().setRoundImg(isImageRadian());
    }


    /**
     * 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the reads in the Parcel constructor field for
        // field, so a new field has to be added at the same position in both. Fields not listed
        // here, such as openMarket, microAppList, topNewsInfo, carouselThemeColor and modeInfo,
        // come back at their default values.
        dest.writeParcelable(this.mAppTheme, flags);
        dest.writeByte(this.hasUpdated ? (byte) 1 : (byte) 0);
        dest.writeString(this.privacyStatementUrl);
        dest.writeString(this.agreementUrl);
        dest.writeInt(this.isOpenPaiPai);
        dest.writeString(this.securityCenter);
        dest.writeLong(this.siteStaticVersion);
        // writeTypedList marks a null list, and createTypedArrayList then returns null, so a null
        // channel list survives the round trip.
        dest.writeTypedList(this.channelsJson);
        dest.writeInt(this.isOpenLive);
        dest.writeByte(this.hasSiteInfo ? (byte) 1 : (byte) 0);
        dest.writeString(this.adJsonPath);
        dest.writeString(this.versionJsonPath);
        dest.writeString(this.ejectJsonPath);
        dest.writeByte(this.interceptNewsProperty ? (byte) 1 : (byte) 0);
        dest.writeString(this.logo);
        dest.writeString(this.description);
        dest.writeString(this.lesseeId);
        dest.writeString(this.siteInfoId);
        dest.writeString(this.siteInfoName);
        dest.writeString(this.siteVersion);
        dest.writeInt(this.isAndriodStoreCheck);
        dest.writeInt(this.reporterCardStyle);
    }

    protected AppThemeInstance(Parcel in) {
        // Reads the theme with AppTheme's class loader, so AppTheme must itself be Parcelable, as
        // writeParcelable on the writing side already requires. This constructor does not set
        // mContext or run init.
        this.mAppTheme = in.readParcelable(AppTheme.class.getClassLoader());
        this.hasUpdated = in.readByte() != 0;
        this.privacyStatementUrl = in.readString();
        this.agreementUrl = in.readString();
        this.isOpenPaiPai = in.readInt();
        this.securityCenter = in.readString();
        this.siteStaticVersion = in.readLong();
        this.channelsJson = in.createTypedArrayList(ChannelJson.CREATOR);
        this.isOpenLive = in.readInt();
        this.hasSiteInfo = in.readByte() != 0;
        this.adJsonPath = in.readString();
        this.versionJsonPath = in.readString();
        this.ejectJsonPath = in.readString();
        this.interceptNewsProperty = in.readByte() != 0;
        this.logo = in.readString();
        this.description = in.readString();
        this.lesseeId = in.readString();
        this.siteInfoId = in.readString();
        this.siteInfoName = in.readString();
        this.siteVersion = in.readString();
        this.isAndriodStoreCheck = in.readInt();
        this.reporterCardStyle = in.readInt();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor; each call
     * creates a separate copy, not the shared instance.
     */
    public static final Parcelable.Creator<AppThemeInstance> CREATOR = new Parcelable.Creator<AppThemeInstance>() {
        @Override
        public AppThemeInstance createFromParcel(Parcel source) {
            return new AppThemeInstance(source);
        }

        @Override
        public AppThemeInstance[] newArray(int size) {
            return new AppThemeInstance[size];
        }
    };

    /**
     * Preference key for the version code that loadAppTheme compares against the installed app to
     * decide whether cached themes are discarded.
     */
    private static final String APP_VERSION_CODE = "app_version_code";
    /**
     * Name of the bundled theme template that loadAppTheme parses when no theme was ever stored.
     */
    private static final String CONFIG_ASSET_PATH = "apptpl.json";
    private int isOpenLive;

}
