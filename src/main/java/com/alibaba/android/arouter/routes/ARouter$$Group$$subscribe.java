/*
 * Registers the forty-two routes of the "subscribe" group into the map passed to loadInto. Each
 * RouteMeta names a destination class, an activity or fragment RouteType, and its lowercase path.
 * Eight activity routes also carry a map from extra name to an integer type code defined by the
 * routing library, and all the others pass null. The class holds no state of its own; every route
 * exists only in the caller's map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravator.basic.subscribe.activity.InputQuestionActivity;
import com.dravator.basic.subscribe.activity.MCommentsActivity;
import com.dravator.basic.subscribe.activity.MCommentsDetailActivity;
import com.dravator.basic.subscribe.activity.MediaChooseActivity;
import com.dravator.basic.subscribe.activity.MediaDetailActivity;
import com.dravator.basic.subscribe.activity.MediaFollowActivity;
import com.dravator.basic.subscribe.activity.MediaNewsDetailActivity;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;
import com.dravator.basic.subscribe.activity.MediaVerticalVideoActivity;
import com.dravator.basic.subscribe.activity.MediaVideoDetailActivity;
import com.dravator.basic.subscribe.activity.MyPaiListActivity;
import com.dravator.basic.subscribe.activity.NewsRecommendListActivity;
import com.dravator.basic.subscribe.activity.PaiPreviewActivity;
import com.dravator.basic.subscribe.activity.PaiPublishActivity;
import com.dravator.basic.subscribe.activity.PaiSearchSearchActivity;
import com.dravator.basic.subscribe.activity.PrivateLettersDetailActivity;
import com.dravator.basic.subscribe.activity.QuestionDetailActivity;
import com.dravator.basic.subscribe.activity.ReplyQuestionActivity;
import com.dravator.basic.subscribe.activity.SendAndReplyMsgActivity;
import com.dravator.basic.subscribe.activity.ShortVideoCommitActivity;
import com.dravator.basic.subscribe.activity.StyleCardMediaActivity;
import com.dravator.basic.subscribe.activity.SubsSearchActivity;
import com.dravator.basic.subscribe.activity.SubscribeMoreActivity;
import com.dravator.basic.subscribe.fragment.GuiYangPlusFragment;
import com.dravator.basic.subscribe.fragment.JiaXiuMediaFragment;
import com.dravator.basic.subscribe.fragment.JiaXiuMediaNewsFragment;
import com.dravator.basic.subscribe.fragment.MediaFragment;
import com.dravator.basic.subscribe.fragment.MediaLiveListFragment;
import com.dravator.basic.subscribe.fragment.MediaNewsDetailFragment;
import com.dravator.basic.subscribe.fragment.PaiFragment;
import com.dravator.basic.subscribe.fragment.PaiSearchFragment;
import com.dravator.basic.subscribe.fragment.QueryQuestionByMediaFragment;
import com.dravator.basic.subscribe.fragment.RecommendListFragment;
import com.dravator.basic.subscribe.fragment.ServicePrivateLettersFragment;
import com.dravator.basic.subscribe.fragment.SpecialListFragment;
import com.dravator.basic.subscribe.fragment.SubcribeMeidaFragment;
import com.dravator.basic.subscribe.fragment.SubscribeFragment;
import com.dravator.basic.subscribe.fragment.SubscribeListFragment;
import com.dravator.basic.subscribe.fragment.SubscribeNewsFragment;
import com.dravator.basic.subscribe.fragment.SubscribeSearchFragment;
import com.dravator.basic.subscribe.fragment.XCLiveFragment;
import com.dravator.basic.subscribe.fragment.MediaNewsListFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$subscribe implements IRouteGroup {
  /**
   * Keys take two shapes, "/subscribe/Name" and "/subscribe/fragment/Name", but all of them use
   * group "subscribe", the first path segment. All forty-two keys are distinct, so no put here
   * replaces another. A key already put into the map elsewhere would be overwritten. Every entry
   * uses priority -1 and extra Integer.MIN_VALUE.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lookup is case-sensitive. The key keeps mixed case, while the third argument is the
    // lowercase path stored in the route, for example "/subscribe/InputQuestionActivity" against
    // "/subscribe/inputquestionactivity".
    atlas.put("/subscribe/InputQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, InputQuestionActivity.class, "/subscribe/inputquestionactivity", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/JiaXiuMediaFragment", RouteMeta.build(RouteType.FRAGMENT, JiaXiuMediaFragment.class, "/subscribe/jiaxiumediafragment", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/MCommentsActivity", RouteMeta.build(RouteType.ACTIVITY, MCommentsActivity.class, "/subscribe/mcommentsactivity", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/MCommentsDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MCommentsDetailActivity.class, "/subscribe/mcommentsdetailactivity", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/MediaChooseActivity", RouteMeta.build(RouteType.ACTIVITY, MediaChooseActivity.class, "/subscribe/mediachooseactivity", "subscribe", null, -1, -2147483648));
    // The double-brace form creates an anonymous HashMap subclass whose instance initializer runs
    // the puts. Because it is built inside an instance method, it also holds a reference to this
    // group object. Keys are extra names and values are integer type codes; here "sourceType" gets
    // 3 and "mediaId" gets 8.
    atlas.put("/subscribe/MediaDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MediaDetailActivity.class, "/subscribe/mediadetailactivity", "subscribe", new HashMap<String, Integer>() {{put("sourceType", 3); put("mediaId", 8); }}, -1, -2147483648));
    // The key "MediaLiveNewsListFragment" resolves to MediaLiveListFragment. Callers must use the
    // key, not the class name.
    atlas.put("/subscribe/MediaLiveNewsListFragment", RouteMeta.build(RouteType.FRAGMENT, MediaLiveListFragment.class, "/subscribe/medialivenewslistfragment", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/MediaShortVideoListActivity", RouteMeta.build(RouteType.ACTIVITY, MediaShortVideoListActivity.class, "/subscribe/mediashortvideolistactivity", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/MediaVerticalVideoActivity", RouteMeta.build(RouteType.ACTIVITY, MediaVerticalVideoActivity.class, "/subscribe/mediaverticalvideoactivity", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/MyPaiListActivity", RouteMeta.build(RouteType.ACTIVITY, MyPaiListActivity.class, "/subscribe/mypailistactivity", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/PaiFragment", RouteMeta.build(RouteType.FRAGMENT, PaiFragment.class, "/subscribe/paifragment", "subscribe", null, -1, -2147483648));
    // One code may serve several names: "videoPath" and "coverPath" both map to 8, and a route's
    // map may list any number of names.
    atlas.put("/subscribe/PaiPreviewActivity", RouteMeta.build(RouteType.ACTIVITY, PaiPreviewActivity.class, "/subscribe/paipreviewactivity", "subscribe", new HashMap<String, Integer>() {{put("videoPath", 8); put("coverPath", 8); }}, -1, -2147483648));
    atlas.put("/subscribe/PaiPublishActivity", RouteMeta.build(RouteType.ACTIVITY, PaiPublishActivity.class, "/subscribe/paipublishactivity", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/PaiSearchSearchActivity", RouteMeta.build(RouteType.ACTIVITY, PaiSearchSearchActivity.class, "/subscribe/paisearchsearchactivity", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/PrivateLettersDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PrivateLettersDetailActivity.class, "/subscribe/privatelettersdetailactivity", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/QuestionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, QuestionDetailActivity.class, "/subscribe/questiondetailactivity", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/ReplyQuestionActivity", RouteMeta.build(RouteType.ACTIVITY, ReplyQuestionActivity.class, "/subscribe/replyquestionactivity", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/SendAndReplyMsgActivity", RouteMeta.build(RouteType.ACTIVITY, SendAndReplyMsgActivity.class, "/subscribe/sendandreplymsgactivity", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/StyleCardMediaActivity", RouteMeta.build(RouteType.ACTIVITY, StyleCardMediaActivity.class, "/subscribe/stylecardmediaactivity", "subscribe", new HashMap<String, Integer>() {{put("styleCardId", 8); }}, -1, -2147483648));
    atlas.put("/subscribe/SubsSearchActivity", RouteMeta.build(RouteType.ACTIVITY, SubsSearchActivity.class, "/subscribe/subssearchactivity", "subscribe", new HashMap<String, Integer>() {{put("code", 8); }}, -1, -2147483648));
    atlas.put("/subscribe/XCLiveFragment", RouteMeta.build(RouteType.FRAGMENT, XCLiveFragment.class, "/subscribe/xclivefragment", "subscribe", null, -1, -2147483648));
    // The key "contentDetailActivity" opens MediaNewsDetailActivity.
    // "/subscribe/fragment/MediaNewsDetailFragment" below is a separate fragment route with its
    // own key.
    atlas.put("/subscribe/contentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MediaNewsDetailActivity.class, "/subscribe/contentdetailactivity", "subscribe", null, -1, -2147483648));
    // These keys sit one segment deeper. A path built by prefixing "/subscribe/" to a class name
    // will not find them without the "fragment/" segment.
    atlas.put("/subscribe/fragment/GuiYangPlusFragment", RouteMeta.build(RouteType.FRAGMENT, GuiYangPlusFragment.class, "/subscribe/fragment/guiyangplusfragment", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/fragment/JiaXiuMediaNewsFragment", RouteMeta.build(RouteType.FRAGMENT, JiaXiuMediaNewsFragment.class, "/subscribe/fragment/jiaxiumedianewsfragment", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/fragment/MediaNewsDetailFragment", RouteMeta.build(RouteType.FRAGMENT, MediaNewsDetailFragment.class, "/subscribe/fragment/medianewsdetailfragment", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/fragment/MediaNewsListFragment", RouteMeta.build(RouteType.FRAGMENT, MediaNewsListFragment.class, "/subscribe/fragment/medianewslistfragment", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/fragment/PaiSearchFragment", RouteMeta.build(RouteType.FRAGMENT, PaiSearchFragment.class, "/subscribe/fragment/paisearchfragment", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/fragment/QueryQuestionByMediaFragment", RouteMeta.build(RouteType.FRAGMENT, QueryQuestionByMediaFragment.class, "/subscribe/fragment/queryquestionbymediafragment", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/fragment/RecommendListFragment", RouteMeta.build(RouteType.FRAGMENT, RecommendListFragment.class, "/subscribe/fragment/recommendlistfragment", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/fragment/ServicePrivateLettersFragment", RouteMeta.build(RouteType.FRAGMENT, ServicePrivateLettersFragment.class, "/subscribe/fragment/serviceprivatelettersfragment", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/fragment/SpecialListFragment", RouteMeta.build(RouteType.FRAGMENT, SpecialListFragment.class, "/subscribe/fragment/speciallistfragment", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/fragment/SubcribeMeidaFragment", RouteMeta.build(RouteType.FRAGMENT, SubcribeMeidaFragment.class, "/subscribe/fragment/subcribemeidafragment", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/fragment/SubscribeListFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeListFragment.class, "/subscribe/fragment/subscribelistfragment", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/fragment/SubscribeNewsFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeNewsFragment.class, "/subscribe/fragment/subscribenewsfragment", "subscribe", null, -1, -2147483648));
    // The puts follow String ordinal order of their keys, with uppercase letters before lowercase.
    // That is why "contentDetailActivity" and the "fragment/" keys come after every capitalized
    // name.
    atlas.put("/subscribe/mediaFollowActivity", RouteMeta.build(RouteType.ACTIVITY, MediaFollowActivity.class, "/subscribe/mediafollowactivity", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/mediaFragment", RouteMeta.build(RouteType.FRAGMENT, MediaFragment.class, "/subscribe/mediafragment", "subscribe", null, -1, -2147483648));
    // The "bundle" extra uses code 9, the same code as "live_media_bean" and "result" below. Every
    // other extra uses 8 or, once, 3. The key "shortVideoActivity" resolves to
    // ShortVideoCommitActivity.
    atlas.put("/subscribe/shortVideoActivity", RouteMeta.build(RouteType.ACTIVITY, ShortVideoCommitActivity.class, "/subscribe/shortvideoactivity", "subscribe", new HashMap<String, Integer>() {{put("bundle", 9); }}, -1, -2147483648));
    atlas.put("/subscribe/subscribeFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeFragment.class, "/subscribe/subscribefragment", "subscribe", null, -1, -2147483648));
    atlas.put("/subscribe/subscribeMoreActivity", RouteMeta.build(RouteType.ACTIVITY, SubscribeMoreActivity.class, "/subscribe/subscribemoreactivity", "subscribe", new HashMap<String, Integer>() {{put("channelCode", 8); }}, -1, -2147483648));
    atlas.put("/subscribe/subscribeSearchFragment", RouteMeta.build(RouteType.FRAGMENT, SubscribeSearchFragment.class, "/subscribe/subscribesearchfragment", "subscribe", null, -1, -2147483648));
    // Extra names are kept exactly as written, including the underscore and mixed case, so "cId"
    // and "cid" are different names. The key "videoDetailActivity" resolves to
    // MediaVideoDetailActivity.
    atlas.put("/subscribe/videoDetailActivity", RouteMeta.build(RouteType.ACTIVITY, MediaVideoDetailActivity.class, "/subscribe/videodetailactivity", "subscribe", new HashMap<String, Integer>() {{put("live_media_bean", 9); put("cId", 8); }}, -1, -2147483648));
    // The key "webDetailRecommendList" has no "Activity" suffix, yet the route starts an activity.
    // The kind comes only from the RouteType argument, never from the name. Its map declares
    // "result" with 9 and "contentId" with 8.
    atlas.put("/subscribe/webDetailRecommendList", RouteMeta.build(RouteType.ACTIVITY, NewsRecommendListActivity.class, "/subscribe/webdetailrecommendlist", "subscribe", new HashMap<String, Integer>() {{put("result", 9); put("contentId", 8); }}, -1, -2147483648));
  }
}
