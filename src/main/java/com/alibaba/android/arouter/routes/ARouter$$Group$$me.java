/*
 * Registers the routes of the "me" group. loadInto fills a map that the caller supplies, mapping
 * each route path to a RouteMeta, with one put per route. Each RouteMeta records five things: the
 * kind of target (ACTIVITY or FRAGMENT), the class to create, the path in lowercase, the group
 * name "me", and an optional map from extra key to an integer type code. Every entry ends with the
 * same two integers, -1 and Integer.MIN_VALUE. The class keeps no state, and the caller owns the
 * map, so an entry already held under one of these keys is replaced.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.dravator.basic.me.activity.AboutUsActivity;
import com.dravator.basic.me.activity.AnswerActivity;
import com.dravator.basic.me.activity.BeansDetailActivity;
import com.dravator.basic.me.activity.BindOrModifyPhoneActivity;
import com.dravator.basic.me.activity.BindingCottageActivity;
import com.dravator.basic.me.activity.BindingStreetActivity;
import com.dravator.basic.me.activity.BroadcastSettingActivity;
import com.dravator.basic.me.activity.BurstDetailActivity;
import com.dravator.basic.me.activity.BurstListActivity;
import com.dravator.basic.me.activity.BurstSubmitActivity;
import com.dravator.basic.me.activity.ExaminationActivity;
import com.dravator.basic.me.activity.ExaminationListActivity;
import com.dravator.basic.me.activity.FeedBackActivity;
import com.dravator.basic.me.activity.FindPwdActivity;
import com.dravator.basic.me.activity.FontSizeSettingActivity;
import com.dravator.basic.me.activity.HistoryActivity;
import com.dravator.basic.me.activity.IntegralDetailActivity;
import com.dravator.basic.me.activity.IntegralRuleActivity;
import com.dravator.basic.me.activity.InviteCodeActivity;
import com.dravator.basic.me.activity.LeaveMessageActivity;
import com.dravator.basic.me.activity.LightHouseActivity;
import com.dravator.basic.me.activity.LiveAppointmentActivity;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.me.activity.MeActivity;
import com.dravator.basic.me.activity.ModifyInfoActivity;
import com.dravator.basic.me.activity.ModifyPwdActivity;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.dravator.basic.me.activity.MyCommentActivity;
import com.dravator.basic.me.activity.MyEntryActivity;
import com.dravator.basic.me.activity.MyPrizeActivity;
import com.dravator.basic.me.activity.PromotionActivity;
import com.dravator.basic.me.activity.PunchTheClockActivity;
import com.dravator.basic.me.activity.PushDetailActivity;
import com.dravator.basic.me.activity.PushListActivity;
import com.dravator.basic.me.activity.ReceivedCommentActivity;
import com.dravator.basic.me.activity.RegisterByPhoneActivity;
import com.dravator.basic.me.activity.ReporterLiveDetailActivity;
import com.dravator.basic.me.activity.ServicePoliticActivity;
import com.dravator.basic.me.activity.SetPassActivity;
import com.dravator.basic.me.activity.SettingActivity;
import com.dravator.basic.me.activity.SettingUserInfoActivity;
import com.dravator.basic.me.activity.account.AccountSettingActivity;
import com.dravator.basic.me.activity.account.CashExpendListActivity;
import com.dravator.basic.me.activity.account.ConsumptionDetailActivity;
import com.dravator.basic.me.activity.account.DrawDetailActivity;
import com.dravator.basic.me.activity.account.DrawListActivity;
import com.dravator.basic.me.activity.account.DrawSuccessActivity;
import com.dravator.basic.me.activity.account.DrawTypeActivity;
import com.dravator.basic.me.activity.account.GoldDetailListActivity;
import com.dravator.basic.me.activity.account.MyAccountActivity;
import com.dravator.basic.me.activity.account.PayForgetPasswordActivity;
import com.dravator.basic.me.activity.account.PayModifyPasswordActivity;
import com.dravator.basic.me.activity.account.PaySettingPasswordActivity;
import com.dravator.basic.me.activity.account.PrepareInAccountListActivity;
import com.dravator.basic.me.activity.account.PresentListActivity;
import com.dravator.basic.me.activity.account.RewardCashListActivity;
import com.dravator.basic.me.activity.account.RewardGoldListActivity;
import com.dravator.basic.me.activity.account.WxSettingActivity;
import com.dravator.basic.me.activity.account.ZfbSettingActivity;
import com.dravator.basic.me.fragment.AnswerFragment;
import com.dravator.basic.me.fragment.BurstDetailFragment;
import com.dravator.basic.me.fragment.BurstListFragment;
import com.dravator.basic.me.fragment.CollectionFragment;
import com.dravator.basic.me.fragment.CollectionMediaFragment;
import com.dravator.basic.me.fragment.ExaminationListFragment;
import com.dravator.basic.me.fragment.IntegralDaysTaskFragment;
import com.dravator.basic.me.fragment.IntegralFragment;
import com.dravator.basic.me.fragment.LeaveMessageFragment;
import com.dravator.basic.me.fragment.LiveAppointmentFragment;
import com.dravator.basic.me.fragment.MeFragment;
import com.dravator.basic.me.fragment.MeStyle2Fragment;
import com.dravator.basic.me.fragment.MeStyleHZFragment;
import com.dravator.basic.me.fragment.MediaCommentFragment;
import com.dravator.basic.me.fragment.NewsCommentFragment;
import com.dravator.basic.me.fragment.StraitCircleCommentFragment;
import com.dravator.basic.me.shot.ShotDetailsActivity;
import com.dravator.basic.me.shot.VideoListFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Has no fields and only the implicit no-argument constructor, so an instance carries nothing
 * beyond the loadInto behaviour that IRouteGroup requires.
 */
