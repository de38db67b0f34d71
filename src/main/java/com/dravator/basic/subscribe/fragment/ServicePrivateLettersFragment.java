/*
 * Shows a paged list of private messages for the current user, built on the base list fragment's
 * recycler, empty layout, page size and pageIndex. loadData creates the presenter and sends the
 * first query; refresh resets pageIndex to 1, while load-more reuses whatever pageIndex currently
 * holds. The presenter answers through handleQueryGiveMeMessage or handleError, which switch
 * between the recycler and the empty scroll view and advance pageIndex only when the adapter holds
 * items after an update. Tapping a row opens the detail screen and posts an AddCountEvent on the
 * default EventBus.
 */
package com.dravator.basic.subscribe.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.subscribe.QueryMessageByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaBean;
import com.dravator.basic.dao.model.response.subscribe.QueryMessageByMediaListBean;
import com.dravator.basic.dao.presenter.subscribe.MediaPLettersListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaPLettersListWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaContentAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * 订阅私信
 */

@Route(path = "/subscribe/fragment/ServicePrivateLettersFragment")
public class ServicePrivateLettersFragment extends BaseLRecyclerViewFragment implements MediaPLettersListWrapper.View {
    /**
     * Kept as a typed reference so the result and error callbacks can read the adapter's current
     * items.
     */
    private MediaContentAdapter messageAdapter;
    private MediaPLettersListPresenter presenter;
    /**
     * Acts as the empty-state container; the callbacks show it whenever the adapter has no items
     * and hide the recycler at the same time.
     */
    private NestedScrollView emptyView;


    public static ServicePrivateLettersFragment newInstance() {
        return (ServicePrivateLettersFragment) ARouter.getInstance().build("/subscribe/fragment/ServicePrivateLettersFragment").navigation();
    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_not_matche_list;
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        // The same instance is returned to the base class and stored here, which is what lets
        // handleError and handleQueryGiveMeMessage call getItems() on it.
        messageAdapter = new MediaContentAdapter(activity);
        messageAdapter.setViewType(208);
        return messageAdapter;
    }

    @Override
    protected void initRecyclerView() {
        // Must be found here because loadData attaches its click listener and both callbacks
        // change its visibility; a missing view id would leave it null.
        emptyView = (NestedScrollView) rootView.findViewById(R.id.nestedscrollview);
        //底部分割线
        super.initRecyclerView();
        // Divider height comes from the dp_6 dimension resource, and the colour string is ARGB
        // with an alpha of 0x33.
        recyclerView.addItemDecoration(new DividerDecoration.Builder(hostContext)
                .setHeight(R.dimen.dp_6)
                .setColor(Color.parseColor("#33E5E5E5"))
                .build());
    }

    /**
     * Retry from the empty view: show the loading state first, then reload from page 1 through
     * onRefresh.
     */
    private void onEmptyClick(View view) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        onRefresh();
    }

    @Override
    protected void loadData() {
        // The presenter exists only from here until onDestroy, and queryMessages checks it for
        // null, so refresh or load-more calls outside that window send nothing.
        presenter = new MediaPLettersListPresenter(activity, this);
        emptyView.setOnClickListener(this::onEmptyClick);

        queryMessages();
    }

    /**
     * Builds one page request from the user id, the cached user key as mediaId, the base page size
     * and pageIndex. Example: after a refresh and one non-empty result, pageIndex is 2, so the
     * next load-more asks for page 2.
     */
    private void queryMessages() {
        if (presenter != null) {
            QueryMessageByMediaParams params = new QueryMessageByMediaParams();
            params.userId = UserInfoManager.getInstance().getUserId();
            params.mediaId = UserInfoManager.getInstance().getCachedUserKey();
            params.pageSize = listPageSize;
            params.pageNum = pageIndex;
            presenter.queryMessageByMedia(params);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying and dropping the presenter makes any later refresh or load-more stop at the
        // null check in queryMessages.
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
    public void onRefresh() {
        // Restarting at 1 makes the next result replace the adapter items instead of appending to
        // them.
        pageIndex = 1;
        queryMessages();
    }

    @Override
    protected void onLoadMore() {
        // pageIndex is used unchanged here; it was already advanced by the previous non-empty
        // result.
        queryMessages();
    }

    @Override
    public void setPresenter(MediaPLettersListWrapper.Presenter presenter) {
        // The cast throws ClassCastException if a different Presenter implementation is passed in.
        this.presenter = (MediaPLettersListPresenter) presenter;
    }

    @Override
    public void handleError(boolean refreshOrLoad, String logicName, int error, String error_msg) {
        // On any error the refresh or load animation is ended and the message is toasted; existing
        // items stay visible with the list marked as having no more pages, otherwise the empty
        // view and empty state are shown. pageIndex is left unchanged.
        hideEmptyLayout();
        ToastUtils.show(error_msg);
        recyclerView.refreshComplete(listPageSize);
        if(messageAdapter.getItems().size() > 0){
            recyclerView.setNoMore(true);
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            showEmptyState();
        }
    }

    @Override
    public void handleQueryGiveMeMessage(QueryMessageByMediaBean queryGiveMeMessageBean) {
        // pageIndex == 1 turns this into a replace rather than an append; with items afterwards
        // pageIndex grows by one, with none the empty view and an empty error message are shown.
        messageAdapter.updateItems(pageIndex == 1, queryGiveMeMessageBean.getList());
        recyclerView.refreshComplete(listPageSize);
        if(messageAdapter.getItems().size() > 0){
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            pageIndex++;
        }else {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            showErrorMessage("");
        }
    }

    @Override
    public void itemClick(int position, Object object, View itemView) {
        // The cast assumes every row is a QueryMessageByMediaListBean; its id and mediaId reach
        // the detail activity under the keys "id" and "mediaId".
        QueryMessageByMediaListBean bean = (QueryMessageByMediaListBean) object;
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getId());
        bundle.putString("mediaId", bean.getMediaId());
        NewsRouter.navigate("/subscribe/PrivateLettersDetailActivity", bundle);
        // Notifies EventBus subscribers with the message id once navigation has been requested.
        EventBus.getDefault().post(new AddCountEvent(bean.getId(), 42, 0));
    }
}
