/*
 * Static hooks for a LiveAppointWrapper.View: appointment and cancel clicks identified by list
 * position, and showing merged live data. All three bodies are empty, so calls have no effect.
 */
package app.news.view;

import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;

public final class LiveAppointViewKt {
   public static void onAppointClick(LiveAppointWrapper.View view, int position) {

   }

   public static void onCancelAppointClick(LiveAppointWrapper.View view, int position) {

   }

   public static void showLiveMerge(LiveAppointWrapper.View view, NewsLiveMergeData result) {
   }
}
