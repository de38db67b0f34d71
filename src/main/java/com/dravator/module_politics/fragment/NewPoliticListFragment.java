/*
 * Shows a paged list of open Q&A items, filtered by the keyword and politicType route arguments.
 * initView injects those arguments, shows loading, turns pull-to-refresh off and calls getData.
 * getData builds a request from the inherited pageNum and pageSize and hands it to the presenter,
 * which replies through handleGetPublicPolitic or handleError. onRefresh and loadNextPage each run
 * the base step first and then call getData. Tapping a row opens the detail route and posts an
 * AddCountEvent.
 */
package com.dravator.module_politics.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseSmartRefreshFragment;
import com.dravator.basic.dao.logic.politics.GetOpenQaListLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.politics.GetOpenQaListParams;
import com.dravator.basic.dao.model.response.politics.GetOpenQaListResponse;
import com.dravator.basic.dao.model.response.politics.QaBean;
import com.dravator.basic.dao.presenter.politics.NewPoliticListPresenter;
import com.dravator.basic.dao.wrapper.politics.NewPoliticListWrapper;
import com.dravator.module_politics.adapter.MixedContentAdapter;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/politics/NewPoliticListFragment")
public class NewPoliticListFragment extends BaseSmartRefreshFragment implements NewPoliticListWrapper.View, BaseClickAdapter.OnItemClickListener2 {

    private NewPoliticListPresenter presenter;


    private MixedContentAdapter<QaBean> qaAdapter;
    @Autowired
    String keyword;

    @Autowired
    int politicType;


    /**
     * The presenter is created lazily, so one already given through setPresenter is kept. Each
     * call sends whatever pageNum the base class holds at that moment.
     */
    private void getData() {
        if (presenter == null) {
            presenter = new NewPoliticListPresenter(getContext(), NewPoliticListFragment.this);
        }
        GetOpenQaListParams getOpenQaListParams = new GetOpenQaListParams();
        getOpenQaListParams.setKeyword(keyword);
        getOpenQaListParams.setPageNum(pageNum);
        getOpenQaListParams.setPageSize(pageSize);
        getOpenQaListParams.setPoliticType(politicType);
        presenter.getPublicPolitic(getOpenQaListParams);
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        // The typed reference is kept in qaAdapter so the response handlers can call updateItems
        // and getItemCount on it.
        qaAdapter = new MixedContentAdapter<>(getContext());
        qaAdapter.setLoadMoreEnabled(true);
        qaAdapter.setOnItemClickListener(this);
        return qaAdapter;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public void handleError(boolean isLoadMore, String tag, int result, String msg) {
        // Only the load-more spinner is stopped. The no-content view appears only for errors
        // tagged with GetOpenQaListLogic's class name, and only while the list is still empty, so
        // a failed later page leaves the loaded rows on screen.
        refreshLayout.finishLoadMore();
        if (GetOpenQaListLogic.class.getName().equals(tag)) {
            if (qaAdapter.getItemCount() <= 0) {
                showNoContent();
            }
        }
    }

    @Override
    public void itemClick(int position, Object data, View view) {

    }

    @Override
    public void handleGetPublicPolitic(GetOpenQaListResponse response) {
        // The server's page number replaces the local one. updateItems gets true only for page 1,
        // so later pages are added to the rows already shown.
        pageNum = response.getPageNum();
        qaAdapter.updateItems(pageNum == 1, response.getList());
        hideEmptyLayout();
        // On page 1 the refresh ends, and if that page is also the last one (pages 1 or 0),
        // load-more closes at once. For example, pageNum 3 with pages 3 ends with no more data,
        // while pageNum 2 with pages 3 just finishes load-more.
        if (pageNum == 1) {
            refreshLayout.finishRefresh();
            if (pageNum >= response.getPages()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (pageNum >= response.getPages()) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
        // This check runs after hideEmptyLayout, so an empty first page still ends on the
        // no-content view.
        if (qaAdapter.getItemCount() == 0) {
            showNoContent();
        }
    }

    @Override
    protected void initView() {
        // The route arguments are injected before getData, which reads keyword and politicType.
        // refreshLayout is touched only after super.initView.
        ARouter.getInstance().inject(this);
        super.initView();
        showLoading();
        refreshLayout.setEnableRefresh(false);
        getData();
    }

    @Override
    public void setPresenter(NewPoliticListWrapper.Presenter presenter) {
        this.presenter = (NewPoliticListPresenter) presenter;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // The item is cast to QaBean, so every row in this adapter must be a QaBean.
        QaBean contentBean = (QaBean) adapter.getItem(position);
        ARouter.getInstance().build("/politics/politicDetailActivity").withString("contentId", contentBean.getId()).navigation();
        AddCountEvent addCountEvent = new AddCountEvent(contentBean.getId(), 49, 0);
        EventBus.getDefault().post(addCountEvent);
    }

    @Override
    public void onRefresh() {
        // The base step runs before getData, so any page state it changes is already in place when
        // the request is built.
        super.onRefresh();
        getData();
    }

    @Override
    protected void loadNextPage() {
        // The base step runs first for the same reason as in onRefresh; getData then asks for
        // whatever pageNum it leaves.
        super.loadNextPage();
        getData();
    }
}
