/*
 * Reports app usage events to the GsManager SDK. Each public track method fixes an event code and
 * labels, fills an EventBuilder directly or through buildEventJson, and hands the JSON to
 * sendEvent. Stay durations instead go to trackTimedEventWithData as a begin/end pair. Both paths
 * add the account id and send nothing while enabled is false. Several methods first pass the event
 * code and news id to every registered EventListener, and that happens whether or not the event is
 * sent. One shared instance comes from getInstance, and the praise check needs preferences to be
 * set.
 */
package app.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.getui.gs.sdk.GsManager;
import com.tencent.smtt.export.external.interfaces.WebResourceResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsManager {
   private static final String PRAISED_NEWS_KEY = "praised_news_id";
   private static final String TAG = "e";
   /**
    * Created lazily by getInstance; the only constructor is private.
    */
   private static AnalyticsManager instance;
   /**
    * Optional; when null, events go out without an account_id key.
    */
   private AccountProvider accountProvider;
   /**
    * Gate for sendEvent and trackTimedEventWithData; listener notification and updateProfile do
    * not check it.
    */
   private boolean enabled;
   /**
    * Plain ArrayList: duplicates are kept and the list is iterated without copying. A listener
    * that adds or removes listeners from inside onEvent may make the loop throw
    * ConcurrentModificationException.
    */
   private final List<EventListener> listeners = new ArrayList();
   /**
    * Holds one marker per praised news id; trackNewsPraise reports nothing while this is null.
    */
   private SharedPreferences preferences;

   private AnalyticsManager() {
   }

   /**
    * Adds the account id to the event JSON in place, so the caller's object is changed. A null
    * data (begin calls of timed pairs) or a missing provider leaves it untouched, and a
    * JSONException is printed rather than thrown.
    */
   private void attachAccountId(JSONObject data) {
      if (data != null && this.accountProvider != null) {
         try {
            data.put("account_id", this.accountProvider.getAccountId());
         } catch (JSONException e) {
            e.printStackTrace();
         }
      }
   }

   public static AnalyticsManager getInstance() {
      // The second null check inside the lock stops two threads that both saw null from each
      // building an instance.
      if (instance == null) {
         synchronized (AnalyticsManager.class) {
            if (instance == null) {
               instance = new AnalyticsManager();
            }
         }
      }
      return instance;
   }

   /**
    * Runs before the event is built or sent and ignores enabled, so listeners hear events that
    * GsManager never receives.
    */
   private void notifyListeners(String eventCode, String objectId) {
      for (EventListener listener : this.listeners) {
         listener.onEvent(eventCode, objectId);
      }
   }

   /**
    * objectType is always C01 and the action goes to EventAction. A negative pagePercent leaves
    * EventPagePercent out, and null strings are omitted from the JSON.
    */
   public JSONObject buildEventJson(String eventName, String pageType, String newsId, String title, String linkUrl, String channelId, String channelName, String action, double pagePercent) {
      return (new EventBuilder()).setEventName(eventName).setPageType(pageType).setEventAction(action).setSelfObjectId(newsId).setObjectName(title).setObjectType("C01").setChannelClassId(channelId).setChannelClassName(channelName).setLinkUrl(linkUrl).setPagePercent(pagePercent).toJson();
   }

   /**
    * Web view resource hook for the analytics script of H5 pages. No script is served from the
    * app, so the response passes through unchanged.
    */
   public WebResourceResponse interceptResource(Context context, WebResourceResponse response, String url) {
      return response;
   }

   public void init(Context context) {
   }

   /**
    * Listeners always hear A0023 with the raw newsId. An empty or null newsId sends a bare event
    * with only EventName and the comment page type. Otherwise a full news-detail event goes out,
    * labelled ARTICLE_COMMENT_SUCCESS when commentType is empty and COMMENT_POST_SUCCESS when it
    * has text.
    */
   public void sendComment(String newsId, String channelId, String channelName, String title, String linkUrl, String commentType) {
      this.notifyListeners("A0023", newsId);
      if (TextUtils.isEmpty(newsId)) {
         this.sendEvent("A0023", (new EventBuilder()).setEventName("发表评论成功").setPageType("评论页").toJson());
      } else {
         this.trackEvent("A0023", TextUtils.isEmpty(commentType) ? "文章评论成功" : "发表评论成功", "新闻详情页", newsId, title, linkUrl, channelId, channelName);
      }
   }

   public void sendEvent(String eventCode, JSONObject data) {
      // Checked before attachAccountId, so a disabled manager leaves the data unmodified.
      if (this.enabled) {
         this.attachAccountId(data);
         GsManager.getInstance().onEvent(eventCode, data);
      }
   }

   public void setAccountProvider(AccountProvider accountProvider) {
      this.accountProvider = accountProvider;
   }

   public void trackAppStart() {
      // Only EventName is set, plus account_id when a provider exists.
      this.sendEvent("AS0000", (new EventBuilder()).setEventName("客户端启动").toJson());
   }

   public void trackChannelStay(boolean begin, String channel) {
      // begin only starts APS0021 with no data. The end call carries the channel as EventAction,
      // page type HOME and object type C90 under the same code.
      if (begin) {
         this.trackTimedEvent(true, "APS0021");
      } else {
         this.trackTimedEventWithData(false, "APS0021", (new EventBuilder()).setEventName("频道停留时长").setPageType("首页").setObjectType("C90").setEventAction(channel).toJson());
      }

   }

   public void trackChannelSwitch(String channel) {
      this.sendEvent("20001", (new EventBuilder()).setEventName("频道切换").setPageType("首页").setEventAction(channel).toJson());
   }

   /**
    * collect true sends A0024 with COLLECT_CLICK, and false sends A0124 with CANCEL_COLLECT. Both
    * use the news-detail page type and neither notifies listeners.
    */
   public void trackCollect(boolean collect, String newsId, String title, String linkUrl, String channelId, String channelName) {
      String eventCode;
      if (collect) {
         eventCode = "A0024";
      } else {
         eventCode = "A0124";
      }

      this.trackEvent(eventCode, collect ? "点击收藏" : "取消收藏", "新闻详情页", newsId, title, linkUrl, channelId, channelName);
   }

   public void trackComment() {
      // All-null arguments take sendComment's empty-newsId branch, so only the bare comment-page
      // event is sent, after listeners get A0023 with a null id.
      this.trackCommentWithSource(null, null, null, null, null);
   }

   public void trackCommentDelete() {
      this.sendEvent("A0123", (new EventBuilder()).setEventName("删除评论").setPageType("评论页").toJson());
   }

   /**
    * Unlike sendComment, the page type is the comment page, the label is always
    * COMMENT_POST_SUCCESS and commentType is unused, even when newsId is empty.
    */
   public void trackCommentPost(String newsId, String channelId, String channelName, String title, String linkUrl, String commentType) {
      this.notifyListeners("A0023", newsId);
      this.trackEvent("A0023", "发表评论成功", "评论页", newsId, title, linkUrl, channelId, channelName);
   }

   /**
    * Shares code A0021 with article praise; it differs from trackCommentPraiseDetail only in page
    * type and has no once-per-item check.
    */
   public void trackCommentPraise() {
      this.sendEvent("A0021", (new EventBuilder()).setEventName("评论点赞").setPageType("评论页").toJson());
   }

   public void trackCommentPraiseDetail() {
      this.sendEvent("A0021", (new EventBuilder()).setEventName("评论点赞").setPageType("新闻详情页").toJson());
   }

   public void trackCommentWithSource(String newsId, String channelId, String channelName, String title, String linkUrl) {
      // commentType is null here, so a non-empty newsId is always labelled
      // ARTICLE_COMMENT_SUCCESS.
      this.sendComment(newsId, channelId, channelName, title, linkUrl, null);
   }

   public void trackCopyLink(String newsId, String title, String linkUrl, String channelId, String channelName) {
      this.trackEvent("A0030", "复制链接", "新闻详情页", newsId, title, linkUrl, channelId, channelName);
   }

   public void trackEvent(String eventCode, String eventName, String pageType, String newsId, String title, String linkUrl, String channelId, String channelName) {
      // The null action leaves EventAction out of the JSON.
      this.trackEventWithPagePercent(eventCode, eventName, pageType, newsId, title, linkUrl, channelId, channelName, null);
   }

   /**
    * The last parameter becomes EventAction. Page percent is fixed at -1, so EventPagePercent
    * never appears in these events.
    */
   public void trackEventWithPagePercent(String eventCode, String eventName, String pageType, String newsId, String title, String linkUrl, String channelId, String channelName, String action) {
      this.sendEvent(eventCode, this.buildEventJson(eventName, pageType, newsId, title, linkUrl, channelId, channelName, action, -1.0D));
   }

   public void trackNavClick(String navName) {
        this.sendEvent("10001", (new EventBuilder()).setEventName("导航栏点击").setPageType("首页").setEventAction(navName).toJson());
   }

   public void trackNewsListClick(String newsId, String title, String channelId, String channelName) {
        // Listeners get 20002 with the news id before the list-click event is sent; no link URL is
        // included.
        this.notifyListeners("20002", newsId);
      this.sendEvent("20002", (new EventBuilder()).setEventName("新闻列表点击").setPageType("首页").setSelfObjectId(newsId).setObjectName(title).setChannelClassId(channelId).setChannelClassName(channelName).setObjectType("C01").toJson());
   }

   public void trackNewsPraise(String newsId, String title, String linkUrl, String channelId, String channelName) {
      // Listeners are notified on every call, including repeat praises that are not reported.
      this.notifyListeners("A0021", newsId);
      // Each news item is only reported as praised once
      if (this.preferences != null && TextUtils.isEmpty(this.preferences.getString("praised_news_id" + newsId, null))) {
         // The marker is written before sending and regardless of enabled, so a praise made while
         // tracking is disabled is never reported later. Example: newsId 123 uses key
         // praised_news_id123.
         this.preferences.edit().putString("praised_news_id" + newsId, newsId).apply();
         this.trackEvent("A0021", "点击点赞", "新闻详情页", newsId, title, linkUrl, channelId, channelName);
      }
   }

   public void trackPageStay(boolean begin, String newsId, String title, String linkUrl, String channelId, String channelName) {
      // A percent of -1 means the end event carries no EventPagePercent.
      this.trackPageStayWithPercent(begin, newsId, title, linkUrl, channelId, channelName, -1.0D);
   }

   public void trackPageStayWithPercent(boolean begin, String newsId, String title, String linkUrl, String channelId, String channelName, double pagePercent) {
      // Only the end call uses the news fields and pagePercent. The begin call starts APS0010 with
      // no data.
      if (begin) {
         this.trackTimedEvent(true, "APS0010");
      } else {
         this.trackTimedEventWithData(false, "APS0010", this.buildEventJson("页面停留时长", "新闻详情页", newsId, title, linkUrl, channelId, channelName, null, pagePercent));
      }

   }

   public void trackPushOpen(String newsId, String title) {
      // The news id fills both EventObjectId and SelfObjectId; this is the only method here that
      // sets EventObjectId.
      this.sendEvent("40001", (new EventBuilder()).setEventName("推送消息打开").setPageType("通知栏").setEventAction("推送打开").setEventObjectId(newsId).setSelfObjectId(newsId).setObjectName(title).setObjectType("C01").toJson());
   }

   public void trackSearch(String keyword) {
      this.sendEvent("A0013", (new EventBuilder()).setEventName("点击搜索").setPageType("首页").setSearchWord(keyword).toJson());
   }

   public void trackServiceClick(String serviceId, String serviceName) {
      // String.valueOf turns a null serviceId into the text null. ServiceId is therefore always
      // present, unlike other fields that are omitted when null.
      this.sendEvent("30001", (new EventBuilder()).setEventName("点击服务").setPageType("服务").setServiceId(String.valueOf(serviceId)).setServiceName(serviceName).toJson());
   }

   public void trackServiceStay(boolean begin) {
      if (begin) {
         this.trackTimedEvent(true, "APS0007");
      } else {
         this.trackTimedEventWithData(false, "APS0007", (new EventBuilder()).setEventName("服务页停留时长").setPageType("服务").toJson());
      }

   }

   public void trackShare(String platform, String newsId, String title, String linkUrl, String channelId, String channelName) {
      this.notifyListeners("A0022", newsId);
      // The platform goes into the name, replacing %s in the share pattern, and also into
      // EventAction. A null platform yields the text null in the name and no EventAction.
      this.trackEventWithPagePercent("A0022", String.format("分享到%s成功", platform), "新闻详情页", newsId, title, linkUrl, channelId, channelName, platform);
   }

   public void trackTimedEvent(boolean begin, String eventCode) {
      // Data is null, so an end call made through here sends no fields beyond what GsManager adds
      // itself.
      this.trackTimedEventWithData(begin, eventCode, null);
   }

   public void trackTimedEventWithData(boolean begin, String eventCode, JSONObject data) {
      // Begin calls pass only the event code to onBeginEvent. Any data given with begin true still
      // gets the account id added but is not sent.
      if (this.enabled) {
         this.attachAccountId(data);
         if (begin) {
            GsManager.getInstance().onBeginEvent(eventCode);
         } else {
            GsManager.getInstance().onEndEvent(eventCode, data);
         }
      }
   }

   /**
    * Sends directly, ignoring enabled and accountProvider. With org.json, a null sex or accountId
    * removes that key instead of storing null, and a JSONException only prints its trace.
    */
   public void updateProfile(String accountId, String sex) {
      try {
         JSONObject profile = new JSONObject();
         profile.put("sex", sex);
         profile.put("account_id", accountId);
         GsManager.getInstance().setProfile(profile);
      } catch (JSONException e) {
         e.printStackTrace();
      }

   }

   public void addListener(EventListener listener) {
        // Duplicates are allowed, so a listener added twice hears each event twice.
        listeners.add(listener);
   }

   public void removeListener(EventListener listener) {
        // Removes one occurrence, matched by equals; a listener that was never added is ignored.
        listeners.remove(listener);
   }
}
