/*
 * Holds the app's navigation address strings as compile-time String constants, grouped under the
 * commented section headings. Each value is an absolute slash-separated path. Its first segment
 * names an area, such as "main", "news", "me", "subscribe", "politics", "civilization" or "rft",
 * and is followed by one to three further segments. The last segment mostly repeats the screen or
 * service word that ends the constant's name. No method reads, combines or changes these values
 * here. Java inlines static final String literals into every class that uses them, so an edited
 * value reaches callers only after those callers are recompiled.
 */
package app.common;

/**
 * Only static fields are declared, each assigned once in its initializer, so the class carries no
 * state between callers. The two modifier orders used below, "public final static" and "public
 * static final", produce identical fields. No constructor is declared, so Java supplies a public
 * no-argument one, though nothing here needs an instance.
 */
public class RoutePaths {

    /* ********************************主模块********************************* */
    public final static String SplashActivityPath   = "/main/SplashActivity";
    /**
     * This is the two-segment form. Splitting "/main/MainFragment" on '/' yields an empty leading
     * piece, then "main", then "MainFragment". Every value in this class starts with '/', so that
     * empty first piece appears for each of them.
     */
    public final static String MainFragmentPath     = "/main/MainFragment";
    /**
     * The value "/main/main" repeats its area word as the last segment and starts it in lowercase.
     * String comparison is case-sensitive, so "/main/Main" would be a different string.
     */
    public final static String MainMainPath         = "/main/main";
    public final static String GuideActivityPath    = "/main/GuideActivity";
    //子模块主界面
    public final static String MainCanKaoFragmentPath           = "/main/MainCanKaoFragment";
    /**
     * This value and its neighbours, MainCanKaoFragmentPath through MainJiaXiuFragmentPath, share
     * the shape "/main/Main…Fragment". They differ only in the word between "Main" and "Fragment",
     * so a one-word slip selects another sub-module's entry.
     */
    public final static String MainYiWuFragmentPath             = "/main/MainYiWuFragment";
    public final static String MainNTHFragmentPath              = "/main/MainNTHFragment";
    public final static String MainEerDuoSiFragmentPath         = "/main/MainEerDuoSiFragment";
    public final static String MainJiaXiuFragmentPath           = "/main/MainJiaXiuFragment";
    //服务模块
    public final static String ChildChannelFragmentPath         = "/main/fragment/ChildChannelFragment";
    /**
     * The service values mix two forms. One is two segments, such as "/main/serviceListFragment".
     * The other puts "activity" in the middle, such as "/main/activity/ServiceActivity". The
     * middle segment is part of the string, so a value written in the other form would not be
     * equal.
     */
    public final static String ServiceListFragmentPath          ="/main/serviceListFragment";
    public final static String ServiceActivityPath              = "/main/activity/ServiceActivity";
    public final static String ServiceManageActivityPath        = "/main/ServiceManageActivity";
    public final static String ServiceThemeMoreActivityPath     = "/main/activity/ServiceThemeMoreActivity";
    public final static String ServiceContentFragmentPath       = "/main/ServiceContentFragment";
    public final static String ServiceThemeFragmentPath         = "/main/ServiceThemeFragment";
    /**
     * Here a Fragment name sits under the "activity" middle segment. The middle segment is
     * therefore not tied to whether the last segment ends in Activity or Fragment, so copy the
     * whole literal instead of rebuilding it from the name.
     */
    public final static String ServiceOtherLinkFragmentPath     = "/main/activity/ServiceOtherLinkFragment";
    public final static String ServiceRecommendFragmentPath     = "/main/ServiceRecommendFragment";
    //搜索
    public final static String SearchActivityPath               = "/main/searchActivity";
    /**
     * SearchActivityPath, just above, starts its last segment in lowercase ("searchActivity"),
     * while this value starts in uppercase. Neither can be derived from the other by one casing
     * rule.
     */
    public final static String HotSearchActivityPath            = "/main/HotSearchActivity";
    //频道管理
    public final static String SelectChannelActivityPath        = "/main/selectChannelActivity";
    public final static String SelectLocationActivityPath       = "/main/selectLocationActivity";
    public final static String EmptyChannelFragmentPath         = "/main/EmptyChannelFragment";
    /**
     * ShortVideoFragmentPath, ShortVideoListFragmentPath and ShortVideoFullscreenFragmentPath
     * differ only in their last segment. The first of the three begins in lowercase and the other
     * two in uppercase.
     */
    public final static String ShortVideoFragmentPath           = "/main/shortVideoFragment";
    public final static String ShortVideoListFragmentPath       = "/main/ShortVideoListFragment";
    public final static String ShortVideoFullscreenFragmentPath = "/main/ShortVideoFullscreenFragment";
    public final static String ShortVideoSingleDetailPath       = "/main/shortVideoSingleDetail";
    public final static String ShortVideoChannelHomeActivityPath= "/main/ShortVideoChannelHomeActivity";
    public final static String NewsShortVideoFragmentPath       = "/main/NewsShortVideoFragment";
    /**
     * This constant is listed among the "/main/" values, but its string starts with "/subscribe/".
     * The first segment comes from the literal alone, not from where the constant sits in this
     * class.
     */
    public final static String ShortVideoActivityPath           = "/subscribe/shortVideoActivity";
    public final static String EpaperActivityPath               = "/main/epaperActivity";
    public final static String PaperFragmentPath                = "/main/paperFragment";
    public final static String StyleCardMoreActivityPath        = "/main/styleCardMoreActivity";
    public final static String LiveReportActivityPath           = "/main/LiveReportActivity";
    public final static String NewsActivityPath                 = "/main/NewsActivity";
    /**
     * Only "url" follows the area segment here. UrlFragmentPath holds "/main/UrlFragment", which
     * is a separate string even though both sit under "/main/".
     */
    public final static String MainUrlPath                      = "/main/url";

    /********************************
     * 设置调查问卷
     ******************************/
    public final static String SurveyDetailFragmentPath  = "/news/SurveyDetailFragment";
    /**
     * This constant sits under the survey heading, but its value starts with "/main/".
     * SurveyDetailFragmentPath, just above, starts with "/news/".
     */
    public final static String BasicFunctionsActivityPath = "/main/BasicFunctionsActivity";

    /**
     * This value is distinct from VideoDetailActivityPath ("/subscribe/videoDetailActivity") and
     * VideoDetailPath ("/news/videoDetail"). The three differ in area segment, in the case of the
     * last segment's first letter and in suffix.
     */
    public final static String ShortVideoDetailActivityPath = "/main/ShortVideoDetailActivity";
    public final static String AlreadyPraiseVideoActivityPath = "/main/AlreadyPraiseVideoActivity";

