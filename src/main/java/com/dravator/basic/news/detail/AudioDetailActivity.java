/*
 * Hosts a full-screen audio player for news and subscribed-media audio items, with a pop-up
 * playlist, praise, comments, sharing and page statistics. It builds its playlist from the
 * launching intent, either one item (which may then be expanded by a request for neighbouring
 * audios) or a ready list with a start position. A single `ListAudioPlayer` is kept in
 * `VideoManager` and moved into this screen's root container, so playback can carry on from an
 * earlier screen. `newsItemList` and `currentPosition` are the shared state: the adapter, player,
 * praise handling and statistics all read them. Detail, list and praise requests go through the
 * presenter and come back through the `handle…` callbacks, which merge server data into those
 * items and keep the player's copies of the counts in step.
 */
package com.dravator.basic.news.detail;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.AnalyticsManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.core.widget.media.MediaType2;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.news.GetAudioListLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.GetSubscribeAudioAroundLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.GetAudioListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.dravator.basic.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.CommentActionBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.news.AudioListPresenter;
import com.dravator.basic.dao.utils.IntegralUtils;
import com.dravator.basic.dao.wrapper.news.AudioListWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.AudioListAdapter;
import com.dravator.basic.news.widget.AudioListPopup;
import com.dravator.module_uar.bean.param.PageInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/news/AudioDetail")
public class AudioDetailActivity extends BaseActivity<AudioListPresenter> implements AudioListWrapper.View, ListAudioPlayer.OperateAudioListener, AudioListAdapter.ItemClickListener {

    /**
     * Covers the screen with a loading state until the player or a list result arrives, and shows
     * the network-error state with tap-to-retry when a detail request fails.
     */
    @BindView(R.id.empty_layout)
    EmptyLayout mEmptyLayout;


    /**
     * Key prefix that keeps subscribed-media detail entries in `commentActionMap` apart from news
     * entries with the same id; for example, media id "42" is stored under "media42" and news id
     * "42" under "42".
     */
    private static final String MEDIA_KEY = "media";
    /**
     * The same list instance is passed to the adapter and to the player, so it is cleared and
     * refilled in place rather than replaced.
     */
    private List<NewsItemBean> newsItemList = new ArrayList<>();
    /**
     * 单条内容，非列表的
     */
    private boolean isSingleItemMode = false;
    /**
     * Praise request parameters are created once and reused; only the ids are rewritten before
     * each request.
     */
    private NewsAddPraiseParams newsAddPraiseParams;
    private AddPraiseParams addPraiseParams;
    /**
     * Index into `newsItemList` of the item marked selected and playing.
     */
    private int currentPosition;
    private ListAudioPlayer audioPlayer;
    private ViewGroup rootContainer;
    private AudioListAdapter audioListAdapter;
    private AudioListPopup audioPopupWindow;
    private int screenWidth;
    /**
     * Describes where the screen was opened from; `getFromType()` chooses between a detail-first
     * load, playing the single item as is, or fetching a list around it. `readIntentExtras` always
     * leaves it non-null.
     */
    private AudioBean audioBean;
    private String channelId;
    private NewsItemBean currentBean;
    /**
     * Keyed by content id, or by `MEDIA_KEY` plus id for subscribed media. A key mapped to null
     * means a detail request is already under way, and a non-null value is the loaded comment info
     * used to open the comments page.
     */
    private Map<String, CommentActionBean> commentActionMap;
    private ImageView praiseIcon;
    private TextView praiseText;
    private RelativeLayout titleLayout;

    /**
     * Guards `startPlayback` so that `setUp`/`startPlayLogic` do not restart audio that is already
     * running for the current item.
     */
    private boolean isPlaybackStarted = false;

    /**
     * Moves the selection flag from the old index to `i`. An empty list or an out-of-range `i`
     * leaves both the flags and `currentPosition` unchanged.
     */
    private void selectPosition(int i) {
        if (newsItemList == null || newsItemList.isEmpty()
                || i < 0 || i >= newsItemList.size()) {
            return;
        }

        newsItemList.get(currentPosition).setSelect(false);
        currentPosition = i;
        newsItemList.get(currentPosition).setSelect(true);

    }

