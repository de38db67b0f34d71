/*
 * Shows keyword search results as a paged list of Q&A or content items. onCreateView binds views
 * and calls loadData, which injects type and searchKey from the arguments, decodes type into a
 * list kind and category, wires the recycler and issues the first request. requestPage sends the
 * matching params with the keyword to a presenter created on first use, and the handle callbacks
 * update the adapter, paging state and empty view. pageNum is shared: refresh resets it to 1,
 * load-more asks for the next page, and each response overwrites it.
 */
package com.dravator.module_politics.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.params.politics.GetQaListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.GetQaListResponse;
import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.basic.dao.model.response.politics.QaBean;
import com.dravator.basic.dao.presenter.politics.PoliticListPresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticListWrapper;
import com.dravator.module_politics.R;
import com.dravator.module_politics.adapter.MixedContentAdapter;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

@Route(path = "/politics/politicSearchFragment")
public class PoliticSearchFragment extends BaseFragment2 implements PoliticListWrapper.View {




    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    Unbinder unbinder;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;


    /**
     * Search type code from the arguments, decoded in initRecyclerView.
     */
    @Autowired
    int type;
    @Autowired
    String searchKey;
    private PoliticListWrapper.Presenter presenter;
    private MixedContentAdapter adapter;


    /**
     * listType 1 means Q&A and 2 means content; both stay 0 when type has no case, so requestPage
     * sends nothing.
     */
    private int listType;
    private int politicType;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_politic_search, container, false);
        unbinder = ButterKnife.bind(this, view);
        loadData();
        return view;
    }

    /**
     * Injection must run before initRecyclerView, which decodes type, and before requestPage,
     * which sends searchKey.
     */
    private void loadData() {
        ARouter.getInstance().inject(this);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        initRecyclerView();
        requestPage(pageNum);

        // Tapping the empty view retries the current page.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPage(pageNum);
            }
        });
    }


    private void initRecyclerView() {

        // Codes 1 to 3 select Q&A with the same category; 4 selects content with category 1, and 5
        // content with category 3. requestPage then sends content type 1 for code 4 and 2 for code
        // 5.
        switch (type) {
            case 1:
                politicType = 1;
                listType = 1;
                break;
            case 2:
                politicType = 2;
                listType = 1;
                break;
            case 3:
                politicType = 3;
                listType = 1;
                break;
            case 4:
                politicType = 1;
                listType = 2;
                break;
            case 5:
                politicType = 3;
                listType = 2;
                break;
            default:
                break;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MixedContentAdapter<>(getContext());
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requestPage(pageNum);

            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestPage(pageNum + 1);

            }
        });
        adapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object item, View view) {
                // The cast follows listType, so items must match the list kind or it throws.
                if (listType == 1) {
                    QaBean qaBean = (QaBean) item;
                    ARouter.getInstance().build("/politics/politicDetailActivity")
                            .withString("contentId", qaBean.getId())
                            .navigation();
                } else if (listType == 2) {
                    PoliticContentBean politicContentBean = (PoliticContentBean) item;
                    ARouter.getInstance().build("/main/url")
                            .withParcelable("web_bean", new WebBean(1, politicContentBean.getTitle(), politicContentBean.getShareUrl()))
                            .navigation();
                }

            }
        });

    }

    /**
     * Same request building as the list fragment, plus the search keyword on either params type.
     */
    private void requestPage(int pageNum) {
        if (presenter == null) {
            presenter = new PoliticListPresenter(getContext(), this);
        }
        if (listType == 1) {
            GetQaListParams params = new GetQaListParams();
            params.setPageNum(pageNum);
            params.setPoliticType(politicType);
            params.setPageSize(pageSize);
            params.setKeyword(searchKey);
            presenter.getQaList(params);
        } else if (listType == 2) {
            GetContentListParams params = new GetContentListParams();
            params.setPageNum(pageNum);
            if (politicType == 1) {
                params.setContentType(1);
            } else {
                params.setContentType(2);
            }
            params.setKeyword(searchKey);
            params.setPageSize(pageSize);
            presenter.getContentList(params);
        }
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Keeps the list visible when items are already loaded; otherwise the empty view shows error
     * type 7.
     */
    @Override
    public void handleError(boolean fromLocal, String result, int errorCode, String msg) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize);
        if (adapter.getItemCount() > 0)
            recyclerView.setVisibility(View.VISIBLE);
        else emptyView.setErrorType(7);
    }

    /**
     * pageNum follows the response, so load-more asks for the page after the last one received.
     * updateItems gets true only for page 1; no-more is set once pageNum reaches the page count.
     */
    @Override
    public void handleGetContentList(GetContentListResponse getContentListResponse) {
        pageNum = getContentListResponse.getPageNum();
        adapter.updateItems(pageNum == 1, getContentListResponse.getList());
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize, getContentListResponse.getPages());
        recyclerView.setNoMore(pageNum >= getContentListResponse.getPages());
        if (adapter.getItemCount() == 0)
            emptyView.setErrorType(7);
    }

    /**
     * Same steps as handleGetContentList, for the Q&A response.
     */
    @Override
    public void handleGetQaList(GetQaListResponse getQaListResponse) {
        pageNum = getQaListResponse.getPageNum();
        adapter.updateItems(pageNum == 1, getQaListResponse.getList());
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(pageSize, getQaListResponse.getPages());
        recyclerView.setNoMore(pageNum >= getQaListResponse.getPages());
        if (adapter.getItemCount() == 0)
            emptyView.setErrorType(7);
    }




    /**
     * Clearing the reference means a later requestPage builds a fresh presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }


    /**
     * Unbinding clears the view fields set in onCreateView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(PoliticListWrapper.Presenter presenter) {
        this.presenter=presenter;
    }


}
