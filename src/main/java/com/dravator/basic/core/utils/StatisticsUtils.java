/*
 * Reports user behaviour to the module_uar statistics through StatBehavior, in four groups: the
 * session, page opens, page closes, and actions on a page such as comment, collect, praise, share,
 * follow, search and shield. Each report has one method that calls StatBehavior. The other methods
 * of that report forward to it, so a change to how a report is sent belongs in that one method
 * only. The build methods turn article, topic and pop-up beans into the PageInfoBean that the page
 * reports take.
 */
package com.dravator.basic.core.utils;

import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.common.utils.MetaDataUtil;
import com.dravator.module_uar.bean.param.PageInfoBean;
import com.dravator.module_uar.statistic.StatBehavior;

/**
 * The app's calls into the user-behaviour statistics (module_uar StatBehavior): page opens (with
 * the page they came from), page closes (read proportion and seconds stayed, counted from the
 * page's enter time), comment, collect, praise, follow, search, shield, and the session. The
 * screens name the same report in several forms; each form below says which report it sends.
 */
public class StatisticsUtils {

    /**
     * Fetched through getInstance on every call instead of kept in a field, so no report depends
     * on the order in which this class and the statistics module are set up.
     */
    private static StatBehavior behavior() {
        return StatBehavior.getInstance();
    }

    // --- session ----------------------------------------------------------------------------

    /** The app came to the front. */
    public static void start() {
        // Paired with stop(), which sends the matching logout report.
        behavior().reportLogin();
    }

    public static void stop() {
        behavior().reportLogout();
    }

    /** First start of this version, reported with the distribution channel. */
    public static void recordInstall() {
        // The channel is whatever MetaDataUtil returns for the manifest key "UMENG_CHANNEL". It is
        // passed through unchanged.
        behavior().reportInstall(MetaDataUtil.getMetaValue("UMENG_CHANNEL"));
    }

    // --- page open ---------------------------------------------------------------------------

    public static void onPageStart(PageInfoBean pageInfo) {
        // The single place that sends a plain open report. Every one-argument open method, and the
        // referrer form when it has no referrer, ends here.
        behavior().reportOpen(pageInfo);
    }

    /**
     * enterPage, onPageEnter, onPageView, reportPageView, reportPageEnter, trackPageView,
     * trackPage, trackPageInfo and recordPageInfo all forward unchanged to onPageStart, so each
     * sends the same open report.
     */
    public static void enterPage(PageInfoBean pageInfo) {
        onPageStart(pageInfo);
    }

    public static void onPageEnter(PageInfoBean pageInfo) {
        onPageStart(pageInfo);
    }

    public static void onPageView(PageInfoBean pageInfo) {
        onPageStart(pageInfo);
    }

    public static void reportPageView(PageInfoBean pageInfo) {
        onPageStart(pageInfo);
    }

    public static void reportPageEnter(PageInfoBean pageInfo) {
        onPageStart(pageInfo);
    }

    public static void trackPageView(PageInfoBean pageInfo) {
        onPageStart(pageInfo);
    }

    public static void trackPage(PageInfoBean pageInfo) {
        onPageStart(pageInfo);
    }

    public static void trackPageInfo(PageInfoBean pageInfo) {
        onPageStart(pageInfo);
    }

    public static void recordPageInfo(PageInfoBean pageInfo) {
        onPageStart(pageInfo);
    }

    /** A page opened from another; a null referrer counts as a plain open. */
    public static void onPageView(PageInfoBean pageInfo, PageInfoBean referPageInfo) {
        // A null referrer falls back to the plain open report rather than passing null to
        // reportOpenWithReferrer.
        if (referPageInfo == null) {
            onPageStart(pageInfo);
        } else {
            behavior().reportOpenWithReferrer(pageInfo, referPageInfo);
        }
    }

    /**
     * reportPageView, trackPageView and reportPageEnter with a referrer all go through
     * onPageView(page, referrer), so they keep its null check.
     */
    public static void reportPageView(PageInfoBean pageInfo, PageInfoBean referPageInfo) {
        onPageView(pageInfo, referPageInfo);
    }

