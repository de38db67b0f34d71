/*
 * Shows a vertically paged list of short videos. It plays the page the user settles on and keeps
 * like, collect, share, follow, publish and delete state in step with the server and with other
 * screens. The starting list, page number and list type arrive in the launching bundle; later
 * pages are fetched through the presenter, whose callbacks change the adapter's items in place.
 * Events posted on EventBus carry this instance's hash code so its own echoes are ignored, and the
 * same code prefixes the play-progress keys kept in LocalDataManager. Player and cache managers
 * switch to the Exo ones in onStart, and the saved ones are restored in onDestroy.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.LoadingDialogUtils;
import com.dravator.basic.core.adapter.VerticalVideoAdapter;
import com.dravator.basic.core.adapter.VideoPlayerUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.holder.MediaVerticalVideoHolder;
import com.dravator.basic.core.holder.NormalVerticalVideoHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.DeleteDialog;
import com.dravator.basic.core.utils.StatusDialog;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.MineCommonDialogFragment;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.core.widget.media.VideoBottomSheetDialog;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic;
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic;
import com.dravator.basic.dao.logic.record.PublishPaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.DeletePaiPaiLogic;
import com.dravator.basic.dao.logic.subscribe.GetMediaNewsListByTypeLogic;
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.PaiCollectEvent;
import com.dravator.basic.dao.model.events.PaiDeleteEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.PublishSuccessEvent;
import com.dravator.basic.dao.model.events.ShortVideoResultUpdateEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.alrecord.PublishPaipaiParams;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.DeletePaiPaiParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.GetContentListByTypeParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.user.MediaIdListBean;
import com.dravator.basic.dao.model.response.user.MediaServiceBean;
import com.dravator.basic.dao.model.response.user.RuleBean;
import com.dravator.basic.dao.presenter.subscribe.MediaShortVideoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaShortVideoWrapper;
import com.dravator.basic.subscribe.R;

import app.analytics.AnalyticsManager;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;
import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

/**
 * Routed screen that is also the presenter's view. initView2 builds the presenter, the adapter and
 * the detail cache that every callback and pager event below reads.
 */
@Route(path = "/subscribe/MediaShortVideoListActivity")
public class MediaShortVideoListActivity extends BaseActivity implements MediaShortVideoWrapper.View {

    @BindView(R.id.layout_top)
    FrameLayout flTop;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyLayout empty_view;
    @BindView(R.id.view_pager)
    ViewPager2 viewPager2;
    /**
     * 当前item的索引
     */
    private int currentPosition;
    /**
     * Created in initRefreshLayout. Every handler below searches its item list by id and changes
     * it in place.
     */
    private VerticalVideoAdapter adapter;

    /**
     * Bottom sheet that is dismissed when the pager starts settling and in onPause, each time only
     * if it is set.
     */
    private VideoBottomSheetDialog dialog;
    /**
     * Initial items from the launching bundle under "short_video_list". requestList also uses it
     * as a guard for list type 209, and handleError shows and then clears it when the properties
     * request fails.
     */
    private List<NewsItemBean> shortVideoList = new ArrayList<>();
    /**
     * Sent with list types 209 and 111 in requestList.
     */
    private String mediaId;
    /**
     * Page last requested. It is 1 after a refresh, goes up before each load-more and comes back
     * down when a list request fails, so it stays in step with the pages the adapter holds.
     */
    private int pageNum;
    /**
     * Page count from the bundle's "pages", defaulting to 0. handlePaiList treats any page at or
     * above it as the last one, so with the default 0 the first successful load-more (page 2, and
     * 2 >= 0) ends paging.
     */
    private int totalPages;
    private MediaShortVideoWrapper.Presenter presenter;
    /**
     * Whether a video was playing when onPause ran; onResume resumes only in that case.
     */
    private boolean resumePlaying = false;
    /**
     * Set through noMoreData and read by finishRefreshOrLoad to pick the "no more data" finish
     * variants.
     */
    protected boolean hasNoMoreData = false;
    /**
     * Detail responses keyed by item id, shared with the adapter through its constructor. A key
     * mapped to null marks a request already sent, and onRefresh clears the whole map so details
     * are fetched again.
     */
    private HashMap<String, Object> detailCache;
    /**
     * Holds saved play positions under activityFlag followed by the item id, so another instance
     * of this screen uses other keys.
     */
    private LocalDataManager playProgressCache;
    /**
     * This instance's hashCode. postStateEvent stamps it on PaiPraiseStateEvent, changeItemState
     * compares against it, and it is the prefix of every progress key.
     */
    private int activityFlag;
    /**
     * Set by onMediaClick so the next onResume skips resuming playback once.
     */
    private boolean skipResumeFlag;
    // 当前播放视频的tag
    private String currentPlayTag;
    /**
     * Created once by registerNetListener and stopped in onDestroy with onHostPause.
     */
    private NetInfoModule netInfoModule;
    // 列表类型
    private int listType;
    // 是否是归属于自己的，1、是 0、不是
    private int ownerFlag;
    // 记录发布的id
    private String pendingPublishId;

    /**
     * Starts this screen with the given extras. initView2 reads "mediaId", "short_video_list",
     * "page_num", "pages", "type", "mPosition" and "isOwner" from them.
     */
    public static void startAction(Context context, Bundle bundle) {
        Intent intent = new Intent(context, MediaShortVideoListActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_short_video_detail_media;
    }

    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView2() {
        StatusBarUtils.setStatusBarColor(this, Color.BLACK);
        StatusBarUtils.setDarkStatusBar(this);
        // The hash code is fixed for the life of this instance, so events and progress keys are
        // tagged the same way throughout.
        activityFlag = hashCode();
        playProgressCache = new LocalDataManager(this);
        ARouter.getInstance().inject(this);
        detailCache = new HashMap<>();
        // Built only when no presenter exists yet, so start() runs once per presenter.
        if (presenter == null) {
            presenter = new MediaShortVideoPresenter(context, this);
            presenter.start();
        }
        // Without extras every field keeps its Java default, so pageNum is 0 rather than 1. With
        // extras, an absent key falls back to page 1, zero total pages, type 0, position 0 and not
        // owner.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            mediaId = extras.getString("mediaId");
            shortVideoList = extras.getParcelableArrayList("short_video_list");
            pageNum = extras.getInt("page_num", 1);
            totalPages = extras.getInt("pages", 0);
            listType = extras.getInt("type", 0);
            currentPosition = extras.getInt("mPosition", 0);
            ownerFlag = extras.getInt("isOwner", 0);
        }
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        // The status bar is transparent (isTransparentStatusBar returns true), so the top bar is
        // padded down by its height.
        flTop.setPadding(0, statusBarHeight, 0, 0);
        // Creates the adapter and its listeners, so it has to run before updateItems on the next
        // line.
        initRefreshLayout();
        // Passes true as the first-page flag, the same value handlePaiList passes when pageNum is
        // 1.
        adapter.updateItems(true, shortVideoList);
        if (shortVideoList == null || shortVideoList.size() == 0) {
            // An empty or missing list shows the empty view with error type 9, and nothing is
            // looked up at currentPosition.
            empty_view.setErrorType(9);
        } else {
            // 清除当前条目在本页保存的进度
            saveProgress(shortVideoList.get(currentPosition).getId());
        }
        // Jumps to the launch position without animation. PageChangeListener starts playback on
        // the first selection it sees.
        viewPager2.setCurrentItem(currentPosition, false);
        registerNetListener();
    }

