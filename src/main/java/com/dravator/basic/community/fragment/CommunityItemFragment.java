/*
 * Shows one paged list of community posts for a child plate, fed by CommunityItemPresenter, which
 * answers through setCommunityListList or handleError. loadData reads the plate id and the
 * community_type flag from the arguments and then asks for the first page. onRefresh, a type 3
 * event bus message and onLoadMore request again with the same id: the first two pass true and
 * load-more passes false. Paging stops once the adapter holds at least as many items as the
 * presenter's total. Tapping a row opens the detail screen with that row's id.
 */
package com.dravator.basic.community.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.community.adapter.CommunityListAdapter;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.model.events.BaseInfoEvent;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.presenter.community.CommunityItemPresenter;
import com.dravator.basic.dao.wrapper.community.CommunityItemWrapper;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/community/fragment/CommunityItemFragment")
public class CommunityItemFragment extends BaseLRecyclerViewFragment implements CommunityItemWrapper.View {

    /**
     * Created lazily in loadData and released and nulled in onDestroy, which is why the request
     * paths check it for null.
     */
    private CommunityItemPresenter presenter;

    /**
     * Read from the arguments in loadData and reused for every later page and refresh request.
     */
    private String childPlateId;
    private boolean communityType;

    @Override
    public void itemClick(int position, Object itemData, View view) {
        CommunityListBean item = ((CommunityListBean) itemData);
        // detailed_key carries the tapped post's id to the detail activity.
        ARouter.getInstance().build("/community/activity/NeighborDetailedActivity")
                .withString("detailed_key", item.getId())
                .navigation();
    }

    @Override
    protected void loadData() {
        if (getArguments() != null) {
            childPlateId = getArguments().getString("childPlateId");
            communityType = getArguments().getBoolean("community_type");
            ((CommunityListAdapter) adapter).setChecked(communityType);
        }
        if (presenter == null) {
            presenter = new CommunityItemPresenter(activity, this);
        }
        // Shows the loading state until the first page or an error reports back.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (presenter != null) {
            presenter.requestCommunityListResult(true, childPlateId);
        }
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        return new CommunityListAdapter(activity);
    }

    @Override
    public void setCommunityListList(boolean isRefresh, List<CommunityListBean> communityListList) {
        // refreshComplete runs first, so the pull-to-refresh or load-more spinner ends whatever
        // the page holds.
        recyclerView.refreshComplete(pageSize);
        if (isRefresh) {
            // A refresh drops the old rows; the empty layout is hidden when the new page has items
            // and set to type 13 when it is null or empty.
            adapter.clearItems();
            if (communityListList != null && communityListList.size() > 0) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            } else {
                emptyLayout.setErrorType(13);
            }
        }
        adapter.updateItems(isRefresh, communityListList);
        // For example, with a total of 45 and pages of 20, the third page brings the count to 45
        // and further loading is switched off.
        if (adapter.getItemCount() >= presenter.getTotal()) {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    protected void onLoadMore() {
        if (presenter != null)
            presenter.requestCommunityListResult(false, childPlateId);
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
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
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(CommunityItemWrapper.Presenter presenter) {
        this.presenter = (CommunityItemPresenter) presenter;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseInfoEvent event) {
        if (event == null) {
            return;
        }
        // Type 3 reopens paging and reloads from the first page; type 6 only redraws the rows
        // already held.
        switch (event.getType()) {
            case 3:
                recyclerView.setNoMore(false);
                if (presenter != null)
                    presenter.requestCommunityListResult(true, childPlateId);
                break;
            case 6:
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Paging is reopened before the first page is requested again, since setCommunityListList
        // may have switched it off.
        recyclerView.setNoMore(false);
        if (presenter != null)
            presenter.requestCommunityListResult(true, childPlateId);
    }

    @Override
    public void handleError(boolean isRefresh, String errorCode, int responseCode, String message) {
        // The refresh flag and error code are dropped; only the response code and message go to
        // the base handler.
        handleError(responseCode, message);
    }
}
