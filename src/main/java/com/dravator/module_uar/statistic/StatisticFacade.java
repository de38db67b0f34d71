/*
 * Static entry points that each pass their arguments unchanged to one method of the StatBehavior
 * singleton, so callers never hold the instance. The method names here do not match the
 * StatBehavior methods they call, so read the target call to know which report is sent.
 */
package com.dravator.module_uar.statistic;

import android.app.Application;

import com.dravator.module_uar.bean.param.CustomEventParams;
import com.dravator.module_uar.bean.param.PageInfoBean;

import java.util.List;

public class StatisticFacade {

    /**
     * Passes the application, app key and client id to StatBehavior.initialize.
     */
    public static void init(Application application, String appKey, String clientId) {
        StatBehavior.getInstance().initialize(application, appKey, clientId);
    }

    public static void trackPage(String distinctId) {
        StatBehavior.getInstance().reportInstall(distinctId);
    }


    /**
     * The int parameter named context is a plain number given as the fourth argument of
     * updateUserInfo, not an Android Context.
     */
    public static void trackContent(String sharedDistinctId, String sharedName,
                                    String sharedImageUrl, int context) {
        StatBehavior.getInstance().updateUserInfo(sharedDistinctId, sharedName, sharedImageUrl, context);
    }

    /**
     * Sends a logout report.
     */
    public static void startSession() {
        StatBehavior.getInstance().reportLogout();
    }

    /**
     * Sends a login report. ActivityLifecycleTracker makes the same call when the app returns
     * after more than 30 seconds in the background.
     */
    public static void endSession() {
        StatBehavior.getInstance().reportLogin();
    }

    /**
     * The coordinates travel with the page to reportBrowseClose.
     */
    public static void trackPageLocation(PageInfoBean data, double latitude, double longitude) {
        StatBehavior.getInstance().reportBrowseClose(data, latitude, longitude);
    }

    public static void trackPageStart(PageInfoBean pageInfoBean) {
        StatBehavior.getInstance().reportComment(pageInfoBean);
    }

    public static void trackPageVisibility(boolean isLike, PageInfoBean pageInfoBean) {
        StatBehavior.getInstance().reportLikeOrDislike(isLike, pageInfoBean);
    }

    public static void trackPageEnd(PageInfoBean pageInfoBean) {
        StatBehavior.getInstance().reportMark(pageInfoBean);
    }

    public static void trackPageUpdate(PageInfoBean pageInfoBean) {
        StatBehavior.getInstance().reportOpen(pageInfoBean);
    }

    /**
     * referPage is passed as the second argument, after the page being opened.
     */
    public static void trackPageSwitch(PageInfoBean pageInfoBean, PageInfoBean referPage) {
        StatBehavior.getInstance().reportOpenWithReferrer(pageInfoBean, referPage);
    }

    public static void trackPageExit(PageInfoBean pageInfoBean) {
        StatBehavior.getInstance().reportShare(pageInfoBean);
    }

    public static void trackCustomEvent(CustomEventParams customEventParams) {
        StatBehavior.getInstance().reportCustomEvent(customEventParams);
    }

    /**
     * The followResource list is handed over as given, and the int type follows the channel id.
     */
    public static void trackEvent(String channelId, int type, String channelName, List<String> followResource) {
        StatBehavior.getInstance().reportDisinterest(channelId, type, channelName, followResource);
    }

    public static void trackOperation(boolean isCancel, int type, String channelId) {
        StatBehavior.getInstance().reportFocus(isCancel, type, channelId);
    }

    /**
     * The boolean named type goes first, followed by the bound account and the bind type.
     */
    public static void trackAccount(boolean type, String bindAccount, String bindType) {
        StatBehavior.getInstance().reportPushNews(type, bindAccount, bindType);
    }

    public static void trackSearch(String keywords) {
        StatBehavior.getInstance().reportSearch(keywords);
    }
}
