/*
 * Shows a media account's profile page. initView2 sets up the tab pager, reads the media id or
 * code from a deep link or from intent extras, and asks the presenter for the media info.
 * handleMediaInfo fills the header, fans count and service buttons, then calls loadServiceTabs.
 * That method fills the shared fragments and titles lists, either directly or through a
 * channel-list request answered in handleChannelListByCode, and refreshTabs pushes those lists to
 * the pager and the title navigator. Follow and unfollow go through the presenter; their results
 * update the button and the local fans count, and post a MediaFollowEvent that MediaFollowHandle
 * also receives. Media from another site replace the whole page with a separate fragment.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.ScaleTransitionPagerTitleView;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.utils.ChannelFragmentFactory;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.PagerIndicatorBinder;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.comment.ShrinkHtmlTextView;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaInfoByCodeLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaInfoLogic;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.models.MediaDetailViewModel;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoByCodeParams;
import com.dravator.basic.dao.model.params.subscribe.GetMediaInfoParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.MediaChannelBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.RuleBean;
import com.dravator.basic.dao.presenter.subscribe.GetMediaInfoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.GetMediaInfoWarpper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.SubscribePagerAdapter;
import com.dravator.basic.subscribe.fragment.MediaLiveListFragment;
import com.dravator.basic.subscribe.fragment.MediaNewsListFragment;
import com.dravator.basic.subscribe.fragment.QueryQuestionByMediaFragment;
import com.dravator.basic.subscribe.fragment.ServicePrivateLettersFragment;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

@Route(path = "/subscribe/MediaDetailActivity")
public class MediaDetailActivity extends BaseActivity<GetMediaInfoPresenter> implements GetMediaInfoWarpper.View {

    @BindView(R.id.cl_toolbar)
    CollapsingToolbarLayout ctl;
    @BindView(R.id.fl_non_public)
    FrameLayout flNonPublic;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.media_head_img)
    ImageView ivHeadBg;

    @BindView(R.id.magic_indicator)
    MagicIndicator mIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.rl_live_head)
    RelativeLayout rlViewPager;
    /**
     * Built during field initialization, before titles is assigned in declaration order. This
     * works because the adapter reads titles only later, when the navigator asks for the count or
     * for title views. getMagicAdapter also assigns this field itself.
     */
    private CommonNavigatorAdapter magicAdapter = getMagicAdapter();
    private CommonNavigator commonNavigator;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.empty_view_no_service)
    EmptyLayout empty_view_no_service;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.empty_layout)
    LinearLayout mEmptyLayoutContainer;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.ic_back)
    ImageView icBack;
    @BindView(R.id.detail_title)
    TextView detailTitle;
    @BindView(R.id.media_focus_icon)
    TextView mediaFocusIcon;
    @BindView(R.id.personal_img)
    ImageView personalHeadImg;
    @BindView(R.id.personal_name)
    TextView personalName;
    @BindView(R.id.personal_rank)
    TextView personalRank;
    @BindView(R.id.tv_personal_sign)
    TextView tvPersonalSign;
    @BindView(R.id.qa_personal_question)
    TextView personaQuestionBtn;
    @BindView(R.id.qa_personal_letters)
    TextView personalLetters;
    @BindView(R.id.tv_fans_count)
    TextView tvFansCount;
    @BindView(R.id.expandable_text)
    ShrinkHtmlTextView expandableText;
    @BindView(R.id.user_introduction)
    NestedScrollView userIntroduction;
    @BindView(R.id.media_share_icon)
    ImageView mediaShareIcon;
    @BindView(R.id.v_img)
    ImageView vipImg;
    @BindView(R.id.ll_title_container)
    LinearLayout ll_title_container;
    @BindView(R.id.rl_head_container)
    RelativeLayout rl_head_container;
    @BindView(R.id.tv_empty_title)
    TextView tvEmptyTitle;
    /**
     * Null until handleMediaInfo runs. Tab building, sharing and following either check it or need
     * it to be set.
     */
    private MediaBean mediaInfo;
    /**
     * True when the logged-in user's media ids contain this media. It selects mode 1 for the list
     * fragments, hides the follow and service buttons, and allows the private-letters tab.
     */
    private boolean isSelfMedia;

    /**
     * Requested id from the route, a deep link or the extras. handleMediaInfo replaces it with the
     * id returned by the server, and all later requests and events use that id.
     */
    @Autowired
    String mediaId;
    @Autowired
    int sourceType;
    /**
     * Value of the MESSAGE extra. When it equals "MESSAGE" and a MESSAGE service exists,
     * refreshTabs opens the last tab.
     */
    private String messageAction;

    /**
     * Set only in doctor mode, from the same mediaId extra; it is sent as the media code in the
     * request.
     */
    private String doctorMediaCode;
    private String questionPrice;
    /**
     * The same list object is handed to pagerAdapter, so tabs change by mutating this list and
     * then calling refreshTabs. Each fragment added is paired with a title at the same index in
     * titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Services copied from the latest media info response. They are used for tabs when the media
     * is neither type 4 nor category-based.
     */
    private List<MediaServiceBean> serviceList = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private SubscribePagerAdapter pagerAdapter;
    /**
     * Placeholder and error image for the header background, chosen by theme in initBackground
     * before any request starts.
     */
    private int backgroundRes;
    private MediaDetailViewModel viewModel;
    /**
     * Set by addServiceTab for any MESSAGE service, even when no tab is added for it.
     */
    private boolean hasMessageService;
    /**
     * Local count, changed by ±1 on follow results and follow events; updateFansCount shows it
     * only above 10.
     */
    private int subscribeCount;//关注数
    /**
     * True when the doctor_detail extra equals "doctor_detail". The media is then requested by
     * code instead of by id.
     */
    private boolean isDoctorDetail;

    /**
     * Adds one tab for the media's own channel, built from mediaInfo's code. The alias is the
     * code, and the four JSON paths are fixed patterns with the code inserted; for example, code
     * "abc" gives the carousel file "abc.carouseljson". The channel id is taken from result only
     * when result has a non-empty id; otherwise it stays the empty string given to the
     * constructor.
     */
    private void addLatestContent(@Nullable ChannelListResult result) {
        if (mediaInfo == null) {
            return;
        }
        ChannelBean latestContentChannel = new ChannelBean("", "最新内容");

        latestContentChannel.setChannelType(1);
        latestContentChannel.setSourceType("inner");

        latestContentChannel.setAlias(mediaInfo.getCode());

        String json = "list.json";
        String jsonPath = String.format("https://content.example/json/channel/%s/" + json, mediaInfo.getCode());
        latestContentChannel.setJsonPath(jsonPath);

        String carouselJson = mediaInfo.getCode() + ".carouseljson";
        String carouselJsonPath = String.format("https://content.example/json/carousel/%s", carouselJson);
        latestContentChannel.setCarouselJsonPath(carouselJsonPath);

        String styleCardJson = mediaInfo.getCode() + ".styleCardjson";
        String styleCardJsonPath = String.format("https://content.example/json/styleCard/%s", styleCardJson);
        latestContentChannel.setStyleCardJsonPath(styleCardJsonPath);

        String versionJson = "channelversion.channeljson";
        String versionPath = String.format("https://content.example/json/channel/%s/" + versionJson, mediaInfo.getCode());
        latestContentChannel.setVersionPath(versionPath);

        if (result != null && !TextUtils.isEmpty(result.getId())) {
            latestContentChannel.setId(result.getId());
        }
        Fragment fragment = ChannelFragmentFactory.createFragment(context, latestContentChannel);
        fragments.add(fragment);
        titles.add(latestContentChannel.getName());
    }

    /**
     * Adds the related-articles tab: a news list for this media's id with list type 113 and empty
     * channel fields. The mode is 1 for self media and 0 otherwise.
     */
    private void addRelatedContent() {
        if (mediaInfo == null) {
            return;
        }
        Fragment fragment = MediaNewsListFragment.newInstanceWithChannel(isSelfMedia ? 1 : 0, mediaInfo.getId(), "", 113, "", "");
        fragments.add(fragment);
        titles.add("相关稿件");
    }

    /**
     * Maps a service code to at most one tab. QUESTION always gets a question list, LIVE gets one
     * only for media from the same site, XCLIVE gets none, and MESSAGE gets a private-letters tab
     * only for one's own same-site media. Any other code becomes a news list filtered by the
     * service id. Codes are compared case-sensitively, and mediaInfo must already be set.
     */
    private void addServiceTab(String serviceCode, String title, String id) {
        if (TextUtils.equals("QUESTION", serviceCode)) {
            fragments.add(QueryQuestionByMediaFragment.newInstance(111, mediaInfo.getId()));
            titles.add(title);
        } else if (TextUtils.equals("LIVE", serviceCode)) {
            if (mediaInfo.fromSameSite()) {
                fragments.add(MediaLiveListFragment.newInstance(isSelfMedia ? 1 : 0, mediaInfo.getId(), id, 111));
                titles.add(title);
            }
        } else if (TextUtils.equals("XCLIVE", serviceCode)) {
            // XCLIVE services get no tab
        } else if (TextUtils.equals("MESSAGE", serviceCode)) {
            // Recorded before the visibility check, so refreshTabs can still act on messageAction
            // when no letters tab is shown.
            hasMessageService = true;
            if (isSelfMedia && mediaInfo.fromSameSite()) {
                fragments.add(ServicePrivateLettersFragment.newInstance());
                titles.add(title);
            }
        } else {
            fragments.add(MediaNewsListFragment.newInstance(isSelfMedia ? 1 : 0, mediaInfo.getId(), id, 111, mediaInfo.getName()));
            titles.add(title);
        }
    }

    /**
     * Takes the id from one of two sources: the deep link's id query parameter, or the extras.
     * With a null intent, or one with neither data nor extras, no request is made and the page
     * stays as initialized.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            mediaId = data.getQueryParameter("id");
            requestMediaInfo();
        } else if (intent != null && intent.getExtras() != null) {
            mediaId = intent.getStringExtra("mediaId");
            messageAction = intent.getStringExtra("MESSAGE");

            // In doctor mode, mediaId still holds the same extra from the line above, but the
            // request uses doctorMediaCode.
            isDoctorDetail = TextUtils.equals("doctor_detail", intent.getStringExtra("doctor_detail"));
            if (isDoctorDetail) {
                doctorMediaCode = intent.getStringExtra("mediaId");
            } else {
                mediaId = intent.getStringExtra("mediaId");
            }

            // Defaults to -1 when the extra is absent; this value is carried in every
            // MediaFollowEvent this screen posts.
            mediaPosition = intent.getIntExtra("media_position", -1);
            requestMediaInfo();
        }
    }

    /**
     * Chooses how tabs are built from mediaInfo. Type 4 media depend on their source,
     * category-enabled media use their category list, and all others use serviceList. The argument
     * only guards against an empty id. Only titles is cleared here, because handleMediaInfo has
     * already cleared fragments.
     */
    private void loadServiceTabs(String mediaId) {
        if (TextUtils.isEmpty(mediaId)) {
            return;
        }
        if (titles.size() > 0) {
            titles.clear();
        }
        if (mediaInfo.getMediaType() == 4) {
            // An empty source gives no tabs at all, only the no-service view.
            if (TextUtils.isEmpty(mediaInfo.getSource())) { // 不显示最新内容
                empty_view_no_service.setErrorType(9);
            } else if (TextUtils.equals(mediaInfo.getSource(), "2")) { // 不显示最新内容，相关内容
                addRelatedContent();
                refreshTabs();
            } else {
                // Any other source builds its tabs later, in handleChannelListByCode, once this
                // request answers.
                ChannelListParams channelListParams = new ChannelListParams();
                channelListParams.setCode(mediaInfo.getCode());
                presenter.requestChannelListByCode(channelListParams);
            }
        } else if (mediaInfo.getCategoryStatus() == 1) {
            List<MediaChannelBean> list = mediaInfo.getCategoryList();
            if (list != null && !list.isEmpty()) {
                for (MediaChannelBean v : list) {
                    // Type 1 entries are services. Other types become a news list keyed by the
                    // type number with list type 112, or a web page fragment when a link URL is
                    // set.
                    if (v.getType() == 1) {
                        addServiceTab(v.getServiceCode(), v.getName(), v.getId());
                    } else {
                        if (TextUtils.isEmpty(v.getLinkUrl())) {
                            Fragment fragment = MediaNewsListFragment.newInstanceWithChannel(isSelfMedia ? 1 : 0, mediaInfo.getId(), String.valueOf(v.getType()), 112, v.getName(), v.getId());
                            fragments.add(fragment);
                        } else {
                            // The web fragment is created through the router by path, with a
                            // WebBean of kind 3; the cast expects the route to yield a
                            // BaseFragment2.
                            Fragment fragment = (BaseFragment2) ARouter.getInstance().build("/main/UrlFragment")
                                    .withParcelable("web_bean", new WebBean(3, v.getName(), v.getLinkUrl()))
                                    .navigation();
                            fragments.add(fragment);
                        }
                        titles.add(v.getName());
                    }
                }
            }
            refreshTabs();
        } else {
            for (MediaServiceBean service : serviceList) {
                addServiceTab(service.getCode(), service.getName(), service.getId());
            }
            refreshTabs();
        }
    }

    /**
     * Pushes the shared lists to the pager and the navigator. With messageAction "MESSAGE" and a
     * MESSAGE service, it selects the last tab; for example, 3 titles select index 2. An empty
     * list shows the no-service view and hides the title row, and a single tab hides the
     * indicator.
     */
    private void refreshTabs() {
        pagerAdapter.setFragments(fragments);
        commonNavigator.notifyDataSetChanged();
        if (hasMessageService && TextUtils.equals(messageAction, "MESSAGE")) {
            mViewPager.setCurrentItem(titles.size() - 1);
        }
        if (fragments.isEmpty()) {
            nestedScrollView.setVisibility(View.VISIBLE);
            ll_title_container.setVisibility(View.GONE);
            empty_view_no_service.setErrorType(9);
        } else {
            nestedScrollView.setVisibility(View.GONE);
            empty_view_no_service.setVisibility(View.GONE);
            if (fragments.size() < 2) {
                mIndicator.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean isEventBus() {
        return true;
    }

    /**
     * Reacts to follow changes for this same media id. handleAddSubscribe and handleDelSubscribe
     * change subscribeCount themselves and then post this event type; the isTopActivity() check
     * decides whether this handler also changes the count. The button and the count are updated
     * even while mediaInfo is still null.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        if (TextUtils.equals(mediaId, event.getMediaId())) {
            if (isTopActivity())
                return;
            if (mediaInfo != null) {
                mediaInfo.setIsSubScribe(event.getIsSubscribe() == 1 ? 1 : 0);
            }
            if (event.getIsSubscribe() == 1) {
                updateFollowButton();
                subscribeCount++;
                updateFansCount();
            } else {
                updateFollowButton();
                subscribeCount--;
                updateFansCount();
            }
        }
    }

    /**
     * Builds a separate MediaBean just for sharing: the visit URL, the name as title, mediaId as
     * both ids, content type 46, and a description made of two string resources around the app
     * name. Callers must make sure mediaInfo is set.
     */
    private void shareMedia() {
        MediaBean mediaBean = new MediaBean();
        mediaBean.setUrl(mediaInfo.getVisitUrl());
        mediaBean.setTitle(mediaInfo.getName());
        mediaBean.setId(mediaId);
        mediaBean.setMediaId(mediaId);
        mediaBean.setContentType(46);
        mediaBean.setDescription(String.format("%s%s%s", getString(R.string.string_media_share_describe1), getString(R.string.app_name), getString(R.string.string_media_share_describe2)));
        ShareInfo shareInfo = ShareInfo.getShareInfo(mediaBean);
        ShareHelper.getInstance().showShareWithFlag(activity, shareInfo, false);
    }

    /**
     * Connects the navigator, indicator, pager adapter and view pager once, handing the fragments
     * list to the adapter. This must run before any response arrives, because refreshTabs uses
     * pagerAdapter and commonNavigator.
     */
    private void initTabs() {
        commonNavigator = new CommonNavigator(activity);
        commonNavigator.setAdapter(magicAdapter);
        mIndicator.setNavigator(commonNavigator);
        pagerAdapter = new SubscribePagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        mViewPager.setAdapter(pagerAdapter);
        PagerIndicatorBinder.bindViewPager(mIndicator, mViewPager);
    }

    private void initBackground() {
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            backgroundRes = R.drawable.ic_media_bg_blue;
        } else {
            backgroundRes = R.drawable.ic_media_bg_red;
        }
    }

    /**
     * Gives the text view its current width before setting the description; that is why
     * handleMediaInfo calls this through post, since getWidth() returns 0 before layout. Doctor
     * media go through setExpandText and all others through setCloseText.
     */
    private void setDescriptionText(boolean isDoctor, MediaBean mediaBean) {
        ShrinkHtmlTextView textPaint = expandableText;
        textPaint.setContentWidth(expandableText.getWidth());
        if (isDoctor) {
            expandableText.setExpandText(mediaBean.getDescription());
        } else {
            expandableText.setCloseText(mediaBean.getDescription());
        }
    }

    /**
     * Checks the key for the current mode (doctorMediaCode in doctor mode, mediaId otherwise).
     * When it is empty, the closed-media error is shown instead of a request. Both requests
     * include the current user id, and the answer comes back in handleMediaInfo or handleError.
     */
    private void requestMediaInfo() {
        if (isDoctorDetail) {
            if (TextUtils.isEmpty(doctorMediaCode)) {
                mEmptyLayout.showError(9, getString(R.string.string_media_closed));
                mEmptyLayoutContainer.setVisibility(View.VISIBLE);
                return;
            }
        } else {
            if (TextUtils.isEmpty(mediaId)) {
                mEmptyLayout.showError(9, getString(R.string.string_media_closed));
                mEmptyLayoutContainer.setVisibility(View.VISIBLE);
                return;
            }
        }
        if (isDoctorDetail) {
            GetMediaInfoByCodeParams params = new GetMediaInfoByCodeParams();
            params.mediaCode = doctorMediaCode;
            params.userId = UserInfoManager.getInstance().getUserId();
            presenter.getMediaInfoByCode(params);
        } else {
            GetMediaInfoParams params = new GetMediaInfoParams();
            params.mediaId = mediaId;
            params.userId = UserInfoManager.getInstance().getUserId();
            presenter.getMediaInfo(params);
        }
    }

    /**
     * Set when an unfollow succeeds and cleared when a follow succeeds. onBackPressed uses it to
     * return CANCEL_SUBSCRIBE_SUC (1) as the result code.
     */
    public boolean isCancelSubscribeSuc = false;
    public final int CANCEL_SUBSCRIBE_SUC = 1;
    /**
     * Comes from the media_position extra: -1 when absent in the extras path, and 0 when the page
     * is opened by a deep link.
     */
    private int mediaPosition;

    /**
     * Re-enables the follow button, which onClick disabled until the response arrived. It then
     * broadcasts the new state (1 followed, 0 not) with mediaId and mediaPosition.
     */
    private void postFollowEvent(int isSub) {
        mediaFocusIcon.setEnabled(true);
        MediaFollowEvent followEvent = new MediaFollowEvent(mediaId, isSub, mediaPosition);
        EventBus.getDefault().post(followEvent);
    }

    /**
     * Switches the toolbar between transparent and a solid collapsed look: once the scroll offset
     * is within 50 px of the total range, the title shows. For example, with a range of 600,
     * offset -551 gives 551 > 550 and the collapsed look, while -550 stays transparent.
     */
    private void setupAppBarListener() {
        mAppBarLayout.addOnOffsetChangedListener(new com.github.jdsjlzx.recyclerview.AppBarStateChangeListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (Math.abs(offset) > appBarLayout.getTotalScrollRange() - 50) {
                    setTitleColorRes(R.color.color_media_detail_name);
                    detailTitle.setTextColor(ContextCompat.getColor(activity, R.color.color_media_detail_name));
                    detailTitle.setVisibility(View.VISIBLE);
                    mToolbar.setBackgroundColor(ContextCompat.getColor(activity, R.color.login_register_bg));
                } else {
                    setTitleColorRes(R.color.white);
                    detailTitle.setVisibility(View.GONE);
                    mToolbar.setBackgroundColor(android.graphics.Color.TRANSPARENT);
                }
            }

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {

            }
        });
    }

    /**
     * Shows the count only above 10. For example, 11 shows "11" plus the fans suffix, while 10 or
     * less (negative values included) hides the view.
     */
    private void updateFansCount() {
        if (subscribeCount > 10) {
            tvFansCount.setVisibility(View.VISIBLE);
            tvFansCount.setText(subscribeCount + getString(R.string.string_fans));
        } else {
            tvFansCount.setVisibility(View.GONE);
            tvFansCount.setText(0 + getString(R.string.string_fans));
        }
    }

    /**
     * Chooses the button's look from a local database lookup by mediaId. No row gives the
     * add-follow text on a themed background; a row gives the followed text in the second text
     * color. mediaInfo's subscribe flag is not read here.
     */
    private void updateFollowButton() {
        if (AppDataBase.getInstance(this).getLivePwdVerDao().findByMediaId(mediaId) == null) {
            mediaFocusIcon.setText(getString(R.string.string_add_follow));
            mediaFocusIcon.setTextColor(ContextCompat.getColor(this, R.color.white));
            mediaFocusIcon.setBackgroundResource(AppThemeInstance.getInstance().isBlueTheme()
                    ? com.dravator.basic.core.R.drawable.shape_media_unfollow_bg_blue
                    : com.dravator.basic.core.R.drawable.shape_media_unfollow_bg_red);
        } else {
            mediaFocusIcon.setText(getString(R.string.string_followed));
            mediaFocusIcon.setTextColor(ContextCompat.getColor(this, R.color.theme_second_text_color));
            mediaFocusIcon.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_media_followed_bg));
        }
    }

    /**
     * Order matters: the background and the tabs are prepared before readIntentExtras, because it
     * starts the request whose handlers use backgroundRes, pagerAdapter and commonNavigator.
     */
    @Override
    protected void initView2() {
        // NewInstanceFactory.create just instantiates the class, so this view model is not kept in
        // a ViewModelStore.
        viewModel = new ViewModelProvider.NewInstanceFactory().create(MediaDetailViewModel.class);
        // Pads the error container by the status bar height, because this page draws under a
        // transparent status bar.
        mEmptyLayoutContainer.setPadding(0, ScreenUtils.getStatusBarHeight(activity), 0, 0);
        StatusBarUtils.addStatusBarPadding(this, mToolbar);
        StatusBarUtils.setDarkStatusBar(this);

        initBackground();
        setupAppBarListener();
        initTabs();
        readIntentExtras();
    }

    /**
     * A follow succeeded: clears the unfollow flag, marks mediaInfo as followed, adds one fan
     * locally and posts the event, which also re-enables the button.
     */
    @Override
    public void handleAddSubscribe(CommonResponse commonResponse) {
        isCancelSubscribeSuc = false;
        mediaInfo.setIsSubScribe(1);
        ToastUtils.show(getString(R.string.string_focus));
        updateFollowButton();
        subscribeCount++;
        updateFansCount();
        postFollowEvent(1);
    }

    /**
     * Builds the tabs for type 4 media. When the result has channels and isShowSub is 1, each
     * channel becomes a tab with its own sub-channel display turned off. Otherwise a single
     * latest-content tab is made, even for a null result.
     */
    @Override
    public void handleChannelListByCode(@Nullable ChannelListResult result) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mEmptyLayoutContainer.setVisibility(View.GONE);

        if (result != null && result.getList() != null && !result.getList().isEmpty() && result.getIsShowSub() == 1) {
            List<ChannelBean> channels = result.getList();
            for (int i = 0; i < channels.size(); i++) {
                ChannelBean channelBean = channels.get(i);
                channelBean.setSubChannelShowStyle(0);
                channelBean.setIsShowSub(0);
                Fragment fragment = ChannelFragmentFactory.createFragment(context, channelBean);
                fragments.add(fragment);
                titles.add(channelBean.getName());
            }
        } else {
            addLatestContent(result);
        }
        // Related content is appended when the source contains both 1 and 2, for example "1,2"; a
        // plain "1" gives only the channel tabs. A source of exactly "2" is handled earlier and
        // never reaches here.
        if (mediaInfo.getSource().contains("1") && mediaInfo.getSource().contains("2")) {
            addRelatedContent();
        }
        // refreshTabs runs only when at least one tab exists.
        if (fragments.isEmpty()) {
            empty_view_no_service.setErrorType(9);
        } else {
            empty_view_no_service.setErrorType(EmptyLayout.HIDE_LAYOUT);
            refreshTabs();
        }
    }

    /**
     * An unfollow succeeded: sets the flag reported by onBackPressed, marks mediaInfo as not
     * followed, removes one fan locally and posts the event.
     */
    @Override
    public void handleDelSubscribe(CommonResponse commonResponse) {
        ToastUtils.show(getString(R.string.cancle_focus));
        isCancelSubscribeSuc = true;
        mediaInfo.setIsSubScribe(0);
        updateFollowButton();
        subscribeCount--;
        updateFansCount();
        postFollowEvent(0);
    }

    /**
     * Routes failures by logic class name. A media info failure (by id, compared ignoring case, or
     * by code) shows the closed-media page with a solid status bar. A follow or unfollow failure
     * re-enables the button and shows the message as a toast. Any other name is ignored.
     */
    @Override
    public void handleError(boolean isSuccess, String aoName, int errorCode, String errorMsg) {
        if (aoName.equalsIgnoreCase(GetMediaInfoLogic.class.getName()) || aoName.equals(GetMediaInfoByCodeLogic.class.getName())) {
            mEmptyLayout.showError(9, getString(R.string.string_media_closed));
            StatusBarUtils.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.login_register_bg));
            StatusBarUtils.setDarkStatusBar(activity);
            mEmptyLayoutContainer.setVisibility(View.VISIBLE);
        } else if (aoName.equals(FollowMediaLogic.class.getName()) || aoName.equals(DelFollowMediaLogic.class.getName())) {
            mediaFocusIcon.setEnabled(true);
            ToastUtils.show(errorMsg);
        }
    }

    /**
     * Stores the response and keeps the requested id on it through setMediaId, then switches
     * mediaId to the server id, so in doctor mode later calls use the real id instead of the code.
     * The three lists are cleared before the header and tabs are rebuilt, so a repeated response
     * does not duplicate tabs.
     */
    @Override
    public void handleMediaInfo(MediaBean mediaInfoBean) {
        mediaInfo = mediaInfoBean;
        mediaInfo.setMediaId(mediaId);
        mediaId = mediaInfo.getId();
        isSelfMedia = UserInfoManager.getInstance().containsMediaId(mediaId);
        UserInfoManager.getInstance().getUserInfo().setCurrentChangeMediaId(mediaInfo.getId());

        fragments.clear();
        serviceList.clear();
        titles.clear();

        mEmptyLayoutContainer.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(mediaInfo.getLogo())) {
            ImageLoader.loadImage(ImageLoader.TYPE_CIRCLE, activity, personalHeadImg, mediaInfo.getLogo(),
                    R.drawable.ic_circle_replace, R.drawable.ic_circle_replace);
        } else {
            personalHeadImg.setImageResource(R.drawable.ic_circle_replace);
        }
        personalName.setText(mediaInfo.getName());
        detailTitle.setText(mediaInfo.getName());
        if (!TextUtils.isEmpty(mediaInfo.getRank())) {
            personalRank.setText(mediaInfo.getRank());
            personalRank.setVisibility(View.VISIBLE);
        } else {
            personalRank.setVisibility(View.GONE);
        }
        String sign = !TextUtils.isEmpty(mediaInfo.getPersonnalSign()) ? mediaInfo.getPersonnalSign() : "";

        if (TextUtils.isEmpty(sign)) {
            tvPersonalSign.setVisibility(View.GONE);
        } else {
            tvPersonalSign.setVisibility(View.VISIBLE);
            tvPersonalSign.setText(sign);
        }
        // Own media never shows a follow state; further down, the button is hidden when the user
        // is logged in.
        if (!isSelfMedia) {
            updateFollowButton();
        }
        vipImg.setVisibility(mediaInfo.getIsVipAuthentication() == 0 ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(mediaInfo.getDescription())) {
            userIntroduction.setVisibility(View.GONE);
        } else {
            userIntroduction.setVisibility(View.VISIBLE);
            boolean isDoctor = false;
            // Doctor status comes from the group list: any group with the code "yiliaozhuanjia"
            // sets it.
            if (this.mediaInfo.getGroups().size() > 0) {
                for (int i = 0; i < this.mediaInfo.getGroups().size(); i++) {
                    if (TextUtils.equals("yiliaozhuanjia", this.mediaInfo.getGroups().get(i).getCode())) {
                        isDoctor = true;
                        break;
                    }
                }
            }
            boolean isDoctorFlag = isDoctor;
            // Posted so the text view has been laid out and has a real width; the flag is copied
            // into an effectively final local for the lambda.
            expandableText.post(() -> setDescriptionText(isDoctorFlag, mediaInfoBean));

        }
        subscribeCount = mediaInfo.getSubscribeCount();
        updateFansCount();
        List<MediaServiceBean> serviceBeans = mediaInfo.getServiceList();
        if (serviceBeans != null && serviceBeans.size() > 0) {
            if (userIntroduction.getVisibility() == View.INVISIBLE) {
                userIntroduction.setVisibility(View.GONE);
            }
            for (MediaServiceBean mediaServiceBean : serviceBeans) {
                String code = mediaServiceBean.getCode();
                serviceList.add(mediaServiceBean);

                if (TextUtils.equals(code, "QUESTION")) {
                    personaQuestionBtn.setVisibility(View.VISIBLE);
                    // Takes the price from the rule with code questionPrice. If several rules
                    // match, the last one wins; if none match, the field keeps its earlier value.
                    if (mediaServiceBean.getRule().size() > 0) {
                        for (int i = 0; i < mediaServiceBean.getRule().size(); i++) {
                            RuleBean ruleBean = mediaServiceBean.getRule().get(i);
                            if (ruleBean.getCode().equals("questionPrice")) {
                                questionPrice = ruleBean.getPrice();
                            }
                        }
                    }

                } else if (code.equalsIgnoreCase("MESSAGE")) {
                    personalLetters.setVisibility(View.VISIBLE);
                }
            }
            // mediaInfo gets the same serviceList object that loadServiceTabs later iterates.
            mediaInfo.setServiceList(serviceList);
        }
        // Tabs are built before the visibility rules below, which override the buttons made
        // visible in the loop above.
        loadServiceTabs(mediaInfoBean.getId());

        // A logged-in user's own media hides the follow, question and letters buttons. For
        // everyone else the follow button shows, but media from another site also hide the two
        // service buttons.
        if (UserInfoManager.getInstance().isLoggedIn() && isSelfMedia) {
            mediaFocusIcon.setVisibility(View.GONE);
            personaQuestionBtn.setVisibility(View.GONE);
            personalLetters.setVisibility(View.GONE);
        } else {
            mediaFocusIcon.setVisibility(View.VISIBLE);
            if (!mediaInfo.fromSameSite()) {//非本站的自媒体不展示入口按钮

                personaQuestionBtn.setVisibility(View.GONE);
                personalLetters.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(mediaInfo.getBackgroundPic())) {
            // The theme background is only the placeholder and error image here; with no
            // background picture, this code leaves the header image unchanged.
            ImageLoader.loadImage(0, activity, ivHeadBg, mediaInfo.getBackgroundPic(), backgroundRes, backgroundRes);
        }
    }

    /**
     * Hides the profile layout and shows a routed NonPublicFragment, with the media's site id and
     * type 2, inside the non-public container.
     */
    @Override
    public void handleOtherSiteMedia(MediaBean mediaInfoBean) {
        flNonPublic.setVisibility(View.VISIBLE);
        mAppBarLayout.setVisibility(View.GONE);
        mEmptyLayoutContainer.setVisibility(View.GONE);
        rlViewPager.setVisibility(View.GONE);
        Fragment fragment = (Fragment) ARouter.getInstance().build("/news/NonPublicFragment")
                .withString("otherSite", mediaInfoBean.getSiteId())
                .withInt("type", 2)
                .navigation();
        switchFragment(R.id.fl_non_public, fragment);
    }

    /**
     * Returns result code 1 to the caller only when the latest follow action to succeed was an
     * unfollow.
     */
    @Override
    public void onBackPressed() {
        if (isCancelSubscribeSuc) {
            setResult(CANCEL_SUBSCRIBE_SUC);
        }
        super.onBackPressed();
    }

    @OnClick({R.id.ic_back, R.id.ic_black_back, R.id.media_focus_icon, R.id.qa_personal_question, R.id.empty_view,
            R.id.media_share_icon, R.id.qa_personal_letters})
    public void onClick(View v) {
        if (v.getId() == R.id.ic_back || R.id.ic_black_back == v.getId()) {
            onBackPressed();
        } else if (v.getId() == R.id.media_focus_icon) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                if (mediaInfo != null) {
                    mediaFocusIcon.setEnabled(false);
                    FollowMediaParams params = new FollowMediaParams();
                    params.mediaId = mediaId;
                    params.userId = UserInfoManager.getInstance().getUserId();
                    if (mediaInfo.getIsSubScribe() == 0) {
                        presenter.addSubscribe(params);
                        //自媒体详情点击订阅
                    } else {
                        presenter.delSubscribe(params);
                    }
                    // The first argument is computed from the same flag as the branch above, so
                    // true means a follow was requested, unless a response has already changed the
                    // flag.
                    StatisticsUtils.trackMediaFollow(mediaInfo.getIsSubScribe() == 0, 1, mediaId);
                }
            } else {
                NewsRouter.openLogin(activity);
            }
        } else if (v.getId() == R.id.qa_personal_question) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                Bundle bundle = new Bundle();
                bundle.putString("questionPrice", questionPrice);
                bundle.putString("mediaId", mediaId);
                bundle.putInt("questionFrom", 111);
                NewsRouter.navigateWithBundle("/subscribe/InputQuestionActivity", activity, bundle);
            } else {
                NewsRouter.openLogin(activity);
            }
        } else if (v.getId() == R.id.qa_personal_letters) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                Bundle bundle = new Bundle();
                bundle.putString("mediaId", mediaId);
                bundle.putInt("type", 211);
                NewsRouter.navigateWithBundle("/subscribe/SendAndReplyMsgActivity", activity, bundle);
            } else {
                NewsRouter.openLogin(activity);
            }
        } else if (v.getId() == R.id.media_share_icon) {
            if (mediaInfo == null) return;
            shareMedia();
        }
    }

    /**
     * Only replaces the stored intent, so later getIntent() calls see it; the page is not reloaded
     * here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_media_detail;
    }

    @Override
    public void setPresenter(GetMediaInfoWarpper.Presenter presenter) {
        this.presenter = (GetMediaInfoPresenter) presenter;
    }

    /**
     * Title views read titles lazily by index, use the theme color when selected, and jump to
     * their page without smooth scrolling when tapped. The indicator is an exact-width line, 80 by
     * 10, with accelerating start and decelerating end.
     */
    private CommonNavigatorAdapter getMagicAdapter() {
        return magicAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = new ScaleTransitionPagerTitleView(activity);
                scaleTransitionPagerTitleView.setTextSize(16);
                scaleTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.common_title));
                scaleTransitionPagerTitleView.setSelectedColor(AppThemeInstance.getInstance().isBlueTheme() ? ContextCompat.getColor(activity, R.color.color_theme_blue) : ContextCompat.getColor(activity, R.color.color_theme_red));
                scaleTransitionPagerTitleView.setText(titles.get(index));
                scaleTransitionPagerTitleView.setOnClickListener(v -> onTitleClick(index, v));
                return scaleTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(activity);
                linePagerIndicator.setStartInterpolator(new AccelerateInterpolator());
                linePagerIndicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                linePagerIndicator.setLineWidth(80);
                linePagerIndicator.setLineHeight(10);
                linePagerIndicator.setColors(AppThemeInstance.getInstance().isBlueTheme() ? ContextCompat.getColor(activity, R.color.color_theme_blue) : ContextCompat.getColor(activity, R.color.color_theme_red));
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return linePagerIndicator;
            }

            private void onTitleClick(int index, View v) {
                mViewPager.setCurrentItem(index, false);
            }
        };
    }

    private void setTitleColorRes(int color) {
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    /**
     * Releases VideoManager's record player each time the page pauses, not only when the page is
     * closed.
     */
    @Override
    protected void onPause() {
        super.onPause();
        VideoManager.releaseRecordPlayer();
    }
}