    /**
     * Reached only through the refresh listener, which initRefreshLayout turns off. It resets
     * paging to page 1, requests it and clears detailCache so details are fetched again.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.setNoMoreData(false);
        pageNum = 1;
        requestList();
        detailCache.clear();
    }

    /**
     * Moves to the next page before requesting it; handleError gives the page back if the request
     * fails.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        requestList();
    }

    /**
     * 播放在哪个位置
     *
     * @param position 索引
     */
    private void playVideoAtPosition(int position) {
        // Finds the player through the holder the adapter keeps for this position's view type and
        // item id. A holder of neither vertical-video type, or one with no player, plays nothing
        // and leaves currentPlayTag unchanged.
        XYVerticalPlayer player = null;
        int viewType = adapter.resolveViewType(position);
        BaseItemBinder itemBinder =
                adapter.getHolder(viewType, adapter.getItems().get(position).getId());
        if (itemBinder instanceof MediaVerticalVideoHolder) {
            player = ((MediaVerticalVideoHolder) itemBinder).getVideoPlayer();
        } else if (itemBinder instanceof NormalVerticalVideoHolder) {
            player = ((NormalVerticalVideoHolder) itemBinder).getVideoPlayer();
        }
        // Before switching, the stored progress for the previous tag is removed if that item is
        // still in the list. currentPlayTag moves to the new player's tag only at the end.
        if (player != null) {
            // 清除之前播放条目保存的进度
            for (int i = 0; i < adapter.getItems().size(); i++) {
                NewsItemBean itemBean = adapter.getItems().get(i);
                if (TextUtils.equals(currentPlayTag, itemBean.getId())) {
                    saveProgress(currentPlayTag);
                }
            }
            NewsItemBean bean = (NewsItemBean) player.getTag();
            if (bean != null) {
                // Paid content from another site is not played here. The shared video is released
                // and that site's info is requested, and handleOtherSiteInfo later attaches the
                // result to every item from that site. Example: payAmount 5 with
                // fromSameOriginalSite false never reaches startPlayLogic.
                if (bean.getPayAmount() > 0 && !bean.fromSameOriginalSite()) {
                    VideoManager.releaseVideo();
                    OtherSiteParams otherSiteParams = new OtherSiteParams();
                    otherSiteParams.setOtherSite(bean.getDetailSiteId());
                    presenter.requestOtherSiteInfo(otherSiteParams);
                } else if (!player.isInPlayingState()) {
                    player.startPlayLogic();
                }
                // Runs for every settled page, whether paid or not.
                loadDetailIfNeeded(bean.getContentId(), bean.getId(), bean.getContentType());
            }
            // Read from the player after the playback step, so the next call can clear this item's
            // stored progress.
            currentPlayTag = player.getPlayTag();
        }
    }

    /**
     * The counting events are posted on every call, before the cache check, so each settle on a
     * page counts again. The detail request goes out once per id until onRefresh clears the cache.
     * Putting null first marks the id as requested, so a second swipe before the response does not
     * send another request.
     */
    private void loadDetailIfNeeded(String cId, String detailId, int contentType) {
        EventBus.getDefault().post(new AddCountEvent(cId, contentType, 0));
        EventBus.getDefault().post(new AddIntegralEvent(cId, contentType, 0));
        if (!detailCache.containsKey(detailId)) {
            detailCache.put(detailId, null);
            // isSubscribe picks the media detail request, answered in handleMediaDetail; otherwise
            // the news detail request goes out and is answered in handleNewsDetailResult.
            if (NewsItemBean.isSubscribe(contentType)) {
                MediaContentDetailParams mediaContentDetailParams = new MediaContentDetailParams();
                mediaContentDetailParams.setContentId(detailId);
                mediaContentDetailParams.setCId(cId);
                presenter.requestMediaDetail(mediaContentDetailParams);
            } else {
                NewsDetailParams params = new NewsDetailParams();
                params.setId(detailId);
                params.setContentType(contentType);
                presenter.requestNewsDetailResult(params);
            }
        }
    }

    /**
     * Puts back, by class, the managers saved by initPlayerManagers. It relies on
     * initPlayerManagers having run so the saved instances exist.
     */
    private void releasePlayerManagers() {
        PlayerFactory.setPlayManager(playerManager.getClass());
        CacheFactory.setCacheManager(cacheManager.getClass());
    }

    /**
     * Managers that were active before this screen switched to Exo. They are kept only so their
     * classes can be restored.
     */
    private IPlayerManager playerManager;
    private ICacheManager cacheManager;

    /**
     * 保存原有播放内核与缓存，并切换为Exo
     */
    private void initPlayerManagers() {
        // The originals are saved only on the first onStart. A later onStart after onStop
        // therefore does not save the Exo managers set below as if they were the originals.
        if (playerManager == null) {
            playerManager = PlayerFactory.getPlayManager();
            cacheManager = CacheFactory.getCacheManager();
        }
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        CacheFactory.setCacheManager(ExoPlayerCacheManager.class);
    }

    // -------------------------------------点击回调处理--------------------------------------