    @Override
    protected void initView2() {
        commentActionMap = new HashMap<>();
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        screenWidth = DensityUtils2.getScreenWidth(context);
        audioListAdapter = new AudioListAdapter(this, newsItemList);
        audioListAdapter.setItemClickListener(this);
        audioPopupWindow = new AudioListPopup(this, R.layout.popuwindow_audio, screenWidth, audioListAdapter);
        // Must come after the adapter is built, because it fills `newsItemList`, the list the
        // adapter already holds.
        loadIntentData();
        if (currentBean != null) {
            // `currentBean` is only known once the intent has been read, so the read reward is
            // requested after `loadIntentData`.
            IntegralUtils.addReadIntegral(this, currentBean.getContentId());
        }
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        readIntentExtras();
        // From here the single-item path branches on from-type: 1 loads the detail first (the
        // player is built when it arrives), 0 plays the item directly, and any other value selects
        // it and asks for the neighbouring audio list.
        if (currentBean != null) {//单条的页面
            newsItemList.clear();
            newsItemList.add(currentBean);
            if (audioBean.getFromType() != 1) {
                currentBean.setSelect(true);
                currentPosition = 0;
                if (audioBean.getFromType() != 0) {
                    requestAudioList();
                } else {
                    setupPlayer();
                }
            } else {
                isSingleItemMode = true;
                requestCurrentDetail();
            }
        } else {//列表的页面
            // List mode: the caller passes the whole list plus the index to start at, and the item
            // at that index becomes `currentBean`.
            final ArrayList<NewsItemBean> list = intent.getParcelableArrayListExtra("NewsItemBeans");
            currentPosition = intent.getIntExtra("position", 0);
            channelId = intent.getStringExtra("channelId");
            if (list == null) {
                return;
            }
            if (list.size() > 0) {
                newsItemList.clear();
                newsItemList.addAll(list);
                // `position` is used directly as an index. For example, a list of 3 items with
                // position 2 selects the last item.
                currentBean = newsItemList.get(currentPosition);
                currentBean.setSelect(true);
            } else {
                ToastUtils.show(getString(R.string.string_data_error));
            }

        }

    }

    /**
     * Copies identity fields for statistics and routing from whichever payload the item carries.
     * Subscribed items use the media bean (including the media id) and article items use the
     * article bean; an item that is neither only gets its content type.
     */
    private PageInfoBean toPageInfo(NewsItemBean newsItemBean) {
        PageInfoBean pageInfoBean = new PageInfoBean();
        if (newsItemBean.isSubscribe()) {
            pageInfoBean.setId(newsItemBean.getMediaBean().getId());
            pageInfoBean.setTitle(newsItemBean.getMediaBean().getTitle());
            pageInfoBean.setUrl(newsItemBean.getMediaBean().getUrl());
            pageInfoBean.setPublishTime(newsItemBean.getMediaBean().getPublishTime());
            pageInfoBean.setMediaId(newsItemBean.getMediaBean().getMediaId());

        } else if (newsItemBean.isArticle()) {
            pageInfoBean.setId(newsItemBean.getArticleBean().getId());
            pageInfoBean.setTitle(newsItemBean.getArticleBean().getTitle());
            pageInfoBean.setUrl(newsItemBean.getArticleBean().getUrl());
            pageInfoBean.setPublishTime(newsItemBean.getArticleBean().getPublishTime());

        }
        pageInfoBean.setContentType(newsItemBean.getContentType());
        return pageInfoBean;
    }

    /**
     * Attaches the shared player to this screen, reusing the one held by `VideoManager` when
     * present or creating and registering a new one. Returns early on an empty list or when
     * `currentPosition` is past the end.
     */
    private void setupPlayer() {
        if (newsItemList.size() <= 0 || currentPosition >= newsItemList.size()) {
            return;
        }
        rootContainer = (ViewGroup) findViewById(R.id.root_container);

        if (VideoManager.getInstance().getAudioPlayer() != null) {
            audioPlayer = VideoManager.getInstance().getAudioPlayer();
            audioPlayer.setOperateAudioListener(this);
            praiseIcon = audioPlayer.findViewById(R.id.iv_audio_praise);
            praiseText = audioPlayer.findViewById(R.id.tv_audio_detail_praise);
            if (!isSingleItemMode) {
                // The shared player is already on this item, so the flag is set first and
                // `startPlayback` returns at once; the running audio keeps playing without a
                // restart.
                if (TextUtils.equals(audioPlayer.getCurrentPositionId(), newsItemList.get(currentPosition).getId())) {
                    isPlaybackStarted = true;
                    startPlayback();
                } else {
                    // Content type 5 and subscribed items are switched to the audio media type
                    // before the playlist is handed over.
                    if (newsItemList.get(currentPosition).getContentType() == 5 || newsItemList.get(currentPosition).isSubscribe()) {
                        audioPlayer.setMediaType(MediaType2.audio, newsItemList.get(currentPosition).getId());
                    }
                    audioPlayer.setPlayItems(newsItemList, currentPosition);
                    audioPlayer.playAt(currentPosition);
                }
            } else {
                startPlayback();
            }

        } else {
            if (audioPlayer == null) {
                // Built on the application context because the instance outlives this activity
                // inside `VideoManager`.
                audioPlayer = new ListAudioPlayer(getApplicationContext(), Boolean.FALSE);
                audioPlayer.setOperateAudioListener(this);
            }
            praiseIcon = audioPlayer.findViewById(R.id.iv_audio_praise);
            praiseText = audioPlayer.findViewById(R.id.tv_audio_detail_praise);
            // Only a newly created player gets the status-bar offset; a reused one already had it
            // applied.
            adjustTitleMargin();
            startPlayback();
            VideoManager.getInstance().setAudioPlayer(audioPlayer);
        }
        // A view can have only one parent, so the player is detached from any earlier container
        // before being added here. This also makes repeated calls from `onResume` work.
        ViewGroup parent = (ViewGroup) audioPlayer.getParent();
        if (parent instanceof ViewGroup) {
            parent.removeView(audioPlayer);
        }
        audioPlayer.setRootVisible(true);
        audioPlayer.startProgressTimer();
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        rootContainer.addView(audioPlayer);
    }

