/*
 * Shows a two-column grid of short videos, in one of two modes. Type 209 lists one media's own
 * videos; any other type lists all videos, optionally filtered by keyword. onPresenterStarted
 * reads the arguments, initView creates the presenter and starts the first refresh, and both
 * refresh and load-more go through requestPaiList, whose answers come back in handlePaiList or
 * handleError. The entrance button starts a chain: the can-publish check, an optional privacy
 * popup and media-id registration, a user-info fetch, permissions, a picker dialog, then
 * PictureSelector. onActivityResult then passes the chosen video path to the short-video route.
 * EventBus handlers keep shown items in step with publish, delete, collect, praise and refresh
 * events.
 */
package com.dravator.basic.subscribe.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.SelectMediaDialog;
import com.dravator.basic.common.widget.divider.GridSpacingDivider;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseSmartRefreshFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.PermissionHelper;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic;
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.MediaChangeEvent;
import com.dravator.basic.dao.model.events.PaiCollectEvent;
import com.dravator.basic.dao.model.events.PaiDeleteEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.PaiRefreshEvent;
import com.dravator.basic.dao.model.events.PublishSuccessEvent;
import com.dravator.basic.dao.model.params.alrecord.GetMyPaipaiParams;
import com.dravator.basic.dao.model.params.subscribe.CommonParams;
import com.dravator.basic.dao.model.params.subscribe.ObtainAllPaiParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.CanPaiPaiResponse;
import com.dravator.basic.dao.model.response.subscribe.MediaIdCreateResponse;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.alrecord.PaiListPresenter;
import com.dravator.basic.dao.utils.ReadHistory;
import com.dravator.basic.dao.wrapper.alrecord.PaiListWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.activity.MediaShortVideoListActivity;
import com.dravator.basic.subscribe.adapter.PaiAdapter;
import com.dravator.basic.subscribe.widget.PaiPaiPrivacyPop;
import com.dravator.luck.picture.lib.PictureSelector;
import com.dravator.luck.picture.lib.config.PictureMimeType;
import com.dravator.luck.picture.lib.entity.LocalMedia;
import com.dravator.luck.picture.lib.tools.PictureFileUtils;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