    private void handleItemAction(int position) {
        // Chooses the menu from the item's media state. State 3 opens the share sheet, 5 a delete
        // menu, and 2 or 4 a status or delete dialog depending on the user's rules; any other
        // state does nothing. The top bar's share button calls this with the current page.
        NewsItemBean bean = adapter.getItems().get(position);
        MediaBean mediaBean = bean.getMediaBean();
        if (mediaBean.getState() == 3) {
            showShareDialog(position, bean, mediaBean);
        } else if (mediaBean.getState() == 5) {
            showDeleteMenu(position, mediaBean);
        } else if (mediaBean.getState() == 2 || mediaBean.getState() == 4) {
            // Searches the signed-in user's media list for this item's media, then for its service
            // with code "PAIPAI", then for that service's rule "paipaiExamine". A rule value of 0
            // allows the status dialog; any other value, or no match, leaves only the delete
            // dialog. The break leaves only the rule loop, so a later matching service can still
            // change the result.
            List<MediaIdListBean> mediaIdBeanList = UserInfoManager.getInstance().getUserInfo().getMediaList();
            boolean showNormalDelete = false;
            if (mediaIdBeanList != null && mediaIdBeanList.size() > 0) {
                for (int i = 0; i < mediaIdBeanList.size(); i++) {
                    if (TextUtils.equals(mediaBean.getMediaId(), mediaIdBeanList.get(i).getMediaId())) {
                        List<MediaServiceBean> mediaServiceList = mediaIdBeanList.get(i).getServiceList();
                        for (int j = 0; j < mediaServiceList.size(); j++) {
                            MediaServiceBean mediaServiceBean = mediaServiceList.get(j);
                            if (TextUtils.equals(mediaServiceBean.getCode(), "PAIPAI")) {
                                List<RuleBean> mediaList = mediaServiceBean.getRule();
                                for (int k = 0; k < mediaList.size(); k++) {
                                    RuleBean item = mediaList.get(k);
                                    if (TextUtils.equals(item.getCode(), "paipaiExamine")) {
                                        showNormalDelete = item.getValue() == 0;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            if (showNormalDelete) {
                // The status dialog offers resubmitting through the publish screen, deleting or
                // publishing, each through its own callback.
                StatusDialog dialog = new StatusDialog(this, mediaBean);
                dialog.show();
                dialog.setListener(new StatusDialog.StatusListener() {
                    @Override
                    public void onSubmit() {
                        // Wraps the media bean in a new item so the publish screen receives it
                        // under "PaiPublishActivity_tag".
                        NewsItemBean itemBean = new NewsItemBean();
                        itemBean.setMediaBean(mediaBean);
                        ARouter.getInstance().build("/subscribe/PaiPublishActivity")
                                .withParcelable("PaiPublishActivity_tag", itemBean).navigation();
                        dialog.dismiss();
                    }

                    @Override
                    public void onDelete() {
                        // Deletion needs a second confirmation. On confirm, deletePaiItem runs and
                        // then both dialogs close.
                        MineCommonDialogFragment mineCommonDialogFragment =
                                MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.builder()
                                        .setContent(getString(R.string.string_confirm_to_delete)));
                        mineCommonDialogFragment.setOnConfirm(() -> {
                            deletePaiItem(mediaBean, position);
                            dialog.dismiss();
                            mineCommonDialogFragment.dismiss();
                        });
                        mineCommonDialogFragment.show(getSupportFragmentManager());
                    }

                    // Shows a loading dialog and records the id in pendingPublishId.
                    // handlePublishPaiPai reads that id to mark the item published, and
                    // handleError clears it on failure.
                    private void publishItem(MediaBean mediaBean, StatusDialog statusDialog,
                                             MineCommonDialogFragment mineCommonDialogFragment) {
                        LoadingDialogUtils.showLoadingDialogWithText(MediaShortVideoListActivity.this,
                                getString(R.string.publishing));
                        PublishPaipaiParams param = new PublishPaipaiParams();
                        param.setId(mediaBean.getId());
                        presenter.publishPaiPai(param);
                        pendingPublishId = mediaBean.getId();
                        statusDialog.dismiss();
                        mineCommonDialogFragment.dismiss();
                    }

                    @Override
                    public void onPublic() {
                        // Publishing also needs confirmation; publishItem closes both dialogs.
                        MineCommonDialogFragment mineCommonDialogFragment =
                                MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.builder()
                                        .setContent(getString(R.string.string_confirm_to_public)));
                        mineCommonDialogFragment.setOnConfirm(() -> {
                            publishItem(mediaBean, dialog, mineCommonDialogFragment);
                        });
                        mineCommonDialogFragment.show(getSupportFragmentManager());
                    }
                });

            } else {
                // Unless the examine rule is 0, only deletion is offered, with the same
                // confirmation step as the status dialog.
                DeleteDialog deleteDialog = new DeleteDialog(this);
                deleteDialog.show();
                deleteDialog.setListener(() -> showDeleteConfirm(mediaBean, position, deleteDialog));
            }
        }
    }

    /**
     * Share sheet for items in state 3. Its collect callback sends the request that matches the
     * item kind, and its delete callback asks for confirmation before the item is removed.
     */
    private void showShareDialog(int position, NewsItemBean item, MediaBean mediaBean) {
        ShareInfo info = ShareInfo.getShareInfo(mediaBean);
        ShareHelper.getInstance().setCollectListener(new ShareHelper.CollectListener() {
            @Override
            public void onCollectToggled(int state) {
                // For media items the incoming state is read as the current collect flag: 0 sends
                // add and any other value sends remove. For other items, 1 sends cancel and any
                // other value sends add.
                if (item.isSubscribe()) {
                    MediaAddCollectParams param = new MediaAddCollectParams();
                    param.setContentId(item.getId());
                    param.setMediaId(item.getMediaBean().getMediaId());
                    param.setUserId(UserInfoManager.getInstance().getUserId());
                    if (state == 0) {
                        // 收藏
                        presenter.mediaAddCollect(param);
                    } else {
                        // 取消收藏
                        presenter.mediaDelCollect(param);
                    }
                } else {
                    if (state == 1) {
                        CancelCollectParams params = new CancelCollectParams();
                        params.setContentIds(item.getId());
                        presenter.cancelCollect(params);
                    } else {
                        AddCollectParams params = new AddCollectParams();
                        params.setContentId(item.getId());
                        presenter.addCollect(params);
                    }
                }
            }

            @Override
            public void onShareSheetDismissed() {
                // Counts one share each time the sheet closes. A count of 7 becomes 8, is posted
                // to other screens and is applied here through handleState, because
                // changeItemState drops events carrying this activityFlag.
                MediaBean mediaBean = item.getMediaBean();
                int shareCount = mediaBean.getShareCount() + 1;
                mediaBean.setShareCount(shareCount);
                PaiPraiseStateEvent event = new PaiPraiseStateEvent();
                event.setId(item.getId());
                event.setShareCount(shareCount);
                postStateEvent(event);
                handleState(event);
            }
        });
        ShareHelper.getInstance().showShareWithCallback(this, info, () -> {
            confirmDeleteForShare(mediaBean, position);
        }, true, false);
    }

    /**
     * Asks before deleting from the share sheet. On confirm, deleteItemAfterConfirm removes the
     * item and closes the sheet.
     */
    private void confirmDeleteForShare(MediaBean mediaBean, int position) {
        MineCommonDialogFragment mineCommonDialogFragment =
                MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.builder()
                        .setContent(getString(R.string.string_confirm_to_delete)));
        mineCommonDialogFragment.setOnConfirm(() -> {
            deleteItemAfterConfirm(mediaBean, position);
        });
        mineCommonDialogFragment.show(getSupportFragmentManager());
    }

    private void deleteItemAfterConfirm(MediaBean mediaBean, int position) {
        deletePaiItem(mediaBean, position);
        ShareHelper.getInstance().dismissShareDialog();
    }

    /**
     * Menu for items in state 5. Picking delete opens a confirmation, and confirming deletes the
     * item and closes both dialogs.
     */
    private void showDeleteMenu(int position, MediaBean mediaBean) {
        DeleteDialog deleteDialog = new DeleteDialog(this);
        deleteDialog.show();
        deleteDialog.setListener(() -> showDeleteDialogAndDismiss(mediaBean, position, deleteDialog));
    }

    private void showDeleteDialogAndDismiss(MediaBean mediaBean, int position, DeleteDialog deleteDialog) {
        MineCommonDialogFragment mineCommonDialogFragment =
                MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.builder()
                        .setContent(getString(R.string.string_confirm_to_delete)));
        mineCommonDialogFragment.setOnConfirm(() -> {
            deletePaiAndDismiss(mediaBean, position, deleteDialog, mineCommonDialogFragment);
        });
        mineCommonDialogFragment.show(getSupportFragmentManager());
    }

    private void deletePaiAndDismiss(MediaBean mediaBean, int position, DeleteDialog deleteDialog,
                                     MineCommonDialogFragment mineCommonDialogFragment) {
        deletePaiItem(mediaBean, position);
        deleteDialog.dismiss();
        mineCommonDialogFragment.dismiss();
    }

    /**
     * Confirmation used by the delete-only dialog of states 2 and 4; it takes the same steps as
     * showDeleteDialogAndDismiss.
     */
    private void showDeleteConfirm(MediaBean mediaBean, int position, DeleteDialog deleteDialog) {
        MineCommonDialogFragment mineCommonDialogFragment =
                MineCommonDialogFragment.newInstance(MineCommonDialogFragment.DialogBuilder.builder()
                        .setContent(getString(R.string.string_confirm_to_delete)));
        mineCommonDialogFragment.setOnConfirm(() -> {
            deleteAfterConfirm(mediaBean, position, deleteDialog, mineCommonDialogFragment);
        });
        mineCommonDialogFragment.show(getSupportFragmentManager());
    }

    private void deleteAfterConfirm(MediaBean mediaBean, int position, DeleteDialog deleteDialog,
                                    MineCommonDialogFragment mineCommonDialogFragment) {
        deletePaiItem(mediaBean, position);
        deleteDialog.dismiss();
        mineCommonDialogFragment.dismiss();
    }

    // 页面滑动监听
    class PageChangeListener extends ViewPager2.OnPageChangeCallback {
        // 上一次选中的位置
        private int lastSelectedPosition = -1;
        /**
         * Cleared by the first onPageSelected, so only that selection schedules playback itself;
         * later selections play when scrolling goes idle.
         */
        private boolean firstSelect = true;

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // Idle plays the last selected page, so a swipe that comes to rest starts its video. A
            // value of -1 means nothing has been selected yet.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                if (lastSelectedPosition >= 0) {
                    playVideoAtPosition(lastSelectedPosition);
                }
            } else if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                // Settling means a page change is under way, so the bottom sheet is closed first.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }

        @Override
        public void onPageSelected(final int position) {
            super.onPageSelected(position);
            // Reports leaving the previous page before entering the new one. On the first call the
            // previous position is -1, and reportVideoEvent reports only when getItemSafe returns
            // an item.
            reportVideoEvent(lastSelectedPosition, false);
            reportVideoEvent(position, true);
            // 首次选中时通过post延后播放
            if (firstSelect) {
                firstSelect = false;
                // Posting runs playback on a later pass of the main thread instead of inside the
                // selection callback.
                viewPager2.post(() -> {
                    playVideoAtPosition(position);
                });
            }
            lastSelectedPosition = position;
        }
    }

    /**
     * Page-stay tracking: true on entering a page or resuming, false on leaving a page or
     * stopping.
     */
    private void reportVideoEvent(int position, boolean resume) {
        NewsItemBean item = adapter.getItemSafe(position);
        if (item != null) {
            AnalyticsManager.getInstance().trackPageStay(resume, item.getId(), item.getTitle(), item.getUrl(), item.getChannelId(), item.getChannelName());
        }
    }

    // --------------------------监听全部回调--------------------------------

    private void setupListeners() {
        // Registered once here. The adapter listener below routes every item button back into this
        // activity.
        viewPager2.registerOnPageChangeCallback(new PageChangeListener());
        adapter.setListener(new VerticalVideoAdapter.VideoActionListener() {
            @Override
            public void onShareClick(int position) {
                handleItemAction(position);
            }

            @Override
            public void onPlayStart(int position) {
                // Here this is the listener itself, not the activity.
                VideoPlayerUtils.onPlayStarted(this, position);
            }

            @Override
            public void onBackClick(int position) {
                // Posts the current list before releasing the video and leaving, in the same order
                // as the back button in onClick.
                postShortVideoUpdate();
                VideoManager.releaseVideo();
                onBackPressed();
            }

            @Override
            public void onPause(int position) {
                VideoPlayerUtils.onPlayStopped(this, position);
            }

            @Override
            public void onFollowClick(int position) {
                // The result comes back in handleFollowMedia along with these params.
                NewsItemBean item = adapter.getItems().get(position);
                FollowMediaParams params = new FollowMediaParams();
                params.mediaId = item.getMediaBean().getMediaId();
                params.userId = UserInfoManager.getInstance().getUserId();
                presenter.requestFollowMedia(params);
            }

            @Override
            public void onShare(String tag, XYVerticalPlayer player) {
                // Picks up a position saved by onMediaClick or onSeek under this instance's key.
                // It seeks only when nothing is playing and then drops the entry, so a saved
                // position is used once. Example: activityFlag 1234 and tag "42" give the key
                // "123442".
                String key = activityFlag + tag;
                Map<String, Long> actionMap = playProgressCache.getMapLong(key);
                if (actionMap.containsKey(key)) {
                    if (!player.getGSYVideoManager().isPlaying()) {
                        player.setSeekOnStart(actionMap.get(key));
                        playProgressCache.removeEntry(key);
                    }
                }
            }

            @Override
            public void onMediaClick(int position, long progress) {
                // Progress is saved under this instance's key before leaving. onShare
                // can then seek back to it, and only positive positions are kept.
                skipResumeFlag = true;
                Map<String, Long> actionMap = new HashMap<>();
                String key = activityFlag + adapter.getItems().get(position).getId();
                actionMap.put(key, progress);
                if (playProgressCache != null) {
                    if (progress > 0) {
                        playProgressCache.saveActionMap(actionMap, key);
                    }
                }
                NewsRouter.openMediaBean(adapter.getItems().get(position).getMediaBean());
            }

            @Override
            public void onPraiseClick(int position) {
                NewsItemBean item = adapter.getItems().get(position);
                // Records the touched position as current. The praise result is matched by id in
                // the handle methods, not by this index.
                currentPosition = position;
                // Media items use the media praise calls and the media bean's flag; other items
                // use the article praise calls and the article's flag. A flag of 1 sends cancel
                // and any other value sends add.
                if (item.isSubscribe()) {
                    AddPraiseParams addPraiseParams = new AddPraiseParams();
                    addPraiseParams.setContentId(item.getId());
                    if (item.getMediaBean().getIsPraise() == 1) {
                        presenter.mediaDelPraise(addPraiseParams);
                    } else {
                        presenter.mediaAddPraise(addPraiseParams);
                    }
                } else {
                    NewsAddPraiseParams newsAddPraiseParams = new NewsAddPraiseParams();
                    newsAddPraiseParams.setId(item.getId());
                    if (item.getArticleBean().getIsPraise() == 1) {
                        presenter.cancelPraise(newsAddPraiseParams);
                    } else {
                        presenter.addPraise(newsAddPraiseParams);
                    }
                }
            }

            @Override
            public void onSeek(long progress, int position) {
                // Saves the seek position under the same key that onShare reads. Zero or negative
                // positions are not saved and leave any older entry in place.
                Map<String, Long> actionMap = new HashMap<>();
                String key =
                        activityFlag + adapter.getItems().get(position).getId();
                actionMap.put(key, progress);
                if (playProgressCache != null) {
                    if (progress > 0) {
                        playProgressCache.saveActionMap(actionMap, key);
                    }
                }
            }

            @Override
            public void startTracking() {
                // Turns paging off while the adapter reports a drag, so a vertical drag is not
                // taken as a page change; stopTracking turns it back on.
                viewPager2.setUserInputEnabled(false);
            }

            @Override
            public void stopTracking() {
                viewPager2.setUserInputEnabled(true);
            }
        });
    }

    private void postStateEvent(PaiPraiseStateEvent event) {
        // The flag lets changeItemState skip events that this instance posted.
        event.setActivityFlag(activityFlag);
        EventBus.getDefault().post(event);
    }

    private void postShortVideoUpdate() {
        // Hands the current items, with their updated counts, to listening screens.
        EventBus.getDefault().post(new ShortVideoResultUpdateEvent(adapter.getItems()));
    }

    /**
     * The delete request and PaiDeleteEvent go out before the server answers, and the item is
     * removed here at once. handleDeletePai later posts the remaining list and closes the screen
     * if nothing is left.
     */
    private void deletePaiItem(MediaBean mediaBean, int position) {
        DeletePaiPaiParams deleteParams = new DeletePaiPaiParams();
        deleteParams.setId(mediaBean.getId());
        presenter.deletePaiPai(deleteParams);
        EventBus.getDefault().post(new PaiDeleteEvent(mediaBean.getId()));
        // The last item is removed from the list directly, with explicit notifications; any other
        // position goes through removeItemAt.
        if (position == adapter.getItems().size() - 1) {
            adapter.getItems().remove(position);
            adapter.notifyItemRemoved(position);
            adapter.notifyItemRangeRemoved(position, adapter.getItemCount() - position);
        } else {
            adapter.removeItemAt(position);
        }
    }

    private void registerNetListener() {
        // Only one listener is ever created, and onHostResume then starts it receiving changes.
        if (netInfoModule == null) {
            // 网络变化的监听
            netInfoModule = new NetInfoModule(context.getApplicationContext(), new NetInfoModule.NetChangeListener() {
                @Override
                public void changed(String state) {
                    // Acts only while a video plays and only for "WIFI" or "MOBILE". It finds the
                    // item whose id equals the current play tag and passes the state to its
                    // holder: view type 1 for media items, 2 for the others.
                    if (VideoManager.getInstance().isPlaying()) {
                        if (TextUtils.equals(state, "WIFI")) {
                            for (int i = 0; i < adapter.getItems().size(); i++) {
                                NewsItemBean itemBean = adapter.getItems().get(i);
                                if (TextUtils.equals(VideoManager.getInstance().getPlayTag(), itemBean.getId())) {
                                    if (itemBean.isSubscribe()) {
                                        ((MediaVerticalVideoHolder) adapter.getHolder(1, itemBean.getId())).setVideoNetStatus(itemBean.getId(), state);
                                    } else {
                                        ((NormalVerticalVideoHolder) adapter.getHolder(2, itemBean.getId())).setVideoNetStatus(itemBean.getId(), state);
                                    }
                                }
                            }
                        } else if (TextUtils.equals(state, "MOBILE")) {
                            for (int i = 0; i < adapter.getItems().size(); i++) {
                                NewsItemBean itemBean = adapter.getItems().get(i);
                                if (TextUtils.equals(VideoManager.getInstance().getPlayTag(), itemBean.getId())) {
                                    if (itemBean.isSubscribe()) {
                                        ((MediaVerticalVideoHolder) adapter.getHolder(1, itemBean.getId())).setVideoNetStatus(itemBean.getId(), state);
                                    } else {
                                        ((NormalVerticalVideoHolder) adapter.getHolder(2, itemBean.getId())).setVideoNetStatus(itemBean.getId(), state);
                                    }
                                }
                            }
                        }
                    }
                }
            });
            netInfoModule.onHostResume();
        }
    }

    private void requestList() {
        // The list type picks the request. Type 209 loads the user's own list by media, and only
        // when a starting list exists; 210 loads all items; 111 loads the media's content list
        // with content type "13"; any other type requests nothing. Failures of these logics are
        // handled in handleError.
        if (listType == 209) {
            if (shortVideoList == null || shortVideoList.size() < 1) {
                return;
            }
            GetMyPaipaiParams param = new GetMyPaipaiParams();
            param.setPageSize(pageSize);
            param.setPageNum(pageNum);
            param.setMediaId(mediaId);
            presenter.requestMyPaiList(param);
        } else if (listType == 210) {
            ObtainAllPaiParams params = new ObtainAllPaiParams();
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            presenter.requestAllPaiList(params);
        } else if (111 == listType) {
            GetContentListByTypeParams params = new GetContentListByTypeParams();
            params.mediaId = mediaId;
            // 是否归属于自己
            params.isOwner = ownerFlag;
            params.contentTypes = "13";
            params.pageNum = pageNum;
            params.userId = UserInfoManager.getInstance().getUserId();
            presenter.requestMediaNewsList(params);
        }
    }

    private void initRefreshLayout() {
        // Refresh is off and load-more is on, so new pages come only from pulling past the last
        // video.
        ClassicsFooter footer = new ClassicsFooter(context);
        footer.setAccentColor(Color.WHITE);
        footer.setPrimaryColor(Color.BLACK);
        refreshLayout.setRefreshFooter(footer);
        // Keeps the layout from scrolling the pager by itself when a load-more finishes.
        refreshLayout.setEnableScrollContentWhenLoaded(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        // The adapter gets the same detailCache map, so detail results put there are visible to
        // it.
        adapter = new VerticalVideoAdapter(context, detailCache, false, false);
        viewPager2.setAdapter(adapter);
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        // Has to follow adapter creation, since the listener is set on the adapter.
        setupListeners();
    }

    /**
     * Linear search by id. When no item matches, it returns a new empty bean instead of null.
     */
    public NewsItemBean getCurrentItemBean(String id) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean itemBean = adapter.getItems().get(i);
            if (TextUtils.equals(id, itemBean.getId())) {
                return itemBean;
            }
        }
        return new NewsItemBean();
    }

