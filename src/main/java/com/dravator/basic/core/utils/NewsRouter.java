/*
 * Turns news items, push messages, deep-link beans, pop-ups, services and channels into ARouter
 * navigations, web pages or UniManager mini-app launches, using only static methods and no fields
 * of its own beyond string keys. Most content entry points pass through a chain of overloads into
 * clickNewsItemFull. That method throttles view clicks, handles adverts and paid cross-site items,
 * posts count and integral events, records analytics and read history, and may tear down the
 * floating player before it switches on content type to pick a route. Login gates read
 * UserInfoManager and send the user to the login or phone-binding route when they fail.
 * FeatureSwitch.isFirstBasicFunction short-circuits several of the paths. Shared state lives in
 * singletons such as ReadHistory, CoreApplication and AppThemeInstance, which some branches read
 * or change.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.ghost.GhostLauncher;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.common.utils.MiniProgramLauncher;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseActivityKt;
import com.dravator.basic.core.base.BaseFragment3;
import com.dravator.basic.core.js.tools.JsLinkHelper;
import com.dravator.basic.core.js.tools.LoginToolsKt;
import com.dravator.basic.core.uni.UniManager;
import com.dravator.basic.core.widget.BottomNewsFlashDialog;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.others.NotifyMessage;
import com.dravator.basic.dao.model.others.OpenAppBean;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.advert.AdvertBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.dao.model.response.live.LiveReportBean;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.model.response.rtf.RTFLiveBean;
import com.dravator.basic.dao.model.response.rtf.VodProgramBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.model.response.user.PushMsgChildEntity;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.utils.AdvertManager;
import com.dravator.basic.dao.utils.FeatureSwitch;
import com.dravator.basic.dao.utils.IntegralUtils;
import com.dravator.basic.dao.utils.ReadHistory;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.module_uar.bean.param.PageInfoBean;

import org.greenrobot.eventbus.EventBus;

import app.analytics.AnalyticsManager;
import app.common.ApiUrls;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

/**
 * 新闻内容路由工具类
 * 提供新闻路由、登录路由、跳转等路由功能
 */
public class NewsRouter {

    // 用于在跳转activity页面使用
    public static final String KEY_DATA = "KEY_DATA";
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_POSITION = "KEY_POSITION";
    public static final String KEY_PAGE_NUM = "KEY_PAGE_NUM";
    /**
     * openAppLink uses this key for the topic id it hands to the topic detail route.
     */
    public static final String KEY_ID = "KEY_ID";
    public static final String KEY_ID_2 = "KEY_ID_2";
    public static final String KEY_URL = "KEY_URL";
    public static final String KEY_MODE = "KEY_MODE";
    public static final String KEY_SEARCH_SHOW = "KEY_SEARCH_SHOW";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_THIRD_ID = "KEY_THIRD_ID";
    public static final String KEY_DEPT_LEVEL = "KEY_DEPT_LEVEL";
    public static final String KEY_LIST = "KEY_LIST";
    public static final String KEY_TEMPLATE = "KEY_TEMPLATE";

    /**
     * Opens a channel known only by id. Name and alias stay null, so openChannelBean sees an empty
     * alias and a null source type, which becomes "inner", and the call ends on
     * /main/NewsActivity.
     */
    public static void openChannel(Context context, String channelId) {
        openVirtualChannel(context, channelId, null, null);
    }

    public static void openChannelNamed(Context context, String channelId, String channelName) {
        openVirtualChannel(context, channelId, channelName, null);
    }

    /**
     * With only the alias set, openChannelBean tests the alias markers (qmpmy, qmppublish, the
     * community marker, cloudapplicationjob) before it falls back to the news channel page.
     */
    public static void openChannelAlias(Context context, String channelAlias) {
        openVirtualChannel(context, null, null, channelAlias);
    }

    /**
     * Builds a throwaway ChannelBean flagged as virtual. No source type is set, so unless the
     * alias matches a marker, the route always ends on the news channel page.
     */
    public static void openVirtualChannel(Context context, String channelId, String channelName,
                                          String channelAlias) {
        ChannelBean bean = new ChannelBean();
        bean.setId(channelId);
        bean.setName(channelName);
        bean.setAlias(channelAlias);
        bean.setVirtual(true);
        openChannelBean(context, bean);
    }

    public static void openNewsListAt(ArrayList<NewsItemBean> newsItemBeans, int position,
                                      String channelId, String channelName) {
        // Defaults to no channel home button. The overloads below then supply page size 10, page
        // number 1 and short video type 0.
        openNewsListPaged(newsItemBeans, position, channelId, channelName, false);
    }

    public static void openNewsListPaged(ArrayList<NewsItemBean> newsItemBeans, int position,
                                         String channelId, String channelName, boolean showChannelHomeBtn) {
        openShortVideoList(newsItemBeans, position, channelId, channelName, showChannelHomeBtn, 10, 1, 0);
    }

    public static void openNewsListByType(ArrayList<NewsItemBean> newsItemBeans, int position,
                                          String channelId, String channelName, boolean showChannelHomeBtn, int shortVideoType) {
        // Same fixed paging (size 10, page 1) as openNewsListPaged, but the caller picks
        // shortVideoType. clickNewsItemFull uses type 2 for its one-item lists.
        openShortVideoList(newsItemBeans, position, channelId, channelName, showChannelHomeBtn, 10, 1, shortVideoType);
    }

    public static void openShortVideoList(ArrayList<NewsItemBean> data, int mPosition,
                                          String channelId, String channelName, boolean showChannelHomeBtn,
                                          int pageSize, int pageNum, int shortVideoType) {
        // The style card id is left null for every caller that comes through this overload.
        openShortVideoDetail(data, mPosition, channelId, channelName, showChannelHomeBtn, pageSize, pageNum, shortVideoType, null);
    }

    public static void openShortVideoDetail(ArrayList<NewsItemBean> data, int mPosition,
                                            String channelId, String channelName, boolean showChannelHomeBtn, int pageSize,
                                            int pageNum, int shortVideoType, String styleCardId) {
        // Any visible floating window is hidden before the full-screen short video page is
        // requested. Nothing here shows it again afterwards.
        if (FloatWindowUtils.isFloatShowing()) {
            FloatWindowUtils.hideFloat();
        }

        // The item at mPosition goes into read history before navigation. An index outside the
        // list throws IndexOutOfBoundsException before any page is requested.
        ReadHistory.getInstance().addHistory(data.get(mPosition));

        // The keys are sent exactly as spelled: pageSize in camel case and page_num with an
        // underscore. A receiving page has to read these exact strings.
        ARouter.getInstance().build("/main/ShortVideoDetailActivity")
                .withParcelableArrayList("short_video_list", data)
                .withInt("mPosition", mPosition)
                .withInt("pageSize", pageSize)
                .withInt("page_num", pageNum)
                .withString("channelId", channelId)
                .withString("channelName", channelName)
                .withString("styleCardId", styleCardId)
                .withBoolean("showChannelHomeBtn", showChannelHomeBtn)
                .withInt("shortVideoType", shortVideoType).navigation();

    }

    public static void changeChannel(List<ChannelBean> channelBeans, int selectIndex, String channelId) {
        Bundle bundle = new Bundle();
        bundle.putInt("selectIndex", selectIndex);
        // Copies the list into a new ArrayList, because Bundle.putParcelableArrayList accepts only
        // an ArrayList and the caller may pass any List.
        bundle.putParcelableArrayList("channelList", new ArrayList<>(channelBeans));
        bundle.putString("channelId", channelId);
        navigate("/news/changeChannel", bundle);
    }

    public static void handleNotifyMessage(Context context, NotifyMessage message) {
        // Push dispatch by content type. 1101 and 1103 to 1106 open a mini-app at the message's
        // pubUrl, 10000 opens push detail, and every other value is rebuilt as a news item. For
        // example, 1102 is not in the first set, so it reaches case 1102 in clickNewsItemFull and
        // opens the url as a web page.
        int contentType = message.getContentType();
        if (contentType == 1101 || contentType == 1103 || contentType == 1104 || contentType == 1105
                || contentType == 1106) {
            UniManager.getInstance().openAppWithPath(context, "YOUR_UNI_APP_ID_1", message.getPubUrl());
        } else if (contentType == 10000) {
            // The push detail page gets a new entity holding only title, create time and push id,
            // not the whole message.
            PushMsgChildEntity pushMsgChildEntity = new PushMsgChildEntity();
            pushMsgChildEntity.setTitle(message.getTitle());
            pushMsgChildEntity.setCreatetime(message.getCreatetime());
            pushMsgChildEntity.setId(message.getPushId());
            ARouter.getInstance()
                    .build("/me/PushDetailActivity")
                    .withParcelable("PUSH_DETAIL", pushMsgChildEntity)
                    .navigation();
        } else {
            NewsItemBean newsItemBean = new NewsItemBean(message.getId(), contentType);
            newsItemBean.setTitle(message.getTitle());
            newsItemBean.setUrl(message.getPubUrl());
            newsItemBean.setListpattern(message.getListpattern());
            newsItemBean.setIsChild(message.getIsChild());
            // The detail JSON path is stored only on the sub-bean that isLive or isTopic selects.
            // Any other type leaves both sub-beans untouched.
            if (newsItemBean.isLive()) {
                newsItemBean.getLiveBean().setDetailJsonPath(message.getDetailJsonPath());
            }
            if (newsItemBean.isTopic()) {
                newsItemBean.getTopicBean().setDetailJsonPath(message.getDetailJsonPath());
            }
            // fromType 1 travels with the audio bean into clickNewsItemFull, and there it stops
            // the item from being added to read history.
            AudioBean audioBean = new AudioBean();
            audioBean.setFromType(1);
            openNewsItemWithAudio(context, newsItemBean, audioBean);
        }
    }

    public static void openVideoListDark(List<NewsItemBean> mData, int pos, final int pageNum, ChannelBean channelBean) {
        // The whole list goes into the bundle. The cast to ArrayList throws ClassCastException if
        // the caller passes another List implementation.
        Bundle bundle = new Bundle();
        bundle.putParcelable("channel", channelBean);
        bundle.putParcelableArrayList("newsList", (ArrayList<NewsItemBean>) mData);
        bundle.putInt("position", pos);
        bundle.putInt("pageNum", pageNum);
        navigate("/news/VideoListDark", bundle);

        // History and the read count are recorded only after navigation has been requested. An
        // out-of-range pos therefore throws after the page call, not before it.
        final NewsItemBean newsItemBean = mData.get(pos);
        ReadHistory.getInstance().addHistory(newsItemBean);
        reportNewsRead(channelBean, newsItemBean);
    }

