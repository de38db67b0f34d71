/*
 * Static hooks taking a detail view and a CommonResponse for collect and comment results; both
 * bodies are empty, so calls do nothing.
 */
package app.news.view;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.wrapper.news.DetailWrapper;

public final class DetailViewKt {
   public static void showCollectResult(DetailWrapper.View view, CommonResponse result) {

   }

   public static void showCommentResult(DetailWrapper.View view, CommonResponse result) {
   }
}
