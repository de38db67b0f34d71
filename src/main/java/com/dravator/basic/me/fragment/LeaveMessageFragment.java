/*
 * Shows a paged list of messages from LeaveMessagePresenter and opens a message's detail screen
 * when a row is tapped. The presenter is created in initRecyclerView, which also starts the first
 * refresh, so loadData has nothing to do. Refresh results come back through handleRefreshList and
 * load-more results through handleLoadMoreList. A tap posts an AddCountEvent on the default
 * EventBus before navigating, and onDestroy releases the presenter.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.response.subscribe.LeaveMessageBean;
import com.dravator.basic.dao.presenter.subscribe.LeaveMessagePresenter;
import com.dravator.basic.dao.wrapper.subscribe.LeaveMessageWrapper;
import com.dravator.basic.me.adapter.LeaveMessageAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/activity/LeaveMessageFragment")
public class LeaveMessageFragment extends BaseLRecyclerViewFragment implements LeaveMessageWrapper.View {

    private LeaveMessagePresenter messagePresenter;

    @Override
    public void setPresenter(LeaveMessageWrapper.Presenter presenter) {
        // Accepts only a LeaveMessagePresenter; any other implementation throws ClassCastException
        // here.
        messagePresenter = (LeaveMessagePresenter) presenter;
    }

    /**
     * Page one replaces the list. A page shorter than listPageSize ends paging.
     */
    @Override
    public void handleRefreshList(ArrayList<LeaveMessageBean> list) {
        adapter.updateItems(true, list);
        recyclerView.refreshComplete(list.size());
        if (list.size() == 0) {
            emptyLayout.setErrorType(9);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (list.size() < listPageSize) {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void handleLoadMoreList(ArrayList<LeaveMessageBean> list) {
        // Appends the page; a short page, including an empty one, ends paging.
        adapter.updateItems(false, list);
        recyclerView.refreshComplete(list.size());
        if (list.size() < listPageSize) {
            recyclerView.setNoMore(true);
        }
    }

    /**
     * Errors end the refresh; an empty list shows the network error, whose click reloads the first
     * page.
     */
    @Override
    public void handleError(boolean loadDateType, String tag, int errorCode, String message) {
        super.handleError(errorCode, message);
    }

    @Override
    public void itemClick(int position, Object object, View v) {
        // The detail route receives the row's id and mediaId in a Bundle under the keys "id" and
        // "mediaId".
        LeaveMessageBean bean = (LeaveMessageBean) object;
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getId());
        bundle.putString("mediaId", bean.getMediaId());
        // The event is posted before the detail screen opens, so subscribers receive it for the
        // tapped row's id.
        EventBus.getDefault().post(new AddCountEvent(bean.getId(), 42, 0));
        NewsRouter.navigate("/subscribe/PrivateLettersDetailActivity", bundle);
    }

    /**
     * Left empty because initRecyclerView already asks the presenter for the first page.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onRefresh() {
        messagePresenter.refresh();
    }

    @Override
    protected void onLoadMore() {
        messagePresenter.loadMore();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        return new LeaveMessageAdapter(getActivity());
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        ARouter.getInstance().inject(this);
        // The presenter must exist before the refresh below and before any click on the empty
        // layout.
        messagePresenter = new LeaveMessagePresenter(getActivity(), this);
        recyclerView.removeItemDecoration(itemDecoration);
        emptyLayout.setOnLayoutClickListener(v -> onEmptyLayoutClick(v));
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        messagePresenter.refresh();
    }

    /**
     * Shows loading again and repeats the refresh request.
     */
    private void onEmptyLayoutClick(View view) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        messagePresenter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter and clears the field so it is not kept after the fragment ends.
        if (messagePresenter != null) {
            messagePresenter.destroy();
            messagePresenter = null;
        }
    }
}