    /********************************
     * 领导
     ******************************/
    public final static String LeaderFragmentPath = "/main/LeaderFragment";
    /**
     * LeaderFragmentPath and LeaderParentFragmentPath differ only by "Parent" in the last segment.
     * All six leader values here share the "/main/" prefix.
     */
    public final static String LeaderParentFragmentPath = "/main/LeaderParentFragment";
    public final static String LeaderHomeNthhFragmentPath = "/main/LeaderHomeNthhFragment";
    public final static String LeaderListNthhFragmentPath = "/main/LeaderListNthhFragment";
    public final static String LeaderNewsContentFragmentPath = "/main/LeaderNewsContentFragment";
    public final static String LeaderDetailActivityPath = "/main/LeaderDetailActivity";

    /**
     * These four values follow the leader block without a heading of their own. Each begins with
     * "/main/" and has two segments.
     */
    public final static String LivelihoodTrainFragmentPath = "/main/LivelihoodTrainFragment";
    public final static String SmallWishFragmentPath = "/main/SmallWishFragment";
    public final static String JobFragmentPath = "/main/JobFragment";
    public final static String SmartCommunityFragmentPath = "/main/SmartCommunityFragment";

    /********************************
     * 企业诚信平台（Enterprise）
     ******************************/
    public final static String McPersonalFragmentPath = "/mc/activity/McPersonalFragment";
    /**
     * The enterprise block puts both fragments and activities under "/mc/activity/". The suffix at
     * the end of the last segment is the only part that separates a fragment from an activity
     * here.
     */
    public final static String McGovernmentFragmentPath = "/mc/activity/McGovernmentFragment";
    public final static String McCompanyFragmentPath = "/mc/activity/McCompanyFragment";
    /**
     * AuthInfoFragmentPath and AuthInfoActivityPath differ only after "AuthInfo".
     * AuthPermissionListFragmentPath mirrors AuthPermissionListActivityPath the same way. All four
     * share the "/mc/activity/" prefix, so swapping Fragment and Activity silently selects the
     * sibling value.
     */
    public final static String AuthInfoFragmentPath = "/mc/activity/AuthInfoFragment";
    public final static String AuthPermissionListFragmentPath = "/mc/activity/AuthPermissionListFragment";


    public final static String MCertificationActivityPath = "/mc/activity/MCertificationActivity";
    public final static String RegisterCertificationActivityPath = "/mc/activity/RegisterCertificationActivity";
    public final static String AuthInfoActivityPath = "/mc/activity/AuthInfoActivity";
    public final static String AuthInfoDetailActivityPath = "/mc/activity/AuthInfoDetailActivity";
    public final static String AuthPermissionListActivityPath = "/mc/activity/AuthPermissionListActivity";
    public final static String LetterOfResidenceActivityPath = "/mc/activity/LetterOfResidenceActivity";
    public final static String AuthGroupActivityPath = "/mc/activity/AuthGroupActivity";






    /**********************************************
     ***************  主体 （news）**************
     ********************************************/
    //视频
    public final static String VideoFragmentPath = "/news/videoFragment";
    /**
     * The last segment here has no Activity or Fragment suffix. Several other "/news/" values are
     * the same: liveDetail, liveNotice, voteDetail, photoDetail and webDetail.
     */
    public final static String VideoDetailPath = "/news/videoDetail";
    public final static String VideoListDarkPath = "/news/VideoListDark";
    public final static String ShieldFragmentPath = "/news/ShieldFragment";
    /**
     * VideoSingleDetailPath ("/news/videoSingleDetail") and ShortVideoSingleDetailPath
     * ("/main/shortVideoSingleDetail") differ in area and in the "short" prefix. They are
     * unrelated strings.
     */
    public final static String VideoSingleDetailPath = "/news/videoSingleDetail";
    public final static String VRVideoActivityPath = "/news/VRVideoActivity";
    //直播
    public final static String NewsLiveFragmentPath = "/news/liveFragment";
    /**
     * LiveDetailPath and LiveNoticePath leave out the Activity/Fragment suffix in their last
     * segment, as VideoDetailPath does, and start it in lowercase.
     */
    public final static String LiveDetailPath = "/news/liveDetail";
    public final static String LiveNoticePath = "/news/liveNotice";
    /**
     * This value shares the last segment "liveFragment" with NewsLiveFragmentPath
     * ("/news/liveFragment"). Only the "fragment" middle segment tells the two strings apart, so
     * dropping it would produce the other constant's value.
     */
    public final static String FragmentLiveFragmentPath = "/news/fragment/liveFragment";
    public final static String LivePreviewActivityPath = "/news/activity/LivePreviewActivity";
    /**
     * This value pairs with LiveOnListFragmentPath ("/news/fragment/LiveOnListFragment"). The
     * activity uses the "activity" middle segment and the fragment uses "fragment", so the pair
     * differs in two places.
     */
    public final static String LiveOnListActivityPath = "/news/activity/LiveOnListActivity";
    //直播聊天
    public final static String LiveChatFragmentPath = "/news/LiveChatFragment";

    /**
     * This value has two segments under "/news/". LiveReportActivityPath holds
     * "/main/LiveReportActivity", so the two differ in area as well as in the word "Picture".
     */
    public final static String LiveReportPictureActivityPath = "/news/LiveReportPictureActivity";

