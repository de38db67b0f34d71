/*
 * Groups the string values the analytics code sends: event name labels, JSON keys, page type
 * labels and the push action label. They sit on nested interfaces, so every field is implicitly
 * public static final. AnalyticsManager and EventBuilder spell the same values out as literals
 * instead of reading these fields, so editing a constant here does not change what gets reported.
 */
package app.analytics;

public interface AnalyticsConstants {

   /**
    * Labels AnalyticsManager writes as the EventName value; sendComment picks
    * ARTICLE_COMMENT_SUCCESS when commentType is empty and COMMENT_POST_SUCCESS otherwise.
    */
   public interface EventActionConstants {
      String APP_START = "客户端启动";
      String NAV_CLICK = "导航栏点击";
      String SEARCH_CLICK = "点击搜索";
      String CHANNEL_SWITCH = "频道切换";
      String NEWS_LIST_CLICK = "新闻列表点击";
      String CHANNEL_STAY_DURATION = "频道停留时长";
      String ARTICLE_COMMENT_SUCCESS = "文章评论成功";
      String PRAISE_CLICK = "点击点赞";
      String COLLECT_CLICK = "点击收藏";
      String CANCEL_COLLECT = "取消收藏";
      /**
       * A format pattern, not a finished label: trackShare passes it to String.format with the
       * platform in place of %s.
       */
      String SHARE_SUCCESS = "分享到%s成功";
      String COPY_LINK = "复制链接";
      String PAGE_STAY_DURATION = "页面停留时长";
      String COMMENT_POST_SUCCESS = "发表评论成功";
      String COMMENT_PRAISE = "评论点赞";
      String COMMENT_DELETE = "删除评论";
      String SERVICE_CLICK = "点击服务";
      String SERVICE_STAY_DURATION = "服务页停留时长";
      String PUSH_MESSAGE_OPEN = "推送消息打开";
   }

   /**
    * Every key except ACCOUNT_ID matches one EventBuilder.toJson can write; ACCOUNT_ID matches the
    * key attachAccountId and updateProfile add.
    */
   public interface EventKeyConstants {
      String ACCOUNT_ID = "account_id";
      String EVENT_ACTION = "EventAction";
      String EVENT_CHANNEL_CLASS_ID = "EventChannelClassId";
      String EVENT_CHANNEL_CLASS_NAME = "EventChannelClassName";
      String EVENT_LINK_URL = "EventLinkUrl";
      String EVENT_NAME = "EventName";
      String EVENT_OBJECT_CLASS_ID = "EventObjectClassId";
      String EVENT_OBJECT_CLASS_NAME = "EventObjectClassName";
      String EVENT_OBJECT_ID = "EventObjectId";
      String EVENT_OBJECT_NAME = "EventObjectName";
      String EVENT_OBJECT_TYPE = "EventObjectType";
      String EVENT_PAGE_PERCENT = "EventPagePercent";
      String EVENT_SEARCH_WORD = "EventSearchWord";
      String PAGE_TYPE = "PageType";
      String SELF_OBJECT_ID = "SelfObjectId";
      String SERVICE_ID = "ServiceId";
      String SERVICE_NAME = "ServiceName";
   }

   /**
    * Values written under the PageType key; NOTIFICATION_BAR is used only by trackPushOpen.
    */
   public interface PageNameConstants {
      String HOME = "首页";
      String NEWS_DETAIL = "新闻详情页";
      String COMMENT = "评论页";
      String SERVICE = "服务";
      String NOTIFICATION_BAR = "通知栏";
   }

   /**
    * trackPushOpen sends this label as EventAction.
    */
   public interface PushConstants {
      String PUSH_OPEN = "推送打开";
   }
}
