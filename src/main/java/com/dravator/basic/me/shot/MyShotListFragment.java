/*
 * Pages through the current user's shot list with a presenter and shows the items in the inherited
 * recycler view. loadData, onRefresh and onLoadMore all go through loadPage, which creates the
 * presenter when needed and requests one page. The presenter answers through handleShotList or
 * handleError, which update the adapter, the empty layout and the recycler view's refresh and
 * no-more state. createAdapter needs the activity captured in onAttach, and onDestroy destroys the
 * presenter.
 */
package com.dravator.basic.me.shot;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.shot.ListParams;
import com.dravator.basic.dao.model.response.shot.ShotBean;
import com.dravator.basic.dao.model.response.shot.ShotListResoponse;
import com.dravator.basic.dao.presenter.shot.ShotListPresenter;
import com.dravator.basic.dao.wrapper.shot.ShotListWrapper;
import com.dravator.basic.me.adapter.BurstShotAdapter;

import org.greenrobot.eventbus.EventBus;

public class MyShotListFragment extends BaseLRecyclerViewFragment implements ShotListWrapper.View {

    /**
     * Set in onAttach and read by createAdapter, so the adapter must be created after the fragment
     * is attached.
     */
    private Activity attachedActivity;
    private ShotListWrapper.Presenter presenter;
    private BurstShotAdapter shotAdapter;

    public static MyShotListFragment newInstance() {
        Bundle args = new Bundle();
        MyShotListFragment fragment = new MyShotListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void loadData() {
        ARouter.getInstance().inject(this);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadPage(pageIndex);
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        shotAdapter = new BurstShotAdapter(attachedActivity);
        shotAdapter.setViewType(2);
        return shotAdapter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        attachedActivity = (Activity) context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting pageIndex makes a refresh always ask for page 1, which handleShotList treats
        // as a replace rather than an append.
        pageIndex = 1;
        loadPage(pageIndex);
    }

    @Override
    protected void onLoadMore() {
        // This does not advance pageIndex. pageIndex only changes when handleShotList copies the
        // page number from a response, so a failed load-more leaves it unchanged and the next
        // attempt asks for the same page.
        loadPage(pageIndex + 1);
    }

    void loadPage(int pageIndex) {
        // onDestroy destroys the presenter and sets it to null, so a load after that builds a new
        // one.
        if (presenter == null) {
            presenter = new ShotListPresenter(getContext(), this);
        }
        ListParams listParams = new ListParams();
        listParams.setPageSize(listPageSize);
        listParams.setPageNum(pageIndex);
        presenter.requestMyShotList(listParams);
    }

    @Override
    public void handleError(boolean isLoadMore, String apiCode, int status, String message) {
        // This first hides the loading state and ends the refresh or load-more spinner. With no
        // items it shows the full-screen network error; otherwise it keeps the list and shows the
        // message as a toast.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            ToastUtils.showToast(message);
        }
    }

    @Override
    public void setPresenter(ShotListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleShotList(ShotListResoponse shotListResoponse) {
        // Example: a response with pageNum 1 replaces the items, and pageNum 3 appends them. With
        // pages 3 and pageNum 3, setNoMore(true) stops further load-more requests.
        pageIndex = shotListResoponse.getPageNum();
        adapter.updateItems(pageIndex == 1, shotListResoponse.getList());
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize, shotListResoponse.getPages());
        recyclerView.setNoMore(pageIndex >= shotListResoponse.getPages());
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(9);
        }
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        // The item is looked up by position in the adapter's current list, so the position must
        // index those items.
        ShotBean shotBean = (ShotBean) adapter.getItems().get(position);
        EventBus.getDefault().post(new AddCountEvent(shotBean.getId(),
                47, 0));
        ARouter.getInstance().
                build("/me/ShotDetailActivity")
                .withString("SHOT_ID", shotBean.getId())
                .navigation();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }
}