    //主线图文
    public final static String NewsFragmentPath = "/news/fragment/NewsFragment";
    /**
     * The text-and-image block mostly uses "/news/fragment/" for list fragments and plain "/news/"
     * for detail screens. The middle segment has to be copied with the value.
     */
    public final static String FirstFocusFragmentPath = "/news/fragment/FirstFocusFragment";
    public final static String FirstNewsFragmentPath = "/news/fragment/FirstNewsFragment";
    public final static String CustomRatioNewsFragmentPath = "/news/fragment/CustomRatioNewsFragment";
    /**
     * Under the news heading, this value and MediaCommentFragmentPath start with "/me/activity/",
     * and MyCommentActivityPath starts with "/me/". Their area segment is "me", not "news".
     */
    public final static String NewsCommentFragmentPath = "/me/activity/NewsCommentFragment";
    public final static String NewsCommentsActivityPath = "/news/NewsCommentsActivity";
    /**
     * NewsCommentDetailActivityPath and CommentDetailPath ("/news/CommentDetail") share the area
     * segment but have different last segments. They are two separate strings.
     */
    public final static String NewsCommentDetailActivityPath = "/news/NewsCommentDetailActivity";
    public final static String MyCommentActivityPath = "/me/MyCommentActivity";
    public final static String MediaCommentFragmentPath = "/me/activity/MediaCommentFragment";
    /**
     * RecommendNewsFragmentPath ("/news/fragment/RecommendNewsFragment") and
     * RecommendListFragmentPath ("/subscribe/fragment/RecommendListFragment") share the middle
     * segment. They differ in area and in the word after "Recommend".
     */
    public final static String RecommendNewsFragmentPath = "/news/fragment/RecommendNewsFragment";
    public final static String LocalFragmentPath = "/news/fragment/LocalFragment";
    public final static String HuTuNewsFragmentPath = "/news/fragment/HuTuNewsFragment";
    public final static String NewsVoteDetailPath = "/news/voteDetail";
    public final static String PhotoDetailPath = "/news/photoDetail";
    public final static String AudioDetailPath = "/news/AudioDetail";
    /**
     * Four topic detail fragments follow, split by "Detail" versus "B" and by "With" versus
     * "Without". TopicBChannelFragment has no "With" before "Channel", unlike the other three.
     */
    public final static String TopicDetailWithChannelFragmentPath = "/news/TopicDetailWithChannelFragment";
    public final static String TopicDetailWithoutChannelFragmentPath = "/news/TopicDetailWithoutChannelFragment";
    public final static String TopicBChannelFragmentPath = "/news/TopicBChannelFragment";
    public final static String TopicBWithoutChannelFragmentPath = "/news/TopicBWithoutChannelFragment";
    public final static String NewsChannelActivityPath = "/news/NewsChannelActivity";
    public final static String EntryDetailFragmentPath = "/news/EntryDetailFragment";
    public final static String LabelSelectionFragmentPath = "/news/LabelSelectionFragment";
    public final static String LabelEerDuoSiFragmentPath = "/news/LabelEerDuoSiFragment";
    public final static String NewsDetailFragmentPath = "/news/NewsDetailFragment";
    /**
     * This value differs from PhotoDetailPath ("/news/photoDetail") in the case of the first
     * letter and in the Fragment suffix. String.equals compares exactly, so neither matches the
     * other.
     */
    public final static String PhotoDetailFragmentPath = "/news/PhotoDetailFragment";
    public final static String OtherSitePayActivityPath = "/news/OherSitePayActivity";
    public final static String PartyFragmentPath = "/new/PartyFragment";

    public final static String WebDetailPath = "/news/webDetail";
    public final static String CommentDetailPath = "/news/CommentDetail";
    //台首
    public final static String TopicChannelListFragmentPath = "/news/topicChannelListFragment";
    /**
     * This value differs from TopicChannelListFragmentPath, just above, only by the missing
     * "Fragment" at the end of the last segment.
     */
    public final static String TopicChannelListPath = "/news/topicChannelList";
    public final static String TopicDetailBActivityPath = "/news/TopicDetailBActivity";
    public final static String ChangeChannelPath = "/news/changeChannel";
    /**
     * This constant is listed with the channel entries, but its value starts with "/subscribe/".
     * WebDetailPath ("/news/webDetail") is a different string even though they share words.
     */
    public final static String WebDetailRecommendListPath  = "/subscribe/webDetailRecommendList";

    public final static String TopicFragmentPath = "/news/topicFragment";
    /**
     * Several topic-detail values exist. This one is "/news/topicDetail". TopicDetailBActivityPath
     * is "/news/TopicDetailBActivity", NewsTopicDetailActivityPath is "/news/TopicDetailActivity"
     * and TopicDetailActivityPath is "/topics/TopicDetailActivity". They differ by case, a letter,
     * a suffix or the area segment, so choose by constant name.
     */
    public final static String TopicDetailPath = "/news/topicDetail";
    /**
     * The value's last segment contains "Center", which the constant's name leaves out; callers
     * get "/live_train/activity/LiveTrainCenterActivity". The underscore in the area segment is an
     * ordinary character within the string.
     */
    public final static String LiveTrainActivityPath = "/live_train/activity/LiveTrainCenterActivity";

    public final static String LiveTrainDetailActivityPath = "/live_train/activity/LiveTrainDetailActivity";
    public final static String LiveListFragmentPath = "/live_train/fragment/LiveListFragment";
    public final static String LiveTrainMineSignInRecordActivityPath = "/live_train/activity/LiveTrainMineSignInRecordActivity";
    public final static String LiveTrainMineWatchRecordActivityPath = "/live_train/activity/LiveTrainMineWatchRecordActivity";
    public final static String LiveTrainMineQuestionActivityPath = "/live_train/activity/LiveTrainMineQuestionActivity";
    public final static String LauncherLiveActivityPath = "/live_train/activity/LauncherLiveActivity";

    /**
     * This Fragment value is filed under the "activity" middle segment. LiveTaskActivityPath, just
     * below, differs from it only in the final suffix.
     */
    public final static String LiveTaskFragmentPath = "/live_train/activity/LiveTaskFragment";
    public final static String LiveTaskActivityPath = "/live_train/activity/LiveTaskActivity";



    /**
     * The personal-centre values start with "/me/" and appear at three depths: "/me/X",
     * "/me/activity/X" and, further down, "/me/activity/account/X".
     */
    public static final String MeFragmentPath = "/me/meFragment";
    public static final String MeActivityPath = "/me/meActivity";
    /**
     * The constant name adds a "Me" prefix that the value's last segment does not have; the value
     * is "/me/videoListFragment".
     */
    public static final String MeVideoListFragmentPath = "/me/videoListFragment";
    public static final String ShotDetailActivityPath = "/me/ShotDetailActivity";
    public static final String PromotionActivityPath = "/me/PromotionActivity";
    public static final String ReporterLiveDetailActivityPath = "/me/ReporterLiveDetailActivity";
    public static final String AboutUsActivityPath = "/me/AboutUsActivity";
    public static final String FontSizeSettingActivityPath = "/me/FontSizeSettingActivity";
    public static final String FeedBackActivityPath = "/me/FeedBackActivity";
    public static final String HistoryActivityPath = "/me/HistoryActivity";
    public static final String SettingActivityPath = "/me/activity/SettingActivity";
    public static final String SettingUserInfoActivityPath = "/me/activity/SettingUserInfoActivity";
    public static final String ServicePoliticActivityPath = "/me/activity/ServicePoliticActivity";
    //登录
    public static final String LoginByPhonePath = "/me/loginByPhone";
    /**
     * RegisterByPhoneActivityPath ends in Activity. LoginByPhonePath's value, "/me/loginByPhone",
     * has no suffix and starts in lowercase, as does BindPhonePath's "/me/bindPhone". The
     * login-flow values do not follow one pattern.
     */
    public static final String RegisterByPhoneActivityPath = "/me/RegisterByPhoneActivity";
    public static final String FindPwdActivityPath = "/me/FindPwdActivity";
    public static final String ModifyPwdActivityPath = "/me/ModifyPwdActivity";
    public static final String SetPassActivityPath = "/me/SetPassActivity";
    public static final String BindPhonePath = "/me/bindPhone";
    public static final String BroadcastSettingActivityPath = "/me/BroadcastSettingActivity";
    public static final String MyCollectActivityPath = "/me/MyCollectActivity";
    public static final String MyMsgActivityPath = "/me/MyMsgActivity";

