/*
 * Static hooks that take a NewsFragmentWrapper.View first, then the data to show. They cover
 * follow and unfollow results with their FollowMediaParams, a clicked news id, channel info, the
 * channel list, a leader card and a live program. Four more methods each take a NewsContentResult:
 * content, list, recommended news and top news. Every body is empty, so each call returns without
 * touching the view or its arguments. Giving the four NewsContentResult methods different behavior
 * means filling each body separately.
 */
package app.news.view;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

public final class NewsFragmentViewKt {
   public static void onFollowMedia(NewsFragmentWrapper.View view, CommonResponse response, FollowMediaParams params) {

   }

   public static void onNewsClicked(NewsFragmentWrapper.View view, String newsId) {

   }

   public static void onUnfollowMedia(NewsFragmentWrapper.View view, CommonResponse response, FollowMediaParams params) {

   }

   public static void showChannelInfo(NewsFragmentWrapper.View view, ChannelInfoResponse result) {

   }

   public static void showChannelList(NewsFragmentWrapper.View view, ChannelListResult response) {

   }

   public static void showLeaderCard(NewsFragmentWrapper.View view, LeaderHomeCardBean result) {

   }

   public static void showLiveProgram(NewsFragmentWrapper.View view, NewsLiveProgramResponse result) {

   }

   public static void showNewsContent(NewsFragmentWrapper.View view, NewsContentResult result) {

   }

   public static void showNewsList(NewsFragmentWrapper.View view, NewsContentResult result) {

   }

   public static void showRecommendNews(NewsFragmentWrapper.View view, NewsContentResult result) {

   }

   public static void showTopNews(NewsFragmentWrapper.View view, NewsContentResult result) {
   }
}