    /**
     * The status bar is transparent for this screen (`isTransparentStatusBar` returns true), so
     * the player's title row is pushed down by the status-bar height to avoid being drawn under
     * it.
     */
    private void adjustTitleMargin() {
        titleLayout = audioPlayer.findViewById(R.id.titleLayout);
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams titleLayoutLayoutParams = (ConstraintLayout.LayoutParams) titleLayout.getLayoutParams();
        titleLayoutLayoutParams.setMargins(0, statusBarHeight, 0, 0);
        titleLayout.setLayoutParams(titleLayoutLayoutParams);
    }

    /**
     * Removing the map entry clears the in-flight marker; without it `requestDetail` would treat
     * the id as already requested and send nothing.
     */
    private void retryNewsDetail(View view) {
        if (currentBean != null) {
            commentActionMap.remove(currentBean.getId());
            requestCurrentDetail();
        }
    }

    private void retryMediaDetail(View v) {
        if (currentBean != null) {
            commentActionMap.remove(MEDIA_KEY + currentBean.getId());
            requestCurrentDetail();
        }
    }

    /**
     * Sends at most one detail request per key: the null placeholder is stored before the call, so
     * repeat calls for the same item are ignored until a retry removes the key. `skipType` is
     * carried back in the result: 0 means set up the player, 1 means open the comments page.
     */
    private void requestDetail(NewsItemBean newsItemBean, int skipType) {
        if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
            if (!commentActionMap.containsKey(MEDIA_KEY + newsItemBean.getId())) {
                commentActionMap.put(MEDIA_KEY + newsItemBean.getId(), null);
                MediaContentDetailParams mediaContentDetailParams = new MediaContentDetailParams();
                mediaContentDetailParams.setContentId(newsItemBean.getId());
                mediaContentDetailParams.setSkipType(skipType);
                presenter.requestMediaDetail(mediaContentDetailParams);
            }
        } else {
            if (!commentActionMap.containsKey(newsItemBean.getId())) {
                commentActionMap.put(newsItemBean.getId(), null);
                NewsDetailParams newsDetailParams = new NewsDetailParams();
                newsDetailParams.setId(newsItemBean.getId());
                newsDetailParams.setContentType(newsItemBean.getContentType());
                newsDetailParams.setSkipType(skipType);
                presenter.requestNewsDetailResult(newsDetailParams);
            }
        }
    }

    private void requestCurrentDetail() {
        requestDetail(currentBean, 0);
    }

    private void notifyAdapterChanged() {
        if (audioListAdapter != null) {
            audioListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Resets the intent-derived state before reading, so a new intent without an extra does not
     * keep values from the previous one. If `audio_connect_type` is absent, a default `AudioBean`
     * is used so from-type checks never meet null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        currentBean = null;
        audioBean = null;
        isSingleItemMode = false;
        if (intent.hasExtra("audio_connect_type")) {
            audioBean = intent.getParcelableExtra("audio_connect_type");
        }
        if (intent.hasExtra("newsItemBean")) {
            currentBean = intent.getParcelableExtra("newsItemBean");
        }
        if (audioBean == null) {
            audioBean = new AudioBean();
        }

    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult, NewsDetailParams newsDetailParams) {
        ArticleDetailResult articleDetailResult = newsDetailResult.getArticleDetailResult();
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        NewsArticleBean articleBean = new NewsArticleBean();
        articleBean.setAuthor(articleDetailResult.getAuthor());
        articleBean.setChannelId(articleDetailResult.getChannelId());
        articleBean.setContentType(articleDetailResult.getContentType());
        articleBean.setCreatetime(articleDetailResult.getCreatetime());
        articleBean.setId(articleDetailResult.getId());
        articleBean.setUrl(articleDetailResult.getUrl());
        articleBean.setDescription(articleDetailResult.getDescription());
        articleBean.setInitvisitCount(articleDetailResult.getInitvisitCount());
        articleBean.setIsComment(articleDetailResult.getIsComment());
        articleBean.setIsPush(articleDetailResult.getIsPush());
        articleBean.setIsShield(articleDetailResult.getIsShield());
        articleBean.setIscheck(articleDetailResult.getIscheck());
        articleBean.setCoverImg_s(articleDetailResult.getMCoverImg_s());
        articleBean.setCoverImg(articleDetailResult.getMCoverImg());
        articleBean.setMoVideoPath(articleDetailResult.getMoVideoPath());
        articleBean.setTitle(articleDetailResult.getLongTitle());
        articleBean.setIsCollect(articleDetailResult.getIsCollect());

        articleBean.setCommentCount(articleDetailResult.getCommentCount());
        articleBean.setIsPraise(articleDetailResult.getIsPraise());
        articleBean.setPraiseCount(articleDetailResult.getPraiseCount());
        articleBean.setSharePic(articleDetailResult.getSharePic());
        articleBean.setSharePic_s(articleDetailResult.getSharePic_s());
        articleBean.setMSharePic(articleDetailResult.getMSharePic());
        articleBean.setMSharePic_s(articleDetailResult.getMSharePic_s());
        articleBean.setMListpattern(articleDetailResult.getMListpattern());
        articleBean.setUserName(articleDetailResult.getUserName());
        articleBean.setReporterArr(articleDetailResult.getReporterArr());

        articleBean.setOpenPraise(articleDetailResult.getOpenPraise());

        NewsItemBean newsItemBean = new NewsItemBean();
        newsItemBean.setSelect(true);
        newsItemBean.setNewsIsPraise(articleDetailResult.getIsPraise());
        newsItemBean.setId(articleDetailResult.getId());
        newsItemBean.setPraiseCount(articleDetailResult.getPraiseCount());
        newsItemBean.setContentType(articleDetailResult.getContentType());
        newsItemBean.setArticleBean(articleBean);
        CommentActionBean commentActionBean = new CommentActionBean();
        commentActionBean.setId(articleDetailResult.getId());
        commentActionBean.setIscheck(articleDetailResult.getIscheck());
        commentActionBean.setIsComment(articleDetailResult.getIsComment());
        commentActionBean.setIsShield(articleDetailResult.getIsShield());
        commentActionBean.setCommentTotal(articleDetailResult.getCommentCount());
        // Replaces the null in-flight placeholder with real data, so later comment taps on this
        // item can open the comments page without another request.
        commentActionMap.put(newsItemBean.getId(), commentActionBean);
        if (!newsItemList.isEmpty()) {
            for (int i = 0; i < newsItemList.size(); i++) {
                NewsItemBean itemBean = newsItemList.get(i);
                if (TextUtils.equals(newsItemList.get(i).getId(), newsItemBean.getId())) {
                    itemBean.setArticleBean(articleBean);
                    itemBean.setPraiseCount(articleBean.getPraiseCount());
                    itemBean.setCommentCount(articleBean.getCommentCount());
                    newsItemList.set(i, itemBean);
                    // Copies the refreshed counts onto the player's own item objects, which are
                    // matched by id and may be different instances from the ones in
                    // `newsItemList`.
                    syncPlayListCounts();
                }
            }
        }
        // skipType 0 is the detail-first load: the player is built now, and the flag is set after
        // `setupPlayer` so that a later `onResume` does not restart it. skipType 1 came from a
        // comment tap and goes straight to the comments page.
        if (newsDetailParams.getSkipType() == 0) {
            setupPlayer();
            isPlaybackStarted = true;
            refreshCurrentAudio();
            audioPlayer.onItemCommentChanged(commentActionBean.getId());
        } else if (newsDetailParams.getSkipType() == 1) {
            NewsRouter.openNewsComments(commentActionBean, activity, toPageInfo(newsItemBean));
        }
        // Reports the click for `currentBean` and not for the item in the response, so in list
        // mode the response can be for a different item than the one reported.
        NewsPropertiesUtils.onNewsClick(new NewsItemBean(currentBean.getId(), currentBean.getContentType()));

    }

    @Override
    public void handleMediaDetail(MediaBean mediaBean, MediaContentDetailParams mediaContentDetailParams) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        NewsItemBean newsItemBean = new NewsItemBean();
        newsItemBean.setSelect(true);
        newsItemBean.setId(mediaBean.getId());
        newsItemBean.setContentType(mediaBean.getContentType());
        newsItemBean.setMediaBean(mediaBean);
        newsItemBean.setUrl(mediaBean.getUrl());
        CommentActionBean commentActionBean = new CommentActionBean();
        commentActionBean.setMediaBean(mediaBean);
        commentActionBean.setCommentTotal(mediaBean.getCommentCount());
        commentActionMap.put(MEDIA_KEY + newsItemBean.getId(), commentActionBean);
        if (!newsItemList.isEmpty()) {
            for (int i = 0; i < newsItemList.size(); i++) {
                NewsItemBean itemBean = newsItemList.get(i);
                if (TextUtils.equals(newsItemList.get(i).getId(), newsItemBean.getId())) {
                    itemBean.setMediaBean(mediaBean);
                    itemBean.setPraiseCount(mediaBean.getPraiseCount());
                    itemBean.setCommentCount(mediaBean.getCommentCount());
                    newsItemList.set(i, itemBean);
                    syncPlayListCounts();
                }
            }
        }
        if (mediaContentDetailParams.getSkipType() == 0) {
            setupPlayer();
            isPlaybackStarted = true;
            refreshCurrentAudio();
            audioPlayer.onItemCommentChanged(commentActionBean.getId());
        } else if (mediaContentDetailParams.getSkipType() == 1) {
            NewsRouter.openComments(commentActionBean, activity, toPageInfo(newsItemBean));
        }
        NewsPropertiesUtils.onNewsClick(new NewsItemBean(currentBean.getId(), currentBean.getContentType()));

    }

    @Override
    public void loadDetailData(NewsItemBean newsItemBean) {
        requestDetail(newsItemBean, 0);
    }

    @Override
    public void openShareWindow(NewsItemBean newsItemBean) {
        // Shares the article payload when there is one, otherwise the media payload; an item with
        // neither opens no share sheet.
        if (newsItemBean == null) return;
        if (newsItemBean.getArticleBean() != null) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(newsItemBean.getArticleBean());
            ShareHelper.getInstance().showShareWithFlag(this, shareInfo, false);
        } else if (newsItemBean.getMediaBean() != null) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(newsItemBean.getMediaBean());
            ShareHelper.getInstance().showShareWithFlag(this, shareInfo, false);
        }
    }

    @Override
    public void handleAudioListResult(NewsContentResult newsContentResult) {
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (newsContentResult.getList() != null && newsContentResult.getList().size() > 0) {
            applyAudioList(newsContentResult.getList());
        }
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected boolean isFloatWindowEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio_detail;
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean newsPraiseBean, String id) {
        praiseIcon.setSelected(false);
        int praiseCount = applyPraise(false, id);
        if (praiseCount == 0) {
            praiseText.setText(R.string.string_praise);
        } else {
            praiseText.setText(NumberFormatUtils.formatCount(praiseCount));
        }

    }

    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean, String id) {
        // Unlike cancel, the new count is shown as a plain number without `NumberFormatUtils`
        // formatting.
        praiseIcon.setSelected(true);
        int praiseCount = applyPraise(true, id);
        praiseText.setText(String.valueOf(praiseCount));

    }

    @Override
    public void addCancelPraise(NewsItemBean newsItemBean, boolean cancel) {
        if (newsItemBean.isSubscribe()) {
            // 订阅
            if (addPraiseParams == null) {
                addPraiseParams = new AddPraiseParams();
            }
            addPraiseParams.setContentId(newsItemBean.getId());
            addPraiseParams.setUserId(UserInfoManager.getInstance().getUserId());
            if (cancel) {
                presenter.requestCancelMediaPraise(addPraiseParams);
            } else {
                presenter.requestAddMediaPraise(addPraiseParams);
                org.greenrobot.eventbus.EventBus.getDefault().post(new AddIntegralEvent(newsItemBean.getId(), 0, 2));
            }
        } else {
            if (newsAddPraiseParams == null) {
                newsAddPraiseParams = new NewsAddPraiseParams();
            }
            newsAddPraiseParams.setId(newsItemBean.getId());
            if (cancel) {
                presenter.cancelPraise(newsAddPraiseParams);
            } else {
                presenter.addPraise(newsAddPraiseParams);
                org.greenrobot.eventbus.EventBus.getDefault().post(new AddIntegralEvent(newsItemBean.getId(), 0, 2));
                AnalyticsManager.getInstance().trackNewsPraise(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
            }
        }
        StatisticsUtils.reportPraise(!cancel, toPageInfo(newsItemBean));
    }

    @Override
    public void handleError(boolean z, String TAG, int code, String msg) {
        if (TextUtils.equals(TAG, RequestNewsDetailLogic.class.getName())) {
            if (code != 0) {
                ToastUtils.show(msg);
            } else {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mEmptyLayout.setOnLayoutClickListener(v -> retryNewsDetail(v));
            }
        } else if (TextUtils.equals(GetAudioListLogic.class.getName(), TAG)) {
            mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            ToastUtils.show(msg);
            if (newsItemList != null) {
                // A copy is passed because `applyAudioList` clears `newsItemList` before adding
                // the given list; the player is then still handed the items already known.
                applyAudioList(new ArrayList<>(newsItemList));
            }

        } else if (TextUtils.equals(NewsAddPraiseLogic.class.getName(), TAG)) {
            ToastUtils.show(msg);
        } else if (TextUtils.equals(NewsCancelPraiseLogic.class.getName(), TAG)) {
            ToastUtils.show(msg);
        } else if (GetSubscribeAudioAroundLogic.class.getName().equals(TAG)) {
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            // The numeric code is appended to the message text, so a code of 500 with message
            // "fail" shows "fail500".
            ToastUtils.show(msg + code);
            if (newsItemList != null) {
                if (newsItemList.size() > 0) {
                    applyAudioList(new ArrayList<>(newsItemList));
                }
            }
        } else if (TextUtils.equals(RequestMediaContentDetailLogic.class.getName(), TAG)) {
            if (code != 0) {
                ToastUtils.show(msg);
            } else {
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                mEmptyLayout.setOnLayoutClickListener(v -> retryMediaDetail(v));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Setting the flag first stops any late callback in this instance from starting playback
        // while the screen is torn down.
        isPlaybackStarted = true;
        if (audioPopupWindow != null) {
            audioPopupWindow.dismiss();
        }
        if (audioPlayer != null) {
            // The player lives on in `VideoManager`, so its listener is cleared and it is detached
            // from this screen's views instead of being released.
            audioPlayer.hideSummary();
            audioPlayer.hideLottieView();
            audioPlayer.setOperateAudioListener(null);
            rootContainer.removeView(audioPlayer);
        }
        if (currentPosition < newsItemList.size()) {
            // Reports the exit for the item on screen, using the `enterTime` last set by
            // `statistics` when the item changed.
            StatisticsUtils.reportPageExit(toPageInfo(newsItemList.get(currentPosition)), 1.0, enterTime);
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(AudioListWrapper.Presenter presenter) {
        this.presenter = (AudioListPresenter) presenter;
    }

    @Override
    public void showPopupWindow() {
        notifyAdapterChanged();
        audioPopupWindow.show(rootContainer);
    }

    @Override
    public void onClickListener(View v, int pos) {
        if (currentPosition != pos) {
            selectPosition(pos);
            audioPlayer.playAt(currentPosition);
            syncPlayListCounts();
            notifyAdapterChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only one request/result code pair is handled, and the player's comment state is updated
        // from the `comment_article` extra when present.
        if (10001 == requestCode && 10002 == resultCode) {
            if (audioPlayer == null || data == null) {
                return;
            }
            CommentActionBean commentActionBean = data.getParcelableExtra("comment_article");
            if (commentActionBean == null) {
                return;
            }
            audioPlayer.onCommentUpdated(commentActionBean);
        }
    }

    @Override
    public void skipToCommentDetailActivity(NewsItemBean newsItemBean) {
        if (newsItemBean == null || TextUtils.isEmpty(newsItemBean.getId())) {
            return;
        }
        if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
            // The null check is needed as well as `containsKey`, because a key holding the null
            // placeholder means the detail has not arrived yet.
            if (commentActionMap.containsKey(MEDIA_KEY + newsItemBean.getId()) && commentActionMap.get(MEDIA_KEY + newsItemBean.getId()) != null) {
                CommentActionBean commentActionBean = commentActionMap.get(MEDIA_KEY + newsItemBean.getId());
                if (commentActionBean == null) {
                    return;
                }
                NewsRouter.openComments(commentActionBean, activity, toPageInfo(newsItemBean));
            } else {
                MediaContentDetailParams mediaContentDetailParams = new MediaContentDetailParams();
                mediaContentDetailParams.setContentId(newsItemBean.getId());
                mediaContentDetailParams.setCId(newsItemBean.getContentId());
                mediaContentDetailParams.setSkipType(1);
                presenter.requestMediaDetail(mediaContentDetailParams);
            }
        } else {
            if (commentActionMap.containsKey(newsItemBean.getId()) && commentActionMap.get(newsItemBean.getId()) != null) {
                CommentActionBean commentActionBean = commentActionMap.get(newsItemBean.getId());
                if (commentActionBean == null) {
                    return;
                }
                NewsRouter.openNewsComments(commentActionBean, activity, toPageInfo(newsItemBean));
            } else {
                NewsDetailParams newsDetailParams = new NewsDetailParams();
                newsDetailParams.setId(newsItemBean.getId());
                newsDetailParams.setSkipType(1);
                newsDetailParams.setContentType(newsItemBean.getContentType());
                presenter.requestNewsDetailResult(newsDetailParams);
            }
        }
    }

    @Override
    public void skipToOriginal(NewsItemBean newsItemBean) {
        if (newsItemBean != null) {
            NewsRouter.openNewsById(context, newsItemBean.getId(), newsItemBean.getContentType(), newsItemBean.getMListpattern(), newsItemBean.getTitle());
        }
    }

    @Override
    public void closeView(int viewType) {
        finish();
    }

    @Override
    public void positionChanged(int newPosition) {
        selectPosition(newPosition);
        syncPlayListCounts();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so `initView2`, which reads `getIntent()`, sees the new
        // extras.
        setIntent(intent);
        initView2();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics stay record opened in `onResume`, always reporting a stay percentage
        // of 1.0.
        if (currentBean != null) {
            AnalyticsManager.getInstance().trackPageStayWithPercent(false, currentBean.getId(), currentBean.getTitle(), currentBean.getUrl(),
                    currentBean.getChannelId(), currentBean.getChannelName(), 1.0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after `initView2`, so the player is
        // attached on first show and re-attached when returning to the screen.
        setupPlayer();
        refreshCurrentAudio();
        if (currentBean != null) {
            AnalyticsManager.getInstance().trackPageStayWithPercent(true, currentBean.getId(), currentBean.getTitle(), currentBean.getUrl(),
                    currentBean.getChannelId(), currentBean.getChannelName(), 1.0);
        }
    }

    @Override
    public void statistics(NewsItemBean newsItemBean) {
        if (audioPlayer == null) {
            return;
        }
        if (!TextUtils.equals(newsItemBean.getId(), audioPlayer.getStatisticsTag())) {
            PageInfoBean oldPageBean = null;
            for (int i = 0; i < audioPlayer.getPlayList().size(); i++) {
                NewsItemBean playItem = (NewsItemBean) audioPlayer.getPlayList().get(i);
                if (TextUtils.equals(audioPlayer.getStatisticsTag(), playItem.getId())) {
                    oldPageBean = toPageInfo(playItem);
                    StatisticsUtils.reportPageExit(oldPageBean, 1.0, enterTime);
                }
            }
            PageInfoBean newPageBean = toPageInfo(newsItemBean);
            audioPlayer.setStatisticsTag(newsItemBean.getId());
            enterTime = System.currentTimeMillis();
            StatisticsUtils.reportPageEnter(newPageBean,oldPageBean);
        }
    }

    /**
     * Skipped once playback has started; otherwise it loads the whole list, forces the audio media
     * type for the current item and starts it.
     */
    private void startPlayback() {
        if (isPlaybackStarted) {
            return;
        }
        audioPlayer.setUp(newsItemList, true, currentPosition);
        audioPlayer.setMediaType(MediaType2.audio, newsItemList.get(currentPosition).getId());
        audioPlayer.startPlayLogic();
    }

    /**
     * Applies the praise change to the first item with the given id through its article or media
     * bean. It returns that bean's new count, or 0 when no item matches or the matching item has
     * no payload of its kind.
     */
    private int applyPraise(boolean dianzan, String id) {
        int praiseCount = 0;
        for (int i = 0; i < newsItemList.size(); i++) {
            NewsItemBean newsItemBean = newsItemList.get(i);
            if (TextUtils.equals(newsItemBean.getId(), id)) {
                if (newsItemBean.isArticle()) {
                    if (newsItemBean.getArticleBean() != null) {
                        praiseCount = newsItemBean.getArticleBean().addPraise(dianzan);
                    }
                } else if (newsItemBean.isSubscribe()) {
                    if (newsItemBean.getMediaBean() != null) {
                        praiseCount = newsItemBean.getMediaBean().addPraise(dianzan);
                    }
                }
                break;
            }
        }
        return praiseCount;
    }

    /**
     * Refreshes the cover for the current item and runs the change-of-item statistics.
     */
    private void refreshCurrentAudio() {
        if (audioPlayer == null || newsItemList.size() <= 0) {
            return;
        }
        NewsItemBean newsItemBean = newsItemList.get(currentPosition);
        audioPlayer.updateCoverImage(newsItemBean);
        statistics(newsItemBean);
    }

    private void requestAudioList() {
        // The from-type selects which neighbouring-audio request is made; any value other than 3,
        // 4 or 5 falls back to a channel audio list.
        if (audioBean.getFromType() == 3) {//更多专题音频
            GetTopicAudioAroundParams getTopicAudioAroundParams = new GetTopicAudioAroundParams();
            getTopicAudioAroundParams.setAudioId(currentBean.getContentId());
            getTopicAudioAroundParams.setChannelId(audioBean.getTopicId());
            getTopicAudioAroundParams.setGroupId(currentBean.getTopicChildID());
            presenter.requestTopicAudioList(getTopicAudioAroundParams);
        } else if (audioBean.getFromType() == 4) {//关注
            GetAudiosByAttentionParams getAudiosByAttentionParams = new GetAudiosByAttentionParams();
            getAudiosByAttentionParams.setId(currentBean.getId());
            presenter.getAudiosByAttention(getAudiosByAttentionParams);
        } else if (audioBean.getFromType() == 5) {//最新音频

            GetSubscribeAudioAroundParams liveAroundParams = new GetSubscribeAudioAroundParams();
            liveAroundParams.setId(currentBean.getId());
            // The media id is sent only when it is non-empty, leaving the field unset otherwise.
            if (!TextUtils.isEmpty(audioBean.getMediaId())) {
                liveAroundParams.setMediaId(audioBean.getMediaId());
            }
            presenter.getAudiosByLatest(liveAroundParams);
        } else {
            GetAudioListParams getAudioListParams = new GetAudioListParams();
            // A channel code takes priority over the channel id; only one of the two is sent.
            if (TextUtils.isEmpty(audioBean.getChannelCode())) {
                getAudioListParams.setChannelId(audioBean.getChannelId());
            } else {
                getAudioListParams.setChannelCode(audioBean.getChannelCode());
            }
            getAudioListParams.setAudioId(currentBean.getContentId());
            presenter.requestAudioList(getAudioListParams);
        }

    }

    /**
     * Replaces the playlist with `list` while keeping the item being played. The selection flag
     * and `currentPosition` follow whichever entry matches `currentBean`. Entries whose ids are
     * already in `newsItemList` are swapped for the existing objects, so loaded details and praise
     * counts survive. For example, old [A] and new [X, A, Y] with A playing gives
     * `currentPosition` 1 and [X, old A, Y].
     */
    private void applyAudioList(List<NewsItemBean> list) {
        for (int i = 0; i < list.size(); i++) {//更新currentposition
            if (TextUtils.equals(list.get(i).getId(), currentBean.getId())) {
                list.get(i).setSelect(true);
                currentPosition = i;
            } else {
                list.get(i).setSelect(false);
            }
        }
        // When the old list is empty nothing needs merging and the new items are added as they
        // are.
        if (newsItemList.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                NewsItemBean newsItemBean = list.get(i);
                for (int j = 0; j < newsItemList.size(); j++) {
                    NewsItemBean itemBean = newsItemList.get(j);
                    if (TextUtils.equals(newsItemBean.getId(), itemBean.getId())) {
                        list.set(i, itemBean);
                    }
                }
            }
            // Clearing in place keeps the adapter and player bound to the same list object; this
            // is also why callers pass a copy of `newsItemList` rather than the list itself.
            newsItemList.clear();
        }
        newsItemList.addAll(list);
        audioListAdapter.notifyDataSetChanged();
        audioPlayer.setPlayItems(newsItemList, currentPosition);
    }

    /**
     * The player keeps its own item objects, so praise and comment counts are copied across by id.
     * Each list item is checked against every player item, and the controls are then redrawn.
     */
    private void syncPlayListCounts() {
        if (audioPlayer == null) {
            return;
        }
        for (int i = 0; i < newsItemList.size(); i++) {
            NewsItemBean audioItemBean = newsItemList.get(i);
            for (int j = 0; j < audioPlayer.getPlayList().size(); j++) {
                NewsItemBean playItemBean = (NewsItemBean) audioPlayer.getPlayList().get(j);
                if (audioItemBean != null && TextUtils.equals(audioItemBean.getId(), playItemBean.getId())) {
                    playItemBean.setPraiseCount(audioItemBean.getPraiseCount());
                    playItemBean.setCommentCount(audioItemBean.getCommentCount());
                }
            }
        }
        audioPlayer.refreshControls();
    }

    @Override
    public Resources getResources() {//设置fontScale之后，fontScale = 1f
        Resources res = super.getResources();
        if (res != null && res.getConfiguration().fontScale != 1f) {
            Configuration configuration = res.getConfiguration();
            configuration.setToDefaults();
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
        return res;
    }
}