    public static final String MyPrizeActivityPath = "/me/activity/MyPrizeActivity"; //个人中心-我的奖品
    public static final String IntegralRuleActivityPath = "/me/activity/IntegralRuleActivity";//个人中心-积分规则
    public static final String IntegralDetailActivityPath = "/me/activity/IntegralDetailActivity";
    /**
     * Within the same points feature, IntegralDetailActivityPath uses "/me/activity/", while this
     * value uses plain "/me/". Check each literal rather than assuming a shared prefix.
     */
    public static final String IntegralDaysTaskFragmentPath = "/me/IntegralDaysTaskFragment";
    public static final String BeansDetailActivityPath = "/me/activity/BeansDetailActivity";
    public static final String PunchTheClockActivityPath = "/me/activity/PunchTheClockActivity";//个人中心-打卡
    public static final String CollectionFragmentPath = "/me/activity/CollectionFragment";//个人中心-我的收藏
    public static final String CollectionMediaFragmentPath = "/me/activity/CollectionMediaFragment";
    public static final String MyEntryActivityPath = "/me/MyEntryActivity";  //个人中心-我要入驻
    public static final String IntegralFragmentPath = "/me/activity/IntegralFragment"; //个人中心-积分中心
    /**
     * This value shares its last segment with SxpoliticsLeaveMessageFragmentPath
     * ("/sxpolitics/fragment/LeaveMessageFragment"). Only the area and middle segments separate
     * the two strings.
     */
    public static final String LeaveMessageFragmentPath = "/me/activity/LeaveMessageFragment";
    public static final String LeaveMessageActivityPath = "/me/LeaveMessageActivity";
    public static final String LiveAppointmentActivityPath = "/me/activity/LiveAppointmentActivity";

    /**
     * This value pairs with LiveAppointmentActivityPath but uses "fragment" instead of "activity"
     * as the middle segment. Its constant name also carries a "Me" prefix that the value does not.
     */
    public static final String MeLiveAppointmentFragmentPath = "/me/fragment/LiveAppointmentFragment";
    public static final String LightHouseActivityPath = "/me/activity/LightHouseActivity";  //个人中心-灯塔说

    public static final String AnswerActivityPath = "/me/AnswerActivity";

    /**
     * This fragment sits one level deeper than AnswerActivityPath, under "/me/activity/". The two
     * share only the "/me/" prefix and the "Answer" stem.
     */
    public static final String AnswerFragmentPath = "/me/activity/AnswerFragment";

    /**
     * This constant is filed in the personal-centre part, but its value is under "/politics/",
     * next to MyPoliticsActivityPath ("/politics/MyPoliticsActivity") in the politics block.
     */
    public static final String MyPoliticsFragmentPath = "/politics/MyPoliticsFragment";   //个人中心-我的政务详情

    public static final String ReceivedCommentActivityPath = "/me/ReceivedCommentActivity";
    public static final String StraitCircleCommentFragmentPath = "/me/activity/StraitCircleCommentFragment";

    public final static String BurstFragmentPath = "/me/burstFragment"; //个人中心 --> 突发反馈

    public final static String BurstActivityPath="/me/burstActivity"; //个人中心--》突发反馈--》立刻反馈
    /**
     * BurstFragmentPath and BurstActivityPath start their last segment in lowercase.
     * BurstDetailActivityPath, BurstDetailFragmentPath and BurstSubmitActivityPath start theirs in
     * uppercase. Only the detail fragment carries the "activity" middle segment.
     */
    public final static String BurstDetailActivityPath = "/me/BurstDetailActivity";
    public final static String BurstDetailFragmentPath = "/me/activity/BurstDetailFragment";
    public final static String BurstSubmitActivityPath = "/me/BurstSubmitActivity";//个人中心--立即反馈
    /**********************************************
     * 问政头条
     **********************************************/
    public final static String PoliticFragmentPath = "/politics/politicFragment";
    /**
     * Every value in the politics block has two segments under "/politics/". PoliticFragmentPath,
     * NewPoliticFragmentPath, PoliticSearchFragmentPath and PoliticDetailActivityPath start their
     * last segment in lowercase, and the others in uppercase.
     */
    public final static String NewPoliticFragmentPath = "/politics/newPoliticFragment";
    public final static String PoliticSearchFragmentPath = "/politics/politicSearchFragment";
    /**
     * NewPoliticActivityPath and NewPoliticFragmentPath differ in the case of the first letter as
     * well as the suffix: "NewPoliticActivity" versus "newPoliticFragment".
     */
    public final static String NewPoliticActivityPath = "/politics/NewPoliticActivity";
    public final static String NewPoliticListFragmentPath = "/politics/NewPoliticListFragment";
    public final static String PoliticDetailActivityPath = "/politics/politicDetailActivity";
    public final static String PoliticMoreActivityPath = "/politics/PoliticMoreActivity";
    public final static String PoliticMoreFragmentPath = "/politics/PoliticMoreFragment";
    public final static String PoliticAddQaActivityPath = "/politics/PoliticAddQaActivity";
    public final static String MyPoliticsActivityPath = "/politics/MyPoliticsActivity";
    public final static String PoliticsRankListActivityPath = "/politics/PoliticsRankListActivity";
    public final static String PoliticsQuestionSearchActivityPath = "/politics/PoliticsQuestionSearchActivity";

    public final static String PoliticsCommonQuestionsActivityPath = "/politics/PoliticsCommonQuestionsActivity";

    /**********************************************
     * 媒体 (subscribe)
     ********************************************/

