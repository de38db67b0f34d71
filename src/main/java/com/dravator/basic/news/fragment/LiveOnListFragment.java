/*
 * Shows a divided list of live items, filled either from a list passed in the bundle or from paged
 * requests to LiveAppointmentPresenter. initData picks the source, and refresh and load-more both
 * call requestLiveList. Results reach handleNewsList through handleLiveResult, replacing the list
 * on refresh and appending otherwise. Merge results and appointment outcomes go to
 * LiveAppointViewKt.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.LiveOnListAdapter;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.util.ArrayList;
import java.util.List;

import app.news.view.LiveAppointViewKt;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/news/fragment/LiveOnListFragment")
public class LiveOnListFragment extends BaseNewsListFragment implements LiveAppointWrapper.View {
    private LiveAppointWrapper.Presenter presenter;
    private ChannelBean channel;
    /**
     * Preloaded items from the bundle. When non-empty they are shown directly and no first request
     * is made.
     */
    private List<NewsItemBean> liveOnList;

    @Override
    public void handleLiveMergeResult(final NewsLiveMergeData newsLiveMergeData) {
        LiveAppointViewKt.showLiveMerge(this, newsLiveMergeData);
    }

    /**
     * A null result only stops the refresh; the adapter keeps its items.
     */
    @Override
    public void handleLiveResult(final NewsContentResult newsContentResult) {
        finishRefreshLayout();
        if (newsContentResult != null) {
            handleNewsList(newsContentResult.getList());
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new ItemDivider.Builder(context).sizeResId(R.dimen.dimen0_5).marginResId(R.dimen.dimen12)
                                               .drawable(R.drawable.shape_divider)
                                               .build();
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new LiveOnListAdapter();
    }

    /**
     * Non-empty lists pass through distinct, then either replace the adapter's data on refresh or
     * are appended otherwise. A null or empty list on refresh clears the adapter and shows the
     * no-content view if the adapter holds nothing afterwards. On load-more, a null or empty list
     * changes nothing.
     */
    @Override
    protected void handleNewsList(List<NewsItemBean> list) {
        hideEmptyLayout();
        finishRefreshLayout();
        if (null != list && !list.isEmpty()) {
            distinct(list);
            if (isRefresh) {
                adapter.setList(list);
            } else {
                adapter.addData(list);
            }
        } else if (isRefresh) {
            adapter.setList(new ArrayList<>());
            if (adapter.getItemCount() == 0) {
                showNoContent();
            }
        }
    }

    /**
     * Without a bundle, both channel and liveOnList stay null.
     */
    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (null != bundle) {
            channel = bundle.getParcelable("channel");
            liveOnList = bundle.getParcelableArrayList("liveOnList");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter is created before either branch because requestLiveList uses it.
        presenter = new LiveAppointmentPresenter(context, this, this);
        if (liveOnList == null || liveOnList.isEmpty()) {
            requestLiveList();
        } else {
            handleNewsList(liveOnList);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Opens the tapped item with the channel's id and name, or plainly when no channel was
        // passed.
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
        if (null == channel) {
            NewsRouter.openNewsItem(context, newsItemBean);
        } else {
            NewsRouter.openNewsItemInChannelById(context, newsItemBean, null, channel.getId(), channel.getName());
        }

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestLiveList();
    }

    /**
     * Refresh and load-more issue the same request, and the base handlers run first.
     */
    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestLiveList();
    }

    @Override
    public void setPresenter(LiveAppointWrapper.Presenter presenter) {
    }

    /**
     * Always asks for a page with the fixed arguments 2 and 2; pageNum and pageSize come from the
     * base class.
     */
    private void requestLiveList() {
        presenter.requestLiveList(pageNum, pageSize, 2, 2);
    }

    @Override
    public void handleDoAdvance(int vodId) {
        // Appointment outcomes are handed to LiveAppointViewKt along with this fragment and the
        // vodId.
        LiveAppointViewKt.onAppointClick(this, vodId);
    }

    @Override
    public void handleCancelAdvance(int vodId) {
        LiveAppointViewKt.onCancelAppointClick(this, vodId);
    }

    @Override
    public void handleError(boolean showToast, String tip, int vodId, String error) {
    }

}