import app.analytics.AnalyticsManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/subscribe/PaiFragment")
public class PaiFragment extends BaseSmartRefreshFragment implements PaiListWrapper.View
        , BaseClickAdapter.OnItemViewClickListener
        , BaseClickAdapter.OnItemClickListener2 {

    /**
     * Set from the "channel" argument by the injector; used only for channel-stay analytics, and a
     * null value skips them.
     */
    @Autowired(name = "channel")
    public ChannelBean mChannel;
    private PaiAdapter paiAdapter;
    /**
     * Comes from the "bundle" argument, or from the logged-in user when there is none; replaced by
     * MediaChangeEvent in mode 209.
     */
    private String mediaId;
    /**
     * Empty or null shows the entrance button and selects empty state 9; non-empty hides the
     * button, selects state 7 and filters the all-list request.
     */
    private String keyword;
    private String channelId, channelAlias, jsonPath;
    /**
     * List mode; createAdapter turns every value except 209 and 210 into 111, and only 209 takes
     * the own-list request path.
     */
    private int type;
    /**
     * Last total reported by the server, forwarded to the player screen as "pages".
     */
    private int totalCount;
    private ImageView entranceView;
    private PaiListWrapper.Presenter presenter;
    /**
     * One instance reused for every mode-209 request, so the mediaId set by mediaChange carries
     * over to later pages.
     */
    private GetMyPaipaiParams paipaiParams;
    private long lastRequestTime;
    /**
     * Built on the first refused can-publish answer and reused afterwards.
     */
    private PaiPaiPrivacyPop privacyPop;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pai_list;
    }

    @Override
    protected void onPresenterStarted() {
        // Arguments are read before super.onPresenterStarted(), which creates the adapter, so
        // type, keyword and mediaId are already set for createAdapter and everything after it.
        if (getArguments() != null && getArguments().getBundle("bundle") != null) {
            Bundle bundle = getArguments().getBundle("bundle");
            mediaId = bundle.getString("mediaId");
            type = bundle.getInt("type");
            channelId = bundle.getString("channelId");
            channelAlias = bundle.getString("channel_alias");
            jsonPath = bundle.getString("json_path");
            keyword = bundle.getString("keyword");
        } else {
            mediaId = UserInfoManager.getInstance().getMediaId();
        }
        super.onPresenterStarted();
    }

    @SuppressLint("RestrictedApi")
    @Override
    protected void initView() {
        super.initView();

        entranceView = rootView.findViewById(R.id.iv_pai_entrance);
        // Otherwise the button keeps its layout default; the same condition gates the scroll
        // listener below.
        if (TextUtils.isEmpty(keyword) && AppThemeInstance.getInstance().isOpenPaiPai()) {
            entranceView.setVisibility(View.VISIBLE);
        }
        if (AppThemeInstance.getInstance().isBlueTheme()) {
            entranceView.setImageResource(R.mipmap.ic_pai_entrance_blue);
        } else {
            entranceView.setImageResource(R.mipmap.ic_pai_entrance_red);
        }
        entranceView.setOnClickListener(this::onEntranceClick);
        // Hides the entrance button while the list moves and shows it again once scrolling is
        // idle, so it never covers items in motion.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (TextUtils.isEmpty(keyword) && AppThemeInstance.getInstance().isOpenPaiPai()) {
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        entranceView.setVisibility(View.GONE);
                    } else {
                        entranceView.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The presenter and paipaiParams must exist before onRefresh, because requestPaiList uses
        // both.
        presenter = new PaiListPresenter(getContext(), this);
        presenter.start();
        paipaiParams = new GetMyPaipaiParams();
        // Shows the empty layout with state code 2 in place of the list until the first answer
        // arrives.
        setLoadState(View.VISIBLE, 2, "");
        onRefresh();
        emptyLayout.setOnClickListener(this::onRetryClick);
    }

    /**
     * Three outcomes: logged out opens login; logged in without a bound phone opens the bind-phone
     * route; otherwise the server is asked whether the user may publish, and the answer lands in
     * handleCanPaipai.
     */
    private void onEntranceClick(View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (UserInfoManager.getInstance().isLoggedIn()) {
            if (UserInfoManager.getInstance().isPhoneBound()) {
                presenter.requestCanPaiPai(new CommonParams());
            } else {
                ARouter
                        .getInstance()
                        .build("/me/bindPhone")
                        .navigation();
            }
        } else {
            NewsRouter.openLogin(context);
        }
    }

    private void onRetryClick(View view) {
        setLoadState(View.VISIBLE, 2, "");
        onRefresh();
    }

    /**
     * Runs after onPresenterStarted has read type; for example, no arguments leaves type 0, which
     * becomes 111, while 209 is kept.
     */
    @Override
    protected BaseClickAdapter createAdapter() {
        if (type != 209 && type != 210) {
            type = 111;
        }
        paiAdapter = new PaiAdapter(getContext());
        paiAdapter.setListType(type);
        paiAdapter.setItemViewClickListener(this);
        paiAdapter.setItemClickListener(this);
        return paiAdapter;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    /**
     * Both paging entry points call the base class first, then read pageNum in requestPaiList.
     */
    @Override
    protected void loadNextPage() {
        super.loadNextPage();
        requestPaiList();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        requestPaiList();
    }

    private void requestPaiList() {
        // Mode 209 sends the shared params with page and mediaId; every other mode builds fresh
        // params with keyword and page.
        if (type == 209) {
            lastRequestTime = paipaiParams.getCurrentTimeMillis();
            paipaiParams.setPageNum(pageNum);
            paipaiParams.setMediaId(mediaId);

            presenter.requestMyPaiList(paipaiParams);
        } else {
            ObtainAllPaiParams params = new ObtainAllPaiParams();
            params.setKeyword(keyword);
            params.setPageNum(pageNum);

            lastRequestTime = params.getCurrentTimeMillis();
            presenter.requestAllPaiList(params);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mediaChange(MediaChangeEvent event) {
        // Only the own-list mode follows a media switch; the field and the shared params are both
        // updated before reloading.
        if (209 == type) {
            mediaId = event.getMediaId();
            paipaiParams.setMediaId(mediaId);
            onRefresh();
        }
    }

    /**
     * Left empty because initView assigns the presenter directly.
     */
    @Override
    public void setPresenter(PaiListWrapper.Presenter presenter) {

    }

    @Override
    public void handleError(boolean tokenError, String className, int errorCode, String errorMessage) {
        // Failures of either list request show error state 3 only when no items are held, and stop
        // both the refresh and load-more spinners; failures of any other request only raise a
        // toast.
        if (TextUtils.equals(GetMyPaipaiListLogic.class.getName(), className)
                || TextUtils.equals(ObtainAllPaiLogic.class.getName(), className)) {
            setLoadState(paiAdapter.getItemCount() <= 0 ? View.VISIBLE : View.GONE,
                    3, "");
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            ToastUtils.show(errorMessage);
        }
    }

    @Override
    public void handlePaiList(NewsContentResult result) {
        // Page 1 replaces the items and later pages append, so the page number decides whether old
        // results survive.
        totalCount = result.getTotal();
        paiAdapter.updateItems(pageNum == 1, result.getList());
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        setLoadState(paiAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE,
                TextUtils.isEmpty(keyword) ? 9
                        : 7, "");
        // Paging stops once the held items reach the total; for example, 20 items held of 45 keeps
        // load-more on, while 45 of 45 turns it off.
        refreshLayout.setNoMoreData(paiAdapter.getItems().size() >= result.getTotal());
    }

    /**
     * Part of the publish chain: after the fresh user info is saved, permissions are requested,
     * and a grant opens the picker.
     */
    @Override
    public void handleUserInfo(UserInfoBean bean) {
        UserInfoManager.getInstance().saveUserInfo(bean);
        requestCameraPermissions();
    }

    /**
     * After a media id is registered, the chain continues with a user-info fetch, as for an
     * allowed publish.
     */
    @Override
    public void handleRegisterMediaId(MediaIdCreateResponse r) {
        requestUserInfoDetail();
    }

    @Override
    public void handleCanPaipai(CanPaiPaiResponse r) {
        // Any status other than 200 shows the privacy popup instead of continuing.
        if (r.status == 200) {
            requestUserInfoDetail();
        } else {
            if (privacyPop == null) {
                // The popup is three quarters of the screen wide, for example 810 px on a 1080 px
                // screen, and outside touches do not close it.
                privacyPop = new PaiPaiPrivacyPop(getActivity(),
                        ScreenUtils.getScreenWidth(getActivity()) * 3 / 4,
                        WindowManager.LayoutParams.WRAP_CONTENT
                );
                privacyPop.setPopupGravity(Gravity.CENTER);
                privacyPop.setOutSideDismiss(false);
                privacyPop.setOnConfirmListener(this::onPrivacyConfirmClick);
            }
            // Guards against showing the popup twice when several refusals arrive.
            if (!privacyPop.isShowing()) {
                privacyPop.showPopupWindow();
            }
        }
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        // The whole list plus the page state is handed over, so the player screen can continue
        // from the same position and page.
        NewsItemBean newsItemBean = (NewsItemBean) item;
        ReadHistory.getInstance().addHistory(newsItemBean);
        Bundle bundle = new Bundle();
        bundle.putString("channelId", channelId);
        bundle.putString("channel_alias", channelAlias);
        bundle.putString("mediaId", mediaId);
        bundle.putParcelableArrayList("short_video_list", (ArrayList<? extends Parcelable>) paiAdapter.getItems());
        bundle.putInt("page_num", pageNum);
        bundle.putInt("pages", totalCount);
        bundle.putInt("type", type);
        bundle.putInt("mPosition", position);
        // A floating window is closed before the player opens.
        if (FloatWindowUtils.isShowing()) {
            FloatWindowUtils.dismiss();
        }
        MediaShortVideoListActivity.startAction(activity, bundle);
        // Posts an integral event and records the click for analytics after the player is started.
        EventBus.getDefault().post(new AddIntegralEvent(newsItemBean.getId(), newsItemBean.getContentType(), 0));
        AnalyticsManager.getInstance().trackNewsListClick(newsItemBean.getId(),
                newsItemBean.getTitle(), channelId, channelAlias);
    }

    @Override
    public void itemViewClick(BaseClickAdapter baseAdapter, View view, int position) {
        NewsItemBean item = (NewsItemBean) paiAdapter.getItem(position);
        // Only the edit icon reacts. States 2, 5 and 3 get their own titles and any other state
        // gets the offline title, with the audit message as content.
        if (view.getId() == R.id.iv_pai_edit) {
            PromptDialogFragment.DialogBuilder builder = new PromptDialogFragment.DialogBuilder();
            switch (item.getMediaBean().getState()) {
                case 2:
                    builder.setTitle(getString(R.string.string_state_un_reviewed));
                    break;
                case 5:
                    builder.setTitle(getString(R.string.string_state_not_pass));
                    break;
                case 3:
                    builder.setTitle(getString(R.string.string_state_reviewed));
                    break;
                default:
                    builder.setTitle(getString(R.string.string_state_under_line));
                    break;
            }
            builder.setContent(item.getMediaBean().getAuditMind());
            PromptDialogFragment.newInstance(builder)
                    .showDialog(getChildFragmentManager());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItem(PublishSuccessEvent event) {
        NewsItemBean itemBean;
        // Every item whose id matches is set to state 3, the state itemViewClick titles as
        // reviewed.
        for (int i = 0; i < paiAdapter.getItems().size(); i++) {
            itemBean = (NewsItemBean) paiAdapter.getItems().get(i);
            if (TextUtils.equals(event.getMediaId(), itemBean.getId())) {
                itemBean.getMediaBean().setState(3);
                paiAdapter.notifyItemChanged(i);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaiDelete(PaiDeleteEvent event) {
        // An event carrying a list replaces all items and adopts its page number; otherwise items
        // are removed by id.
        if (event.getList() != null) {
            pageNum = event.getPageNo();
            paiAdapter.updateItems(true, event.getList());
        } else {
            for (int i = 0; i < paiAdapter.getItems().size(); i++) {
                if (TextUtils.equals(((NewsItemBean) paiAdapter.getItems().get(i)).getId(), event.getId())) {
                    paiAdapter.removeItemAt(i);
                }
            }
        }
        // Recomputes the empty state so that deleting the last item shows the empty layout.
        setLoadState(paiAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE,
                TextUtils.isEmpty(keyword) ?
                        9 : 7, "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaiCollect(PaiCollectEvent event) {
        if (paiAdapter.getItems() != null && paiAdapter.getItems().size() > 0) {
            NewsItemBean itemBean;
            for (int i = 0; i < paiAdapter.getItems().size(); i++) {
                itemBean = (NewsItemBean) paiAdapter.getItems().get(i);
                // Matching is by the media bean's id, not the item id used for publish and delete,
                // and items without a media bean are skipped.
                if (itemBean.getMediaBean() != null && TextUtils.equals(event.getId(), itemBean.getMediaBean().getId())) {
                    itemBean.getMediaBean().setIsCollect(event.getState());
                    paiAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlePaiPraise(PaiPraiseStateEvent event) {
        if (paiAdapter.getItems() != null && paiAdapter.getItems().size() > 0) {
            NewsItemBean itemBean;
            for (int i = 0; i < paiAdapter.getItems().size(); i++) {
                itemBean = (NewsItemBean) paiAdapter.getItems().get(i);
                // Both the praise flag and the count are copied from the event, so the shown
                // number follows the screen that changed it.
                if (itemBean.getMediaBean() != null && TextUtils.equals(event.getId(), itemBean.getMediaBean().getId())) {
                    itemBean.getMediaBean().setIsPraise(event.getIsPraise());
                    itemBean.getMediaBean().setPraiseCount(event.getPraiseCount());
                    paiAdapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFragment(PaiRefreshEvent event) {
        onRefresh();
    }

    /**
     * The start and end calls pair up, so analytics measures the time the channel was on screen.
     */
    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        statChannelPageStart();
    }

    @Override
    protected void onPauseLoaded() {
        super.onPauseLoaded();
        statChannelPageEnd();
    }

    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        statChannelPageStart();
    }

    private void statChannelPageStart() {
        if (mChannel != null) {
            AnalyticsManager.getInstance().trackChannelStay(true, mChannel.getName());
        }
    }

    private void statChannelPageEnd() {
        if (mChannel != null) {
            AnalyticsManager.getInstance().trackChannelStay(false, mChannel.getName());
        }
    }

    private void showPickerDialog() {
        SelectMediaDialog dialog = SelectMediaDialog.newInstance();
        // The lambda parameter type shadows the list-mode field; inside it, type is the picked
        // option.
        dialog.setListener(type -> {
            onPickerOptionSelected(dialog, type);
        });
        dialog.showDialog(getChildFragmentManager());
    }

    // 0 picks a video from the gallery, 1 records one with the camera
    private void onPickerOptionSelected(SelectMediaDialog dialog, int type) {
        if (type == 0) {
            openVideoGallery();
        } else if (type == 1) {
            openVideoCamera();
        }
        dialog.dismiss();
    }

    /**
     * Single selection of one MP4 video; request code 188 is matched in onActivityResult.
     */
    private void openVideoGallery() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .selectionMode(1)
                .imageSpanCount(4)
                .isCamera(false)
                .isZoomAnim(true)
                .compress(true)
                .previewVideo(true)
                .maxSelectNum(1)
                .queryMimeTypeConditions(PictureMimeType.ofMP4())
                .forResult(188);
    }

    /**
     * Records a clip of 1 to 60 seconds; request code 909 is matched in onActivityResult.
     */
    private void openVideoCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofVideo())
                .enableCrop(true)
                .videoMaxSecond(60)
                .videoMinSecond(1)
                .compress(true)
                .forResult(909);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188 || requestCode == 909) {
                // Only the first selected item is used, and an empty selection does nothing.
                ArrayList<LocalMedia> selectList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                if (!selectList.isEmpty()) {
                    Bundle bundle = new Bundle();
                    String videoPath = selectList.get(0).getPath();
                    // Content URIs are resolved to a file path, so the next screen always receives
                    // a path string.
                    if (PictureMimeType.isContent(videoPath)) {
                        videoPath = PictureFileUtils.getPath(context, Uri.parse(videoPath));
                    }
                    bundle.putString("FILE_PATH", videoPath);
                    bundle.putInt("FILE_TYPE", 2);
                    bundle.putInt("FILE_SOURCE", 1);
                    ARouter.getInstance()
                            .build("/subscribe/shortVideoActivity")
                            .withBundle("bundle", bundle)
                            .navigation(context);
                }
            }
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        // One dp of grid spacing, for example 3 px at density 3.
        return new GridSpacingDivider(
                ScreenUtils.dip2px(context, 1.0F));
    }

    private void requestUserInfoDetail() {
        // Reads the id and the value returned by getUs from the stored user info, so a user must
        // already be saved.
        UserInfoBean bean = UserInfoManager.getInstance().getUserInfo();
        UserInfoParams params = new UserInfoParams();
        params.userId = bean.getId();
        params.us = bean.getUs();
        presenter.getUserInfoDetail(params);
    }

    private void requestCameraPermissions() {
        // Asks for camera, audio and storage permissions together; only a grant continues to the
        // picker, while denial or the settings callback ends the chain silently.
        PermissionHelper.requestFragmentStoragePermissions(this, getString(R.string.string_pai),
                new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onSettings() {
                    }

                    @Override
                    public void onGranted() {
                        showPickerDialog();
                    }

                    @Override
                    public void onDenied(boolean forever) {
                    }
                }, Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * visible applies to the empty-state container and the refresh layout gets the opposite;
     * VISIBLE shows the empty layout and hides the list.
     */
    private void setLoadState(int visible, int state, String notice) {
        emptyLayout.setErrorState(state, notice);
        scrollView.setVisibility(visible);
        refreshLayout.setVisibility(visible == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void onPrivacyConfirmClick(View view) {
        // The tag holds a Boolean. True registers a media id, whose answer goes to
        // handleRegisterMediaId, and the popup closes either way.
        if ((Boolean) view.getTag()) {
            presenter.requestMediaId(new CommonParams());
        }
        privacyPop.dismiss();
    }
}
