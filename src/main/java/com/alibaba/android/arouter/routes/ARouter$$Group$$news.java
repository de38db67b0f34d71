/*
 * Registers the route table for the "news" group. loadInto writes one RouteMeta per path into the
 * map the caller passes in, keyed by the exact path string. A later lookup by that string then
 * yields the target activity or fragment class, its route type, and the typed parameter names it
 * declares. The class keeps no state of its own: everything it produces lands in the caller's map,
 * and nothing is registered until loadInto runs. Each entry pairs a mixed-case key with a
 * lowercase copy of the path stored inside the RouteMeta, and every entry is filed under the group
 * name "news".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravator.basic.news.Topic.TopicFragment;
import com.dravator.basic.news.activity.LiveOnListActivity;
import com.dravator.basic.news.activity.LivePreviewActivity;
import com.dravator.basic.news.activity.NewsChannelActivity;
import com.dravator.basic.news.activity.OtherSitePayActivity;
import com.dravator.basic.news.detail.AudioDetailActivity;
import com.dravator.basic.news.detail.JiaXiuGuiYangHotDetailActivity;
import com.dravator.basic.news.detail.NewsCommentDetailActivity;
import com.dravator.basic.news.detail.NewsCommentsActivity;
import com.dravator.basic.news.detail.NewsDetailActivity;
import com.dravator.basic.news.detail.NewsFlashActivity;
import com.dravator.basic.news.detail.NewsFlashMoreActivity;
import com.dravator.basic.news.detail.PhotoDetailActivity;
import com.dravator.basic.news.detail.SpecialActivity;
import com.dravator.basic.news.detail.TopicChannelListActivity;
import com.dravator.basic.news.detail.TopicDetailActivity;
import com.dravator.basic.news.detail.TopicDetailBActivity;
import com.dravator.basic.news.detail.VideoDetailActivity;
import com.dravator.basic.news.detail.VideoListDarkActivity;
import com.dravator.basic.news.detail.VideoSingleActivity;
import com.dravator.basic.news.detail.VoteDetailActivity;
import com.dravator.basic.news.fragment.EntryDetailFragment;
import com.dravator.basic.news.fragment.NewsDetailFragment;
import com.dravator.basic.news.fragment.NonPublicFragment;
import com.dravator.basic.news.fragment.PhotoDetailFragment;
import com.dravator.basic.news.fragment.ShieldFragment;
import com.dravator.basic.news.fragment.SurveyDetailFragment;
import com.dravator.basic.news.fragment.TopicBChannelFragment;
import com.dravator.basic.news.fragment.TopicBWithoutChannelFragment;
import com.dravator.basic.news.fragment.TopicChannelListFragment;
import com.dravator.basic.news.fragment.TopicDetailWithChannelFragment;
import com.dravator.basic.news.fragment.TopicDetailWithoutChannelFragment;
import com.dravator.basic.news.fragment.VoteDetailFragment;
import com.dravator.basic.news.fragment.WebLiveDetailFragment;
import com.dravator.basic.news.fragment.CustomRatioNewsFragment;
import com.dravator.basic.news.fragment.FirstFocusFragment;
import com.dravator.basic.news.fragment.TwentyFourHoursFragment;
import com.dravator.basic.news.fragment.ZZGYAskPoliticsFragment;
import com.dravator.basic.news.fragment.NewsChannelFragment;
import com.dravator.basic.news.fragment.HuTuNewsFragment;
import com.dravator.basic.news.fragment.LabelEditFragment;
import com.dravator.basic.news.fragment.LabelSelectionFragment;
import com.dravator.basic.news.fragment.LiveFragment;
import com.dravator.basic.news.fragment.LiveOnListFragment;
import com.dravator.basic.news.fragment.LocalFragment;
import com.dravator.basic.news.fragment.NewsFragment;
import com.dravator.basic.news.fragment.RecommendNewsFragment;
import com.dravator.basic.news.live.AdDetailActivity;
import com.dravator.basic.news.live.LiveActivity;
import com.dravator.basic.news.live.LiveChatFragment;
import com.dravator.basic.news.live.LiveListFragment;
import com.dravator.basic.news.live.LiveReportPictureActivity;
import com.dravator.basic.news.video.VideoListFragment;
import com.dravator.basic.news.vr.activity.VRVideoActivity;

import java.util.Map;

/**
 * Implements IRouteGroup, whose single method lets a caller fill a route map with this group's
 * entries; adding a screen to this group means adding one put below whose key begins with /news/,
 * matching the "news" group name passed to each build call.
 */
