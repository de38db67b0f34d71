/*
 * Event codes that GsManager receives as the first argument of each event, kept on an annotation
 * type with SOURCE retention. COMMENT_POST and COMMENT_SENT share A0023, and AnalyticsManager
 * writes these codes as literals instead of reading them.
 */
package app.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface EventCodes {
   String APP_START = "AS0000";
   String CANCEL_COLLECT = "A0124";
   String CHANNEL_STAY = "APS0021";
   String CHANNEL_SWITCH = "20001";
   String COLLECT = "A0024";
   String COMMENT_DELETE = "A0123";
   String COMMENT_POST = "A0023";
   String COMMENT_SENT = "A0023";
   String COPY_LINK = "A0030";
   String NAV_CLICK = "10001";
   String NEWS_LIST_CLICK = "20002";
   String PAGE_STAY = "APS0010";
   String PRAISE = "A0021";
   String PUSH_OPEN = "40001";
   String SEARCH_CLICK = "A0013";
   String SERVICE_CLICK = "30001";
   String SERVICE_STAY = "APS0007";
   String SHARE = "A0022";
}