    // --------------------------实现全部回调--------------------------------

    @Override
    public void handleDelMedia(CommonResponse response) {

    }

    @Override
    public void handleAddCollect(CommonResponse response, String contentId) {
        // Updates only the article's flag for non-media items. Unlike the media variant, no event
        // goes to other screens.
        ToastUtils.show(getString(R.string.coll_success));
        NewsItemBean itemBean = getCurrentItemBean(contentId);
        itemBean.getArticleBean().setIsCollect(1);
        AnalyticsManager.getInstance().trackCollect(true, itemBean.getId(), itemBean.getTitle(), itemBean.getUrl(), itemBean.getChannelId(), itemBean.getChannelName());
    }

    @Override
    public void handleMediaAddCollect(CommonResponse response, String contentId) {
        // Updates the media flag, then posts a collect event and a state event so other screens
        // match.
        ToastUtils.show(getString(R.string.coll_success));
        NewsItemBean itemBean = getCurrentItemBean(contentId);
        itemBean.getMediaBean().setIsCollect(1);
        AnalyticsManager.getInstance().trackCollect(true, itemBean.getId(), itemBean.getTitle(), itemBean.getUrl(), itemBean.getChannelId(), itemBean.getChannelName());
        EventBus.getDefault().post(new PaiCollectEvent(1, contentId));
        // 通知其他页面
        PaiPraiseStateEvent event = new PaiPraiseStateEvent();
        event.setIsCollect(1);
        event.setId(contentId);
        postStateEvent(event);
    }

