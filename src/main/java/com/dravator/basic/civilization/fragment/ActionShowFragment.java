/*
 * Shows a paged list of action-show items. loadPage puts the page size and page number into
 * ActionShowParams and hands them to an ActionShowListPresenter that is created on first use. That
 * presenter calls back handleActionShowList or handleError, which fill the adapter and update the
 * empty layout and the refresh footer. Pull-to-refresh and an ActionEvent on EventBus both reload
 * page 1, load-more asks for pageIndex + 1, and tapping a row opens its detail screen by id.
 * EventBus registration begins in onAttach, and onDestroy undoes it and also destroys the
 * presenter.
 */
package com.dravator.basic.civilization.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.adapter.ActionAdapter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.events.ActionEvent;
import com.dravator.basic.dao.model.params.practice.ActionShowParams;
import com.dravator.basic.dao.model.response.practice.ActionShowBean;
import com.dravator.basic.dao.model.response.practice.ActionShowResponse;
import com.dravator.basic.dao.presenter.practice.ActionShowListPresenter;
import com.dravator.basic.dao.wrapper.practice.ActionShowListWrapper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/civilization/ACTION_SHOW_FRAGMENT")
public class ActionShowFragment extends BaseLRecyclerViewFragment implements ActionShowListWrapper.View {
    private ActionShowListWrapper.Presenter presenter;
    private ActionAdapter listAdapter;

    @Override
    public void handleActionShowList(ActionShowResponse resultBody) {

        // An empty result ends the loading state; on the first page it also clears the rows and
        // shows the empty layout 9.
        if (resultBody.getList().size() > 0) {
            // pageIndex follows the page number the server reports, so the next onLoadMore asks
            // for the page after it. updateItems receives pageIndex == 1 as its first argument,
            // which marks the first page to replace the existing rows.
            pageIndex = resultBody.getPageNum();
            adapter.updateItems(pageIndex == 1, resultBody.getList());
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(pageSize, resultBody.getPages());
            // For example, with 3 pages in total, pages 1 and 2 leave loading open and page 3
            // marks the list as having no more.
            recyclerView.setNoMore(pageIndex >= resultBody.getPages());
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(9);
            }
        } else {
            // pageIndex is left unchanged here, so a later load-more asks for the same next page
            // again.
            recyclerView.refreshComplete(pageSize);
            if (resultBody.getPageNum() == 1) {
                adapter.updateItems(true, resultBody.getList());
            }
            emptyLayout.setErrorType(adapter.getItemCount() == 0 ? 9 : EmptyLayout.HIDE_LAYOUT);
        }
    }

    @Override
    public void handleError(boolean isNetError, String code, int httpCode, String errorMsg) {
        // The layout is hidden first so that, while rows are already on screen, only a toast
        // reports the error. When there are no rows, the network-error state takes its place.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastUtils.showShort(errorMsg);
        }

    }

    @Override
    public void itemClick(int position, Object mdata, View view) {
        // The cast assumes every item handed to this adapter is an ActionShowBean.
        ActionShowBean bean = (ActionShowBean) mdata;
        ARouter.getInstance()
                .build("/civilization/actionShowDetailActivity")
                .withString("action_id", bean.getId())
                .navigation();
    }

    @Override
    protected void loadData() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // The first request uses whatever pageIndex the base class holds at this point.
        loadPage(pageIndex);
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        listAdapter = new ActionAdapter(context);
        listAdapter.setViewType(15);
        return listAdapter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionLikeEvent(ActionEvent event) {
        // Any like event reloads from the top, and the page-1 response then replaces the rows.
        pageIndex = 1;
        loadPage(pageIndex);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
        // The check avoids a second registration when the fragment is attached again, because
        // EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadPage(pageIndex);
    }

    @Override
    protected void onLoadMore() {
        loadPage(pageIndex + 1);
    }

    void loadPage(int pageIndex) {
        // The presenter is built on first use, and built again if onDestroy has set it to null.
        if (presenter == null) {
            presenter = new ActionShowListPresenter(getContext(), this);
        }
        ActionShowParams params = new ActionShowParams();
        params.setPageSize(pageSize);
        params.setPageNum(pageIndex);
        presenter.requestActionShowList(params);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(ActionShowListWrapper.Presenter presenter) {
        // Lets the presenter register itself, after which loadPage reuses it instead of building a
        // new one.
        this.presenter = presenter;
    }
}
