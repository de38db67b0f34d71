/*
 * Shows the user's saved media items in a paged list and lets them be opened or deleted. A
 * CollectionMediaPresenter, made in initRecyclerView, fetches the data, and its results come back
 * through handleRefreshList, handleLoadMoreList, handleDeleteSuccess and handleError. Those
 * handlers update the adapter, the empty layout and the paging state. After a refresh or a delete,
 * the host, which must be a MyCollectActivity, is told through changeState whether any items
 * remain. The host drives edit mode through hasData and handleEditState, and the adapter's delete
 * callback sends the item's id and media id to the presenter.
 */
package com.dravator.basic.me.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.user.CollectionMediaBean;
import com.dravator.basic.dao.presenter.user.CollectionMediaPresenter;
import com.dravator.basic.dao.wrapper.user.CollectionMediaWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.dravator.basic.me.adapter.CollectionMediaAdapter;

import java.util.ArrayList;

@Route(path = "/me/activity/CollectionMediaFragment")
public class CollectionMediaFragment extends BaseLRecyclerViewFragment implements CollectionMediaWrapper.View {
    private CollectionMediaPresenter collectionPresenter;

    public static CollectionMediaFragment newInstance() {
        return new CollectionMediaFragment();
    }

    @Override
    public void setPresenter(CollectionMediaWrapper.Presenter presenter) {
        collectionPresenter = (CollectionMediaPresenter) presenter;
    }

    /**
     * The first page replaces the adapter's rows. The host is then told whether any rows exist,
     * and the empty layout is shown for an empty page or hidden otherwise.
     */
    @Override
    public void handleRefreshList(ArrayList<CollectionMediaBean> list) {
        adapter.updateItems(true, list);
        recyclerView.refreshComplete(list.size());
        ((MyCollectActivity) getActivity()).changeState(adapter.getItems().size() > 0, this);

        if (list.size() == 0) {
            emptyLayout.setErrorType(14);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // A page shorter than listPageSize is taken as the last one. For example, 7 rows with a
            // listPageSize of 10 stops further loading.
            if (list.size() < listPageSize) {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void handleLoadMoreList(ArrayList<CollectionMediaBean> list) {
        adapter.updateItems(false, list);
        recyclerView.refreshComplete(list.size());
        // An empty load-more page is also shorter than listPageSize, so it ends paging too.
        if (list.size() < listPageSize) {
            recyclerView.setNoMore(true);
        }
    }

    /**
     * Drops every row whose id matches the deleted id, then updates the host and shows the
     * no-collection text if nothing is left. The response object itself is not read.
     */
    @Override
    public void handleDeleteSuccess(CommonResponse response, String id) {
        boolean enable = false;
        for (int i = 0; i < adapter.getItems().size(); i++) {
            CollectionMediaBean collectionBean = (CollectionMediaBean) adapter.getItems().get(i);
            if (TextUtils.equals(collectionBean.getId(), id)) {
                adapter.getItems().remove(i);
                // Stepping i back keeps the loop on the row that slid into the removed slot. For
                // ids a, b, b, c and id b, i=1 removes the first b, the increment brings i back to
                // 1 so the second b is removed, and c is kept.
                i--;
                adapter.notifyDataSetChanged();
            }
        }

        enable = adapter.getItems().size() > 0;
        ((MyCollectActivity) getActivity()).changeState(enable, this);
        if (adapter.getItems().size() == 0) {
            emptyLayout.setErrorTypeWithText(9, getString(R.string.m_string_no_collection));
        }
    }

    @Override
    public void handleError(boolean loadMore, String tag, int code, String message) {
        super.handleError(code, message);
    }

    /**
     * Returns false until createAdapter has run, so the host can call it before the view is set
     * up.
     */
    public boolean hasData() {
        return adapter != null && adapter.getItems().size() > 0;
    }

    /**
     * Does nothing before the adapter exists.
     */
    public void handleEditState(boolean isEdit) {
        if (adapter != null) {
            ((CollectionMediaAdapter) adapter).setEditable(isEdit);
        }
    }

    @Override
    public void itemClick(int position, Object object, View v) {
        // The title stays null when the item has no data object. The id, content type and
        // getmListpattern value are passed to NewsRouter as they are.
        CollectionMediaBean collectionBean = (CollectionMediaBean) object;
        String title = null;
        if (collectionBean.getData() != null) {
            title = collectionBean.getData().getTitle();
        }
        NewsRouter.openNewsById(hostContext, collectionBean.getId(), collectionBean.getContentType(), collectionBean.getmListpattern(), title);
    }

    @Override
    protected void loadData() {
        collectionPresenter.refresh();
    }

    @Override
    public void onRefresh() {
        collectionPresenter.refresh();
    }

    @Override
    protected void onLoadMore() {
        collectionPresenter.loadMore();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        return new CollectionMediaAdapter(getActivity());
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        ARouter.getInstance().inject(this);
        // Starts in the loading state, which handleRefreshList later replaces with the empty or
        // hidden layout.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        recyclerView.removeItemDecoration(itemDecoration);
        ((CollectionMediaAdapter) adapter).setClickListener(new CollectionMediaAdapter.CollectionMediaClickListener() {
            @Override
            public void onDelete(CollectionMediaBean bean, int position) {
                if (collectionPresenter != null) {
                    // The media id is read only when the item carries a data object; otherwise
                    // null is sent.
                    collectionPresenter.deleteCollection(bean.getId(), bean.getData() != null ? bean.getData().getMediaId() : null);
                }
                if (adapter.getItemCount() == 0) {
                    emptyLayout.setErrorType(14);
                }
            }
        });
        // Created after the click listener is set. The listener reads the field only when a delete
        // is tapped, and checks it for null because onDestroy clears it.
        collectionPresenter = new CollectionMediaPresenter(getActivity(), this);
        emptyLayout.setOnLayoutClickListener(v -> onEmptyLayoutClick(v));
    }

    /**
     * Tapping the empty layout shows loading again and asks the presenter to refresh; the result
     * arrives in handleRefreshList.
     */
    private void onEmptyLayoutClick(View view) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        collectionPresenter.refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a presenter that was already released.
        if (collectionPresenter != null) {
            collectionPresenter.destroy();
            collectionPresenter = null;
        }
    }
}