    @Override
    public void handleCancelCollect(CommonResponse response, String contentId) {
        // Reverse of handleAddCollect: clears the article flag and tracks an un-collect.
        ToastUtils.show(getString(R.string.coll_cancel));
        NewsItemBean itemBean = getCurrentItemBean(contentId);
        itemBean.getArticleBean().setIsCollect(0);
        AnalyticsManager.getInstance().trackCollect(false, itemBean.getId(), itemBean.getTitle(), itemBean.getUrl(), itemBean.getChannelId(), itemBean.getChannelName());
    }

    @Override
    public void handleMediaDelCollect(CommonResponse response, String contentId) {
        // Reverse of handleMediaAddCollect, posting 0 in both events.
        ToastUtils.show(getString(R.string.coll_cancel));
        NewsItemBean itemBean = getCurrentItemBean(contentId);
        itemBean.getMediaBean().setIsCollect(0);
        AnalyticsManager.getInstance().trackCollect(false, itemBean.getId(), itemBean.getTitle(), itemBean.getUrl(), itemBean.getChannelId(), itemBean.getChannelName());
        EventBus.getDefault().post(new PaiCollectEvent(0, contentId));
        // 通知其他页面
        PaiPraiseStateEvent event = new PaiPraiseStateEvent();
        event.setIsCollect(0);
        event.setId(contentId);
        postStateEvent(event);
    }

