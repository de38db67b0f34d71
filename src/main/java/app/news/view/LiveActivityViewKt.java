/*
 * Static hooks taking a LiveActivityWrapper.View plus either a properties bean or a slow-live
 * response. Neither method body contains statements, so calls have no effect.
 */
package app.news.view;

import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.SlowLiveResponse;
import com.dravator.basic.dao.wrapper.news.LiveActivityWrapper;

public final class LiveActivityViewKt {
   public static void showProperties(LiveActivityWrapper.View view, NewsPropertiesBean result) {

   }

   public static void showSlowLive(LiveActivityWrapper.View view, SlowLiveResponse result) {
   }
}
