/*
 * Shows a paged list of QA items for one politic type in a pull-to-refresh RecyclerView and opens
 * the detail screen when an item is tapped. onCreateView finds the views, then initRecyclerView
 * creates the presenter and builds the request params, which requests page 1 before the adapter is
 * attached. Each request goes through loadPage. handleGetQaList or handleError then ends the
 * refresh or load-more gesture. qaList is the one list the adapter shows: a first-page response
 * replaces its contents and later pages append to it.
 */
package com.dravator.module_politics.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.model.response.politics.QaBean;
import com.dravator.basic.dao.presenter.politics.PoliticListPresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper;
import com.dravator.module_politics.R;
import com.dravator.module_politics.adapter.BaseListAdapter;
import com.dravator.module_politics.adapter.QaAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/politics/MyPoliticsFragment")
public class MyPoliticsFragment extends BaseFragment2 implements PoliticListWrapper.View {
    private View rootView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private EmptyLayout emptyLayout;
    private PoliticListPresenter presenter;
    /**
     * The same object is given to the adapter and passed again to setItems, so the fragment and
     * the adapter work on one list.
     */
    private List<QaBean> qaList = new ArrayList<>();
    private QaAdapter adapter;
    private GetQaListParams params;
    /**
     * Page number of the last response received, not of the request still in flight.
     */
    private int currentPage = 1;

    /**
     * Politic type sent with every request; a "type" argument replaces the default of 1.
     */
    private int type = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_politics_complain, container, false);
        refreshLayout = rootView.findViewById(R.id.refresh_layout);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        initRecyclerView();
        initListeners();
        ARouter.getInstance().inject(this);
        return rootView;
    }

    @Override
    public void setPresenter(PoliticListWrapper.Presenter presenter) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleError(boolean isNetError, String errorMsg, int errorCode, String errorBtnText) {
        stopRefreshing();
        // Every error shows error type 9 in the empty layout, whatever the cause and however many
        // rows are already loaded.
        emptyLayout.setErrorType(9);
    }
    private void stopRefreshing() {
        // Chooses which call ends the refresh based on whether currentPage is the first page.
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void handleGetContentList(GetContentListResponse response) {

    }

    @Override
    public void handleGetQaList(GetQaListResponse response) {
        // Empty only when the response adds nothing and no rows would remain shown. An empty later
        // page keeps the existing rows visible.
        boolean isEmpty = (response == null || response.getList() == null || response.getList().size() == 0)
                && (qaList.isEmpty() || (response != null && response.getList() != null && response.getPageNum() == 1));
        // Example: with 40 rows shown, an empty page 3 gives false and the rows stay. A refresh
        // whose page 1 is empty gives true and hides the list. A null response while rows are
        // shown also gives false.
        refreshLayout.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        emptyLayout.setErrorType(isEmpty ? 9 : EmptyLayout.HIDE_LAYOUT);
        if (response != null && response.getList() != null) {
            currentPage = response.getPageNum();
            // Pages hold 20 rows, so a shorter page marks the end: page 3 returning 12 rows turns
            // off further load-more.
            if (response.getList().size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            if (currentPage == 1) {
                qaList.clear();
            }
            qaList.addAll(response.getList());
            // Hands over qaList after it has been cleared or extended.
            adapter.setItems(qaList);
        }
        stopRefreshing();
    }

    private void initRecyclerView() {
        presenter = new PoliticListPresenter(getContext(), this);
        initParams();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new QaAdapter(getContext(), qaList);
        recyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentPage is not changed here. It moves only when the response arrives.
                loadPage(currentPage + 1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets currentPage before the request, so the response or error takes the
                // first-page path.
                loadPage(currentPage = 1);
            }
        });
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener2<QaBean>() {
            @Override
            public void onItemClick(int position, QaBean item) {
                // Opens the detail screen with the item id as contentId and posts an AddCountEvent
                // for the same id.
                ARouter.getInstance().build("/politics/politicDetailActivity").withString("contentId", item.getId()).navigation();
                EventBus.getDefault().post(new AddCountEvent(item.getId(),
                        49, 0));
            }
        });
    }

    private void initParams() {
        if (getArguments() != null) {
            // The argument is read only here, so changing it later has no effect on params.
            type = getArguments().getInt("type", 1);
        }
        params = new GetQaListParams();
        // The page set here is replaced by loadPage below, which sets the same first page.
        params.setPageNum(currentPage);
        // Must match the size of 20 checked in handleGetQaList, or the end of the list is detected
        // wrongly.
        params.setPageSize(20);
        params.setPoliticType(type);
        params.setKeyword("");
        currentPage = 1;
        loadPage(currentPage);
    }

    private void loadPage(int pageNum) {
        // Every call reuses the one params object and changes only its page number; type, size and
        // keyword stay as initParams set them.
        this.params.setPageNum(pageNum);
        presenter.getQaList(params);
    }

}
