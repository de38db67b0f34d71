package com.dravator.basic.dao.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dravator.basic.dao.manager.ContentDataManager;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

import app.common.RoutePaths;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The site variant this build serves. The merged modules were built for several regional sites;
 * this build is the main edition, so every regional variant switch is off. loadSiteConfig fetches
 * the site info (site file, then API) off the main thread and hands it back on the main thread.
 */
public final class SiteFeatureUtils {

    private SiteFeatureUtils() {
    }

    /**
     * Whether this build is the portal's main edition, told by the build's flavor: a prefecture
     * flavor (this build's qdnPrefecture_jxqdn) is a regional edition, whose points page is the
     * app's own IntegralDetailActivity rather than the main edition's outlink page.
     */
    public static boolean isMainEdition() {
        return !com.dravator.basic.BuildInfo.FLAVOR.contains("Prefecture");
    }

    /** Main or secondary edition (not a regional variant). */
    public static boolean isMainOrSecondary() {
        return true;
    }

    public static boolean isAesEncryptEnabled() {
        return false;
    }

    public static boolean isAltFlashStyle4Site() {
        return false;
    }

    public static boolean isAnyRegional() {
        return false;
    }

    public static boolean isBbsTabSite() {
        return false;
    }

    public static boolean isBindStreetEnabled() {
        return false;
    }

    public static boolean isCloudServiceSite() {
        return false;
    }

    public static boolean isExtendedSite() {
        return false;
    }

    public static boolean isFirstVariant() {
        return false;
    }

    public static boolean isFlashCkSite() {
        return false;
    }

    public static boolean isFlashStyle4Site() {
        return false;
    }

    public static boolean isFocusingSite() {
        return false;
    }

    public static boolean isHorVideoStyle2Site() {
        return false;
    }

    public static boolean isHotWordSite() {
        return false;
    }

    public static boolean isJiaXiuTopicSite() {
        return false;
    }

    public static boolean isJiaXiuVerticalTopicSite() {
        return false;
    }

    public static boolean isLargeAvatarSite() {
        return false;
    }

    public static boolean isLiveDisabled() {
        return false;
    }

    public static boolean isNarrowTitleSite() {
        return false;
    }

    public static boolean isSecondVariant() {
        return false;
    }

    public static boolean isSite() {
        return false;
    }

    public static boolean isSiteC() {
        return false;
    }

    public static boolean isSiteL() {
        return false;
    }

    public static boolean isSiteOrQ() {
        return false;
    }

    public static boolean isSiteS() {
        return false;
    }

    public static boolean isSiteT() {
        return false;
    }

    public static boolean isSiteX() {
        return false;
    }

    public static boolean isSiteXOrU() {
        return false;
    }

    public static boolean isSmallFontSize() {
        return false;
    }

    public static boolean isSongJiang() {
        return false;
    }

    public static boolean isThemeGradientEnabled() {
        return false;
    }

    public static boolean isTopStyle() {
        return false;
    }

    public static boolean isVariantF() {
        return false;
    }

    public static boolean useAlternateVoice() {
        return false;
    }

    public static boolean useBlackAddIcon() {
        return false;
    }

    public static boolean useCompactTabSpacing() {
        return false;
    }

    public static boolean useHfWeather() {
        return false;
    }

    public static boolean useMediaUpload() {
        return false;
    }

    public static boolean useRedChannelIcon() {
        return false;
    }

    /** On-demand detail page: radio programmes (type 2) get the audio page, TV the video page. */
    public static String getVodDetailPath(int rtfType) {
        return rtfType == 2 ? RoutePaths.RftRadioVodDetailActivityPath : RoutePaths.RftVodDetailActivityPath;
    }

    public static void loadSiteConfig(Context context, Function1<RequestSiteInfoResult, Unit> callback) {
        final Context appContext = context.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            RequestSiteInfoResult result = ContentDataManager.getInstance(appContext)
                    .getInteractionManager().getSiteInfo(false);
            main.post(() -> callback.invoke(result));
        }, "site-config").start();
    }

    /** Same as loadSiteConfig; the screens that need the site's feature list call it by this name. */
    public static void initSiteFeatureList(Context context, Function1<RequestSiteInfoResult, Unit> callback) {
        loadSiteConfig(context, callback);
    }
}