public class ARouter$$Group$$news implements IRouteGroup {
  /**
   * Performs 54 puts with distinct keys, so an empty atlas ends up holding exactly 54 entries; any
   * key the map already held is replaced by the new RouteMeta, so calling this twice leaves the
   * same set of keys.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The arguments to RouteMeta.build are, in order: route type, destination class, lowercase
    // path, group name, a map from parameter name to an integer type code, priority, and an extra
    // value. The priority here is -1 and the extra is -2147483648, which equals Integer.MIN_VALUE.
    // The parameter map uses an anonymous HashMap subclass whose instance initializer runs the
    // puts, so the map is fully filled before build receives it. Here the route declares one
    // parameter, "ADDetailResponse", with code 9.
    atlas.put("/news/AdDetailActivity", RouteMeta.build(RouteType.ACTIVITY, AdDetailActivity.class, "/news/addetailactivity", "news", new java.util.HashMap<String, Integer>(){{put("ADDetailResponse", 9); }}, -1, -2147483648));
    // A null parameter map means this route declares no typed parameter names; most fragment
    // routes below do the same.
    atlas.put("/news/AudioDetail", RouteMeta.build(RouteType.ACTIVITY, AudioDetailActivity.class, "/news/audiodetail", "news", null, -1, -2147483648));
    atlas.put("/news/EntryDetailFragment", RouteMeta.build(RouteType.FRAGMENT, EntryDetailFragment.class, "/news/entrydetailfragment", "news", null, -1, -2147483648));
    // The parameter "styleCardBean" carries code 9 here and on both news-flash routes, so a new
    // parameter of the same kind should reuse that code.
    atlas.put("/news/JiaXiuGuiYangHotDetailActivity", RouteMeta.build(RouteType.ACTIVITY, JiaXiuGuiYangHotDetailActivity.class, "/news/jiaxiuguiyanghotdetailactivity", "news", new java.util.HashMap<String, Integer>(){{put("styleCardBean", 9); }}, -1, -2147483648));
    // The key "/news/LabelEerDuoSiFragment" resolves to LabelEditFragment. Lookup goes by this key
    // as written, not by the class name, so callers must pass this exact string, and renaming the
    // class leaves the path unchanged.
    atlas.put("/news/LabelEerDuoSiFragment", RouteMeta.build(RouteType.FRAGMENT, LabelEditFragment.class, "/news/labeleerduosifragment", "news", null, -1, -2147483648));
    atlas.put("/news/LabelSelectionFragment", RouteMeta.build(RouteType.FRAGMENT, LabelSelectionFragment.class, "/news/labelselectionfragment", "news", null, -1, -2147483648));
    atlas.put("/news/LiveChatFragment", RouteMeta.build(RouteType.FRAGMENT, LiveChatFragment.class, "/news/livechatfragment", "news", null, -1, -2147483648));
    atlas.put("/news/LiveReportPictureActivity", RouteMeta.build(RouteType.ACTIVITY, LiveReportPictureActivity.class, "/news/livereportpictureactivity", "news", null, -1, -2147483648));
    atlas.put("/news/NewsCommentDetailActivity", RouteMeta.build(RouteType.ACTIVITY, NewsCommentDetailActivity.class, "/news/newscommentdetailactivity", "news", null, -1, -2147483648));
    atlas.put("/news/NewsCommentsActivity", RouteMeta.build(RouteType.ACTIVITY, NewsCommentsActivity.class, "/news/newscommentsactivity", "news", null, -1, -2147483648));
    atlas.put("/news/NewsDetailFragment", RouteMeta.build(RouteType.FRAGMENT, NewsDetailFragment.class, "/news/newsdetailfragment", "news", null, -1, -2147483648));
    // NewsFlashActivity and NewsFlashMoreActivity declare the same two parameters, but each line
    // builds its own map, so editing one does not change the other. The "contentId" parameter uses
    // code 8 on every route in this file that declares it.
    atlas.put("/news/NewsFlashActivity", RouteMeta.build(RouteType.ACTIVITY, NewsFlashActivity.class, "/news/newsflashactivity", "news", new java.util.HashMap<String, Integer>(){{put("styleCardBean", 9); put("contentId", 8); }}, -1, -2147483648));
    atlas.put("/news/NewsFlashMoreActivity", RouteMeta.build(RouteType.ACTIVITY, NewsFlashMoreActivity.class, "/news/newsflashmoreactivity", "news", new java.util.HashMap<String, Integer>(){{put("styleCardBean", 9); put("contentId", 8); }}, -1, -2147483648));
    atlas.put("/news/NonPublicFragment", RouteMeta.build(RouteType.FRAGMENT, NonPublicFragment.class, "/news/nonpublicfragment", "news", null, -1, -2147483648));
    // The key "/news/OherSitePayActivity" differs from the class name OtherSitePayActivity; a
    // caller spelling the path after the class would find no entry.
    atlas.put("/news/OherSitePayActivity", RouteMeta.build(RouteType.ACTIVITY, OtherSitePayActivity.class, "/news/ohersitepayactivity", "news", null, -1, -2147483648));
    atlas.put("/news/PhotoDetailFragment", RouteMeta.build(RouteType.FRAGMENT, PhotoDetailFragment.class, "/news/photodetailfragment", "news", null, -1, -2147483648));
    atlas.put("/news/ShieldFragment", RouteMeta.build(RouteType.FRAGMENT, ShieldFragment.class, "/news/shieldfragment", "news", null, -1, -2147483648));
    atlas.put("/news/SurveyDetailFragment", RouteMeta.build(RouteType.FRAGMENT, SurveyDetailFragment.class, "/news/surveydetailfragment", "news", null, -1, -2147483648));
    atlas.put("/news/TopicBChannelFragment", RouteMeta.build(RouteType.FRAGMENT, TopicBChannelFragment.class, "/news/topicbchannelfragment", "news", null, -1, -2147483648));
    atlas.put("/news/TopicBWithoutChannelFragment", RouteMeta.build(RouteType.FRAGMENT, TopicBWithoutChannelFragment.class, "/news/topicbwithoutchannelfragment", "news", null, -1, -2147483648));
    // TopicDetailActivity and TopicDetailBActivity (next line) declare identical seven-name maps,
    // in which "isChild" alone carries code 3 and the other six carry 8. A change to the
    // parameters of one route has to be copied to the other by hand to keep them alike.
    atlas.put("/news/TopicDetailActivity", RouteMeta.build(RouteType.ACTIVITY, TopicDetailActivity.class, "/news/topicdetailactivity", "news", new java.util.HashMap<String, Integer>(){{put("detailJsonPath", 8); put("contentId", 8); put("channelName", 8); put("title", 8); put("isChild", 3); put("url", 8); put("channelId", 8); }}, -1, -2147483648));
    atlas.put("/news/TopicDetailBActivity", RouteMeta.build(RouteType.ACTIVITY, TopicDetailBActivity.class, "/news/topicdetailbactivity", "news", new java.util.HashMap<String, Integer>(){{put("detailJsonPath", 8); put("contentId", 8); put("channelName", 8); put("title", 8); put("isChild", 3); put("url", 8); put("channelId", 8); }}, -1, -2147483648));
    atlas.put("/news/TopicDetailWithChannelFragment", RouteMeta.build(RouteType.FRAGMENT, TopicDetailWithChannelFragment.class, "/news/topicdetailwithchannelfragment", "news", null, -1, -2147483648));
    atlas.put("/news/TopicDetailWithoutChannelFragment", RouteMeta.build(RouteType.FRAGMENT, TopicDetailWithoutChannelFragment.class, "/news/topicdetailwithoutchannelfragment", "news", null, -1, -2147483648));
    atlas.put("/news/VRVideoActivity", RouteMeta.build(RouteType.ACTIVITY, VRVideoActivity.class, "/news/vrvideoactivity", "news", null, -1, -2147483648));
    atlas.put("/news/VideoListDark", RouteMeta.build(RouteType.ACTIVITY, VideoListDarkActivity.class, "/news/videolistdark", "news", null, -1, -2147483648));
    atlas.put("/news/VoteDetailFragment", RouteMeta.build(RouteType.FRAGMENT, VoteDetailFragment.class, "/news/votedetailfragment", "news", null, -1, -2147483648));
    atlas.put("/news/WebLiveDetailFragment", RouteMeta.build(RouteType.FRAGMENT, WebLiveDetailFragment.class, "/news/weblivedetailfragment", "news", null, -1, -2147483648));
    // From here on, keys contain a second segment such as /activity/ or /fragment/; the stored
    // lowercase path keeps that segment too, for example "/news/activity/liveonlistactivity".
    atlas.put("/news/activity/LiveOnListActivity", RouteMeta.build(RouteType.ACTIVITY, LiveOnListActivity.class, "/news/activity/liveonlistactivity", "news", null, -1, -2147483648));
    atlas.put("/news/activity/LivePreviewActivity", RouteMeta.build(RouteType.ACTIVITY, LivePreviewActivity.class, "/news/activity/livepreviewactivity", "news", null, -1, -2147483648));
    // "/news/changeChannel" resolves to NewsChannelActivity, so the path does not follow the class
    // name.
    atlas.put("/news/changeChannel", RouteMeta.build(RouteType.ACTIVITY, NewsChannelActivity.class, "/news/changechannel", "news", null, -1, -2147483648));
    atlas.put("/news/fragment/CustomRatioNewsFragment", RouteMeta.build(RouteType.FRAGMENT, CustomRatioNewsFragment.class, "/news/fragment/customrationewsfragment", "news", null, -1, -2147483648));
    atlas.put("/news/fragment/FirstFocusFragment", RouteMeta.build(RouteType.FRAGMENT, FirstFocusFragment.class, "/news/fragment/firstfocusfragment", "news", null, -1, -2147483648));
    // "/news/fragment/FirstNewsFragment" resolves to NewsChannelFragment, not to a class named
    // after the path.
    atlas.put("/news/fragment/FirstNewsFragment", RouteMeta.build(RouteType.FRAGMENT, NewsChannelFragment.class, "/news/fragment/firstnewsfragment", "news", null, -1, -2147483648));
    atlas.put("/news/fragment/HuTuNewsFragment", RouteMeta.build(RouteType.FRAGMENT, HuTuNewsFragment.class, "/news/fragment/hutunewsfragment", "news", null, -1, -2147483648));
    atlas.put("/news/fragment/LiveOnListFragment", RouteMeta.build(RouteType.FRAGMENT, LiveOnListFragment.class, "/news/fragment/liveonlistfragment", "news", null, -1, -2147483648));
    atlas.put("/news/fragment/LocalFragment", RouteMeta.build(RouteType.FRAGMENT, LocalFragment.class, "/news/fragment/localfragment", "news", null, -1, -2147483648));
    atlas.put("/news/fragment/NewsFragment", RouteMeta.build(RouteType.FRAGMENT, NewsFragment.class, "/news/fragment/newsfragment", "news", null, -1, -2147483648));
    atlas.put("/news/fragment/RecommendNewsFragment", RouteMeta.build(RouteType.FRAGMENT, RecommendNewsFragment.class, "/news/fragment/recommendnewsfragment", "news", null, -1, -2147483648));
    atlas.put("/news/fragment/TwentyFourHoursFragment", RouteMeta.build(RouteType.FRAGMENT, TwentyFourHoursFragment.class, "/news/fragment/twentyfourhoursfragment", "news", null, -1, -2147483648));
    atlas.put("/news/fragment/ZZGYAskPoliticsFragment", RouteMeta.build(RouteType.FRAGMENT, ZZGYAskPoliticsFragment.class, "/news/fragment/zzgyaskpoliticsfragment", "news", null, -1, -2147483648));
    // "/news/fragment/liveFragment" resolves to LiveFragment, while "/news/liveFragment" two lines
    // down resolves to LiveListFragment. The keys differ only by the /fragment segment, and
    // lookups match the whole string with case, so the two routes must not be swapped.
    atlas.put("/news/fragment/liveFragment", RouteMeta.build(RouteType.FRAGMENT, LiveFragment.class, "/news/fragment/livefragment", "news", null, -1, -2147483648));
    // The live-detail route shares "detailJsonPath", "contentId", "channelName" and "channelId"
    // (all code 8) with the topic-detail routes, and adds "liveState" with code 3.
    atlas.put("/news/liveDetail", RouteMeta.build(RouteType.ACTIVITY, LiveActivity.class, "/news/livedetail", "news", new java.util.HashMap<String, Integer>(){{put("detailJsonPath", 8); put("contentId", 8); put("channelName", 8); put("channelId", 8); put("liveState", 3); }}, -1, -2147483648));
    atlas.put("/news/liveFragment", RouteMeta.build(RouteType.FRAGMENT, LiveListFragment.class, "/news/livefragment", "news", null, -1, -2147483648));
    // Declares five parameters: "mPhotoType" and "photo_index" carry code 3, "mArticleId" and
    // "picString" carry 8, and "isBottomNumShow" carries 0, the same code as "showSmall" on the
    // single-video route.
    atlas.put("/news/photoDetail", RouteMeta.build(RouteType.ACTIVITY, PhotoDetailActivity.class, "/news/photodetail", "news", new java.util.HashMap<String, Integer>(){{put("mPhotoType", 3); put("mArticleId", 8); put("picString", 8); put("photo_index", 3); put("isBottomNumShow", 0); }}, -1, -2147483648));
    // "topicBean" uses code 9, the same code as "styleCardBean" and "ADDetailResponse" above.
    atlas.put("/news/topicChannelList", RouteMeta.build(RouteType.ACTIVITY, TopicChannelListActivity.class, "/news/topicchannellist", "news", new java.util.HashMap<String, Integer>(){{put("topicBean", 9); }}, -1, -2147483648));
    atlas.put("/news/topicChannelListFragment", RouteMeta.build(RouteType.FRAGMENT, TopicChannelListFragment.class, "/news/topicchannellistfragment", "news", null, -1, -2147483648));
    // "/news/topicDetail" resolves to SpecialActivity, while TopicDetailActivity sits under
    // "/news/TopicDetailActivity". The two keys differ in case and suffix, so each reaches a
    // different screen.
    atlas.put("/news/topicDetail", RouteMeta.build(RouteType.ACTIVITY, SpecialActivity.class, "/news/topicdetail", "news", null, -1, -2147483648));
    atlas.put("/news/topicFragment", RouteMeta.build(RouteType.FRAGMENT, TopicFragment.class, "/news/topicfragment", "news", null, -1, -2147483648));
    // "contentType" carries code 3 here and on the vote and web detail routes, while "contentId"
    // keeps code 8.
    atlas.put("/news/videoDetail", RouteMeta.build(RouteType.ACTIVITY, VideoDetailActivity.class, "/news/videodetail", "news", new java.util.HashMap<String, Integer>(){{put("contentId", 8); put("contentType", 3); }}, -1, -2147483648));
    atlas.put("/news/videoFragment", RouteMeta.build(RouteType.FRAGMENT, VideoListFragment.class, "/news/videofragment", "news", null, -1, -2147483648));
    atlas.put("/news/videoSingleDetail", RouteMeta.build(RouteType.ACTIVITY, VideoSingleActivity.class, "/news/videosingledetail", "news", new java.util.HashMap<String, Integer>(){{put("videoUrl", 8); put("videoImg", 8); put("showSmall", 0); }}, -1, -2147483648));
    atlas.put("/news/voteDetail", RouteMeta.build(RouteType.ACTIVITY, VoteDetailActivity.class, "/news/votedetail", "news", new java.util.HashMap<String, Integer>(){{put("webUrl", 8); put("contentId", 8); put("contentType", 3); }}, -1, -2147483648));
    // "/news/webDetail" resolves to NewsDetailActivity and declares four parameters: three with
    // code 8 and "contentType" with code 3.
    atlas.put("/news/webDetail", RouteMeta.build(RouteType.ACTIVITY, NewsDetailActivity.class, "/news/webdetail", "news", new java.util.HashMap<String, Integer>(){{put("contentId", 8); put("channelName", 8); put("contentType", 3); put("channelId", 8); }}, -1, -2147483648));
  }
}
