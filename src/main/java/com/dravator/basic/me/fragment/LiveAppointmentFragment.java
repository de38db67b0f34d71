/*
 * Shows a paged list of live broadcasts that the user can book or cancel. The list comes either
 * from a preview list in the arguments or from the presenter. The presenter's result goes through
 * handleLiveResult into applyList. applyList drops duplicates through distinct, then replaces the
 * adapter data on a refresh or appends it on load-more. Tapping the operate icon asks the
 * presenter to book or cancel, and its success callbacks update both the bean's flag and the
 * LocalDataManager record. onResume re-reads that record for the item opened last.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.news.view.LiveAppointViewKt;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.LiveAppointmentAdapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.annotation.NonNull;

@Route(path = "/me/fragment/LiveAppointmentFragment")
public class LiveAppointmentFragment extends BaseRecyclerFragment<FragmentBaseNewsListBinding>
        implements LiveAppointWrapper.View, OnItemChildClickListener {

    /**
     * Created in initData and released in onDestroy; list loads and booking requests all go
     * through it.
     */
    private LiveAppointWrapper.Presenter presenter;
    /**
     * Read from the bundle key "type"; it chooses the request arguments in loadLiveList and is
     * passed to the adapter.
     */
    private int type;
    /**
     * Optional list from the arguments; when non-empty it is shown in place of a first request.
     */
    private List<NewsItemBean> previewList;
    /**
     * Local record of booked items, keyed by the news item id and checked alongside the server
     * flag.
     */
    private LocalDataManager appointmentManager;
    /**
     * Adapter position of the item last opened through onItemClick, or -1 when there is none;
     * onResume uses it and resets it.
     */
    private int selectedPosition = -1;
    /**
     * Items already shown in the current refresh cycle, matched by NewsItemBean equality and
     * hashing; a refresh clears it, so each load-more page is checked against every earlier page
     * of that cycle.
     */
    protected Set<NewsItemBean> seenItems;

    /**
     * Removes from the list, in place, any item already in seenItems or repeated within the list,
     * and records the rest. Example: after a refresh seenItems is {A}, so a load-more page [A, B,
     * B] becomes [B].
     */
    private void distinct(List<NewsItemBean> list) {
        //去重
        if (list == null || list.isEmpty()) {
            return;
        }
        // A refresh starts a new cycle, so items from earlier pages no longer count as seen.
        if (isRefresh) {
            if (seenItems == null) {
                seenItems = new HashSet<>();
            } else {
                seenItems.clear();
            }
        }
        // The iterator's own remove lets the list shrink while it is being walked.
        Iterator<NewsItemBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            NewsItemBean item = iterator.next();
            if (seenItems.contains(item)) {
                iterator.remove();
            } else {
                seenItems.add(item);
            }
        }
    }

    /**
     * Runs after each handled result and shows the empty view when the adapter holds no rows.
     */
    private void checkEmpty() {
        if (adapter.getData().size() == 0) {
            showNoContent();
        }
    }

    /**
     * Hides the nested scroll view that hosts the empty view; showNoContent makes it visible
     * again.
     */
    protected void hideEmptyLayout() {
        viewBinding.nestedScrollView.setVisibility(View.GONE);
    }

    /**
     * Applies one page to the adapter. A null or empty page clears the list and shows the empty
     * view only on a refresh, and on load-more it leaves the existing rows as they are.
     */
    private void applyList(List<NewsItemBean> list) {
        hideEmptyLayout();
        finishRefreshLayout();
        if (list == null || list.isEmpty()) {
            if (isRefresh) {
                adapter.setList(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
            return;
        }
        // 去重
        distinct(list);
        if (isRefresh) {
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
    }

    /**
     * Second argument is 60 for type 2 and 10 otherwise; third is 2 for type 1 and 1 otherwise.
     * Example: type 1 sends (pageNum, 10, 2, 1).
     */
    private void loadLiveList() {
        presenter.requestLiveList(pageNum, type == 2 ? 60 : 10, type != 1 ? 1 : 2, type);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // Without a bundle, type stays 0 and previewList stays null, so initData requests the
        // first page.
        if (bundle != null) {
            type = bundle.getInt("type");
            previewList = bundle.getParcelableArrayList("livePreviewList");
        }
        super.initBundle(bundle);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new ItemDivider.Builder(this.context)
                .sizeResId(R.dimen.dimen0_5)
                .marginResId(R.dimen.dimen34, R.dimen.dimen16)
                .colorResId(R.color.color_ee)
                .build();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        appointmentManager = new LocalDataManager(this.context);

        // The loading state stays until a result arrives or until the preview list is applied just
        // below.
        emptyLoad.showLoading();
        presenter = new LiveAppointmentPresenter(this.context, this, this);
        if (previewList == null || previewList.isEmpty()) {
            loadLiveList();
        } else {
            emptyLoad.restore();
            applyList(previewList);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Child clicks go to onItemChildClick, which reacts only to the operate icon.
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new LiveAppointmentAdapter(this.context, this.type);
    }

    @Override
    protected void onClickEmptyLayout() {
        super.onClickEmptyLayout();
        // A retry from the empty layout reloads using the current pageNum.
        loadLiveList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter once; nulling it stops a second onDestroy from destroying it
        // again.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // ClickUtils.isFastClick filters out rapid repeat taps on the operate icon.
        if (view.getId() == R.id.iv_operate && !ClickUtils.isFastClick()) {
            NewsItemBean item = (NewsItemBean) adapter.getItem(position);
            if (item != null) {
                NewsLiveBean liveBean = item.getLiveBean();
                if (liveBean != null) {
                    // A live counts as appointed if the server flag is 1 or it is recorded
                    // locally under the news id. The flag and the local record are updated only in
                    // the success callbacks.
                    if (liveBean.getIsAppointment() == 1 || appointmentManager.isAppointed(item.getId())) {
                        // The position is passed on so the success callback updates the same row.
                        presenter.cancelAdvance(liveBean.getId(), position);
                    } else {
                        presenter.doAdvance(liveBean.getId(), position);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        NewsItemBean item = (NewsItemBean) adapter.getItem(position);
        NewsRouter.openNewsItem(this.context, item);
        // Remembered so that onResume can refresh this row's booking state when the fragment is
        // shown again.
        selectedPosition = position;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        loadLiveList();
    }

    /**
     * EventBus delivers this on the main thread. It rebinds the rows from the first position after
     * the headers with payload 666, so the adapter gets a payload bind rather than a full rebind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent event) {
        // 用户登录改变事件，刷新列表项
        adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getItemCount(), 666);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // loadLiveList reads pageNum after super.onRefresh, so the request uses the page set by
        // the base class.
        loadLiveList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The server flag of the row opened last is overwritten with the local record, so a
        // booking recorded locally while the user was away shows up. The marker is then reset, so
        // later resumes skip this step.
        if (selectedPosition != -1) {
            NewsItemBean item = (NewsItemBean) adapter.getItem(selectedPosition);
            if (item != null) {
                NewsLiveBean liveBean = item.getLiveBean();
                if (liveBean != null) {
                    liveBean.setIsAppointment(appointmentManager.isAppointed(item.getId()) ? 1 : 0);
                    adapter.notifyItemChanged(selectedPosition, 666);
                }
            }
            selectedPosition = -1;
        }
    }

    @Override
    public void setPresenter(LiveAppointWrapper.Presenter presenter) {

    }

    @Override
    public void handleLiveResult(NewsContentResult result) {
        // A null result is treated as an empty last page: an empty-state image, no further
        // loading, and applyList(null), which clears the list only on a refresh.
        if (result == null) {
            emptyLoad.showNoDataWithImage(R.drawable.ic_no_data, "暂无内容~");
            noMoreData(true);
            applyList(null);
        } else {
            emptyLoad.restore();
            noMoreData(result.noMoreData());
            applyList(result.getList());
        }
        // Also covers a refresh whose page lost every item to distinct: setList then leaves the
        // adapter empty and the empty view is shown.
        checkEmpty();
    }

    @Override
    public void handleCancelAdvance(int postion) {
        // The stored id comes from the news item, the id LiveActivity and the adapter look up.
        String id = ((NewsItemBean) adapter.getItem(postion)).getId();
        ((NewsItemBean) adapter.getItem(postion)).getLiveBean().setIsAppointment(0);
        // Once the record is removed, isAppointed reports false for this id, which matches the
        // cleared flag.
        appointmentManager.removeAppointment(id);
        ToastUtils.showShort("已取消预约");
        adapter.notifyItemChanged(postion, 666);
    }

    @Override
    public void handleError(boolean isMerge, String msg, int code, String message) {

    }

    @Override
    public void handleDoAdvance(int position) {
        // Both the flag and the local record are set, so either check in onItemChildClick now
        // treats the item as booked.
        String id = ((NewsItemBean) adapter.getItem(position)).getId();
        ((NewsItemBean) adapter.getItem(position)).getLiveBean().setIsAppointment(1);
        appointmentManager.saveAppointment(id);
        adapter.notifyItemChanged(position, 666);
        ToastUtils.showShort("预约成功");
    }

    protected void showNoContent() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        // Error type 9 is passed to the empty view as is.
        viewBinding.emptyView.setErrorType(9);
    }

    @Override
    public void handleLiveMergeResult(NewsLiveMergeData datas) {
        // Merged results are handed to the Kotlin helper showLiveMerge together with this
        // fragment.
        LiveAppointViewKt.showLiveMerge(this, datas);
    }
}