    public static void trackPageView(PageInfoBean pageInfo, PageInfoBean referPageInfo) {
        onPageView(pageInfo, referPageInfo);
    }

    public static void reportPageEnter(PageInfoBean pageInfo, PageInfoBean referPageInfo) {
        onPageView(pageInfo, referPageInfo);
    }

    // --- page close --------------------------------------------------------------------------

    /**
     * proportion: how much of the page was seen (1.0 = all); enterTime: System.currentTimeMillis()
     * when the page opened.
     */
    public static void onPageEnd(PageInfoBean pageInfo, double proportion, long enterTime) {
        // The stay is sent in seconds with a fraction: if the page opened 12,500 ms before this
        // call, (now - enterTime) / 1000.0 gives 12.5. enterTime must come from
        // System.currentTimeMillis, the same clock read here.
        behavior().reportBrowseClose(pageInfo, proportion, (System.currentTimeMillis() - enterTime) / 1000.0);
    }

    /**
     * leavePage and every close method after it forward to onPageEnd unchanged, so each computes
     * the stay the same way.
     */
    public static void leavePage(PageInfoBean pageInfo, double proportion, long enterTime) {
        onPageEnd(pageInfo, proportion, enterTime);
    }

    public static void onPageExit(PageInfoBean pageInfo, double proportion, long enterTime) {
        onPageEnd(pageInfo, proportion, enterTime);
    }

    public static void reportPageExit(PageInfoBean pageInfo, double proportion, long enterTime) {
        onPageEnd(pageInfo, proportion, enterTime);
    }

    public static void reportPageLeave(PageInfoBean pageInfo, double proportion, long enterTime) {
        onPageEnd(pageInfo, proportion, enterTime);
    }

    public static void reportPageStay(PageInfoBean pageInfo, double proportion, long enterTime) {
        onPageEnd(pageInfo, proportion, enterTime);
    }

    public static void recordPageStay(PageInfoBean pageInfo, double proportion, long enterTime) {
        onPageEnd(pageInfo, proportion, enterTime);
    }

    public static void reportPageDuration(PageInfoBean pageInfo, double proportion, long enterTime) {
        onPageEnd(pageInfo, proportion, enterTime);
    }

    public static void trackPageExit(PageInfoBean pageInfo, double proportion, long enterTime) {
        onPageEnd(pageInfo, proportion, enterTime);
    }

    public static void trackPageLeave(PageInfoBean pageInfo, double proportion, long enterTime) {
        onPageEnd(pageInfo, proportion, enterTime);
    }

    // --- actions on a page -------------------------------------------------------------------

    public static void onComment(PageInfoBean pageInfo) {
        // reportComment and trackComment forward here.
        behavior().reportComment(pageInfo);
    }

    public static void reportComment(PageInfoBean pageInfo) {
        onComment(pageInfo);
    }

    public static void trackComment(PageInfoBean pageInfo) {
        onComment(pageInfo);
    }

    /**
     * Collecting is sent as StatBehavior's mark report. reportCollect and trackCollect forward
     * here.
     */
    public static void onCollect(PageInfoBean pageInfo) {
        behavior().reportMark(pageInfo);
    }

    public static void reportCollect(PageInfoBean pageInfo) {
        onCollect(pageInfo);
    }

    public static void trackCollect(PageInfoBean pageInfo) {
        onCollect(pageInfo);
    }

    /** like: true for a praise, false for taking it back. */
    public static void onPraise(boolean like, PageInfoBean pageInfo) {
        // The flag goes through as reportLikeOrDislike's first argument. reportPraise and
        // trackPraise forward here.
        behavior().reportLikeOrDislike(like, pageInfo);
    }

    public static void reportPraise(boolean like, PageInfoBean pageInfo) {
        onPraise(like, pageInfo);
    }

    public static void trackPraise(boolean like, PageInfoBean pageInfo) {
        onPraise(like, pageInfo);
    }

