/*
 * Builds a pull-to-refresh, load-more list fragment whose subclasses supply the adapter and the
 * loadData, onRefresh and onLoadMore hooks. The root view, adapter and list setup are made once
 * per instance and reused when the view is recreated, with adapterReady as the guard. The first
 * load runs when the view exists, the fragment is visible to the user and the adapter is still
 * empty. Load failures go to the EmptyLayout or to the list footer. A list item whose inline video
 * is playing releases that video when it scrolls off screen. While the shared player is playing, a
 * NetInfoModule listener pushes changes between WIFI and MOBILE to that item's holder.
 */
package com.dravator.basic.core.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.github.jdsjlzx.view.CustomRefreshHeader;
import com.shuyu.gsyvideoplayer.utils.NetInfoModule;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.holder.NewsVideoHolder;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.NewsAdapterUtils;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.model.events.NotifyItemChangedEvent;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public abstract class BaseLRecyclerViewFragment<T, K extends XYBaseViewHolder> extends BaseFragment2
    implements BaseClickAdapter.OnItemClickListener2<T>, View.OnClickListener {

    /**
     * Created by createAdapter only once per instance and kept across view recreation; the list
     * itself holds wrapperAdapter, which wraps it.
     */
    protected BaseClickAdapter<T, K> adapter;
    protected LRecyclerViewAdapter wrapperAdapter;
    protected com.github.jdsjlzx.ItemDecoration.DividerDecoration itemDecoration;
    protected CustomRefreshHeader refreshHeader;
    protected View rootView;
    protected Context hostContext;
    protected EmptyLayout emptyLayout;
    protected LRecyclerView recyclerView;
    protected String simpleName = getClass().getSimpleName();

    /**
     * Starts at 1; nothing here changes it, so paging is left to subclasses.
     */
    protected int pageIndex = 1;

    /**
     * Passed to refreshComplete in handleError.
     */
    protected int listPageSize = 10;
    /**
     * Set in onViewCreated and never reset; loading in setUserVisibleHint, onActivityCreated and
     * refreshEvent waits for it.
     */
    protected boolean viewCreated = false;
    private NetInfoModule netInfoModule;
    /**
     * Once true, onCreateView skips all list setup, so a recreated view reuses the cached rootView
     * with its adapter and listeners already attached.
     */
    protected boolean adapterReady = false;
    /**
     * True only during the onRefresh call started from the empty view, so a subclass can tell a
     * user retry from a normal refresh.
     */
    protected boolean retrying = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated once and cached, so later onCreateView calls return the same view tree.
        if (rootView == null) {
            // -1 is the default from getContentView and selects fragment_base; a custom layout
            // must still contain the recyclerview and empty_view ids, because both are used
            // without null checks.
            int layoutId = getContentView() != -1 ? getContentView() : R.layout.fragment_base;
            rootView = inflater.inflate(layoutId, null);
        }
        // The isRegistered check stops a second registration when the view is recreated;
        // unregistering happens in onDestroyView.
        if (isRegisterEventBus()) {
            if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
                org.greenrobot.eventbus.EventBus.getDefault().register(this);
            }
        }
        if (!adapterReady) {
            recyclerView = rootView.findViewById(R.id.recyclerview);
            if (refreshHeader == null) {
                refreshHeader = new CustomRefreshHeader(getContext());
            }
            refreshHeader.setStatus(isHeadStatus());
            recyclerView.setRefreshHeader(refreshHeader);

            emptyLayout = rootView.findViewById(R.id.empty_view);
            // Binding runs after the base views are found and before initRecyclerView, so subclass
            // fields bound here can already be used in createAdapter.
            ButterKnife.bind(this, rootView);
            initRecyclerView();
            // Needs getActivity() to be non-null, because the module is built from the activity's
            // application context.
            initNetInfo();
        }
        return rootView;
    }

    protected void initRecyclerView() {
        // An existing adapter is kept, so the click listener is only attached once.
        if (adapter == null) {
            adapter = createAdapter();
            adapter.setItemClickListener(this);
        }
        // A new wrapper is created on each call and becomes the adapter that onResume reattaches.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        // hostContext is captured in onCreate, so it is already set when the view is built.
        itemDecoration = ItemDecorationUtils.createListDivider(hostContext);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end),
            getString(R.string.list_footer_network_error));
        // Both callbacks go straight to the abstract hooks; the subclass must call refreshComplete
        // or handleError when its request ends.
        recyclerView.setOnLoadMoreListener(this::onLoadMore);
        recyclerView.setOnRefreshListener(this::onRefresh);
        emptyLayout.setOnLayoutClickListener(this);

        adapterReady = true;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                // Release a playing inline video once its item scrolls out, unless it is shown in fullscreen
                GSYVideoView jzvd = (XYVideoPlayer) view.findViewById(R.id.video_view);
                // Nothing happens if the detached item has no video_view, if its player is
                // fullscreen, or if a fullscreen player is showing in the activity; otherwise the
                // shared video is released only when this player is in a playing state.
                if (jzvd != null && !jzvd.isIfCurrentIsFullscreen()) {
                    if (VideoManager.isFullscreenShowing(activity)) {
                        return;
                    }
                    if (jzvd.isInPlayingState()) {
                        VideoManager.releaseVideo();
                    }
                }
            }
        });
    }

    /**
     * Called automatically only when the adapter has no items, so subclasses use it for the first
     * load.
     */
    protected abstract void loadData();

    protected abstract BaseClickAdapter createAdapter();

    public abstract void onRefresh();

    protected abstract void onLoadMore();

    /**
     * Called on every switch to visible once the view exists, after any first load.
     */
    protected void onVisibleToUser() {

    }

    @Override
    public void onClick(View v) {
        // Tapping the empty view or its error image shows the loading state and reruns onRefresh.
        if (v.getId() == R.id.empty_view || v.getId() == R.id.img_error_layout) {
            retrying = true;
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefresh();
            // The flag is cleared as soon as onRefresh returns, so an asynchronous result that
            // arrives later sees it as false.
            retrying = false;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A non-positive item count means nothing has loaded yet; becoming hidden, or any change
        // before the view exists, only pauses the network module.
        if (viewCreated && getUserVisibleHint()) {
            if (adapter != null && adapter.getItemCount() <= 0) {
                loadData();
            }
            if (netInfoModule != null) {
                netInfoModule.onHostResume();
            }
            onVisibleToUser();
        } else {
            if (netInfoModule != null) {
                netInfoModule.onHostPause();
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored here so initRecyclerView has a context for the divider and layout manager.
        hostContext = getContext();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Handles a visibility hint that arrived before the view existed: setUserVisibleHint
        // skipped loading then, and this runs once the view is ready.
        if (viewCreated && getUserVisibleHint()) {
            if (adapter != null && adapter.getItemCount() <= 0) {
                loadData();
            }
        }
    }

    protected int getContentView() {
        return -1;
    }

    public boolean isHeadStatus() {
        return false;
    }

    protected boolean isRegisterEventBus() {
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void notifyItemChangedEvent(NotifyItemChangedEvent event) {
        // A null event or an empty content id is ignored; otherwise NewsAdapterUtils updates the
        // adapter items matching that id.
        if (event != null && !TextUtils.isEmpty(event.getContentId())) {
            NewsAdapterUtils.notifyItemsById(event.getContentId(), adapter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshEvent event) {
        // Acts only on the fragment that is on screen; if nested, the parent must also be visible,
        // and a hidden parent means nothing happens.
        if (viewCreated && isResumed() && isVisible() && getUserVisibleHint()) {
            // 刷新当前显示的 fragment
            Fragment parentFragment = getParentFragment();
            if (parentFragment != null && parentFragment.getUserVisibleHint()) {
                recyclerView.smoothScrollToPosition(0);
                // The 200 ms delay lets the scroll to the top start before the pull-to-refresh
                // runs.
                recyclerView.postDelayed(this::refreshList, 200);
            } else if (parentFragment == null) {
                recyclerView.smoothScrollToPosition(0);
                recyclerView.postDelayed(() -> recyclerView.refresh(), 200);
            }
        }
    }

    private void refreshList() {
        recyclerView.refresh();
    }

    public void handleError(int catalog, String message) {
        // The page size is reported even on failure so the list leaves its refreshing or loading
        // state.
        recyclerView.refreshComplete(listPageSize);
        // With no items, the full-screen error is shown; with items already shown, tapping the
        // footer's network-error hint calls onLoadMore again.
        if (adapter.getItemCount() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            recyclerView.setOnNetWorkErrorListener(this::retryLoadMore);
        }
        ToastUtils.show(message);
    }

    private void retryLoadMore() {
        onLoadMore();
    }

    @Override
    public void onPause() {
        if (netInfoModule != null) {
            netInfoModule.onHostPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adapter != null) {
            // An adapter with no observers is no longer attached to any RecyclerView, so the
            // wrapper is set on the list again so updates show.
            if (!adapter.hasObservers()) {
                if (recyclerView != null) {
                    recyclerView.setAdapter(wrapperAdapter);
                }
            }
        }
        if (netInfoModule != null) {
            netInfoModule.onHostResume();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pause is sent before destroy, in the same order as a normal host shutdown.
        if (netInfoModule != null) {
            netInfoModule.onHostPause();
            netInfoModule.onHostDestroy();
        }
        if (isRegisterEventBus()) {
            if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
                org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
            }
        }
    }

    private void initNetInfo() {
        if (netInfoModule == null) {
            netInfoModule = new NetInfoModule(getActivity().getApplicationContext(), new NetInfoModule.NetChangeListener() {
                @Override
                public void changed(String netType) {
                    // Update the network hint of the playing video item when the connection type changes
                    if (VideoManager.getInstance().isPlaying()) {
                        if (adapter != null && (adapter instanceof NewsItemAdapter)) {
                            if (TextUtils.equals(netType, "WIFI")) {
                                for (int i = 0; i < adapter.getItems().size(); i++) {
                                    NewsItemBean bean = (NewsItemBean) adapter.getItems().get(i);
                                    // The item whose id equals the player's play tag is the one
                                    // playing, and only its holder gets the new network type.
                                    if (TextUtils.equals(VideoManager.getInstance().getPlayTag(), bean.getId())) {
                                        NewsVideoHolder holder =
                                            (NewsVideoHolder) ((NewsItemAdapter) adapter).getHolder(103, bean.getId());
                                        holder.setVideoNetStatus(bean.getId(), netType);
                                    }
                                }
                            } else if (TextUtils.equals(netType, "MOBILE")) {
                                for (int i = 0; i < adapter.getItems().size(); i++) {
                                    NewsItemBean bean = (NewsItemBean) adapter.getItems().get(i);
                                    if (TextUtils.equals(VideoManager.getInstance().getPlayTag(), bean.getId())) {
                                        NewsVideoHolder holder =
                                            (NewsVideoHolder) ((NewsItemAdapter) adapter).getHolder(103, bean.getId());
                                        holder.setVideoNetStatus(bean.getId(), netType);
                                    }
                                }
                            }
                        }
                    }
                }
            });
            // Listening starts right away instead of waiting for the next onResume.
            netInfoModule.onHostResume();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    protected void hideEmptyLayout() {
        // Checked for null here, unlike the other state methods below, which need onCreateView to
        // have run.
        if (emptyLayout != null) {
            emptyLayout.dismiss();
        }
    }

    /**
     * Needs emptyLayout, which only exists after onCreateView.
     */
    protected void showErrorMessage(String msg) {
        emptyLayout.setErrorMessage(9, msg);
    }

    protected void showEmptyState() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    protected void showNoNetworkState() {
        if (emptyLayout != null) {
            emptyLayout.setErrorType(7);
        }
    }

    protected void showNoDataState() {
        emptyLayout.setErrorType(EmptyLayout.NODATA);
    }
}