    public final static String RecommendListFragmentPath = "/subscribe/fragment/RecommendListFragment";
    public final static String SubscribeListFragmentPath = "/subscribe/fragment/SubscribeListFragment";
    public final static String MediaNewsListFragmentPath = "/subscribe/fragment/MediaNewsListFragment";
    /**
     * This value has no "fragment" middle segment, unlike MediaNewsListFragmentPath just above,
     * although both constant names end in ListFragmentPath.
     */
    public final static String MediaLiveNewsListFragmentPath = "/subscribe/MediaLiveNewsListFragment";
    public final static String SpecialListFragmentPath = "/subscribe/fragment/SpecialListFragment";
    public final static String GuiYangPlusFragmentPath = "/subscribe/fragment/GuiYangPlusFragment";
    public final static String ServicePrivateLettersFragmentPath = "/subscribe/fragment/ServicePrivateLettersFragment";
    public final static String SubscribeNewsFragmentPath = "/subscribe/fragment/SubscribeNewsFragment";
    public final static String MediaNewsDetailFragmentPath = "/subscribe/fragment/MediaNewsDetailFragment";
    public final static String PaiSearchFragmentPath = "/subscribe/fragment/PaiSearchFragment";
    public final static String JiaXiuMediaNewsFragmentPath = "/subscribe/fragment/JiaXiuMediaNewsFragment";
    /**
     * JiaXiuMediaFragmentPath leaves out the "fragment" middle segment that
     * JiaXiuMediaNewsFragmentPath, just above, includes.
     */
    public final static String JiaXiuMediaFragmentPath = "/subscribe/JiaXiuMediaFragment";
    public final static String QueryQuestionByMediaFragmentPath = "/subscribe/fragment/QueryQuestionByMediaFragment";

    public final static String MediaFragmentPath = "/subscribe/mediaFragment";
    public final static String SubscribeMoreActivityPath = "/subscribe/subscribeMoreActivity";
    /**
     * The last segment here starts in lowercase ("subscribeFragment"). SubscribeNewsFragmentPath
     * and SubscribeListFragmentPath start in uppercase and sit under "/subscribe/fragment/".
     */
    public final static String SubscribeFragmentPath = "/subscribe/subscribeFragment";
    public final static String ContentDetailActivityPath = "/subscribe/contentDetailActivity";
    //视听号
    public final static String SubcribeMeidaFragmentPath = "/subscribe/fragment/SubcribeMeidaFragment";
    public final static String SubscribeSearchFragmentPath = "/subscribe/subscribeSearchFragment";
    public final static String VideoDetailActivityPath = "/subscribe/videoDetailActivity";
    public final static String MediaFollowActivityPath = "/subscribe/mediaFollowActivity";
    public final static String MediaDetailActivityPath = "/subscribe/MediaDetailActivity";
    public final static String MyPaiListActivityPath = "/subscribe/MyPaiListActivity";
    public final static String MediaVerticalVideoActivityPath = "/subscribe/MediaVerticalVideoActivity";
    public final static String InputQuestionActivityPath = "/subscribe/InputQuestionActivity";
    public final static String MediaShortVideoListActivityPath = "/subscribe/MediaShortVideoListActivity";
    public final static String MediaCommentDetailActivityPath = "/subscribe/MediaCommentDetailActivity";
    public final static String MCommentsActivityPath = "/subscribe/MCommentsActivity";

    /**
     * MCommentsDetailActivityPath and MediaCommentDetailActivityPath both sit under "/subscribe/"
     * but have different last segments. They are distinct strings.
     */
    public final static String MCommentsDetailActivityPath = "/subscribe/MCommentsDetailActivity";
    //我的派活
    public final static String PaiFragmentPath = "/subscribe/PaiFragment";
    //派活预览
    public final static String PaiPreviewActivityPath = "/subscribe/PaiPreviewActivity";
    //派活回复
    public final static String ReplyQuestionActivityPath = "/subscribe/ReplyQuestionActivity";

    public final static String PaiPublishActivityPath = "/subscribe/PaiPublishActivity";
    /**
     * This value is distinct from PaiSearchFragmentPath ("/subscribe/fragment/PaiSearchFragment").
     * It has two segments and repeats "Search" in its last segment.
     */
    public final static String PaiSearchSearchActivityPath = "/subscribe/PaiSearchSearchActivity";
    public final static String XCLiveFragmentPath = "/subscribe/XCLiveFragment";
    /**
     * StyleCardMoreActivityPath holds "/main/styleCardMoreActivity", so the two style-card values
     * differ in area, in the case of the first letter and in the middle word.
     */
    public final static String StyleCardMediaActivityPath = "/subscribe/StyleCardMediaActivity";

    /**
     * This constant is placed in the subscribe block, but its value is under "/topics/".
     */
    public final static String MediaPreviewActivityPath = "/topics/MediaPreviewActivity";


    /**
     * SubsSearchActivityPath ("/subscribe/SubsSearchActivity") and SubscribeSearchFragmentPath
     * ("/subscribe/subscribeSearchFragment") use different stems and casing for their last
     * segment.
     */
    public final static String SubsSearchActivityPath = "/subscribe/SubsSearchActivity";
    public final static String QuestionDetailActivityPath = "/subscribe/QuestionDetailActivity";
    public final static String PrivateLettersDetailActivityPath = "/subscribe/PrivateLettersDetailActivity";
    public final static String SendAndReplyMsgActivityPath = "/subscribe/SendAndReplyMsgActivity";

    /**********************************************
     * 文明实践服务台
     ********************************************/
    public final static String ActionListActivityPath = "/civilization/actionListActivity";
    /**
     * Every value in the civilization block has two segments. Most activity values start their
     * last segment in lowercase, for example "actionListActivity" and "calendarActivity".
     * SearchStationActivity and SearchBaseSubsActivity start in uppercase, as the fragment values
     * do.
     */
    public final static String ActionPracticeFragmentPath = "/civilization/ActionPracticeFragment";
    public final static String ActionShowDetailActivityPath = "/civilization/actionShowDetailActivity";
    /**
     * The last segment here is written in capitals with underscores, unlike its neighbours. It
     * matches neither this constant's name nor ActionShowDetailsFragmentPath, so it cannot be
     * built from a class name.
     */
    public final static String CivilizationActionShowFragmentPath = "/civilization/ACTION_SHOW_FRAGMENT";
    public final static String ActionShowDetailsFragmentPath = "/civilization/ActionShowDetailsFragment";
    public final static String SubscribeListActivityPath = "/civilization/subscribeListActivity";
    /**
     * This value shares the last segment "SubscribeListFragment" with SubscribeListFragmentPath
     * ("/subscribe/fragment/SubscribeListFragment"). The area segment and the "Civilization"
     * prefix on this constant's name are what tell them apart.
     */
    public final static String CivilizationSubscribeListFragmentPath = "/civilization/SubscribeListFragment";
    public final static String BaseSubsDetailsActivityPath = "/civilization/baseSubsDetailsActivity";
    public final static String TreeListActivityPath = "/civilization/treeListActivity";
    public final static String StationListActivityPath = "/civilization/stationListActivity";