    public static void openAppLink(Context context, OpenAppBean openAppBean) {
        // A null bean, or an empty or null content type, returns quietly. A non-numeric content
        // type is not caught, and parseInt throws NumberFormatException.
        if (openAppBean == null) return;
        if (TextUtils.isEmpty(openAppBean.getContentType())) return;

        int contentType = Integer.parseInt(openAppBean.getContentType());

        // Types 1 to 18 inclusive are treated as news items. For example, "4" builds
        // NewsItemBean(id, 4) with fromType 1 and ends in the type 4 case of clickNewsItemFull.
        if (contentType > 0 && contentType <= 18) {
            NewsItemBean mNewsItemBean = new NewsItemBean(openAppBean.getId(), contentType);
            // The list pattern is parsed only when present. It must then be a decimal string, or
            // parseInt throws.
            if (!TextUtils.isEmpty(openAppBean.getmListPattern()))
                mNewsItemBean.setListpattern(Integer.parseInt(openAppBean.getmListPattern()));
            AudioBean audioBean = new AudioBean();
            audioBean.setFromType(1);
            openNewsItemWithAudio(context, mNewsItemBean, audioBean);
        } else if (contentType == 106 || contentType == 107) {
            // Types 106 and 107 open the epaper page with a LastPeriodBean that carries only the
            // id and url from the link.
            LastPeriodBean lastPeriodBean = new LastPeriodBean();
            lastPeriodBean.setId(openAppBean.getId());
            lastPeriodBean.setUrl(openAppBean.getUrl());
            ARouter.getInstance().build("/main/epaperActivity")
                    .withParcelable("LastPeriod", lastPeriodBean)
                    .navigation();
        } else if (contentType == 27) {
            // Type 27 here sends programId as the program id and the bean id as its channel id to
            // the radio VOD route. Case 27 in clickNewsItemFull instead reads a
            // RadioTelevisionBean.
            ProgramBean programBean = new ProgramBean();
            programBean.setId(openAppBean.getProgramId());
            programBean.setChannelId(openAppBean.getId());

            Bundle bundle = new Bundle();
            bundle.putParcelable(KEY_DATA, programBean);
            navigate("/rft/RftRadioVodDetailActivity", bundle);
        } else if (contentType == 46) {
            String mediaId = openAppBean.getMediaId();
            // Type 46 opens a media account page with a null source type, which openMediaDetail
            // turns into 0.
            openMediaById(mediaId);
        } else if (contentType == 41) {
            // Type 41 branches on detailType 1 to 4: user page, topic detail, post detail or
            // mini-app path. Any other detailType opens nothing.
            int detailType = openAppBean.getDetailType();
            if (detailType == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_USER_ID", openAppBean.getTargetUserId());
                navigate("/topics/UserPageActivity", bundle);
            } else if (detailType == 2) {
                Bundle bundle = new Bundle();
                bundle.putString(KEY_ID, openAppBean.getTopicId());
                navigate("/topics/TopicDetailActivity", bundle);
            } else if (detailType == 3) {
                Bundle bundle = new Bundle();
                bundle.putString("KEY_POST_ID", openAppBean.getPosterId());
                navigate("/topics/ScPostDetailActivity", bundle);
            } else if (detailType == 4) {
                try {
                    // The mini path is URL-decoded as UTF-8 first. Every Java platform supports
                    // UTF-8, so the checked exception cannot occur; a malformed percent escape
                    // throws IllegalArgumentException, which this catch does not handle.
                    UniManager.getInstance().openAppWithPath(context, openAppBean.getMiniId(),
                            URLDecoder.decode(openAppBean.getMiniPath(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        } else if (contentType == 22 || contentType == 23) {
            RTFLiveBean rtfLiveBean = new RTFLiveBean();
            rtfLiveBean.setId(openAppBean.getId());
            // The live type comes from the remainder by 21: content type 22 gives 22 % 21 = 1 and
            // 23 gives 23 % 21 = 2.
            int rtfType = contentType % 21;
            rtfLiveBean.setType(rtfType);
            rtfLiveBean.setUrl(openAppBean.getUrl());

            // Type 2 with radio channel style 1 opens a channel page. The ChannelBean is given
            // rftType 4, channelType 1 and source type "rft". Since "rft" matches no special case
            // in openChannelBean, it ends on /main/NewsActivity.
            if (rtfType == 2 && AppThemeInstance.getInstance().getRadioChannelStyle() == 1) {
                ChannelBean channelBean = new ChannelBean();
                channelBean.setId(openAppBean.getId());
                channelBean.setRftType(4);
                channelBean.setChannelType(1);
                channelBean.setSourceType("rft");
                openChannelBean(context, channelBean);
            } else if (TextUtils.isEmpty(openAppBean.getUrl())) {
                // With no stream url, the page without live content also gets programId and the
                // rftBean. With a url, only type, channel and chat-room fields are sent to the
                // live detail page.
                Bundle bundle = new Bundle();
                bundle.putString("channelId", openAppBean.getId());
                bundle.putString("programId", openAppBean.getProgramId());
                bundle.putInt("RTFType", rtfType);
                bundle.putParcelable("rftBean", rtfLiveBean);
                bundle.putString("roomId", openAppBean.getRoomId());
                bundle.putInt("chatRoomType", openAppBean.getChatRoomType());
                bundle.putInt("chatType", openAppBean.getChatType());

                navigate("/rft/RftWithOutLiveActivity", bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("RTFType", rtfType);
                bundle.putString("channelId", openAppBean.getId());
                bundle.putString("roomId", openAppBean.getRoomId());
                bundle.putInt("chatRoomType", openAppBean.getChatRoomType());
                bundle.putInt("chatType", openAppBean.getChatType());
                navigate("/rft/RftLiveDetailActivity", bundle);
            }
        } else if (contentType == 70) {
            // Type 70 acts only when both site checks pass; otherwise the link is dropped without
            // a page. The sign token travels under the extra key "keyword".
            if (SiteFeatureUtils.isVariantF() && SiteFeatureUtils.isSiteX()) {
                String liveId = openAppBean.getId();
                ARouter.getInstance().build("/live_train/activity/LiveTrainCenterActivity")
                        .withBoolean("KEY_IS_H5_OPEN_LIVE_DETAIL", true)
                        .withString("KEY_LIVE_ID", liveId)
                        .withString("keyword", openAppBean.getSignToken())
                        .navigation();
            }

        }

    }

    /**
     * @param newsItemBean 要进行阅读数增加的newsItemBean
     */
    public static void reportNewsRead(final ChannelBean channelBean, final NewsItemBean newsItemBean) {
        // Null items and type 102 post nothing. Every other item posts an AddCountEvent with its
        // id, type and 0 on the default EventBus.
        if (newsItemBean == null || newsItemBean.getContentType() == 102) return;
        // Any exception while reading the item is logged by its message and swallowed. For
        // example, a null article bean on types 4 or less, or 7 to 9, throws before the post, so
        // no count event is sent for that item.
        try {
            int contentType = newsItemBean.getContentType();
            String id = newsItemBean.getId();
            newsItemBean.getTitle();
            newsItemBean.getUrl();

            if (contentType <= 4 || contentType == 7 || contentType == 8 || contentType == 9) {
                newsItemBean.getArticleBean().getMListpattern();
            }

            EventBus.getDefault().post(new AddCountEvent(id, contentType, 0));
        } catch (Exception e) {
            Logger.error(e.getMessage());
        }
    }

    public static void reportNewsReadWithoutChannel(NewsItemBean newsItemBean) {
        // Same as reportNewsRead with a null channel.
        reportNewsRead(null, newsItemBean);
    }

    public static void openNewsItem(Context context, NewsItemBean newsBean) {
        // Programmatic open with no audio bean. The chain reaches clickNewsItemFull with a null
        // View, so the fast-click guard never applies.
        openNewsItemWithAudio(context, newsBean, null);
    }

    public static void openNewsItemWithAudio(Context context, NewsItemBean newsBean,
                                             AudioBean audioConnect) {
        openNewsItemInChannelById(context, newsBean, audioConnect, null, null);
    }

    /**
     * 打开新闻内容
     *
     * @param context
     * @param newsItemBean 新闻内容
     * @param audioBean    音频内容
     * @param channelBean  所属栏目
     */
    public static void openNewsItemInChannel(Context context, NewsItemBean newsItemBean,
                                             AudioBean audioBean, ChannelBean channelBean) {
        // Channel id and name are taken null-safely. When they end up empty, clickNewsItemFull
        // falls back to the item's own channel fields.
        openNewsItemInChannelById(context, newsItemBean, audioBean,
                channelBean == null ? null : channelBean.getId(),
                channelBean == null ? null : channelBean.getName());
    }

    public static void openNewsItemInChannelById(Context context, NewsItemBean newsItemBean,
                                                 AudioBean audioBean, String channelId, String channelName) {
        // A null View and ifCloseFloat true are passed, so every open from this chain skips
        // throttling and may close the floating player.
        clickNewsItemById(null, context, newsItemBean, audioBean, channelId, channelName);
    }

    public static void openPopData(Context context, PopDataBean popDataBean) {
        // A null pop-up returns before anything is reported. Otherwise the advert click is
        // reported first, whatever kind of content the pop-up holds.
        if (popDataBean == null) return;

        AdvertManager.getInstance().reportClick(popDataBean.getAdvertBean());

        // Any source type other than 1 is treated as an outside url and opened through the web
        // path with pop-up statistics. Only source type 1 builds a news item.
        if (popDataBean.getSourceType() != 1) {
            PageInfoBean pageInfoBean = StatisticsUtils.buildPopPageInfo(popDataBean);
            openUrlWithPageInfo(context, popDataBean.getOutUrl(), pageInfoBean);
            return;
        }

        NewsItemBean newsItemBean = new NewsItemBean(popDataBean.getContentId(),
                popDataBean.getContentType());
        newsItemBean.setTitle(popDataBean.getTitle());
        newsItemBean.setListpattern(popDataBean.getListpattern());
        newsItemBean.setIsChild(popDataBean.getIsChild());
        // Types 7 and 6 are checked by number here to fill the live or topic sub-bean's detail
        // JSON path before routing.
        if (popDataBean.getContentType() == 7) {
            newsItemBean.getLiveBean().setDetailJsonPath(popDataBean.getDetailJsonPath());
        }
        if (popDataBean.getContentType() == 6) {
            newsItemBean.getTopicBean().setDetailJsonPath(popDataBean.getDetailJsonPath());
        }

        // A new article bean replaces whatever the item held. It carries the pop-up's link type
        // and other url, so a type 1 pop-up with linkType 1 first offers that url to JsLinkHelper
        // in clickNewsItemFull.
        NewsArticleBean newsArticleBean = new NewsArticleBean();
        newsArticleBean.setLinkType(popDataBean.getLinkType());
        newsArticleBean.setUrl(popDataBean.getOtherUrl());
        newsItemBean.setArticleBean(newsArticleBean);

        AudioBean audioConnect = new AudioBean();
        audioConnect.setFromType(1);
        openNewsItemWithAudio(context, newsItemBean, audioConnect);
    }

    public static void openNewsById(Context context, String id, int contentType, int listPattern,
                                    String title) {
        // Builds a minimal item from id, type, list pattern and title. fromType 1 keeps it out of
        // read history.
        NewsItemBean mNewsItemBean = new NewsItemBean(id, contentType);
        mNewsItemBean.setTitle(title);
        mNewsItemBean.setListpattern(listPattern);

        AudioBean mAudioConnect = new AudioBean();
        mAudioConnect.setFromType(1);
        openNewsItemWithAudio(context, mNewsItemBean, mAudioConnect);
    }

    public static void clickNewsItem(View v, Context context, NewsItemBean mNewsItemBean, AudioBean mAudioConnect,
                                     ChannelBean channelBean) {
        // Closes the floating window by default (ifCloseFloat true).
        clickNewsItemWithChannel(v, context, mNewsItemBean, mAudioConnect, channelBean, true);
    }

    public static void clickNewsItemWithChannel(View v, Context context, NewsItemBean mNewsItemBean, AudioBean mAudioConnect,
                                                ChannelBean channelBean, boolean ifCloseFloat) {
        // Channel id and name come from the bean null-safely. Empty values are filled from the
        // item inside clickNewsItemFull.
        clickNewsItemFull(v, context, mNewsItemBean, mAudioConnect,
                channelBean == null ? null : channelBean.getId(),
                channelBean == null ? null : channelBean.getName(), ifCloseFloat);
    }

    public static void clickNewsItemById(View v, Context context, NewsItemBean mNewsItemBean,
                                         AudioBean mAudioConnect, String channelId, String channelName) {
        // Keeps the floating-window handling on; callers that need the float left alone use
        // clickNewsItemFull directly.
        clickNewsItemFull(v, context, mNewsItemBean, mAudioConnect, channelId, channelName, true);
    }

    public static void clickNewsItemFull(View v, Context context, NewsItemBean mNewsItemBean,
                                         AudioBean mAudioConnect, String channelIdParam, String channelNameParam, boolean ifCloseFloat) {
        // Click throttling runs only when a View is given. Programmatic opens with a null View are
        // never dropped. mNewsItemBean must be non-null, because it is dereferenced without a
        // check.
        if (v != null) {
            if (ClickUtils.isFastClick()) {
                return;
            }
        }
        // Type 40000 is handled as an advert. The click is reported even when the advert bean is
        // null, and a page opens only for a non-empty advert url. No counters, analytics or
        // history are recorded on this path.
        if (mNewsItemBean.getContentType() == 40000) {
            AdvertBean advertBean = mNewsItemBean.getAdvertBean();
            AdvertManager.getInstance().reportClick(advertBean);
            if (advertBean != null && !TextUtils.isEmpty(advertBean.getAdvertUrl())) {

                openUrl(context, advertBean.getAdvertUrl());

            }
            return;
        }

        // Explicit channel arguments win, and an empty string counts as missing. For example,
        // channelIdParam "" with item channel "c1" resolves to "c1".
        String channelId = channelIdParam;
        if (TextUtils.isEmpty(channelId)) {
            channelId = mNewsItemBean.getChannelId();
        }
        String channelName = channelNameParam;
        if (TextUtils.isEmpty(channelName)) {
            channelName = mNewsItemBean.getChannelName();
        }

        // The audio bean is changed in place to carry the resolved channel id, and it travels in
        // that state to the audio detail page for types 5 and 15.
        if (mAudioConnect != null && !TextUtils.isEmpty(channelId)) {
            mAudioConnect.setChannelId(channelId);
        }

        // A paid item whose site differs from the original site stops on the other-site pay page.
        // Paid items from the same site, and all free items, continue.
        if (mNewsItemBean.getPayAmount() > 0) {
            if (!mNewsItemBean.fromSameOriginalSite()) {// 付费
                Bundle bundle = new Bundle();
                bundle.putString("otherSite", mNewsItemBean.getDetailSiteId());
                navigate("/news/OherSitePayActivity", bundle);
                return;
            }
        }

        int contentType = mNewsItemBean.getContentType();
        String id = mNewsItemBean.getId();

        // The read count event skips types 102 and 43. The integral event below is posted for
        // every type that reaches this point.
        if (contentType != 102 && contentType != 43) {
            EventBus.getDefault().post(new AddCountEvent(mNewsItemBean.getId(),
                    mNewsItemBean.getContentType(), 0));
        }

        EventBus.getDefault().post(new AddIntegralEvent(mNewsItemBean.getId(),
                mNewsItemBean.getContentType(), 0));

        // Type 21 is left out because its case calls openService, which tracks a service click.
        if (contentType != 21) {
            AnalyticsManager.getInstance().trackNewsListClick(mNewsItemBean.getId(), mNewsItemBean.getTitle(),
                    channelId, channelName);
        }

        // With a visible floating window, only the types listed in closeFloatForContentType hide
        // it. Without one, the current video is released and CoreApplication's pending message is
        // removed.
        if (ifCloseFloat) {
            if (FloatWindowUtils.isFloatShowing()) {
                closeFloatForContentType(contentType);
            } else {
                VideoManager.releaseVideo();
                CoreApplication.instance().removeMsg();
            }
        }

        // History skips types 20, 102 and 21, and any item whose audio bean has fromType 1, as set
        // by the push, deep-link and pop-up entry points.
        if (contentType != 20 && contentType != 102
                && contentType != 21 && (mAudioConnect == null || mAudioConnect.getFromType() != 1)) {
            ReadHistory.getInstance().addHistory(mNewsItemBean);
        }

        // 基础功能版本直接打开网页
        if (FeatureSwitch.isFirstBasicFunction(context)) {
            // In basic-function mode every type opens the item's url as web type 18, after the
            // counters and analytics above have already been recorded. An empty url makes
            // openWebPage return without a page.
            openWebUrl(context, 18, mNewsItemBean.getUrl());
            return;
        }

        // Types without a case fall to default, so only the bookkeeping above happens for them.
        switch (contentType) {

            case 4:
                // Type 4 goes to the short-video pager as a one-item list with type 2 on the site
                // matched by isSiteOrQ, or for list patterns 5 and 8. Otherwise it goes to the VR
                // or the video detail page.
                if (SiteFeatureUtils.isSiteOrQ()
                        || mNewsItemBean.getMListpattern() == 5
                        || 8 == mNewsItemBean.getMListpattern()) {
                    ArrayList<NewsItemBean> newsList = new ArrayList<>();
                    newsList.add(mNewsItemBean);
                    openNewsListByType(newsList, 0, channelId, channelName, false, 2);
                } else {
                    if (mNewsItemBean.getArticleBean() != null) {
                        NewsArticleBean articleBean = mNewsItemBean.getArticleBean();
                        // A tally containing "VR" sends the article bean to the VR page, with the
                        // item's praise count copied onto it.
                        if (!TextUtils.isEmpty(articleBean.getTally()) && articleBean.getTally().contains("VR")) {
                            articleBean.setPraiseCount(mNewsItemBean.getPraiseCount());
                            ARouter.getInstance()
                                    .build("/news/VRVideoActivity")
                                    .withParcelable("data", articleBean)
                                    .navigation();
                            return;
                        }
                    }

                    // With no floating window, video detail opens with default flags and the
                    // method returns here.
                    if (!FloatWindowUtils.isFloatShowing()) {
                        ARouter.getInstance()
                                .build("/news/videoDetail")
                                .withParcelable("newsItemBean", mNewsItemBean)
                                .navigation();
                        return;
                    }

                    // Type 4 is not in closeFloatForContentType's list, so the float can still be
                    // showing here. The page then starts with SINGLE_TOP and NEW_TASK, so an
                    // instance already on top of the task is reused rather than stacked.
                    ARouter.getInstance().build("/news/videoDetail")
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK)
                            .withParcelable("newsItemBean", mNewsItemBean)
                            .navigation();
                }

                break;

            case 1: {
                NewsArticleBean articleBean = mNewsItemBean.getArticleBean();
                // For linkType 1, JsLinkHelper gets the article url first. The web detail page
                // opens only when it reports false, and navigation(context) starts it from the
                // caller's context.
                if (articleBean != null && articleBean.getLinkType() == 1
                        && JsLinkHelper.INSTANCE.handleLinkWithPageInfo(context, articleBean.getUrl(),
                        StatisticsUtils.buildArticlePageInfo(articleBean))) {
                    return;
                }
                ARouter.getInstance()
                        .build("/news/webDetail")
                        .withParcelable("newsItemBean", mNewsItemBean)
                        .withString("channelId", channelId)
                        .withString("channelName", channelName)
                        .withOptionsCompat(null)
                        .navigation(context);
                break;
            }

            case 2:
                // 图集
                ARouter.getInstance()
                        .build("/news/photoDetail")
                        .withString("mArticleId", id)
                        .withInt("mPhotoType", 1)
                        .navigation();
                break;

            case 15:
                // Type 15 uses the same audio route as type 5, passing the item and audio bean
                // with needLoadNet true.
                ARouter.getInstance()
                        .build("/news/AudioDetail")
                        .withParcelable("newsItemBean", mNewsItemBean)
                        .withParcelable("audio_connect_type", mAudioConnect)
                        .withBoolean("needLoadNet", true)
                        .navigation();
                break;

            case 7:
                // Live detail receives the content id plus the live sub-bean's detail JSON path
                // and state, with the resolved channel.
                ARouter.getInstance()
                        .build("/news/liveDetail")
                        .withString("contentId", id)
                        .withString("detailJsonPath", mNewsItemBean.getLiveBean().getDetailJsonPath())
                        .withInt("liveState", mNewsItemBean.getLiveBean().getState())
                        .withString("channelId", channelId)
                        .withString("channelName", channelName)
                        .navigation();
                break;

            case 6: {
                // 专题
                NewsTopicBean topicBean = mNewsItemBean.getTopicBean();
                // A null topic bean opens nothing. linkType 1 opens the other url as web type 4
                // with getHtmlTitle false. Otherwise theme topic style 1 picks
                // /news/TopicDetailBActivity and any other style picks /news/TopicDetailActivity.
                if (topicBean != null) {
                    if (topicBean.getLinkType() == 1) {
                        PageInfoBean pageInfoBean = StatisticsUtils.buildTopicPageInfo(mNewsItemBean.getTopicBean());
                        openWebPage(context, 4, topicBean.getOtherUrl(), pageInfoBean, false);
                    } else {
                        String activityPath = AppThemeInstance.getInstance().getTopicDetailStyle() == 1
                                ? "/news/TopicDetailBActivity" :
                                "/news/TopicDetailActivity";
                        ARouter.getInstance().build(activityPath)
                                .withString("contentId", mNewsItemBean.getId())
                                .withString("title", mNewsItemBean.getTitle())
                                .withString("url", mNewsItemBean.getUrl())
                                .withString("detailJsonPath", topicBean.getDetailJsonPath())
                                .withString("channelId", channelId)
                                .withString("channelName", channelName)
                                .withInt("isChild", topicBean.getIschild()).navigation();
                    }
                }
                break;
            }

            case 11: {
                MediaBean mediaBean = mNewsItemBean.getMediaBean();
                // A type 11 media bean with linkType 1 is offered to JsLinkHelper first. When it
                // is not handled, the content detail page opens with the whole item.
                if (mediaBean != null && mediaBean.getLinkType() == 1) {
                    if (JsLinkHelper.INSTANCE.handleLink(context, mediaBean.getUrl())) {
                        return;
                    }
                }
                ARouter.getInstance()
                        .build("/subscribe/contentDetailActivity")
                        .withParcelable("newsItemBean", mNewsItemBean)
                        .navigation();
                break;
            }

            case 8:
            case 9:
            case 10: {
                // The url defaults to an empty string without an article bean. Types 8, 9 and 10
                // share the vote detail route and pass their own type along.
                String url = "";
                if (null != mNewsItemBean.getArticleBean()) {
                    url = mNewsItemBean.getArticleBean().getUrl();
                }

                ARouter.getInstance()
                        .build("/news/voteDetail")
                        .withString("contentId", id)
                        .withInt("contentType", mNewsItemBean.getContentType())
                        .withString("webUrl", url)
                        .navigation();
                break;
            }

            case 5:
                // 音频
                if (mAudioConnect != null && mNewsItemBean.getSignType() == 1) {
                    mAudioConnect.setFromType(0);
                }
                ARouter.getInstance()
                        .build("/news/AudioDetail")
                        .withParcelable("newsItemBean", mNewsItemBean)
                        .withParcelable("audio_connect_type", mAudioConnect)
                        .withBoolean("needLoadNet", true)
                        .navigation();
                break;

            case 13: {
                // Type 13 always opens as a one-item short-video list with type 2 and no channel
                // home button.
                ArrayList<NewsItemBean> newsList = new ArrayList<>();
                newsList.add(mNewsItemBean);
                openNewsListByType(newsList, 0, channelId, channelName, false, 2);
                break;
            }

            case 14: {
                // A MediaBean holding only the item id is created when missing, so the video
                // detail page gets a non-null live_media_bean. On the site matched by isSiteOrQ
                // the short-video pager is used instead.
                if (mNewsItemBean.getMediaBean() == null) {
                    MediaBean mediaBean = new MediaBean();
                    mediaBean.setId(mNewsItemBean.getId());
                    mNewsItemBean.setMediaBean(mediaBean);
                }
                if (SiteFeatureUtils.isSiteOrQ()) {
                    ArrayList<NewsItemBean> newsList = new ArrayList<>();
                    newsList.add(mNewsItemBean);
                    openNewsListByType(newsList, 0, channelId, channelName, false, 2);
                    return;
                }
                ARouter.getInstance()
                        .build("/subscribe/videoDetailActivity")
                        .withParcelable("live_media_bean", mNewsItemBean.getMediaBean())
                        .withString("contentId", mNewsItemBean.getId())
                        .withString("cId", mNewsItemBean.getContentId())
                        .navigation();
                break;
            }

            case 46:
                // Type 46 passes a null source type, which openMediaDetail turns into 0. In
                // basic-function mode this branch is never reached, because the earlier shortcut
                // returns first.
                openMediaDetail(mNewsItemBean.getMediaId(), null, mNewsItemBean.getSiteId());
                break;

            case 100:
                ARouter.getInstance()
                        .build("/politics/politicDetailActivity")
                        .withString("contentId", mNewsItemBean.getId())
                        .navigation();
                break;

            case 102: {
                NewsTopicBean topicBean = mNewsItemBean.getTopicBean();
                // A topic version of 0 is replaced by the current time in milliseconds. The change
                // stays on the item's own topic bean after the call.
                if (topicBean.getVersion() == 0L) {
                    topicBean.setVersion(System.currentTimeMillis());
                }
                ARouter.getInstance()
                        .build("/news/topicChannelList")
                        .withParcelable("topicBean", mNewsItemBean.getTopicBean())
                        .navigation();
                break;
            }

            case 1000:
                // Type 1000 passes the item id as the videoUrl extra and asks for the small
                // player.
                ARouter.getInstance()
                        .build("/news/videoSingleDetail")
                        .withString("videoUrl", id)
                        .withBoolean("showSmall", true)
                        .navigation();
                break;

            case 22:
            case 23: {
                // 电视直播或广播直播
                RTFLiveBean rtfLiveBean = new RTFLiveBean();
                RadioTelevisionBean radioTelevisionBean = mNewsItemBean.getRadioTelevisionBean();
                if (radioTelevisionBean == null) return;
                rtfLiveBean.setId(radioTelevisionBean.getId());
                rtfLiveBean.setShareUrl(radioTelevisionBean.getShareUrl());
                rtfLiveBean.setChannelName(radioTelevisionBean.getChannelName());
                rtfLiveBean.setType(radioTelevisionBean.getType());
                rtfLiveBean.setCoverImg(radioTelevisionBean.getCoverImg());
                rtfLiveBean.setUrl(radioTelevisionBean.getUrl());
                // An empty stream url picks the page without live content; it gets the item id as
                // channelId and the sub-bean id as programId. Otherwise live detail gets the bean
                // under the key RTFLiveBean, not rftBean.
                if (TextUtils.isEmpty(radioTelevisionBean.getUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("channelId", mNewsItemBean.getId());
                    bundle.putString("programId", radioTelevisionBean.getId());
                    bundle.putString("programCover", radioTelevisionBean.getCoverImg());
                    bundle.putInt("RTFType", radioTelevisionBean.getType());
                    bundle.putString("programName", radioTelevisionBean.getChannelName());
                    bundle.putParcelable("rftBean", rtfLiveBean);
                    bundle.putString("roomId", radioTelevisionBean.getRoomId());
                    bundle.putInt("chatRoomType", radioTelevisionBean.getChatRoomType());
                    bundle.putInt("chatType", radioTelevisionBean.getChatType());

                    navigate("/rft/RftWithOutLiveActivity", bundle);
                    break;
                }

                Bundle bundle = new Bundle();
                bundle.putInt("RTFType", radioTelevisionBean.getType());
                bundle.putParcelable("RTFLiveBean", rtfLiveBean);
                bundle.putString("roomId", radioTelevisionBean.getRoomId());
                bundle.putInt("chatRoomType", radioTelevisionBean.getChatRoomType());
                bundle.putInt("chatType", radioTelevisionBean.getChatType());
                navigate("/rft/RftLiveDetailActivity", bundle);
                break;
            }

            case 24:
            case 25: {
                // 电视直播间或广播直播间/点播
                RTFLiveBean rtfBean = new RTFLiveBean();
                // Types 24 and 25 mirror 22 and 23 but read a TelevisionRadioProgramBean. The
                // channel id comes from that bean, the cover from getCover_s, and the stream from
                // getChannelLiveUrl.
                TelevisionRadioProgramBean radioProgramBean = mNewsItemBean.getTvRadioProgramBean();
                if (radioProgramBean == null) return;
                rtfBean.setId(radioProgramBean.getChannelId());
                rtfBean.setShareUrl(radioProgramBean.getShareUrl());
                rtfBean.setChannelName(radioProgramBean.getProgramName());
                rtfBean.setType(radioProgramBean.getType());
                rtfBean.setCoverImg(radioProgramBean.getCover_s());
                rtfBean.setUrl(radioProgramBean.getChannelLiveUrl());

                if (TextUtils.isEmpty(radioProgramBean.getChannelLiveUrl())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("channelId", radioProgramBean.getChannelId());
                    bundle.putString("programId", radioProgramBean.getId());
                    bundle.putString("programCover", radioProgramBean.getCover_s());
                    bundle.putInt("RTFType", radioProgramBean.getType());
                    bundle.putString("programName", radioProgramBean.getProgramName());
                    bundle.putParcelable("rftBean", rtfBean);
                    bundle.putString("roomId", radioProgramBean.getRoomId());
                    bundle.putInt("chatRoomType", radioProgramBean.getChatRoomType());
                    bundle.putInt("chatType", radioProgramBean.getChatType());

                    navigate("/rft/RftWithOutLiveActivity", bundle);
                    break;
                }

                Bundle bundle = new Bundle();
                bundle.putInt("RTFType", radioProgramBean.getType());
                bundle.putParcelable("RTFLiveBean", rtfBean);
                bundle.putString("roomId", radioProgramBean.getRoomId());
                bundle.putInt("chatRoomType", radioProgramBean.getChatRoomType());
                bundle.putInt("chatType", radioProgramBean.getChatType());
                navigate("/rft/RftLiveDetailActivity", bundle);

                break;
            }

            case 21:
                // Type 21 goes through openService, which applies the service's own login rules
                // before it opens anything.
                openService(context, mNewsItemBean.getServiceBean());
                break;

            case 42: {
                // Question detail gets questionFrom 2 when the user has no media id. When the user
                // has one, it gets 111 plus the media id.
                Bundle bundle = new Bundle();
                bundle.putString("id", mNewsItemBean.getId());
                if (TextUtils.isEmpty(UserInfoManager.getInstance().getMediaId())) {
                    bundle.putInt("questionFrom", 2);

                    ARouter.getInstance().build("/subscribe/QuestionDetailActivity")
                            .with(bundle)
                            .navigation();
                } else {
                    bundle.putInt("questionFrom", 111);
                    bundle.putString("mediaId", UserInfoManager.getInstance().getMediaId());
                    ARouter.getInstance().build("/subscribe/QuestionDetailActivity")
                            .with(bundle)
                            .navigation();
                }
                break;
            }

            case 43: {
                // Private letter detail always gets the id. The mediaId and the MESSAGE marker are
                // added only when the user has a media id.
                Bundle secretBundle = new Bundle();
                secretBundle.putString("id", mNewsItemBean.getId());
                if (TextUtils.isEmpty(UserInfoManager.getInstance().getMediaId())) {
                    ARouter.getInstance()
                            .build("/subscribe/PrivateLettersDetailActivity")
                            .with(secretBundle)
                            .navigation();
                } else {
                    secretBundle.putString("mediaId", UserInfoManager.getInstance().getMediaId());
                    secretBundle.putString("MESSAGE", "MESSAGE");
                    ARouter.getInstance().build("/subscribe/PrivateLettersDetailActivity")
                            .with(secretBundle)
                            .navigation();
                }

                break;
            }

            case 30:
            case 1005:
            case 1102:
            case 30000:
            case 999:
                // These five types open the item url through the web path, with statistics built
                // from its article bean.
                openUrlWithPageInfo(context, mNewsItemBean.getUrl(),
                        StatisticsUtils.buildArticlePageInfo(mNewsItemBean.getArticleBean()));
                break;

            case 17:
                // As with type 14, a MediaBean holding only the id is created when missing, so the
                // reporter live page always receives one.
                if (mNewsItemBean.getMediaBean() == null) {
                    MediaBean liveMediaBean = new MediaBean();
                    liveMediaBean.setId(mNewsItemBean.getId());
                    mNewsItemBean.setMediaBean(liveMediaBean);
                }
                ARouter.getInstance()
                        .build("/me/ReporterLiveDetailActivity")
                        .withParcelable("live_media_bean", mNewsItemBean.getMediaBean())
                        .navigation();
                break;

            case 26:
            case 27: {
                // 点播
                RadioTelevisionBean recentlyBean = mNewsItemBean.getRadioTelevisionBean();
                if (recentlyBean == null) return;
                CoreApplication.instance().removeMsg();
                VodProgramBean programBean = new VodProgramBean();

                programBean.setCoverImg(recentlyBean.getCoverImg());
                programBean.setPath(recentlyBean.getPath());
                programBean.setTitle(recentlyBean.getTitle());
                programBean.setSummary(recentlyBean.getSummary());
                programBean.setId(recentlyBean.getId());
                programBean.setShareUrl(recentlyBean.getShareUrl());
                programBean.setType(recentlyBean.getType());

                Bundle data = new Bundle();
                data.putString("channelId", recentlyBean.getChannelId());
                data.putString("programId", recentlyBean.getProgramId());
                data.putString("programCover", recentlyBean.getCoverImg());
                data.putInt("RTFType", recentlyBean.getType());
                data.putString("programName", recentlyBean.getChannelName());
                data.putParcelable("RTFFrom", programBean);
                data.putString("roomId", recentlyBean.getRoomId());
                data.putInt("chatRoomType", recentlyBean.getChatRoomType());
                data.putInt("chatType", recentlyBean.getChatType());
                navigate(SiteFeatureUtils.getVodDetailPath(recentlyBean.getType()), data);
                break;
            }

            case 28:
                // isNotLoggedIn opens the login page itself when it returns true, so type 28 opens
                // auth info only for a logged-in user.
                if (!isNotLoggedIn()) {
                    ARouter.getInstance().build("/mc/activity/AuthInfoActivity").navigation();
                }
                break;

            case 20: {
                // Type 20 acts only for card type 1. Unless one of the two site checks matches, it
                // opens the flash page; otherwise it shows a bottom dialog.
                StyleCardBean styleCardBean = mNewsItemBean.getStyleCardBean();
                if (styleCardBean == null || styleCardBean.getCardType() != 1)
                    return;
                if (!SiteFeatureUtils.isVariantF() && !SiteFeatureUtils.isSiteC()) {
                    ARouter.getInstance().build("/news/NewsFlashActivity")
                            .withParcelable("styleCardBean", styleCardBean)
                            .navigation();
                } else {
                    List<NewsItemBean> contentList = styleCardBean.getContentList();
                    if (contentList == null || contentList.isEmpty()) {
                        return;
                    }
                    ArrayList<NewsItemBean> temp = new ArrayList<>();
                    // At most five items go to the dialog. For example, a list of 8 passes items 0
                    // to 4, and a list of 3 passes all three.
                    if (contentList.size() > 5) {
                        temp.addAll(contentList.subList(0, 5));
                    } else {
                        temp.addAll(contentList);
                    }
                    BottomNewsFlashDialog newsFlashDialog = new BottomNewsFlashDialog();
                    Bundle args = new Bundle();
                    args.putParcelableArrayList("contentList", temp);
                    newsFlashDialog.setArguments(args);
                    // context must be an AppCompatActivity here, since it is cast to reach its
                    // support fragment manager.
                    newsFlashDialog.showDialog(((AppCompatActivity) context).getSupportFragmentManager());
                }
                break;
            }
            case 1001: {
                // Type 1001 opens live detail with RTFType 1 and CoreApplication's stored RTF live
                // bean, not data from the item.
                Bundle videoLiveBundle = new Bundle();
                videoLiveBundle.putInt("RTFType", 1);
                videoLiveBundle.putParcelable("RTFLiveBean", CoreApplication.instance().getRtfLiveBean());
                navigate("/rft/RftLiveDetailActivity", videoLiveBundle);
                break;
            }
            case 1002: {
                // Type 1002 reads the app-wide RadioTelevisionBean and returns when it is null.
                // RTFFrom is taken from CoreApplication's stored VOD program bean.
                RadioTelevisionBean relativeRadioTelevisionBean =
                        CoreApplication.instance().getRadioTelevisionBean();
                if (relativeRadioTelevisionBean == null) return;
                VodProgramBean vodProgramBean = new VodProgramBean();

                vodProgramBean.setCoverImg(relativeRadioTelevisionBean.getCoverImg());
                vodProgramBean.setPath(relativeRadioTelevisionBean.getPath());
                vodProgramBean.setTitle(relativeRadioTelevisionBean.getTitle());
                vodProgramBean.setSummary(relativeRadioTelevisionBean.getSummary());
                vodProgramBean.setId(relativeRadioTelevisionBean.getId());
                vodProgramBean.setShareUrl(relativeRadioTelevisionBean.getShareUrl());
                vodProgramBean.setType(relativeRadioTelevisionBean.getType());

                Bundle relativeBundle = new Bundle();
                relativeBundle.putString("channelId", relativeRadioTelevisionBean.getChannelId());
                relativeBundle.putString("programId", relativeRadioTelevisionBean.getProgramId());
                relativeBundle.putString("programCover", relativeRadioTelevisionBean.getCoverImg());
                relativeBundle.putInt("RTFType", relativeRadioTelevisionBean.getType());
                relativeBundle.putString("programName", relativeRadioTelevisionBean.getChannelName());
                relativeBundle.putParcelable("RTFFrom",
                        CoreApplication.instance().getVodProgramBean());
                relativeBundle.putString("roomId", relativeRadioTelevisionBean.getRoomId());
                relativeBundle.putInt("chatRoomType", relativeRadioTelevisionBean.getChatRoomType());
                relativeBundle.putInt("chatType", relativeRadioTelevisionBean.getChatType());
                navigate(SiteFeatureUtils.getVodDetailPath(relativeRadioTelevisionBean.getType()), relativeBundle);
                break;
            }
            case 1003: {
                // Type 1003 uses the stored live bean's id for both channelId and programId, and
                // opens the page without live content.
                RTFLiveBean currentLiveBean = CoreApplication.instance().getRtfLiveBean();
                Bundle currentLiveBundle = new Bundle();
                currentLiveBundle.putString("channelId", currentLiveBean.getId());
                currentLiveBundle.putString("programId", currentLiveBean.getId());
                currentLiveBundle.putString("programCover", currentLiveBean.getCoverImg_s());
                currentLiveBundle.putInt("RTFType", currentLiveBean.getType());
                currentLiveBundle.putString("programName", currentLiveBean.getChannelName());
                currentLiveBundle.putString("roomId", currentLiveBean.getRoomId());
                currentLiveBundle.putInt("chatRoomType", currentLiveBean.getChatRoomType());
                currentLiveBundle.putInt("chatType", currentLiveBean.getChatType());
                currentLiveBundle.putParcelable("rftBean", currentLiveBean);
                navigate("/rft/RftWithOutLiveActivity", currentLiveBundle);
                break;
            }
            default:
                break;
        }
    }

    private static void openServiceBean(Context context, ServiceBean serviceBean) {

        // 设置统计
        PageInfoBean pageInfoBean = new PageInfoBean();
        // Page statistics with page type 21 are recorded before the type dispatch. Service types
        // outside 1 to 4 therefore only record statistics.
        pageInfoBean.setContentId(serviceBean.getId());
        pageInfoBean.setPublishTime(DateUtils.getNowTime());
        pageInfoBean.setTitle(serviceBean.getServicename());
        pageInfoBean.setUrl(serviceBean.getUrl());
        pageInfoBean.setPublishTime(serviceBean.getCreatetime());
        pageInfoBean.setPageType(21);
        StatisticsUtils.recordPageInfo(pageInfoBean);

        if (1 == serviceBean.getType()) {//h5页
            openUrlWithPageInfo(context, serviceBean.getUrl(), pageInfoBean);

        } else if (2 == serviceBean.getType()) {//native
            // A native code containing the community marker launches the mini-app with the code
            // minus its first 30 characters, the marker's length. For example,
            // "cloudapplicationsmartcommunity/home" gives "/home".
            if (!TextUtils.isEmpty(serviceBean.getNativeCode())
                    && serviceBean.getNativeCode().contains("cloudapplicationsmartcommunity")) {
                UniManager.getInstance().openAppWithPid(context, "YOUR_UNI_APP_ID_2",
                        null, serviceBean.getNativeCode().substring(30));
            } else if (TextUtils.equals("cloudapplicationjob",serviceBean.getNativeCode())) {
                UniManager.getInstance().openApp(context,"YOUR_UNI_APP_ID_1");
            } else if (TextUtils.equals("more", serviceBean.getNativeCode())) {
                // "more" opens the serve tab of the bottom navigation. Unknown native codes do
                // nothing.
                openServeTool(context);
            }

        } else if (3 == serviceBean.getType()) {//内置功能
            // Built-in codes mostly open LightHouseActivity with a dateType. The three bbs codes
            // all map to platform_intern_bbs and paipai maps to pai. showlive and unknown codes
            // open nothing.
            if (TextUtils.equals("showlive", serviceBean.getBuiltinCode())) {
                // no action for showlive
            } else if (TextUtils.equals("lighthouse", serviceBean.getBuiltinCode())) {
                ARouter.getInstance().build("/me/activity/LightHouseActivity")
                        .withString("dateType", "lighthouse")
                        .withString("service_name", serviceBean.getServicename())
                        .navigation();
            } else if (TextUtils.equals("politic", serviceBean.getBuiltinCode())) {//政务
                ARouter.getInstance().build("/politics/NewPoliticActivity")
                        .withString("service_name", serviceBean.getServicename())
                        .navigation();
            } else if (TextUtils.equals("community", serviceBean.getBuiltinCode())) {//社区
                ARouter.getInstance().build("/me/activity/LightHouseActivity")
                        .withString("dateType", "community")
                        .withString("service_name", serviceBean.getServicename())
                        .navigation();
            } else if (TextUtils.equals("platform_intern_bbs", serviceBean.getBuiltinCode())
                    || TextUtils.equals("channel_bbs", serviceBean.getBuiltinCode())
                    || TextUtils.equals("bbs", serviceBean.getBuiltinCode())) {
                ARouter.getInstance().build("/me/activity/LightHouseActivity")
                        .withString("dateType", "platform_intern_bbs")
                        .withString("service_name", serviceBean.getServicename())
                        .navigation();
            } else if (TextUtils.equals("paipai", serviceBean.getBuiltinCode())) {
                ARouter.getInstance().build("/me/activity/LightHouseActivity")
                        .withString("dateType", "pai")
                        .withString("service_name", serviceBean.getServicename())
                        .navigation();
            } else if (TextUtils.equals("livehood", serviceBean.getBuiltinCode())) {
                UniManager.getInstance().openApp(context,"YOUR_UNI_APP_ID_3");
            } else if (TextUtils.equals("wish", serviceBean.getBuiltinCode())) {
                UniManager.getInstance().openApp(context,"YOUR_UNI_APP_ID_4");
            }
        } else if (4 == serviceBean.getType()) {//跳转外部小程序
            // The external mini program is launched with the application context rather than the
            // caller's context.
            MiniProgramLauncher.launchMiniProgramWithPath(AppContextUtils.getContext(),
                    serviceBean.getMiniProgramId(), serviceBean.getMiniProgramHomePage());
        }
    }

    public static void openService(Context context, ServiceBean serviceBean) {
        // Analytics and the integral visit are recorded before the login gate, so they happen even
        // when the user is sent to log in instead.
        AnalyticsManager.getInstance().trackServiceClick(serviceBean.getId(), serviceBean.getServicename());
        IntegralUtils.recordServiceVisit(2, serviceBean.getId());

        // loginState 1 needs login, and 2 needs login plus a bound phone, otherwise bind phone
        // opens. Any other value opens the service directly.
        if (1 == serviceBean.getLoginState()) {
            if (isNotLoggedIn()) return;
            openServiceBean(context, serviceBean);
        } else if (2 == serviceBean.getLoginState()) {
            if (isNotLoggedIn()) return;

            if (UserInfoManager.getInstance().isPhoneBound()) {
                openServiceBean(context, serviceBean);
            } else {
                ARouter.getInstance().build("/me/bindPhone").navigation();
            }
        } else {
            openServiceBean(context, serviceBean);
        }
    }

    private static void closeFloatForContentType(int contentType) {
        // Only these types hide a visible floating window. Type 4 or 1, for example, leaves it
        // showing.
        if (contentType == 5 || contentType == 7
                || contentType == 13
                || contentType == 15
                || contentType == 17
                || contentType == 22
                || contentType == 23
                || contentType == 26
                || contentType == 27
                || contentType == 1002
                || contentType == 1001
                || contentType == 1003
                || contentType == 1000) {
            FloatWindowUtils.hideFloat();
        }
    }

    /**
     * 打开"我的积分"
     */
    public static void openIntegralDetail(Context context) {
        // Logged in on the main edition, a bound phone opens the integral web page. Otherwise the
        // bind page is launched for a result, and its callback calls this method again, which
        // re-reads login and phone state.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (SiteFeatureUtils.isMainEdition()) {
                if (UserInfoManager.getInstance().isPhoneBound()) {
                    openUrlWithPageInfo(context, "MediaConvergenceXinhua-YWJF",
                            new PageInfoBean("我的积分"));
                } else {
                    Postcard postcard = buildPostcardWithBundle("/me/bindPhone", null);
                    // context is cast to BaseActivityKt here and in the launcher call, so on this
                    // path the caller must be one.
                    Intent intent = new Intent((BaseActivityKt) context, postcard.getDestination());
                    GhostLauncher.INSTANCE.launchForResult((BaseActivityKt) context, intent, new Function1<Intent, Unit>() {
                        @Override
                        public Unit invoke(Intent intent) {
                            openIntegralDetail(context);
                            return null;
                        }
                    });
                }
            } else if (SiteFeatureUtils.isSiteOrQ()) {
                // hideTopView=1 is appended as a query parameter to the integral detail url.
                openUrlWithPageInfo(context, ApiUrls.INTEGRAL_DETAIL.getUrl() + "?hideTopView=1",
                        new PageInfoBean("我的积分"));
            } else {
                routeTo("/me/activity/IntegralDetailActivity");
            }
        } else {
            // Logged-out callers of type BaseActivityKt get the callback login, which reopens this
            // method on success. Other contexts only get the plain login page.
            if (context instanceof BaseActivityKt) {
                requireLogin((BaseActivityKt) context, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        openIntegralDetail(context);
                        return null;
                    }
                });
            } else {
                openLogin(context);
            }
        }
    }

    /**
     * 打开服务工具，即原生的更多界面
     *
     * @param context calling context
     */
    public static final void openServeTool(Context context) {
        // Opens the serve tab of the bottom navigation through the same lookup as any other tab.
        openSingleFootTool(context, AppTheme.ToolType.serve);
    }

    public static final void openSingleFootTool(Context context, AppTheme.ToolType type) {
        ArrayList<AppTheme.ToolType> labels = new ArrayList<>();
        labels.add(type);
        openFootToolList(context, labels);
    }

    /**
     * 打开底部导航栏中的某个 Tab
     *
     * @param context        calling context
     * @param footToolLabels 指定 Tab 的类型
     */
    public static final void openFootTool(Context context, AppTheme.ToolType... footToolLabels) {
        // Copies the varargs into an ArrayList so the shared lookup can take it.
        openFootToolList(context, new ArrayList<>(Arrays.asList(footToolLabels)));
    }

    public static final void openFootToolList(Context context, ArrayList<AppTheme.ToolType> labels) {
        // The first foot-list entry whose tool type is in labels sets the main page's tab. An
        // empty or missing foot list, or no match, returns without navigating.
        List<FootListBean> footList = AppThemeInstance.getInstance().getAppTheme().getFootList();
        if (footList == null || footList.isEmpty()) return;
        int navigationPosition = -1;
        for (int i = 0; i < footList.size(); i ++) {
            FootListBean footListBean = footList.get(i);
            // Enum valueOf throws IllegalArgumentException for a tool type string that names no
            // ToolType. Every entry checked before a match needs a valid name.
            if (labels.contains(AppTheme.ToolType.valueOf(footListBean.getToolType()))) {
                navigationPosition = i;
                break;
            }
        }
        if (navigationPosition == -1) return;

        Bundle bundle = new Bundle();
        bundle.putInt("first_navigation_position", navigationPosition);
        // The tab index travels as first_navigation_position, and the transition uses a fade-out
        // animation.
        ARouter.getInstance().build("/main/main")
                .with(bundle)
                .withTransition(0, R.anim.fade_out)
                .navigation(context);
    }

    /**
     * 检查是否登录
     */
    public static boolean checkLogin() {
        // Returns true only when the user is logged in with a bound phone. Otherwise it opens bind
        // phone or login as a side effect and returns false.
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (UserInfoManager.getInstance().isPhoneBound()) {
                return true;
            } else {
                openBindPhone();
                return false;
            }
        } else {
            openLogin(AppContextUtils.getContext());
            return false;
        }
    }

    /**
     * 判断是否登录，未登录的话，跳转登录页面
     *
     * @return 未登录为true,登录为false
     */
    public static boolean isNotLoggedIn() {
        // Uses the application context for the login page, whatever the caller holds.
        if (!UserInfoManager.getInstance().isLoggedIn()) {
            openLogin(AppContextUtils.getContext());
            return true;
        } else {
            return false;
        }
    }

    /**
     * 打开评论
     * @param commentArticleBean 评论实体属性
     * @param activity
     */
    public static final void openComments(CommentActionBean commentArticleBean, Activity activity, PageInfoBean commentPageinfoBean) {
        // Each comment route starts for a result with request code 10001 through the given
        // activity, after the fast-click guard.
        if (ClickUtils.isFastClick()) {
            return;
        }
        ARouter.getInstance().build("/subscribe/MCommentsActivity")
                .withParcelable("comment_article", commentArticleBean)
                .withParcelable("comment_pageinfo", commentPageinfoBean)
                .navigation(activity, 10001);
    }

    /**
     * 打开评论详情
     * @param commentArticleBean 评论实体属性
     * @param activity
     */
    public static final void openCommentsDetail(CommentActionBean commentArticleBean, Activity activity, PageInfoBean commentPageinfoBean) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        ARouter.getInstance().build("/subscribe/MCommentsDetailActivity")
                .withParcelable("comment_article", commentArticleBean)
                .withParcelable("comment_pageinfo", commentPageinfoBean)
                .navigation(activity, 10001);
    }