    /**
     * Share has only this one form.
     */
    public static void trackShare(PageInfoBean pageInfo) {
        behavior().reportShare(pageInfo);
    }

    // --- follow (targetType 1: media account) -------------------------------------------------

    public static void trackFollow(boolean follow, int targetType, String targetId) {
        // The single place that sends a follow report. The seven follow forms, including the bare
        // track(...), all end here with their arguments unchanged.
        behavior().reportFocus(follow, targetType, targetId);
    }

    public static void track(boolean follow, int targetType, String targetId) {
        trackFollow(follow, targetType, targetId);
    }

    public static void reportFollow(boolean follow, int targetType, String targetId) {
        trackFollow(follow, targetType, targetId);
    }

    public static void reportAttention(boolean follow, int targetType, String targetId) {
        trackFollow(follow, targetType, targetId);
    }

    public static void trackMediaFollow(boolean follow, int targetType, String targetId) {
        trackFollow(follow, targetType, targetId);
    }

    public static void trackSubscribe(boolean follow, int targetType, String targetId) {
        trackFollow(follow, targetType, targetId);
    }

    public static void recordSubscribeEvent(boolean follow, int targetType, String targetId) {
        trackFollow(follow, targetType, targetId);
    }

    // --- search and shield -------------------------------------------------------------------

    public static void recordSearch(String keyword) {
        // recordSearchKey forwards here. The keyword is passed through as given.
        behavior().reportSearch(keyword);
    }

    public static void recordSearchKey(String keyword) {
        recordSearch(keyword);
    }

    /** "Not interested" in one news item. */
    public static void reportShieldNews(String newsId) {
        // Only the news id is given. The other three arguments of reportDisinterest are fixed at
        // 0, null and null.
        behavior().reportDisinterest(newsId, 0, null, null);
    }

    /** Labels the reader shields, comma-joined, sent like a follow change of that target type. */
    public static void reportShieldLabels(boolean shield, int targetType, String labels) {
        // Uses the same reportFocus call as a follow: the shield flag takes the follow flag's
        // place and the joined label string takes the target id's place.
        behavior().reportFocus(shield, targetType, labels);
    }

    // --- page info of content opened by link -------------------------------------------------

    public static PageInfoBean buildArticlePageInfo(NewsArticleBean article) {
        // Always returns a new bean and never null. A null article gives an empty bean, so callers
        // can report without checking.
        PageInfoBean pageInfo = new PageInfoBean();
        if (article != null) {
            pageInfo.setContentId(article.getId());
            pageInfo.setContentType(article.getContentType());
            pageInfo.setTitle(article.getTitle());
            pageInfo.setUrl(article.getUrl());
            pageInfo.setPublishTime(article.getPublishTime());
            pageInfo.setChannelId(article.getChannelId());
            pageInfo.setChannelName(article.getChannelName());
        }
        return pageInfo;
    }

    /**
     * For a topic the URL comes from getOtherUrl, and the source name is set but no content type
     * is.
     */
    public static PageInfoBean buildTopicPageInfo(NewsTopicBean topic) {
        PageInfoBean pageInfo = new PageInfoBean();
        if (topic != null) {
            pageInfo.setContentId(topic.getId());
            pageInfo.setTitle(topic.getTitle());
            // The topic's other URL is recorded as the page URL.
            pageInfo.setUrl(topic.getOtherUrl());
            pageInfo.setSourceName(topic.getSourceName());
        }
        return pageInfo;
    }

    /**
     * Like the other build methods, a null pop-up gives an empty bean rather than null.
     */
    public static PageInfoBean buildPopPageInfo(PopDataBean popData) {
        PageInfoBean pageInfo = new PageInfoBean();
        if (popData != null) {
            pageInfo.setContentId(popData.getContentId());
            pageInfo.setContentType(popData.getContentType());
            pageInfo.setTitle(popData.getTitle());
            // The pop-up's outgoing URL is recorded as the page URL.
            pageInfo.setUrl(popData.getOutUrl());
        }
        return pageInfo;
    }
}