    public final static String PracticeDetailsActivityPath = "/civilization/practiceDetailsActivity";
    public final static String CalendarActivityPath = "/civilization/calendarActivity";
    public final static String TreeRightFragmentPath = "/civilization/TreeRightFragment";
    public final static String TreeListFragmentPath = "/civilization/TreeListFragment";
    public final static String PracticeActionFragmentPath = "/civilization/PracticeActionFragment";
    public final static String BaseSubsDetailsFragmentPath = "/civilization/BaseSubsDetailsFragment";
    public final static String ActionDetailFragmentPath = "/civilization/ActionDetailFragment";
    /**
     * This value pairs with ActionDetailFragmentPath ("/civilization/ActionDetailFragment").
     * Besides the suffix, the activity value starts in lowercase.
     */
    public final static String CivilizationActionDetailActivityPath = "/civilization/actionDetailActivity";
    public final static String SearchStationActivityPath = "/civilization/SearchStationActivity";
    public final static String SearchBaseSubsActivityPath = "/civilization/SearchBaseSubsActivity";

    /**
     * Lookups with this constant reach "/main/LJServiceListFragment". The words in the constant
     * name and in the value's last segment do not line up, so search by the literal when tracing
     * where it is used.
     */
    public final static String LjMoreFragmentPath = "/main/LJServiceListFragment";
    /**********************************************
     *   通用界面 -- H5
     **********************************************/
    public final static String UrlFragmentPath = "/main/UrlFragment";

    public final static String LinkChannelFragmentPath = "/main/LinkChannelFragment";

    /**********************************************
     *  话题
     **********************************************/
    public final static String SideFragmentPath = "/topics/SideFragment";
    public final static String FollowFragmentPath = "/topics/FollowFragment";
    //话题关注
    public final static String InteractionTopicFragmentPath = "/topics/InteractionTopicFragment";
    //提问
    public final static String QuestionAskFragmentPath = "/topics/QuestionAskFragment";

    public final static String UserQuestionFragmentPath = "/topics/UserQuestionFragment";
    /**
     * The extra spaces between modifiers have no effect. The value sits under "/news/fragment/"
     * even though the constant is listed in the topics block.
     */
    public  final static  String ZZGYAskPoliticsFragmentPath = "/news/fragment/ZZGYAskPoliticsFragment";
    public final static String ScPostDetailActivityPath = "/topics/ScPostDetailActivity";
    public final static String PostCommentActivityPath = "/topics/PostCommentActivity";
    public final static String UserPostListFragmentPath = "/topics/UserPostListFragment";
    /**
     * ReleaseActivityPath ("/topics/ReleaseActivity"), MyReleaseActivityPath
     * ("/topics/MyReleaseActivity") and LJReleaseActivityPath ("/forum/LJReleaseActivity") differ
     * by prefix word or area.
     */
    public final static String ReleaseActivityPath = "/topics/ReleaseActivity";
    public final static String CreateDynamicsActivityPath = "/topics/CreateDynamicsActivity";
    public final static String MoreTopicActivityPath = "/topics/MoreTopicActivity";
    public final static String TopicDetailActivityPath = "/topics/TopicDetailActivity";
    public final static String TopicSecondActivityPath = "/topics/TopicSecondActivity";
    public final static String UserPageActivityPath = "/topics/UserPageActivity";
    /**
     * Three post-detail values exist with different prefixes: "/topics/ScPostDetailActivity",
     * "/topics/PostDetailActivity" and "/forum/LJPostDetailActivity".
     */
    public final static String PostDetailActivityPath = "/topics/PostDetailActivity";
    public final static String MyReleaseActivityPath = "/topics/MyReleaseActivity";
    public final static String MyAttentionActivityPath = "/topics/MyAttentionActivity";
    /**
     * This constant sits in the topics block, but its value is under "/me/activity/", like the
     * personal-centre activities above.
     */
    public static final String InviteCodeActivityPath = "/me/activity/InviteCodeActivity";
    public final static String TwentyFourHoursFragmentPath = "/news/fragment/TwentyFourHoursFragment";
    public final static String LiveOnListFragmentPath = "/news/fragment/LiveOnListFragment";

    /**
     * This value shares the last segment "TopicDetailActivity" with TopicDetailActivityPath
     * ("/topics/TopicDetailActivity"). Only the area segment differs, and the "News" prefix on
     * this constant's name marks it in calling code.
     */
    public final static String NewsTopicDetailActivityPath = "/news/TopicDetailActivity";

    /**********************************************
     *   窗口-媒体
     **********************************************/
    public static final String MediaChooseActivityPath = "/subscribe/MediaChooseActivity";


    /**
     * The three examination values use "/me/activity/" for both the activities and the fragment.
     */
    public final static String ExaminationListActivityPath = "/me/activity/ExaminationListActivity";  //个人中心-测评列表
    public final static String ExaminationListFragmentPath = "/me/activity/ExaminationListFragment";
    public final static String ExaminationActivityPath = "/me/activity/ExaminationActivity";

    //直播间列表
    public final static String TxLiveListActivityPath = "/activity/TxLiveListActivity";
    /**********************************************
     *  协同办公
     **********************************************/
    public final static String CollaborativeActivityPath = "/collaborative/CollaborativeActivity";
    public final static String CollaborativeGroupActivityPath = "/collaborative/CollaborativeGroupActivity";
    public final static String ChatGroupActivityPath = "/collaborative/ChatGroupActivity";
    /**
     * TbsFileReaderActivityPath ("/collaborative/TbsFileReaderActivity") and TbsReaderUrlPath
     * ("/main/TbsReaderurl") differ in area and last segment. They are not interchangeable.
     */
    public final static String TbsFileReaderActivityPath = "/collaborative/TbsFileReaderActivity";
    public final static String ChatSingleActivityPath = "/collaborative/ChatSingleActivity";

    /**********************************************
     *  录音
     **********************************************/
    public final static String RecordAudioActivityPath = "/al/RecordAudioActivity";
    public final static String CoverEditActivityPath = "/al/CoverEditActivity";
    public final static String SVideoRecordActivityPath = "/al/SVideoRecordActivity";
    public final static String VideoEditActivityPath = "/al/VideoEditActivity";
    public final static String VideoCropActivityPath = "/al/VideoCropActivity";
    //SDK路由
    public final static String BasicSdkServicePath = "/al/BasicSdkService";
    //SDK直播路由
    public final static String AliLivePushActivityPath = "/al_live_push/activity/AliLivePushActivity";

    public final static String NewsFlashActivityPath = "/news/NewsFlashActivity";
    public final static String NewsFlashMoreActivityPath = "/news/NewsFlashMoreActivity";
    public final static String GovernmentServiceFragmentPath = "/main/GovernmentServiceFragment";
    public final static String GovernmentServiceSearchActivityPath = "/main/GovernmentServiceSearchActivity";


