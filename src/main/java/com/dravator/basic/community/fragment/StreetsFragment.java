/*
 * Lists the streets of one group that the user can add, shown as a page inside
 * StreetSelectionFragment. initView reads user_id and group_id from the arguments, and
 * requestStreets fetches the list through StreetsPresenter while showing a loading state; tapping
 * the empty layout retries. Tapping a street asks the presenter to follow it. When
 * handleFollowStreet confirms, the matching street is posted on the event bus with setFrom(true)
 * and removed from this page. updateStreets reloads the page after a street is unfollowed
 * elsewhere.
 */
package com.dravator.basic.community.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.community.R;
import com.dravator.basic.community.adapter.StreetAddAdapter;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.widget.flow.FlowDragLayoutManager;
import com.dravator.basic.dao.logic.community.RequestGroupStreetListLogic;
import com.dravator.basic.dao.model.params.community.CancelFollowCommunityParams;
import com.dravator.basic.dao.model.params.community.FollowCommunityParams;
import com.dravator.basic.dao.model.params.community.RequestGroupStreetListParams;
import com.dravator.basic.dao.model.response.community.StreetBean;
import com.dravator.basic.dao.model.response.community.StreetListResponse;
import com.dravator.basic.dao.presenter.community.StreetsPresenter;
import com.dravator.basic.dao.wrapper.community.CommunityWrapper;
import com.dravator.basic.dao.wrapper.community.StreetsWrapper;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/community/fragment/StreetsFragment")
public class StreetsFragment extends BasePresenterFragment<StreetsPresenter>
        implements StreetsWrapper.View, BaseClickAdapter.OnItemClickListener2<StreetBean> {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;

    /**
     * Both ids come from the arguments in initView and go into every list request.
     */
    private String userId;
    private String groupId;
    private StreetAddAdapter streetAdapter;

    /**
     * Registered on the empty layout, so a tap there requests the list again.
     */
    private void onEmptyRetry(View view) {
        requestStreets();
    }

    private void requestStreets() {
        RequestGroupStreetListParams streetListParams = new RequestGroupStreetListParams();
        streetListParams.setUserId(userId);
        streetListParams.setGroupId(groupId);
        // Sets the loading state before each request; a result or an error then replaces it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter.requestGroupStreetList(streetListParams);
    }

    @Override
    public void handleError(boolean isRefresh, String errorCode, int responseCode, String message) {
        // Only a failed list request with no streets shown turns into the network error state.
        // errorCode must be non-null, since equals is called on it.
        if (errorCode.equals(RequestGroupStreetListLogic.class.getName()) &&
           streetAdapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void handleGroupStreetListResult(StreetListResponse response) {
        // A null response, a null list or an empty list shows type 9 and keeps the old rows.
        if (response == null || response.getList() == null || response.getList().isEmpty()) {
            emptyLayout.setErrorType(9);
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // updateItems with true replaces the old rows with the new list.
        streetAdapter.updateItems(true, response.getList());
    }

    @Override
    public void handleFollowStreet(CommonResponse response, FollowCommunityParams params) {
        if (params == null) {
            return;
        }
        for (StreetBean streetBean : streetAdapter.getItems()) {
            // Finds the row whose id equals the followed id sent in the request.
            if (streetBean.getId().equals(params.getCommunityIds())) {
                streetBean.setFrom(true);
                EventBus.getDefault().post(streetBean);
                // The loop returns right after removing, so the list is not iterated again after
                // it changes.
                streetAdapter.removeItem(streetBean);
                // When the last street is removed, the page shows type 9.
                if (streetAdapter.getItems().size() <= 0) {
                    emptyLayout.setErrorType(9);
                }
                return;
            }
        }
    }

    @Override
    public void setPresenter(StreetsWrapper.Presenter presenter) {
        this.presenter = (StreetsPresenter) presenter;
    }

    @Override
    protected void initView() {
        emptyLayout.setOnLayoutClickListener(this::onEmptyRetry);
        // getArguments must be non-null here; StreetSelectionFragment supplies both keys when it
        // builds the page.
        userId = getArguments().getString("user_id");
        groupId = getArguments().getString("group_id");
        FlowDragLayoutManager layoutManager = new FlowDragLayoutManager();
        recyclerView.setLayoutManager(layoutManager);
        streetAdapter = new StreetAddAdapter(getContext());
        streetAdapter.setItemClickListener(this);
        recyclerView.setAdapter(streetAdapter);
        requestStreets();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_streets;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void updateStreets(CancelFollowCommunityParams params) {
        // Skips the reload until initView has created the adapter, or while the presenter is null;
        // params is not read.
        if (streetAdapter == null || presenter == null) {
            return;
        }
        requestStreets();
    }

    @Override
    public void itemClick(int position, StreetBean item, View view) {
        FollowCommunityParams params = new FollowCommunityParams();
        params.setCommunityIds(item.getId());
        params.setUserId(userId);
        // The row stays until handleFollowStreet confirms the follow; a tracking event with true
        // is recorded.
        presenter.addFollowStreet(params);
        StatisticsUtils.track(true, 2, item.getId());
    }

}