public class ARouter$$Group$$me implements IRouteGroup {
  /**
   * Writes 77 entries into atlas. Every key starts with "/me/", and the stored path is the key in
   * lowercase, so "/me/AboutUsActivity" is stored with path "/me/aboutusactivity". The keys here
   * are all distinct, so no put in this method overwrites another. A null atlas fails with
   * NullPointerException at the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null fifth argument means the route declares no typed extras. Most entries below repeat
    // this exact shape, with only the route type, the class and the path changing. Entries are
    // listed in string order of their keys: uppercase names first, then "/me/activity/...", then
    // the lowercase-initial keys.
    atlas.put("/me/AboutUsActivity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/me/aboutusactivity", "me", null, -1, -2147483648));
    atlas.put("/me/AnswerActivity", RouteMeta.build(RouteType.ACTIVITY, AnswerActivity.class, "/me/answeractivity", "me", null, -1, -2147483648));
    atlas.put("/me/BroadcastSettingActivity", RouteMeta.build(RouteType.ACTIVITY, BroadcastSettingActivity.class, "/me/broadcastsettingactivity", "me", null, -1, -2147483648));
    atlas.put("/me/BurstDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BurstDetailActivity.class, "/me/burstdetailactivity", "me", null, -1, -2147483648));
    atlas.put("/me/BurstSubmitActivity", RouteMeta.build(RouteType.ACTIVITY, BurstSubmitActivity.class, "/me/burstsubmitactivity", "me", null, -1, -2147483648));
    atlas.put("/me/FeedBackActivity", RouteMeta.build(RouteType.ACTIVITY, FeedBackActivity.class, "/me/feedbackactivity", "me", null, -1, -2147483648));
    atlas.put("/me/FindPwdActivity", RouteMeta.build(RouteType.ACTIVITY, FindPwdActivity.class, "/me/findpwdactivity", "me", null, -1, -2147483648));
    atlas.put("/me/FontSizeSettingActivity", RouteMeta.build(RouteType.ACTIVITY, FontSizeSettingActivity.class, "/me/fontsizesettingactivity", "me", null, -1, -2147483648));
    atlas.put("/me/HistoryActivity", RouteMeta.build(RouteType.ACTIVITY, HistoryActivity.class, "/me/historyactivity", "me", null, -1, -2147483648));
    // First fragment route in the list. The route type comes only from the RouteType argument,
    // FRAGMENT here, and not from the path text, because later "/me/activity/..." keys also
    // register fragments.
    atlas.put("/me/IntegralDaysTaskFragment", RouteMeta.build(RouteType.FRAGMENT, IntegralDaysTaskFragment.class, "/me/integraldaystaskfragment", "me", null, -1, -2147483648));
    atlas.put("/me/LeaveMessageActivity", RouteMeta.build(RouteType.ACTIVITY, LeaveMessageActivity.class, "/me/leavemessageactivity", "me", null, -1, -2147483648));
    atlas.put("/me/ModifyInfoActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyInfoActivity.class, "/me/modifyinfoactivity", "me", null, -1, -2147483648));
    atlas.put("/me/ModifyPwdActivity", RouteMeta.build(RouteType.ACTIVITY, ModifyPwdActivity.class, "/me/modifypwdactivity", "me", null, -1, -2147483648));
    atlas.put("/me/MyCollectActivity", RouteMeta.build(RouteType.ACTIVITY, MyCollectActivity.class, "/me/mycollectactivity", "me", null, -1, -2147483648));
    atlas.put("/me/MyCommentActivity", RouteMeta.build(RouteType.ACTIVITY, MyCommentActivity.class, "/me/mycommentactivity", "me", null, -1, -2147483648));
    atlas.put("/me/MyEntryActivity", RouteMeta.build(RouteType.ACTIVITY, MyEntryActivity.class, "/me/myentryactivity", "me", null, -1, -2147483648));
    // The key and the class differ: "/me/MyMsgActivity" resolves to PushListActivity. No class
    // named MyMsgActivity is registered, so this key string is the only way to reach that class
    // through the map.
    atlas.put("/me/MyMsgActivity", RouteMeta.build(RouteType.ACTIVITY, PushListActivity.class, "/me/mymsgactivity", "me", null, -1, -2147483648));
    atlas.put("/me/PromotionActivity", RouteMeta.build(RouteType.ACTIVITY, PromotionActivity.class, "/me/promotionactivity", "me", null, -1, -2147483648));
    // PushDetailActivity has its own key with no extras, separate from the PushListActivity route
    // above.
    atlas.put("/me/PushDetailActivity", RouteMeta.build(RouteType.ACTIVITY, PushDetailActivity.class, "/me/pushdetailactivity", "me", null, -1, -2147483648));
    atlas.put("/me/ReceivedCommentActivity", RouteMeta.build(RouteType.ACTIVITY, ReceivedCommentActivity.class, "/me/receivedcommentactivity", "me", null, -1, -2147483648));
    atlas.put("/me/RegisterByPhoneActivity", RouteMeta.build(RouteType.ACTIVITY, RegisterByPhoneActivity.class, "/me/registerbyphoneactivity", "me", null, -1, -2147483648));
    // First route with typed extras. The fifth argument is an anonymous HashMap subclass whose
    // instance initializer puts one key, "live_media_bean_id", with code 8. Each extra key carries
    // its own integer code, and "SHOT_ID" on the ShotDetail route below uses the same 8.
    atlas.put("/me/ReporterLiveDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ReporterLiveDetailActivity.class, "/me/reporterlivedetailactivity", "me", new HashMap<String, Integer>() {{put("live_media_bean_id", 8); }}, -1, -2147483648));
    atlas.put("/me/SetPassActivity", RouteMeta.build(RouteType.ACTIVITY, SetPassActivity.class, "/me/setpassactivity", "me", null, -1, -2147483648));
    // The key is singular, "ShotDetailActivity", while the class is ShotDetailsActivity. Map keys
    // are compared as exact strings, so a lookup must spell the path as written here, including
    // its case.
    atlas.put("/me/ShotDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ShotDetailsActivity.class, "/me/shotdetailactivity", "me", new HashMap<String, Integer>() {{put("SHOT_ID", 8); }}, -1, -2147483648));
    // Sits under the "/me/activity/" prefix but is registered as a FRAGMENT for AnswerFragment.
    // The prefix is only part of the path string and does not pick the route type.
    atlas.put("/me/activity/AnswerFragment", RouteMeta.build(RouteType.FRAGMENT, AnswerFragment.class, "/me/activity/answerfragment", "me", null, -1, -2147483648));
    atlas.put("/me/activity/BeansDetailActivity", RouteMeta.build(RouteType.ACTIVITY, BeansDetailActivity.class, "/me/activity/beansdetailactivity", "me", null, -1, -2147483648));
    atlas.put("/me/activity/BindingCottageActivity", RouteMeta.build(RouteType.ACTIVITY, BindingCottageActivity.class, "/me/activity/bindingcottageactivity", "me", null, -1, -2147483648));
    atlas.put("/me/activity/BindingStreetActivity", RouteMeta.build(RouteType.ACTIVITY, BindingStreetActivity.class, "/me/activity/bindingstreetactivity", "me", null, -1, -2147483648));
    // Fragment routes such as this one share the "/me/activity/" prefix with activity routes. Only
    // the first argument tells them apart.
    atlas.put("/me/activity/BurstDetailFragment", RouteMeta.build(RouteType.FRAGMENT, BurstDetailFragment.class, "/me/activity/burstdetailfragment", "me", null, -1, -2147483648));
    atlas.put("/me/activity/CollectionFragment", RouteMeta.build(RouteType.FRAGMENT, CollectionFragment.class, "/me/activity/collectionfragment", "me", null, -1, -2147483648));
    atlas.put("/me/activity/CollectionMediaFragment", RouteMeta.build(RouteType.FRAGMENT, CollectionMediaFragment.class, "/me/activity/collectionmediafragment", "me", null, -1, -2147483648));
    atlas.put("/me/activity/ExaminationActivity", RouteMeta.build(RouteType.ACTIVITY, ExaminationActivity.class, "/me/activity/examinationactivity", "me", null, -1, -2147483648));
    // The "type" extra uses code 3, the same code that drawType and drawTarget carry on the
    // account routes. Names with the same code share the same declared type tag.
    atlas.put("/me/activity/ExaminationListActivity", RouteMeta.build(RouteType.ACTIVITY, ExaminationListActivity.class, "/me/activity/examinationlistactivity", "me", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/me/activity/ExaminationListFragment", RouteMeta.build(RouteType.FRAGMENT, ExaminationListFragment.class, "/me/activity/examinationlistfragment", "me", null, -1, -2147483648));
    atlas.put("/me/activity/IntegralDetailActivity", RouteMeta.build(RouteType.ACTIVITY, IntegralDetailActivity.class, "/me/activity/integraldetailactivity", "me", null, -1, -2147483648));
    atlas.put("/me/activity/IntegralFragment", RouteMeta.build(RouteType.FRAGMENT, IntegralFragment.class, "/me/activity/integralfragment", "me", null, -1, -2147483648));
    atlas.put("/me/activity/IntegralRuleActivity", RouteMeta.build(RouteType.ACTIVITY, IntegralRuleActivity.class, "/me/activity/integralruleactivity", "me", null, -1, -2147483648));
    atlas.put("/me/activity/InviteCodeActivity", RouteMeta.build(RouteType.ACTIVITY, InviteCodeActivity.class, "/me/activity/invitecodeactivity", "me", null, -1, -2147483648));
    // LeaveMessageFragment is registered separately from the "/me/LeaveMessageActivity" route
    // above. The two keys differ in prefix and suffix, so both entries coexist.
    atlas.put("/me/activity/LeaveMessageFragment", RouteMeta.build(RouteType.FRAGMENT, LeaveMessageFragment.class, "/me/activity/leavemessagefragment", "me", null, -1, -2147483648));
    atlas.put("/me/activity/LightHouseActivity", RouteMeta.build(RouteType.ACTIVITY, LightHouseActivity.class, "/me/activity/lighthouseactivity", "me", null, -1, -2147483648));
    atlas.put("/me/activity/LiveAppointmentActivity", RouteMeta.build(RouteType.ACTIVITY, LiveAppointmentActivity.class, "/me/activity/liveappointmentactivity", "me", null, -1, -2147483648));
    atlas.put("/me/activity/MediaCommentFragment", RouteMeta.build(RouteType.FRAGMENT, MediaCommentFragment.class, "/me/activity/mediacommentfragment", "me", null, -1, -2147483648));
    atlas.put("/me/activity/MyPrizeActivity", RouteMeta.build(RouteType.ACTIVITY, MyPrizeActivity.class, "/me/activity/myprizeactivity", "me", null, -1, -2147483648));
    atlas.put("/me/activity/NewsCommentFragment", RouteMeta.build(RouteType.FRAGMENT, NewsCommentFragment.class, "/me/activity/newscommentfragment", "me", null, -1, -2147483648));
    atlas.put("/me/activity/PunchTheClockActivity", RouteMeta.build(RouteType.ACTIVITY, PunchTheClockActivity.class, "/me/activity/punchtheclockactivity", "me", null, -1, -2147483648));
    atlas.put("/me/activity/ServicePoliticActivity", RouteMeta.build(RouteType.ACTIVITY, ServicePoliticActivity.class, "/me/activity/servicepoliticactivity", "me", null, -1, -2147483648));
    atlas.put("/me/activity/SettingActivity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/me/activity/settingactivity", "me", null, -1, -2147483648));
    atlas.put("/me/activity/SettingUserInfoActivity", RouteMeta.build(RouteType.ACTIVITY, SettingUserInfoActivity.class, "/me/activity/settinguserinfoactivity", "me", null, -1, -2147483648));
    atlas.put("/me/activity/StraitCircleCommentFragment", RouteMeta.build(RouteType.FRAGMENT, StraitCircleCommentFragment.class, "/me/activity/straitcirclecommentfragment", "me", null, -1, -2147483648));
    // Start of the "/me/activity/account/" routes. They stay in group "me" despite the deeper
    // path, because each passes "me" as the group argument.
    atlas.put("/me/activity/account/AccountSettingActivity", RouteMeta.build(RouteType.ACTIVITY, AccountSettingActivity.class, "/me/activity/account/accountsettingactivity", "me", null, -1, -2147483648));
    atlas.put("/me/activity/account/CashExpendListActivity", RouteMeta.build(RouteType.ACTIVITY, CashExpendListActivity.class, "/me/activity/account/cashexpendlistactivity", "me", null, -1, -2147483648));
    // "detailBean" uses code 9. PresentListActivity below declares the same name with the same
    // code.
    atlas.put("/me/activity/account/ConsumptionDetailActivity", RouteMeta.build(RouteType.ACTIVITY, ConsumptionDetailActivity.class, "/me/activity/account/consumptiondetailactivity", "me", new HashMap<String, Integer>() {{put("detailBean", 9); }}, -1, -2147483648));
    // Three extras: drawTarget and drawType with code 3, and payConfig with code 9. They are
    // stored in a HashMap, so the order of the puts inside the initializer has no effect on the
    // result.
    atlas.put("/me/activity/account/DrawDetailActivity", RouteMeta.build(RouteType.ACTIVITY, DrawDetailActivity.class, "/me/activity/account/drawdetailactivity", "me", new HashMap<String, Integer>() {{put("drawTarget", 3); put("payConfig", 9); put("drawType", 3); }}, -1, -2147483648));
    // Adds "userAccount" with code 9. RewardCashListActivity and RewardGoldListActivity reuse it
    // with the same code, and payConfig and drawType match DrawDetailActivity.
    atlas.put("/me/activity/account/DrawListActivity", RouteMeta.build(RouteType.ACTIVITY, DrawListActivity.class, "/me/activity/account/drawlistactivity", "me", new HashMap<String, Integer>() {{put("payConfig", 9); put("userAccount", 9); put("drawType", 3); }}, -1, -2147483648));
    // The largest extras map here, with five keys. drawCount is the only key in the file with code
    // 7. drawTarget, payConfig and drawType repeat the codes DrawDetailActivity gives them, and
    // drawRadio also uses 3.
    atlas.put("/me/activity/account/DrawSuccessActivity", RouteMeta.build(RouteType.ACTIVITY, DrawSuccessActivity.class, "/me/activity/account/drawsuccessactivity", "me", new HashMap<String, Integer>() {{put("drawTarget", 3); put("payConfig", 9); put("drawType", 3); put("drawRadio", 3); put("drawCount", 7); }}, -1, -2147483648));
    // Declares only payConfig and drawType, a subset of the keys on the other draw routes, with
    // matching codes 9 and 3.
    atlas.put("/me/activity/account/DrawTypeActivity", RouteMeta.build(RouteType.ACTIVITY, DrawTypeActivity.class, "/me/activity/account/drawtypeactivity", "me", new HashMap<String, Integer>() {{put("payConfig", 9); put("drawType", 3); }}, -1, -2147483648));
    atlas.put("/me/activity/account/GoldDetailListActivity", RouteMeta.build(RouteType.ACTIVITY, GoldDetailListActivity.class, "/me/activity/account/golddetaillistactivity", "me", null, -1, -2147483648));
    // displayBottom uses code 0, the same code as BIND_PHONE and ONE_LOGIN on the loginByPhone
    // route.
    atlas.put("/me/activity/account/MyAccountActivity", RouteMeta.build(RouteType.ACTIVITY, MyAccountActivity.class, "/me/activity/account/myaccountactivity", "me", new HashMap<String, Integer>() {{put("displayBottom", 0); }}, -1, -2147483648));
    atlas.put("/me/activity/account/PayForgetPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, PayForgetPasswordActivity.class, "/me/activity/account/payforgetpasswordactivity", "me", null, -1, -2147483648));
    atlas.put("/me/activity/account/PayModifyPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, PayModifyPasswordActivity.class, "/me/activity/account/paymodifypasswordactivity", "me", null, -1, -2147483648));
    atlas.put("/me/activity/account/PaySettingPasswordActivity", RouteMeta.build(RouteType.ACTIVITY, PaySettingPasswordActivity.class, "/me/activity/account/paysettingpasswordactivity", "me", null, -1, -2147483648));
    atlas.put("/me/activity/account/PrepareInAccountListActivity", RouteMeta.build(RouteType.ACTIVITY, PrepareInAccountListActivity.class, "/me/activity/account/prepareinaccountlistactivity", "me", null, -1, -2147483648));
    // Declares only detailBean, with the same code 9 as ConsumptionDetailActivity.
    atlas.put("/me/activity/account/PresentListActivity", RouteMeta.build(RouteType.ACTIVITY, PresentListActivity.class, "/me/activity/account/presentlistactivity", "me", new HashMap<String, Integer>() {{put("detailBean", 9); }}, -1, -2147483648));
    // This route and RewardGoldListActivity on the next line each declare just userAccount with
    // code 9.
    atlas.put("/me/activity/account/RewardCashListActivity", RouteMeta.build(RouteType.ACTIVITY, RewardCashListActivity.class, "/me/activity/account/rewardcashlistactivity", "me", new HashMap<String, Integer>() {{put("userAccount", 9); }}, -1, -2147483648));
    atlas.put("/me/activity/account/RewardGoldListActivity", RouteMeta.build(RouteType.ACTIVITY, RewardGoldListActivity.class, "/me/activity/account/rewardgoldlistactivity", "me", new HashMap<String, Integer>() {{put("userAccount", 9); }}, -1, -2147483648));
    atlas.put("/me/activity/account/WxSettingActivity", RouteMeta.build(RouteType.ACTIVITY, WxSettingActivity.class, "/me/activity/account/wxsettingactivity", "me", null, -1, -2147483648));
    atlas.put("/me/activity/account/ZfbSettingActivity", RouteMeta.build(RouteType.ACTIVITY, ZfbSettingActivity.class, "/me/activity/account/zfbsettingactivity", "me", null, -1, -2147483648));
    // The keys from here on begin with a lowercase letter, which is why they sort after the
    // uppercase and "/me/activity/" keys. "/me/bindPhone" resolves to BindOrModifyPhoneActivity,
    // so the key does not name the class.
    atlas.put("/me/bindPhone", RouteMeta.build(RouteType.ACTIVITY, BindOrModifyPhoneActivity.class, "/me/bindphone", "me", null, -1, -2147483648));
    // "/me/burstActivity" maps to BurstListActivity. The BurstDetail and BurstSubmit activities
    // are registered under their own keys above.
    atlas.put("/me/burstActivity", RouteMeta.build(RouteType.ACTIVITY, BurstListActivity.class, "/me/burstactivity", "me", null, -1, -2147483648));
    // Its fragment counterpart, "/me/burstFragment", maps to BurstListFragment under a separate
    // key, so the two kinds do not collide.
    atlas.put("/me/burstFragment", RouteMeta.build(RouteType.FRAGMENT, BurstListFragment.class, "/me/burstfragment", "me", null, -1, -2147483648));
    // The only key under "/me/fragment/". As everywhere, the type still comes from
    // RouteType.FRAGMENT and not from the path.
    atlas.put("/me/fragment/LiveAppointmentFragment", RouteMeta.build(RouteType.FRAGMENT, LiveAppointmentFragment.class, "/me/fragment/liveappointmentfragment", "me", null, -1, -2147483648));
    // Two extras, BIND_PHONE and ONE_LOGIN, both with code 0. The stored path "/me/loginbyphone"
    // differs from the key only in case.
    atlas.put("/me/loginByPhone", RouteMeta.build(RouteType.ACTIVITY, LoginByPhoneActivity.class, "/me/loginbyphone", "me", new HashMap<String, Integer>() {{put("BIND_PHONE", 0); put("ONE_LOGIN", 0); }}, -1, -2147483648));
    // "/me/meActivity" registers MeActivity. The three fragment keys that follow each map to a
    // different fragment class.
    atlas.put("/me/meActivity", RouteMeta.build(RouteType.ACTIVITY, MeActivity.class, "/me/meactivity", "me", null, -1, -2147483648));
    // MeFragment, MeStyle2Fragment and MeStyleHZFragment are three separate entries. Which one is
    // shown depends on which key the caller looks up.
    atlas.put("/me/meFragment", RouteMeta.build(RouteType.FRAGMENT, MeFragment.class, "/me/mefragment", "me", null, -1, -2147483648));
    atlas.put("/me/meStyle2Fragment", RouteMeta.build(RouteType.FRAGMENT, MeStyle2Fragment.class, "/me/mestyle2fragment", "me", null, -1, -2147483648));
    atlas.put("/me/meStyleHZFragment", RouteMeta.build(RouteType.FRAGMENT, MeStyleHZFragment.class, "/me/mestylehzfragment", "me", null, -1, -2147483648));
    // Last entry. VideoListFragment is imported from the shot package, not the fragment package,
    // yet it is registered in group "me" like every other entry here.
    atlas.put("/me/videoListFragment", RouteMeta.build(RouteType.FRAGMENT, VideoListFragment.class, "/me/videolistfragment", "me", null, -1, -2147483648));
  }
}
