/*
 * Turns a ChannelBean into the Fragment that shows that channel, looked up by ARouter path.
 * createFragment first tries createAliasFragment, which matches special aliases and long codes.
 * Only when that returns null does it switch on the source type, and for some types also on
 * channel type, index, rft type, site variant and theme styles from AppThemeInstance. Most
 * branches build a Postcard that is navigated once at the end with the shared bundle, while a few
 * navigate on their own. The bundle always carries the bean under "channel", and createFragment
 * never returns null because unresolved cases get a TestFragment.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.widget.TestFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.utils.FeatureSwitch;
import com.dravator.basic.dao.utils.SiteFeatureUtils;

import com.alibaba.android.arouter.launcher.ARouter;

public class ChannelFragmentFactory {


    public static Fragment createFragment(Context context, ChannelBean channelBean) {
        // Alias rules win over the source type; for example, a "link" channel whose alias is
        // "local" opens LocalFragment.
        Fragment fragment = createAliasFragment(context, channelBean);
        if (fragment != null) {
            return fragment;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channelBean);
        String sourceType = channelBean.getSourceType();
        // A String switch on null throws NullPointerException, so a missing type becomes "" and
        // lands in the default branch.
        if (sourceType == null) {
            sourceType = "";
        }
        // The postcard stays null for branches that navigate directly or have no route, and a null
        // postcard is skipped at the end.
        Postcard postcard = null;
        switch (sourceType) {
            case "wish":
                // The cast requires the routed class to extend BaseFragment2; a null result falls
                // through to the TestFragment fallback.
                fragment = (BaseFragment2) ARouter.getInstance().build("/main/SmallWishFragment").with(bundle).navigation();
                break;
            case "link":
                String url = channelBean.getLinkUrl();
                // A URL containing xhOpenNewWindow=1 routes to EmptyChannelFragment without a
                // web_bean; any other URL, even an empty one, is packed into a WebBean with the
                // back-button flag.
                if (!TextUtils.isEmpty(url) && url.contains("xhOpenNewWindow=1")) {
                    postcard = ARouter.getInstance().build("/main/EmptyChannelFragment");
                } else {
                    bundle.putParcelable("web_bean", new WebBean(3, channelBean.getName(), url));
                    bundle.putBoolean("SHOW_LEFT_BACK", true);
                    postcard = ARouter.getInstance().build("/main/LinkChannelFragment");
                }
                break;
            case "live":
                postcard = ARouter.getInstance().build("/news/fragment/liveFragment");
                break;
            case "showlive":
                // No route is set, so this type ends as the "unsupport showlive" TestFragment.
                postcard = null;
                break;
            case "lighthouse":
                postcard = ARouter.getInstance().build("/me/videoListFragment");
                break;
            case "community":
                bundle.putBoolean("community_type", true);
                postcard = ARouter.getInstance().build("/community/fragment/community");
                break;
            case "bbs":
            case "channel_bbs":
                bundle.putBoolean("community_type", false);
                postcard = ARouter.getInstance().build("/community/fragment/community");
                break;
            case "topic":
            case "inner":
            case "other":
                // The checks run in order: open-recommend beats channel type 3, which beats the
                // sub-channel rules. For example, a "topic" bean with recommend on and type 3
                // still gets RecommendNewsFragment.
                if (channelBean.isOpenRecommend()) {
                    postcard = ARouter.getInstance().build("/news/fragment/RecommendNewsFragment");
                } else if (channelBean.getChannelType() == 3) {
                    postcard = ARouter.getInstance().build("/main/VerticalShortVideoFragment");
                } else {
                    // "other" always takes this flat branch whatever isShowSub holds; "topic" and
                    // "inner" take it only when isShowSub is 0.
                    if (channelBean.getIsShowSub() == 0 || TextUtils.equals(channelBean.getSourceType(), "other")) {
                        if (channelBean.getChannelType() == 2) {
                            postcard = ARouter.getInstance().build("/news/fragment/NewsFragment");
                        } else if (channelBean.getChannelType() == 4) {
                            // Type 4 uses the same NewsFragment route as type 2 and differs only
                            // by channel_type 106 in the bundle.
                            bundle.putInt("channel_type", 106);
                            postcard = ARouter.getInstance().build("/news/fragment/NewsFragment");
                        } else if (channelBean.getChannelType() == 5) {
                            String linkUrl = channelBean.getLinkUrl();
                            if (!TextUtils.isEmpty(linkUrl) && linkUrl.contains("xhOpenNewWindow=1")) {
                                postcard = ARouter.getInstance().build("/main/EmptyChannelFragment");
                            } else {
                                bundle.putParcelable("web_bean", new WebBean(3, channelBean.getName(), linkUrl));
                                bundle.putBoolean("SHOW_LEFT_BACK", true);
                                postcard = ARouter.getInstance().build("/main/LinkChannelFragment");
                            }
                        } else {
                            postcard = getNewsPostcard(channelBean);
                        }
                    } else {
                        // With sub-channels shown, styles 1 and 3 get ChildChannelFragment, and
                        // any other style gets the same news route as the flat branch.
                        if (channelBean.getSubChannelShowStyle() == 1 || channelBean.getSubChannelShowStyle() == 3) {
                            postcard = ARouter.getInstance().build("/main/fragment/ChildChannelFragment");
                        } else {
                            postcard = getNewsPostcard(channelBean);
                        }
                    }
                }
                break;
            case "mp":
                fragment = (BaseFragment2) ARouter.getInstance().build("/subscribe/mediaFragment").with(bundle).navigation();
                break;
            case "rft":
                // Rft type 3 passes type 1 and picks its route by site variant. Type 4 passes type
                // 2 and picks by radio style in createRftFragment, and any other rft type returns
                // a TestFragment at once.
                if (channelBean.getRftType() == 3) {
                    bundle.putInt("type", 1);
                    if (SiteFeatureUtils.isVariantF() || SiteFeatureUtils.isMainOrSecondary()) {
                        postcard = ARouter.getInstance().build("/rft/rftEEDSFragment");
                    } else {
                        postcard = ARouter.getInstance().build("/rft/rftFragment");
                    }
                } else if (channelBean.getRftType() == 4) {
                    bundle.putInt("type", 2);
                    fragment = createRftFragment(bundle);
                } else {
                    // Returning here skips the final fallback, so the label is the bare source
                    // type without the "unsupport" prefix.
                    return TestFragment.newInstance(sourceType, null);
                }
                break;
            case "paipai":
            case "mppp":
                // "paipai" and "mppp" share one route and the type value 210.
                bundle.putInt("type", 210);
                postcard = ARouter.getInstance().build("/subscribe/PaiFragment");
                break;
            case "party":
                postcard = ARouter.getInstance().build("/new/PartyFragment");
                break;
            case "livehood":
                fragment = (BaseFragment2) ARouter.getInstance().build("/main/LivelihoodTrainFragment").with(bundle).navigation();
                break;
            default:
                // Unknown types, including "" from a null source type, end here.
                return TestFragment.newInstance(sourceType, null);
        }
        if (postcard != null) {
            // The bundle is attached only now, so keys put in by the branches above reach the
            // fragment.
            fragment = (Fragment) postcard.with(bundle).navigation();
        }
        // A null result becomes a labelled TestFragment; for example, "showlive" gives "unsupport
        // showlive".
        return fragment != null ? fragment : TestFragment.newInstance(String.format("%s %s", "unsupport", sourceType), null);
    }

    @Nullable
    public static Fragment createAliasFragment(Context context, ChannelBean channelBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channelBean);
        String alias = channelBean.getAlias();
        String longCode = channelBean.getLongCode();
        Postcard postcard = null;
        if ("xinhua_priralor".equals(alias)) {
            postcard = ARouter.getInstance().build("/priralor/fragment/PriraLorPoliticsMainFragment");
        } else if ("quanmeifenzhan".equals(alias)) {
            // Passes the bean's thumbnail and the alias itself as the channel code.
            bundle.putString("photo_detail_imgsrc", channelBean.getThumb());
            bundle.putString("channelCode", alias);
            postcard = ARouter.getInstance().build("/main/SubstationFragment");
        } else if (!TextUtils.isEmpty(longCode) && longCode.contains("CHANNEL_CODE_USER_BOUND_STREET")) {
            postcard = ARouter.getInstance().build("/main/SubstationDetailFragment");
        } else if ("xinhua_24_1_temp".equals(alias)) {
            postcard = ARouter.getInstance().build("/news/fragment/TwentyFourHoursFragment");
        } else if ("xinhua_hutu_1_temp".equals(alias)) {
            postcard = ARouter.getInstance().build("/news/fragment/HuTuNewsFragment");
        } else if ("zzgy_askgovernment".equals(alias)) {
            postcard = ARouter.getInstance().build("/news/fragment/ZZGYAskPoliticsFragment");
        } else if ("mmpoliticalleader".equals(alias)) {
            // Leader style 4 picks LeaderListNthhFragment, and any other value picks
            // LeaderParentFragment.
            int leaderStyle2 = AppThemeInstance.getInstance().getLeaderStyle();
            if (leaderStyle2 == 4) {
                postcard = ARouter.getInstance().build("/main/LeaderListNthhFragment");
            } else {
                postcard = ARouter.getInstance().build("/main/LeaderParentFragment");
            }
        } else if ("cloudapplicationsmartcommunity".equals(alias)) {
            postcard = ARouter.getInstance().build("/main/SmartCommunityFragment");
        } else if ("cloudapplicationjob".equals(alias)) {
            postcard = ARouter.getInstance().build("/main/JobFragment");
        } else if ("cankaodygz".equals(alias)) {
            postcard = ARouter.getInstance().build("/news/fragment/FirstFocusFragment");
        } else if ("local_eerduosi".equals(alias) || "local".equals(alias)) {
            postcard = ARouter.getInstance().build("/news/fragment/LocalFragment");
        } else if (!TextUtils.isEmpty(alias) && alias.contains("smallvideo_fullscreen")) {
            // The exact alias passes 0 to the feature switch, and a longer alias that contains it,
            // such as "smallvideo_fullscreen_2", passes 1.
            bundle.putBoolean("showChannelHomeBtn", FeatureSwitch.isShortVideoEnabled(TextUtils.equals(alias, "smallvideo_fullscreen") ? 0 : 1));
            postcard = ARouter.getInstance().build("/main/ShortVideoFullscreenFragment");
        } else if (!TextUtils.isEmpty(alias) && alias.startsWith("dzbl")) {
            // alias format: dzbl_<width>_<height>
            String[] split = alias.split("_");
            // For example, "dzbl_16_9" splits into dzbl, 16 and 9 and stores custom_ratio "16:9".
            // "dzbl_16" has too few parts and "dzbl_0_9" fails the positive check, so both match
            // nothing and return null, and createFragment goes on to the source type.
            if (split.length > 2) {
                String width = split[1];
                String height = split[2];
                if (NumberFormatUtils.isNumeric(width) && NumberFormatUtils.isNumeric(height) && Long.parseLong(width) > 0 && Long.parseLong(height) > 0) {
                    bundle.putString("custom_ratio", width + ":" + height);
                    postcard = ARouter.getInstance().build("/news/fragment/CustomRatioNewsFragment");
                }
            }
        }
        return postcard != null ? (Fragment) postcard.with(bundle).navigation() : null;
    }

    public static Postcard getNewsPostcard(ChannelBean channelBean) {
        String videoList;
        // Index 0 gets FirstNewsFragment, and every other index gets NewsFragment.
        videoList = channelBean.getIndex() == 0 ? "/news/fragment/FirstNewsFragment" : "/news/fragment/NewsFragment";
        return ARouter.getInstance().build(videoList);
    }

    public static Fragment createRftFragment(Bundle bundle) {
        // Radio styles 1, 2 and 3 each map to their own route, and any other value, including 0,
        // falls back to rftFragment.
        int radioChannelStyle2 = AppThemeInstance.getInstance().getRadioChannelStyle();
        String videoList;
        switch (radioChannelStyle2) {
            case 1:
                videoList = "/rft/rftListenerRadioFragment";
                break;
            case 2:
                videoList = "/rft/rftEEDSFragment";
                break;
            case 3:
                videoList = "/rft/RtfBroadcastFragment";
                break;
            default:
                videoList = "/rft/rftFragment";
                break;
        }
        return (Fragment) ARouter.getInstance().build(videoList).with(bundle).navigation();
    }
}