    @Override
    public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
        // Finds the item whose article id equals the returned id, raises its count through
        // addPraise(true) and sets its flag. The break stops at the first match.
        if (newsPraiseBean != null) {
            String praiseId = newsPraiseBean.getId();
            if (!TextUtils.isEmpty(praiseId)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsItemBean item = adapter.getItems().get(i);
                    NewsArticleBean newsArticleBean = item.getArticleBean();
                    if (newsArticleBean != null && newsArticleBean.getId().equals(praiseId)) {
                        adapter.getItems().get(i).getArticleBean().setPraiseCount(newsArticleBean.addPraise(true));
                        adapter.getItems().get(i).getArticleBean().setIsPraise(1);
                        AnalyticsManager.getInstance().trackNewsPraise(item.getId(), item.getTitle(), item.getUrl(), item.getChannelId(), item.getChannelName());
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean newsPraiseBean) {
        // Same search as handleAddPraise, lowering the count with addPraise(false); no tracking
        // call is made.
        if (newsPraiseBean != null) {
            String praiseId = newsPraiseBean.getId();
            if (!TextUtils.isEmpty(praiseId)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsArticleBean newsArticleBean = adapter.getItems().get(i).getArticleBean();
                    if (newsArticleBean != null && newsArticleBean.getId().equals(praiseId)) {
                        adapter.getItems().get(i).getArticleBean().setPraiseCount(newsArticleBean.addPraise(false));
                        adapter.getItems().get(i).getArticleBean().setIsPraise(0);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void handleMediaAddPraise(NewsPraiseBean newsPraiseBean) {
        // Finds the media bean by id and raises its count and flag. It then posts the new state to
        // other screens and applies it to the holder here through handleState, since
        // changeItemState filters out this screen's own events.
        if (newsPraiseBean != null) {
            String praiseId = newsPraiseBean.getId();
            if (!TextUtils.isEmpty(praiseId)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    NewsItemBean item = adapter.getItems().get(i);
                    MediaBean mediaBean = item.getMediaBean();
                    if (mediaBean != null && TextUtils.equals(mediaBean.getId(), praiseId)) {
                        mediaBean.setPraiseCount(mediaBean.addPraise(true));
                        mediaBean.setIsPraise(1);
                        AnalyticsManager.getInstance().trackNewsPraise(item.getId(), item.getTitle(), item.getUrl(), item.getChannelId(), item.getChannelName());
                        adapter.getItems().get(i).setMediaBean(mediaBean);
                        // 通知其他页面
                        PaiPraiseStateEvent event = new PaiPraiseStateEvent();
                        event.setIsPraise(1);
                        event.setId(mediaBean.getId());
                        event.setPraiseCount(mediaBean.getPraiseCount());
                        postStateEvent(event);
                        handleState(event);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void handleMediaDelPraise(NewsPraiseBean newsPraiseBean) {
        // Mirror of handleMediaAddPraise, with flag 0 and addPraise(false).
        if (newsPraiseBean != null) {
            String praiseId = newsPraiseBean.getId();
            if (!TextUtils.isEmpty(praiseId)) {
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    MediaBean mediaBean = adapter.getItems().get(i).getMediaBean();
                    if (mediaBean != null && TextUtils.equals(mediaBean.getId(), praiseId)) {
                        mediaBean.setPraiseCount(mediaBean.addPraise(false));
                        mediaBean.setIsPraise(0);
                        // 通知其他页面
                        PaiPraiseStateEvent event = new PaiPraiseStateEvent();
                        event.setIsPraise(0);
                        event.setId(mediaBean.getId());
                        event.setPraiseCount(mediaBean.getPraiseCount());
                        postStateEvent(event);
                        handleState(event);

                        break;
                    }
                }
            }
        }
    }

    @Override
    public void handleMediaDetail(MediaBean detailBean) {
        // Refreshes only the page now showing, with payload 100, whichever item the response
        // belongs to.
        if (adapter != null) {
            int currentItem = viewPager2.getCurrentItem();
            // The result is stored under its own id, so a late response still lands on the right
            // item.
            detailCache.put(detailBean.getId(), detailBean);
            adapter.notifyItemChanged(currentItem, 100);
        }
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult newsDetailResult) {
        if (adapter != null) {
            // Stored under the article result's id. As in handleMediaDetail, only the current page
            // is refreshed.
            ArticleDetailResult detailBean = newsDetailResult.getArticleDetailResult();
            detailCache.put(detailBean.getId(), detailBean);
            int currentItem = viewPager2.getCurrentItem();
            adapter.notifyItemChanged(currentItem, 100);
        }
    }

    @Override
    public void handleDeletePai(CommonResponse response) {
        // On success, the remaining items and the current page go out to other screens. Whether or
        // not it succeeded, an empty adapter closes the screen.
        if (response != null && response._success) {
            EventBus.getDefault().post(new PaiDeleteEvent(adapter.getItems(), pageNum));
        }
        if (adapter.getItemCount() == 0) {
            finish();
        }
    }

    @Override
    public void handlePaiList(NewsContentResult newsContentResult) {
        // Finishes the loading indicator first, so an empty page still stops it but leaves the
        // items and the no-more-data state as they were. Example: with totalPages 3, loading page
        // 3 makes the footer show no more data.
        hideLoading();
        if (newsContentResult.getList().size() > 0) {
            adapter.updateItems(pageNum == 1, newsContentResult.getList());
            if (pageNum >= totalPages) {
                refreshLayout.setNoMoreData(true);
            }
        }
    }

    @Override
    public void handleError(boolean isLocalData, String tag, int errCode, String errrMsg) {
        // The tag is the class name of the logic that failed, and each branch handles only its own
        // request kind; other tags are ignored.
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(tag)
                || GetMyPaipaiListLogic.class.getName().equals(tag)
                || ObtainAllPaiLogic.class.getName().equals(tag)
                || GetMediaNewsListByTypeLogic.class.getName().equals(tag)) {
            hideLoading();
            ToastUtils.show(errrMsg);
            // A failed load-more gives its page back, so the next load-more asks for it again.
            if (pageNum > 1) {
                pageNum--;
            }
        } else if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(tag)) {
            // When the properties request fails, the starting list is shown as it came and then
            // cleared, so a second failure does not add it again.
            hideLoading();
            if (shortVideoList != null && !shortVideoList.isEmpty()) {
                adapter.updateItems(pageNum == 1, shortVideoList);
                shortVideoList.clear();
            }
        } else if (NewsAddPraiseLogic.class.getName().equalsIgnoreCase(tag)) {
            ToastUtils.show(errrMsg);
        } else if (NewsCancelPraiseLogic.class.getName().equalsIgnoreCase(tag)) {
            ToastUtils.show(errrMsg);
        } else if (DeletePaiPaiLogic.class.getName().equals(tag)) {
            ToastUtils.show(errrMsg);
        } else if (PublishPaiPaiLogic.class.getName().equals(tag)) {
            // Publishing failed, so the loading dialog closes and pendingPublishId is cleared. A
            // late handlePublishPaiPai then does nothing beyond dismissing the dialog.
            ToastUtils.show(errrMsg);
            LoadingDialogUtils.dismissLoadingDialog();
            pendingPublishId = "";
        }
    }

    /**
     * Applies a state event to every item with the event's id. Comment and praise counts below 0
     * are skipped, and a share count has to be above 0. Each update changes the bean and redraws
     * the holder found for view type 1, which is cast to the media holder type.
     */
    public void handleState(PaiPraiseStateEvent event) {
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean itemBean = adapter.getItems().get(i);
            if (TextUtils.equals(itemBean.getId(), event.getId())) {
                MediaBean mediaBean = itemBean.getMediaBean();
                if (event.getCommentCount() >= 0) {
                    mediaBean.setCommentCount(event.getCommentCount());
                    MediaVerticalVideoHolder mediaHolder = (MediaVerticalVideoHolder) adapter.getHolder(1, event.getId());
                    mediaHolder.initComment(event.getId(), event.getCommentCount(), mediaBean.getIsComment(),
                            mediaBean.getIsShield());
                }
                if (event.getPraiseCount() >= 0) {
                    mediaBean.setPraiseCount(event.getPraiseCount());
                    mediaBean.setIsPraise(event.getIsPraise());
                    MediaVerticalVideoHolder mediaHolder = (MediaVerticalVideoHolder) adapter.getHolder(1, event.getId());
                    mediaHolder.changePraise(mediaBean.getId(), event.getIsPraise(), event.getPraiseCount());
                }
                if (event.getShareCount() > 0) {
                    mediaBean.setShareCount(event.getShareCount());
                    MediaVerticalVideoHolder mediaHolder = (MediaVerticalVideoHolder) adapter.getHolder(1, event.getId());
                    mediaHolder.initShare(event.getShareCount(), event.getId());
                }
            }
        }
    }

    @Override
    public void setPresenter(MediaShortVideoWrapper.Presenter presenter) {

    }

    public void hideLoading() {
        // finishRefreshOrLoad chooses the refresh or load-more finish by pageNum.
        finishRefreshOrLoad();
    }

    public void noMoreData(boolean noMoreData) {
        // Read only by finishRefreshOrLoad.
        hasNoMoreData = noMoreData;
    }

    @Override
    public void onBackPressed() {
        // VideoManager gets the press first; when it handles it, the activity stays open.
        if (VideoManager.handleBackPressed(context)) {
            return;
        }
        super.onBackPressed();
    }

    @OnClick({R.id.back, R.id.share})
    public void onClick(View view) {
        final int id = view.getId();
        // The top bar's share button acts on the page now showing. Back does the same as the
        // item's back button.
        if (id == R.id.share) {
            handleItemAction(viewPager2.getCurrentItem());
        } else if (id == R.id.back) {
            postShortVideoUpdate();
            VideoManager.releaseVideo();
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Shutdown order: stop playback, drop the presenter, stop network listening, remove the
        // stored progress for the page now showing, then unregister from EventBus and restore the
        // player managers. The size check keeps the lookup at the current item from running on an
        // empty list.
        VideoManager.releaseVideo();
        if (this.presenter != null) {
            presenter.destroy();
            this.presenter = null;
        }
        if (netInfoModule != null) {
            netInfoModule.onHostPause();
        }
        if (adapter.getItems().size() > 0) {
            saveProgress(adapter.getItems().get(viewPager2.getCurrentItem()).getId());
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        releasePlayerManagers();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Any key press posts the current list, and this happens before super handles the key, so
        // a hardware back sends updates before leaving.
        postShortVideoUpdate();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Records whether a video was playing, so onResume resumes only a video that this pause
        // stopped.
        resumePlaying = VideoManager.getInstance().isPlaying();
        if (resumePlaying) {
            VideoManager.pauseVideo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onMediaClick sets this flag, so returning from the media page skips exactly one automatic
        // resume.
        if (skipResumeFlag) {
            skipResumeFlag = false;
        } else {
            if (resumePlaying) {
                VideoManager.resumeVideo();
            }
        }
        // Reports entering the current page on every resume, paired with the leave report in
        // onStop.
        reportVideoEvent(viewPager2.getCurrentItem(), true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers on each start if not yet registered, and unregisters only in onDestroy, so
        // events still arrive while the screen is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // 初始化播放器
        initPlayerManagers();
    }

    @Override
    protected void onStop() {
        super.onStop();
        reportVideoEvent(viewPager2.getCurrentItem(), false);
    }

    // 移除该条目在本页保存的播放进度
    private void saveProgress(String currentItemTag) {
        // Removes the stored entry, keyed by activityFlag followed by the tag; for example, 1234
        // and "42" give "123442". Before playProgressCache exists it does nothing.
        if (playProgressCache != null) {
            playProgressCache.removeEntry(activityFlag + currentItemTag);
        }
    }

    protected void finishRefreshOrLoad() {
        // Page 1 ends the refresh animation and later pages end the load-more one. hasNoMoreData
        // picks the variants that also mark the list as complete.
        if (pageNum == 1) {
            if (hasNoMoreData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (hasNoMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        // Before initView2 creates the adapter there is nothing to update.
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean itemBean = adapter.getItems().get(i);
            // Only media items of the followed media take the new flag. The full list is redrawn
            // only when this screen is not on top.
            if (itemBean.getMediaBean() != null && itemBean.isSubscribe()) {
                if (TextUtils.equals(event.getMediaId(), itemBean.getMediaBean().getMediaId())) {
                    itemBean.getMediaBean().setIsSubScribe(event.getIsSubscribe());
                    if (!isTopActivity()) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemState(PaiPraiseStateEvent event) {
        // Skips events this instance posted, since those were already applied where they were
        // posted.
        if (activityFlag == event.getActivityFlag()) {
            return;
        }
        handleState(event);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleFollowMedia(CommonResponse response, FollowMediaParams params) {
        // Marks every item of the followed media as subscribed. The page now showing updates its
        // holder directly, and other pages are redrawn through notifyItemChanged. Items without a
        // media bean are skipped.
        String mediaId = params.getMediaId();
        if (!TextUtils.isEmpty(mediaId)) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                if (i == viewPager2.getCurrentItem()) {
                    MediaBean mediaBean = adapter.getItems().get(i).getMediaBean();
                    if (mediaBean == null) {
                        continue;
                    }
                    if (mediaBean.getMediaId().equals(mediaId)) {
                        mediaBean.setIsSubScribe(1);
                        ((MediaVerticalVideoHolder) adapter.getHolder(1, mediaBean.getId())).changeFollowState(true, mediaBean.getId());
                    }
                } else {
                    MediaBean mediaBean = adapter.getItems().get(i).getMediaBean();
                    if (mediaBean == null) {
                        continue;
                    }
                    if (mediaBean.getMediaId().equals(mediaId)) {
                        mediaBean.setIsSubScribe(1);
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public void handleOtherSiteInfo(OtherSiteResult result, String otherSite) {
        // Attaches the site result to every item from that site. Content type 13 compares the
        // media bean's site id and other types compare the article's; each match is redrawn with
        // payload 1.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean data = adapter.getItems().get(i);
            if (data.getContentType() == 13) {
                MediaBean mediaBean = data.getMediaBean();
                if (mediaBean != null && TextUtils.equals(otherSite, mediaBean.getSiteId())) {
                    data.setOtherSiteResult(result);
                    adapter.notifyItemChanged(i, 1);
                }
            } else {
                NewsArticleBean article = data.getArticleBean();
                if (article != null && TextUtils.equals(otherSite, article.getSiteId())) {
                    data.setOtherSiteResult(result);
                    adapter.notifyItemChanged(i, 1);
                }
            }
        }
    }

    @Override
    public void handlePublishPaiPai(CommonResponse reponse) {
        // The loading dialog closes in every case; the rest runs only when publishItem recorded an
        // id. Matching items get state 3, which handleItemAction later routes to the share sheet.
        // The server message is shown and PublishSuccessEvent tells other screens before the id is
        // cleared.
        LoadingDialogUtils.dismissLoadingDialog();
        if (!TextUtils.isEmpty(pendingPublishId)) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                MediaBean mediaBean = adapter.getItems().get(i).getMediaBean();
                if (mediaBean != null) {
                    if (TextUtils.equals(pendingPublishId, mediaBean.getId())) {
                        mediaBean.setState(3);
                        adapter.getItems().get(i).setMediaBean(mediaBean);
                    }
                }
            }
            ToastUtils.show(reponse._response);
            EventBus.getDefault().post(new PublishSuccessEvent(pendingPublishId));
            pendingPublishId = "";
        }
    }
}