    /**********************************************
     *  社区
     **********************************************/
    public final static String AdDetailActivityPath = "/news/AdDetailActivity";
    /**
     * Under the community heading, AdDetailActivityPath and NonPublicFragmentPath start with
     * "/news/". The rest start with "/community/" followed by "fragment" or "activity".
     */
    public final static String NonPublicFragmentPath = "/news/NonPublicFragment";
    public final static String ChangeBbsPath = "/community/fragment/ChangeBbs";
    /**
     * This value and ChangeBbsPath ("/community/fragment/ChangeBbs") share "ChangeBbs".
     * ChangeBbsPath has no suffix and uses the "fragment" middle segment.
     */
    public final static String CommunityChangeBbsActivityPath = "/community/activity/CommunityChangeBbsActivity";
    public final static String NeighborDetailedActivityPath = "/community/activity/NeighborDetailedActivity";
    /**
     * The last segment "community" is lowercase and has no Fragment suffix, although the constant
     * name ends in FragmentPath.
     */
    public final static String CommunityFragmentPath = "/community/fragment/community";
    public final static String CommunityItemFragmentPath = "/community/fragment/CommunityItemFragment";
    public final static String CommunitySearchFragmentPath = "/community/fragment/CommunitySearchFragment";
    public final static String StreetsFragmentPath = "/community/fragment/StreetsFragment";
    public final static String StreetSelectionFragmentPath = "/community/fragment/StreetSelectionFragment";
    public final static String CommunityActivityPath = "/community/activity/CommunityActivity";
    public final static String CommunitySearchActivityPath = "/community/activity/CommunitySearchActivity";
    public final static String CommunityPublicActivityPath = "/community/activity/CommunityPublicActivity";
    public final static String StreetSelectionActivityPath = "/community/activity/StreetSelectionActivity";
    public final static String CommunityPhotoPreviewActivityPath = "/community/activity/CommunityPhotoPreviewActivity";
    /**
     * The account values from here through PayForgetPasswordActivityPath use four segments,
     * "/me/activity/account/X", which is the deepest form in this class.
     */
    public static final String MyAccountActivityPath = "/me/activity/account/MyAccountActivity";
    public static final String DrawTypeActivityPath = "/me/activity/account/DrawTypeActivity";
    public static final String ConsumptionDetailActivityPath = "/me/activity/account/ConsumptionDetailActivity";
    public static final String DrawListActivityPath = "/me/activity/account/DrawListActivity";
    public static final String DrawDetailActivityPath = "/me/activity/account/DrawDetailActivity";
    public static final String DrawSuccessActivityPath = "/me/activity/account/DrawSuccessActivity";
    public static final String RewardCashListActivityPath = "/me/activity/account/RewardCashListActivity";
    public static final String CashExpendListActivityPath = "/me/activity/account/CashExpendListActivity";
    public static final String RewardGoldListActivityPath = "/me/activity/account/RewardGoldListActivity";
    public static final String GoldDetailListActivityPath = "/me/activity/account/GoldDetailListActivity";
    public static final String PrepareInAccountListActivityPath = "/me/activity/account/PrepareInAccountListActivity";
    public static final String PresentListActivityPath = "/me/activity/account/PresentListActivity";
    public static final String WxSettingActivityPath = "/me/activity/account/WxSettingActivity";
    public static final String ZfbSettingActivityPath = "/me/activity/account/ZfbSettingActivity";
    public static final String AccountSettingActivityPath = "/me/activity/account/AccountSettingActivity";
    public static final String PaySettingPasswordActivityPath = "/me/activity/account/PaySettingPasswordActivity";
    public static final String PayModifyPasswordActivityPath = "/me/activity/account/PayModifyPasswordActivity";
    public static final String PayForgetPasswordActivityPath = "/me/activity/account/PayForgetPasswordActivity";
    /**
     * The three manuscript values share "/work/activity/", an area that appears only in these
     * entries.
     */
    public static final String CreateManusActivityPath = "/work/activity/CreateManusActivity";
    public static final String ManuscriptReviewActivityPath = "/work/activity/ManuscriptReviewActivity";
    public static final String CentralManuscriptLibraryActivityPath = "/work/activity/CentralManuscriptLibraryActivity";

    public final static String VerticalShortVideoFragmentPath = "/main/VerticalShortVideoFragment";

    /**********************************************
     * 校验Token
     ********************************************/
    public final static String OneLoginServicePath = "/onelogin/service/OneLoginService";

    /**********************************************
     * 论坛
     ********************************************/
    public final static String LJMoreTopicActivityPath = "/forum/LJMoreTopicActivity";
    public final static String LJReleaseActivityPath = "/forum/LJReleaseActivity";
    public final static String LJTopicSecondActivityPath = "/forum/LJTopicSecondActivity";
    public final static String LJPostDetailActivityPath = "/forum/LJPostDetailActivity";
    /**
     * This constant is listed with the forum values, but it starts with "/main/". Its "lj" is
     * lowercase, unlike the "LJ" in the "/forum/" values.
     */
    public final static String LjSearchActivityPath = "/main/ljSearchActivity";

    /**********************************************
     * 素材
     ********************************************/
    public final static String MaterialActivityPath = "/material/MaterialActivity";
    public final static String MaterialDetailActivityPath = "/material/MaterialDetailActivity";
    public final static String ActivityChooseActivityPath = "/material/ActivityChooseActivity";
    public final static String MaterialUploadActivityPath = "/material/MaterialUploadActivity";
    /**
     * PhotoPreviewActivityPath ("/material/PhotoPreviewActivity") and
     * CommunityPhotoPreviewActivityPath ("/community/activity/CommunityPhotoPreviewActivity")
     * differ in area, middle segment and prefix word.
     */
    public final static String PhotoPreviewActivityPath = "/material/PhotoPreviewActivity";

    /**********************************************
     * 留言问政
     ********************************************/
    public final static String SxpoliticsLeaveMessageFragmentPath = "/sxpolitics/fragment/LeaveMessageFragment";
    /**
     * Every sxpolitics activity here uses "/sxpolitics/activity/". The sxpolitics fragment uses
     * "/sxpolitics/fragment/", so the middle segment follows the suffix in this block only.
     */
    public final static String CreateQuestionActivityPath = "/sxpolitics/activity/CreateQuestionActivity";
    public final static String ChangeDepartmentActivityPath = "/sxpolitics/activity/ChangeDepartmentActivity";
    public final static String ProtocolActivityPath = "/sxpolitics/activity/ProtocolActivity";
    public final static String MyQuestionActivityPath = "/sxpolitics/activity/MyQuestionActivity";
    public final static String SearchLeaveActivityPath = "/sxpolitics/activity/SearchLeaveActivity";
    public final static String LeaveMsgCommitActivityPath = "/sxpolitics/activity/LeaveMsgCommitActivity";
    public final static String LeaveDetailActivityPath = "/sxpolitics/activity/LeaveDetailActivity";
    public final static String AllQuestionListActivityPath = "/sxpolitics/activity/AllQuestionListActivity";