    public static final void openNewsComments(CommentActionBean commentArticleBean, Activity activity, PageInfoBean commentPageinfoBean) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        ARouter.getInstance().build("/news/NewsCommentsActivity")
                .withParcelable("comment_article", commentArticleBean)
                .withParcelable("comment_pageinfo", commentPageinfoBean)
                .navigation(activity, 10001);
    }

    public static final void openNewsCommentDetail(CommentActionBean commentArticleBean, Activity activity, PageInfoBean commentPageinfoBean) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        ARouter.getInstance().build("/news/NewsCommentDetailActivity")
                .withParcelable("comment_article", commentArticleBean)
                .withParcelable("comment_pageinfo", commentPageinfoBean)
                .navigation(activity, 10001);
    }

    public static void openSearch(FootListBean footListBean, int type, boolean is_home_news) {
        openSearchWithKey(footListBean, type, is_home_news, "");
    }

    public static void openSearchWithKey(FootListBean footListBean, int type, boolean is_home_news,
                                         String key) {
        // One of three search routes is chosen by site, and each gets the same extras.
        // footListBean must be non-null.
        if (SiteFeatureUtils.isSiteOrQ()) {
            ARouter.getInstance().build("/main/HotSearchActivity")
                    .withString("toolType", footListBean.getToolType())
                    .withString("channelId", footListBean.getChannelId())
                    .withString("search_key", key)
                    .withInt("type", type)
                    .withBoolean("is_home_news", is_home_news)
                    .navigation();
        } else if (SiteFeatureUtils.isSecondVariant()) {
            ARouter.getInstance().build("/main/ljSearchActivity")
                    .withString("toolType", footListBean.getToolType())
                    .withString("channelId", footListBean.getChannelId())
                    .withString("search_key", key)
                    .withInt("type", type)
                    .withBoolean("is_home_news", is_home_news)
                    .navigation();
        } else {
            ARouter.getInstance().build("/main/searchActivity")
                    .withString("toolType", footListBean.getToolType())
                    .withString("channelId", footListBean.getChannelId())
                    .withString("search_key", key)
                    .withInt("type", type)
                    .withBoolean("is_home_news", is_home_news)
                    .navigation();
        }
    }

    /**
     * 跳转绑定手机号码
     */
    public static void openBindPhone() {
        Bundle bundle = new Bundle();
        // The bind page always receives BIND_PHONE false from this entry point.
        bundle.putBoolean("BIND_PHONE", false);
        navigate("/me/bindPhone", bundle);
    }

    public static void openChannelBean(Context context, ChannelBean channelBean) {
        if (channelBean == null) return;
        // Channel opens are tracked as service clicks. A null alias becomes an empty string, so
        // the contains checks below cannot throw.
        AnalyticsManager.getInstance().trackServiceClick(channelBean.getId(), channelBean.getName());
        String alial = TextUtils.isEmpty(channelBean.getAlias()) ? "" : channelBean.getAlias();

        // Alias markers are tested in order with contains, so an alias holding several markers
        // takes the first matching branch. The community marker is stripped by its 30-character
        // length.
        if (alial.contains("qmpmy")) {
            /*跳转我的政务*/
            NewsRouter.routeIfLoggedIn("/priralor/activity/PriraLorMyPoliticsActivity");
        } else if (alial.contains("qmppublish")) {
            /*跳转发布问题*/
            NewsRouter.routeIfLoggedIn("/priralor/activity/PriraLorQuestionSubmitActivity");
        } else if (alial.contains("cloudapplicationsmartcommunity")) {
            /*跳转智慧社区*/
            UniManager.getInstance().openAppWithPid(context
                    , "YOUR_UNI_APP_ID_2",
                    null,
                    alial.substring(30));

        } else if (TextUtils.equals(alial, "cloudapplicationjob")) {
            // The job marker needs an exact match, unlike the contains checks above.
            UniManager.getInstance().openApp(context, "YOUR_UNI_APP_ID_1");
        } else {
            // An empty source type defaults to inner. livehood and wish open mini-apps and return.
            // link returns only if JsLinkHelper handled the url; otherwise it falls through to the
            // news page like inner and any unknown type.
            String mSourceType = channelBean.getSourceType();
            if (TextUtils.isEmpty(mSourceType)) {
                mSourceType = "inner";
            }

            switch (mSourceType) {
                case "livehood":
                    UniManager.getInstance().openApp(context, "YOUR_UNI_APP_ID_3");
                    return;

                case "wish":
                    UniManager.getInstance().openApp(context, "YOUR_UNI_APP_ID_4");
                    return;

                case "link":
                    if (JsLinkHelper.INSTANCE.handleLink(context,
                                    channelBean.getLinkUrl()))
                        return;
                    break;

                case "inner":
                default:
                    break;
            }
            // channelCode carries the raw alias, which may be null, not the empty-string copy used
            // for the checks above.
            ARouter.getInstance().build("/main/NewsActivity")
                    .withParcelable("channel", channelBean)
                    .withString("channelId", channelBean.getId())
                    .withString("channelName", channelBean.getName())
                    .withString("channelCode", channelBean.getAlias())
                    .navigation();
        }
    }

    /**
     * 根据路径打开页面，需要登录并绑定手机号
     * @param uriPath
     */
    public static void routeIfLoggedIn(String uriPath) {
        // Empty paths are ignored. The route opens only for a logged-in user with a bound phone;
        // otherwise bind phone or login opens.
        if (!TextUtils.isEmpty(uriPath)) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                if (UserInfoManager.getInstance().isPhoneBound()) {
                    routeTo(uriPath);
                } else {
                    openBindPhone();
                }
            } else {
                openLogin(AppContextUtils.getContext());
            }
        }
    }

    /**
     * 根据路径打开页面，需要登录
     * @param uriPath
     */
    public static void routeAfterAuth(String uriPath) {
        // Like routeIfLoggedIn but without the phone check.
        if (!TextUtils.isEmpty(uriPath)) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                routeTo(uriPath);
            } else {
                openLogin(AppContextUtils.getContext());
            }
        }
    }

    public static void routeAfterAuthWithBundle(String uriPath, Bundle bundle) {
        if (!TextUtils.isEmpty(uriPath)) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                navigate(uriPath, bundle);
            } else {
                openLogin(AppContextUtils.getContext());
            }
        }
    }

    public static void routeTo(String uriPath) {
        // Plain navigation with no extras and no activity to finish.
        navigate(uriPath, null);
    }

    public static void navigate(String uriPath, Bundle bundle) {
        navigateAndFinish(uriPath, bundle, null);
    }

    public static Class<?> getDestinationClass(String path) {
        // Resolves the class registered for a path through a completed green-channel postcard,
        // without starting anything.
        if (path == null) {
            return null;
        }

        Postcard postcard = buildRoutePostcard(path);
        return postcard.getDestination();
    }

    public static Postcard buildRoutePostcard(String uriPath) {
        return buildGreenPostcard(uriPath, null);
    }

    public static Postcard buildGreenPostcard(String uriPath, Bundle bundle) {
        if (uriPath == null) {
            return null;
        }
        // greenChannel skips ARouter interceptors. LogisticsCenter.completion then fills in the
        // destination and route type from the generated route table.
        Postcard postcard = ARouter.getInstance().build(uriPath)
                .with(bundle)
                .greenChannel();
        LogisticsCenter.completion(postcard);
        return postcard;
    }

    public static void openMediaBean(MediaBean mediaBean) {
        // Null beans are ignored. Media beans pass their media id, while subscribe beans pass
        // their own id.
        if (mediaBean != null) {
            openMediaDetail(mediaBean.getMediaId(), mediaBean.getSourceType(), mediaBean.getSiteId());
        }
    }

    public static void openSubscribe(SubscribeBean subscribeBean) {
        if (subscribeBean != null) {
            openMediaDetail(subscribeBean.getId(), subscribeBean.getSourceType(), subscribeBean.getSiteId());
        }
    }

    public static void openMediaById(String mediaId) {
        openMediaWithType(mediaId, null);
    }

    public static void openMediaWithType(String mediaId, String sourceType) {
        openMediaDetail(mediaId, sourceType, null);
    }

    /**
     * 打开媒体账号主页
     * @param mediaId
     * @param sourceType
     * @param otherSite
     */
    public static void openMediaDetail(String mediaId, String sourceType, String otherSite) {
        // Nothing opens in basic-function mode. A null or empty source type becomes "0". For
        // example, "2" is sent as int 2, and a non-numeric value is caught and opens nothing.
        if (FeatureSwitch.isFirstBasicFunction(AppContextUtils.getContext())) return;

        if (TextUtils.isEmpty(sourceType)) {
            sourceType = "0";
        }
        try {
            ARouter.getInstance()
                    .build("/subscribe/MediaDetailActivity")
                    .withString("mediaId", mediaId)
                    .withInt("sourceType", Integer.parseInt(sourceType))
                    .withString("otherSite", otherSite)
                    .navigation();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param uriPath
     * @param bundle
     * @param activity 不为空时，跳转完成后关闭该 activity
     */
    public static void navigateAndFinish(String uriPath, Bundle bundle, Activity activity) {
        // With an activity given, it finishes only in onArrival, so it stays open if the route is
        // lost or interrupted.
        Postcard postcard = ARouter.getInstance().build(uriPath).with(bundle);
        if (activity == null) {
            postcard.navigation();
        } else {
            postcard.navigation(activity, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    activity.finish();
                }
            });
        }
    }

    public static void startActivityForResult(Activity activity, String uriPath, Bundle bundle, int requestCode) {
        if (uriPath == null) {
            return;
        }

        // Starts an explicit Intent built from the green postcard's destination and extras with
        // the platform API. ARouter interceptors and callbacks do not run, and the bundle reaches
        // the intent through the postcard extras.
        Postcard postcard = buildGreenPostcard(uriPath, bundle);
        Intent intent = new Intent(activity, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startFragmentForResult(Fragment fragment, String uriPath, Bundle bundle, int requestCode) {
        if (uriPath == null) {
            return;
        }

        // Same as startActivityForResult, but the result goes to the fragment. The Intent is built
        // on fragment.getActivity().
        Postcard postcard = buildGreenPostcard(uriPath, bundle);
        Intent intent = new Intent(fragment.getActivity(), postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        fragment.startActivityForResult(intent, requestCode);
    }

    public static Fragment navigateForFragment(String uriPath, Bundle bundle) {
        // The cast assumes the path names a fragment route. For such routes ARouter returns a new
        // instance with the bundle set as its arguments.
        return (Fragment) ARouter.getInstance().build(uriPath)
                .with(bundle)
                .navigation();

    }

    public static Fragment getFragmentByPath(String fragmentPath) {
        // An empty or null path returns null without asking ARouter.
        if (TextUtils.isEmpty(fragmentPath)) {
            return null;
        }

        return (Fragment) ARouter.getInstance().build(fragmentPath)
                .navigation();
    }

    public static Postcard getLoginPostcard() {
        return buildLoginPostcard(null);
    }

    /**
     * 打开登录
     */
    public static void openLogin(Context context) {
        openLoginWithBundle(context, null);
    }

    /**
     * 打开登录
     *
     * @param bundle login input
     */
    public static void openLoginWithBundle(Context context, Bundle bundle) {
        loginThenFinish(context, bundle, null);
    }

    public static Postcard buildLoginPostcard(Bundle bundle) {
        return buildPostcardWithBundle("/me/loginByPhone", bundle);
    }

    public static void loginThenFinish(Context context, Bundle bundle, Activity activity) {
        // Basic-function mode never opens login. The completed login postcard is navigated, and
        // the optional activity finishes only on arrival.
        if (FeatureSwitch.isFirstBasicFunction(context)) return;
        Postcard postcard = buildLoginPostcard(bundle);

        if (activity == null) {
            postcard.navigation();
        } else {
            postcard.navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    activity.finish();
                }
            });
        }
    }

    public static void navigateWithActivity(String uriPath, Activity activity) {
        if (!TextUtils.isEmpty(uriPath)) {
            // Logged-in users open the path from the given activity. Others get the login page
            // instead, and the path is not remembered.
            if (UserInfoManager.getInstance().isLoggedIn()) {
                ARouter.getInstance().build(uriPath).navigation(activity);
            } else {
                openLogin(activity);
            }
        }
    }

    public static void navigateWithBundle(String uriPath, Activity activity, Bundle bundle) {
        if (!TextUtils.isEmpty(uriPath)) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                ARouter.getInstance().build(uriPath).with(bundle).navigation(activity);
            } else {
                openLogin(activity);
            }
        }
    }

    public static Postcard buildPostcard(String uriPath) {
        return buildPostcardWithBundle(uriPath, null);
    }

    public static Postcard buildPostcardWithBundle(String uriPath, Bundle bundle) {
        // Unlike buildGreenPostcard, this keeps interceptors and has no null-path check before
        // building.
        Postcard postcard = ARouter.getInstance().build(uriPath).with(bundle);
        LogisticsCenter.completion(postcard);
        return postcard;
    }

    public static void requireLogin(BaseActivityKt activity, Function0<Unit> done) {
        // Failure and cancel are no-op callbacks, so only success runs caller code.
        requireLoginWithCallbacks(activity, done, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        });
    }

    public static void requireLoginWithCallbacks(BaseActivityKt activity, Function0<Unit> done, Function0<Unit> failure, Function0<Unit> cancel) {
        requireLoginAndRun(activity, done, failure, cancel, null);
    }

    public static void requireLoginAndRun(BaseActivityKt activity, Function0<Unit> done, Function0<Unit> failure, Function0<Unit> cancel, Bundle loginOptions) {
        // In basic-function mode login is skipped entirely, and none of the callbacks, done
        // included, is invoked.
        if (FeatureSwitch.isFirstBasicFunction(activity)) return;
        LoginToolsKt.loginFromActivityWithCallbacks(activity, done, failure, cancel, loginOptions);
    }

    public static void requireLoginFragment(BaseFragment3 fragmentHost, Function0<Unit> done) {
        // Fragment counterpart of requireLogin, with no-op failure and cancel callbacks.
        requireLoginFragmentWithCallbacks(fragmentHost, done, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return null;
            }
        });
    }

    public static void requireLoginFragmentWithCallbacks(BaseFragment3 fragmentHost, Function0<Unit> done, Function0<Unit> failure, Function0<Unit> cancel) {
        requireLoginFragmentAndRun(fragmentHost, done, failure, cancel, null);
    }

    public static void requireLoginFragmentAndRun(BaseFragment3 fragmentHost, Function0<Unit> done, Function0<Unit> failure, Function0<Unit> cancel, Bundle loginOptions) {
        // Same basic-function skip as the activity version, checked with the fragment's context.
        if (FeatureSwitch.isFirstBasicFunction(fragmentHost.getContext())) return;
        LoginToolsKt.loginFromFragmentWithCallbacks(fragmentHost, done, failure, cancel, loginOptions);
    }

    /*---------------------------WebView start-------------------------*/
    public static void openUrl(Context context, String url) {
        openUrlWithPageInfo(context, url, null);
    }

    public static void openUrlWithPageInfo(Context context, String url, PageInfoBean pageinfo) {
        // Every plain url open uses web type 4 with getHtmlTitle true.
        openWebPage(context, 4, url, pageinfo, true);
    }

    public static void openWebUrl(Context context, int type, String url) {
        openWebPage(context, type, url, null, true);
    }

    public static void openWebPage(Context context, int webType, String url, PageInfoBean pageInfo, boolean openJsPay) {
        // An empty url opens nothing. JsLinkHelper may claim the url first. Otherwise the web page
        // gets a WebBean whose title is the page info title, or an empty string without page info,
        // and openJsPay is sent as getHtmlTitle.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (JsLinkHelper.INSTANCE.handleLinkWithPageInfo(context, url, pageInfo)) {
            return;
        }

        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(webType, pageInfo == null ? "" : pageInfo.getTitle(),
                        url))
                .withBoolean("getHtmlTitle", openJsPay)
                .withParcelable("page_info", pageInfo)
                .navigation();
    }

    /*---------------------------WebView end-------------------------*/
    public static void openAudioDetailInChannel(List<NewsItemBean> newsList, int position,
                                                boolean isPlaying, ChannelBean channelBean) {
        // The fast-click guard runs on every call. The tapped item is counted and added to history
        // before the whole list is handed over with needLoadNet false.
        if (ClickUtils.isFastClick())
            return;

        reportNewsRead(channelBean, newsList.get(position));

        ReadHistory.getInstance().addHistory(newsList.get(position));

        // The list is cast to ArrayList, so callers must pass one, and position must be inside it
        // for the get calls above.
        ARouter.getInstance()
                .build("/news/AudioDetail")
                .withInt("position", position)
                .withParcelableArrayList("NewsItemBeans", (ArrayList<NewsItemBean>) newsList)
                .withBoolean("needLoadNet", false)
                .withBoolean("isPlaying", isPlaying)
                .withString("channelId", channelBean == null ? null : channelBean.getId())
                .navigation();
    }

    public static void openAudioDetail(List<NewsItemBean> newsList, int position, boolean isPlaying) {
        openAudioDetailInChannel(newsList, position, isPlaying, null);
    }

    public static void openEpaper() {
        openEpaperList(false);
    }

    public static void openEpaperList(boolean openList) {
        // openList is the only extra. openEpaper passes false.
        ARouter.getInstance().build("/main/epaperActivity")
                .withBoolean("openList", openList)
                .navigation();
    }

    public static void openLiveReport(LiveReportBean liveReportBean) {
        if (ClickUtils.isFastClick()) return;

        ArrayList<String> imageList = new ArrayList<>();
        // Report type 3 picks image slots by image type: 1 gives one image, 5 two and 6 four, and
        // other values open with an empty picString. Types 4 to 6 open single video, 2 opens photo
        // detail with one image, and any other type opens nothing after the click guard.
        switch (liveReportBean.getReportType()) {
            case 3:
                if ("1".endsWith(liveReportBean.getImgType())) {
                    imageList.add(liveReportBean.getReportImg1_s());
                } else if ("5".endsWith(liveReportBean.getImgType())) {
                    imageList.add(liveReportBean.getReportImg1_s());
                    imageList.add(liveReportBean.getReportImg2_s());
                } else if ("6".endsWith(liveReportBean.getImgType())) {
                    imageList.add(liveReportBean.getReportImg1_s());
                    imageList.add(liveReportBean.getReportImg2_s());
                    imageList.add(liveReportBean.getReportImg3_s());
                    imageList.add(liveReportBean.getReportImg4_s());
                }
                ARouter.getInstance()
                        .build("/news/photoDetail")
                        .withString("picString", joinStrings(imageList))
                        .navigation();
                break;
            case 4:
            case 5:
            case 6:
                ARouter.getInstance()
                        .build("/news/videoSingleDetail")
                        .withString("videoUrl", liveReportBean.getVideoPath())
                        .withString("videoImg", liveReportBean.getVideoCover_s())
                        .navigation();
                break;
            case 2:
                imageList.add(liveReportBean.getReportImg1_s());
                ARouter.getInstance()
                        .build("/news/photoDetail")
                        .withString("videoUrl", liveReportBean.getVideoPath())
                        .withString("picString", joinStrings(imageList))
                        .navigation();
                break;
        }
    }

    public static String joinStrings(List<String> picList) {
        String click;
        // Joins with commas and then drops the trailing one. For example, ["a","b"] builds "a,b,"
        // and returns "a,b"; an empty list returns "".
        StringBuilder sb = new StringBuilder();
        for (String pic : picList) {
            sb.append(pic).append(",");
        }
        click = sb.toString();
        if (click.length() > 0) {
            click = click.substring(0, click.length() - 1);
        }
        return click;
    }
}
