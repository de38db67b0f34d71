/*
 * Shows the user's collected items as a paged list, with an edit mode for deleting entries. A
 * CollectionPresenter created in initRecyclerView drives refresh, load-more and deletes, and
 * answers through the handle methods. After a refresh or delete, the host is told whether any
 * items remain, so it must be a MyCollectActivity. The host toggles editing through
 * handleEditState and queries hasData. The presenter is destroyed with the view, so loadData,
 * onRefresh and onLoadMore rely on initRecyclerView having run first.
 */
package com.dravator.basic.me.fragment;

import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.logic.user.CancelNewsCollectionLogic;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.user.CollectionBean;
import com.dravator.basic.dao.presenter.user.CollectionPresenter;
import com.dravator.basic.dao.wrapper.user.CollectionWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.activity.MyCollectActivity;
import com.dravator.basic.me.adapter.CollectionAdapter;

import java.util.ArrayList;

@Route(path = "/me/activity/CollectionFragment")
public class CollectionFragment extends BaseLRecyclerViewFragment implements CollectionWrapper.View {

    private CollectionPresenter presenter;

    /**
     * Tapping the empty layout shows the loading state and asks for the first page again.
     */
    private void retryLoad(View v) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter.refresh();
    }

    @Override
    public void handleDeleteSuccess(CommonResponse data, String tag) {
        // Removes every item whose id equals tag. Stepping i back keeps the element that shifted
        // into the removed slot from being skipped. With ids [A, B, B] and tag B, i=1 removes the
        // first B and the loop returns to index 1, where the second B is found and removed.
        for (int i = 0; i < adapter.getItems().size(); i++) {
            if (TextUtils.equals(((CollectionBean) adapter.getItems().get(i)).getId(), tag)) {
                adapter.getItems().remove(i);
                i--;
                adapter.notifyDataSetChanged();
            }
        }
        ((MyCollectActivity) getActivity()).changeState(adapter.getItems().size() > 0, this);
        if (adapter.getItems().size() == 0) {
            emptyLayout.setErrorTypeAndText(9, getString(R.string.m_string_no_collection));
        }
    }

    public void handleEditState(boolean isEdit) {
        if (adapter != null) ((CollectionAdapter) adapter).setEditable(isEdit);
    }

    @Override
    public void handleError(boolean isLoadMore, String key, int status, String msg) {
        // The base error handling runs for every failure. Only failures from cancelling a
        // collection also toast the message.
        super.handleError(status, msg);
        if (TextUtils.equals(key, CancelNewsCollectionLogic.class.getName())) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void handleLoadMoreList(ArrayList<CollectionBean> arrayList) {
        adapter.updateItems(false, arrayList);
        recyclerView.refreshComplete(arrayList.size());
        // A page shorter than listPageSize is taken as the last one.
        if (arrayList.size() < listPageSize) recyclerView.setNoMore(true);

    }

    @Override
    public void handleRefreshList(ArrayList<CollectionBean> arrayList) {
        adapter.updateItems(true, arrayList);
        recyclerView.refreshComplete(arrayList.size());
        ((MyCollectActivity) getActivity()).changeState(adapter.getItems().size() > 0, this);
        // An empty first page shows layout type 14. Otherwise the layout is hidden, and a page
        // shorter than listPageSize also ends loading.
        if (arrayList.size() == 0) {
            emptyLayout.setErrorType(14);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (arrayList.size() < listPageSize) recyclerView.setNoMore(true);
        }
    }

    public boolean hasData() {
        if (adapter == null) return false;
        return adapter.getItems().size() > 0;
    }

    @Override
    public void itemClick(int position, Object object, View view) {
        CollectionBean item = (CollectionBean) object;
        NewsItemBean bean = new NewsItemBean(item.getId(), item.getContentType());
        bean.setTitle(item.getTitle());
        // Integer.parseInt throws NumberFormatException if the list pattern is null or not
        // numeric.
        bean.setListpattern(Integer.parseInt(item.getmListpattern()));
        NewsRouter.openNewsItem(hostContext, bean);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void loadData() {
        presenter.refresh();
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        return new CollectionAdapter(getActivity());
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        ARouter.getInstance().inject(this);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Drops the base class's item decoration from this list.
        recyclerView.removeItemDecoration(itemDecoration);
        ((CollectionAdapter) adapter).setClickListener(new CollectionAdapter.CollectionClickListener() {
            @Override
            public void onDeleteClick(CollectionBean collectionBean, int position) {
                if (presenter != null)
                    presenter.deleteCollection(collectionBean.getId());
                // Runs right after the delete request is sent, so it checks the items still held
                // before handleDeleteSuccess removes the entry.
                if (adapter.getItemCount() == 0)
                    emptyLayout.setErrorTypeAndText(9, getString(R.string.m_string_no_collection));
            }
        });
        // Created after the adapter and the empty layout are set up; the click handlers above only
        // reach it through the field.
        presenter = new CollectionPresenter(getActivity(), this);
        emptyLayout.setOnLayoutClickListener(v -> retryLoad(v));
    }

    @Override
    public void onDestroyView() {
        // Released with the view rather than with the fragment.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void setPresenter(CollectionWrapper.Presenter presenter) {
        // The cast requires the supplied presenter to be a CollectionPresenter.
        this.presenter = (CollectionPresenter) presenter;
    }
}