    public final static String BindingStreetActivityPath = "/me/activity/BindingStreetActivity";
    public final static String BindingCottageActivityPath = "/me/activity/BindingCottageActivity";

    /**
     * LivePushActivityPath ("/reporter/LivePushActivity") and AliLivePushActivityPath
     * ("/al_live_push/activity/AliLivePushActivity") are separate values with different areas and
     * depths.
     */
    public final static String LivePushActivityPath = "/reporter/LivePushActivity";

    public final static String O2OClientActivityPath = "/core/activity/O2OClientActivity";

    public static final String JiaXiuGuiYangHotDetailActivityPath = "/news/JiaXiuGuiYangHotDetailActivity";

    /**  分站 **/
    public final static String SubstationActivityPath = "/main/SubstationActivity";
    /**
     * The four substation values share "/main/" with two segments. Activity and fragment versions
     * differ only in the suffix.
     */
    public final static String SubstationDetailActivityPath = "/main/SubstationDetailActivity";
    public final static String SubstationFragmentPath = "/main/SubstationFragment";
    public final static String SubstationDetailFragmentPath = "/main/SubstationDetailFragment";

    public final static String WebLiveDetailFragmentPath = "/news/WebLiveDetailFragment";
    public final static String MeStyle2FragmentPath = "/me/meStyle2Fragment";
    public final static String MeStyleHZFragmentPath = "/me/meStyleHZFragment";
    /**
     * Five values end their last segment in "Service" instead of Activity or Fragment:
     * BasicSdkServicePath, OneLoginServicePath, this one, ReporterConnectServicePath and
     * KFServicePath. Three of them use a "service" middle segment and the other two do not.
     */
    public final static String AliRtcServicePath = "/rtc_ali/service/AliRtcService";

    /**语音连线**/
    public final static String ReporterConnectServicePath = "/reporter_connect/service/ReporterConnectService";
    /**
     * ReporterConnectionActivityPath ("/reporter/ReporterConnectionActivity") and
     * ReporterConnectServicePath ("/reporter_connect/service/ReporterConnectService") share the
     * word "Reporter" but differ in area, depth and suffix.
     */
    public final static String ReporterConnectionActivityPath = "/reporter/ReporterConnectionActivity";


    public final static String PushDetailActivityPath = "/me/PushDetailActivity";

    public final static String KFServicePath = "/qiyukf/KFService";


    /** 广播电视 **/
    public static final String RftEEDSFragmentPath = "/rft/rftEEDSFragment";
    public final static String RftSerachFragmentPath ="/rft/rftSerachFragment";
    public final static String RftListenerRadioFragmentPath ="/rft/rftListenerRadioFragment";
    public final static String RftFragmentPath = "/rft/rftFragment";
    public final static String RtfBroadcastFragmentPath = "/rft/RtfBroadcastFragment";
    /**
     * RftVodDetailActivityPath and RftVodDetailTwoActivityPath differ only by "Two" in the last
     * segment.
     */
    public final static String RftVodDetailActivityPath = "/rft/RftVodDetailActivity";
    public final static String RftVodDetailTwoActivityPath = "/rft/RftVodDetailTwoActivity";
    /**
     * RftLiveDetailActivityPath ("/rft/RftLiveDetailActivity") and RftNettyLiveDetailActivityPath
     * ("/netty/RftNettyLiveDetailActivity") differ in area and by "Netty" inside the last segment.
     */
    public final static String RftLiveDetailActivityPath = "/rft/RftLiveDetailActivity";
    public final static String RftChatFragmentPath = "/rft/RftChatFragment";
    public final static String RftRadioVodDetailActivityPath = "/rft/RftRadioVodDetailActivity";
    public final static String RftWithOutLiveActivityPath = "/rft/RftWithOutLiveActivity";

    public final static String RftVodMoreActivityPath = "/rft/RftVodMoreActivity";
    /**
     * The three VOD list fragments differ only in their last segment.
     * RftProgramVodListHorFragmentPath adds "Hor" to RftProgramVodListFragmentPath's segment.
     */
    public final static String RftVodListFragmentPath = "/rft/RftVodListFragment";
    public final static String RftProgramVodListFragmentPath = "/rft/RftProgramVodListFragment";
    public final static String RftProgramVodListHorFragmentPath = "/rft/RftProgramVodListHorFragment";

    public final static String EPGFragmentPath = "/rft/EPGFragment";

    /***互动直播&点播***/
    //直播
    public static final String RftNettyLiveDetailActivityPath = "/netty/RftNettyLiveDetailActivity";
    //点播
    public static final String RftNettyVodDetailActivityPath = "/netty/RftNettyVodDetailActivity";
    public static final String RftNettyWithOutLiveActivityPath = "/netty/RftNettyWithOutLiveActivity";
    public static final String RftNettyVodMoreActivityPath = "/netty/RftNettyVodMoreActivity";
    /**
     * This value shares the last segment "RftChatFragment" with RftChatFragmentPath
     * ("/rft/RftChatFragment"). The area segment, "netty" versus "rft", is the only difference,
     * and the "Netty" prefix on this constant's name marks it.
     */
    public static final String NettyRftChatFragmentPath = "/netty/RftChatFragment";
    /**
     * This value differs from NewsVoteDetailPath ("/news/voteDetail") in the case of the first
     * letter and the Fragment suffix, although both are under "/news/".
     */
    public final static String VoteDetailFragmentPath = "/news/VoteDetailFragment";
    /**
     * The "/priralor/" values carry a "fragment" or "activity" middle segment, unlike the two-segment
     * "/netty/" values just above.
     */
    public final static String PriraLorPoliticsMainFragmentPath = "/priralor/fragment/PriraLorPoliticsMainFragment";
    //我的问题
    public final static String PriraLorMyPoliticsActivityPath = "/priralor/activity/PriraLorMyPoliticsActivity";
    //问题提交页面
    public final static String PriraLorQuestionSubmitActivityPath = "/priralor/activity/PriraLorQuestionSubmitActivity";

    /**
     * The value's last segment is "TbsReaderurl", with a lowercase "u" where the constant name has
     * "Url". String.equals is case-sensitive, so copy this literal exactly when matching against
     * it.
     */
    public final static String TbsReaderUrlPath =  "/main/TbsReaderurl";;

    //个人中心
    public final static String ModifyInfoActivityPath = "/me/ModifyInfoActivity";

}
