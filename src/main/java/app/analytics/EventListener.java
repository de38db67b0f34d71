/*
 * Callback that AnalyticsManager invokes with an event code and object id.
 */
package app.analytics;

public interface EventListener {
   void onEvent(String eventCode, String objectId);
}
