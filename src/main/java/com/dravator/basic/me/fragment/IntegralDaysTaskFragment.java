/*
 * Shows the reply of IntegralDaysTaskPresenter.requestIntegralDaysTask as one unpaged list with an
 * inset divider. loadData and onRefresh both go through requestTaskData, which creates the
 * presenter on first use. handleIntegralDaysTaskResponse replaces all rows with each reply. Load
 * more is switched off, its hook is empty, and tapping a row does nothing.
 */
package com.dravator.basic.me.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.presenter.user.IntegralDaysTaskPresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDaysTaskWrapper;
import com.dravator.basic.me.adapter.IntegralAdapter;

@Route(path = "/me/IntegralDaysTaskFragment")
public class IntegralDaysTaskFragment extends BaseLRecyclerViewFragment implements IntegralDaysTaskWrapper.View {

    private IntegralDaysTaskWrapper.Presenter taskPresenter;

    @Override
    public void setPresenter(IntegralDaysTaskWrapper.Presenter presenter) {
        // A presenter supplied here is kept, because requestTaskData creates one only while this
        // field is still null.
        taskPresenter = presenter;
    }

    @Override
    public void handleIntegralDaysTaskResponse(IntegralDaysTaskResponse response) {
        recyclerView.refreshComplete(listPageSize);
        // The empty layout is hidden first and shown again below only when the reply leaves the
        // adapter with no rows.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        adapter.updateItems(true, response.getList());
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(9);
        }
    }

    @Override
    public void handleError(boolean loadDataType, String tag, int errorCode, String message) {
        super.handleError(errorCode, message);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void itemClick(int position, Object object, View v) {
    }

    @Override
    protected void loadData() {
        requestTaskData();
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    protected BaseClickAdapter createAdapter() {
        return new IntegralAdapter(getActivity());
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Each reply carries the whole list, so load more is turned off and onLoadMore stays
        // empty.
        recyclerView.setLoadMoreEnabled(false);
        recyclerView.removeItemDecoration(itemDecoration);

        // The base divider is replaced by one with dimen20 padding. Its height and colour come
        // from the core module's R, imported above, while the padding comes from this module's R.
        com.github.jdsjlzx.ItemDecoration.DividerDecoration decoration = new com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder(hostContext)
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(com.dravator.basic.me.R.dimen.dimen20)
                .setColorResource(R.color.common_line)
                .build();
        recyclerView.addItemDecoration(decoration);
    }

    @Override
    public void onRefresh() {
        requestTaskData();
    }

    /**
     * The presenter is created lazily, so this works whichever of loadData or onRefresh runs
     * first.
     */
    private void requestTaskData() {
        if (taskPresenter == null) {
            taskPresenter = new IntegralDaysTaskPresenter(getContext(), this);
        }
        taskPresenter.requestIntegralDaysTask();
    }
}
