/*
 * Shows a paged list of content items for one contentType, requested from the presenter 20 per
 * page. The title is chosen from contentType: 1 gives common questions, any other value the letter
 * title. Pull-to-refresh asks for page 1 and load-more asks for the page after currentPage.
 * handleQuestionList then replaces or appends items based on the page number in the response.
 * Tapping an item opens its share URL through ARouter and posts an AddCountEvent, and the search
 * button opens the search screen with the same type.
 */
package com.dravator.module_politics.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.basic.dao.presenter.politics.PoliticCommonQuestionPresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticCommonQuestionsWrapper;
import com.dravator.module_politics.R;
import com.dravator.module_politics.adapter.BaseListAdapter;
import com.dravator.module_politics.adapter.ContentAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/politics/PoliticsCommonQuestionsActivity")
public class PoliticsCommonQuestionsActivity extends BaseActivity<PoliticCommonQuestionPresenter> implements PoliticCommonQuestionsWrapper.View {

    @BindView(12163)
    TextView tvTitle;
    @BindView(R.id.left_btn)
    ImageView leftBtn;
    @BindView(R.id.right_btn)
    ImageView rightBtn;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rlQuestions)
    RecyclerView rlQuestions;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Built once by buildParams and reused; loadQuestions changes only its page number.
     */
    GetContentListParams params;
    /**
     * Follows the page number of the last successful response, not the last request.
     */
    int currentPage = 1;
    @Autowired
    int contentType = 1;

    /**
     * The same list object is handed to the adapter and later mutated and set again.
     */
    private List<PoliticContentBean> items = new ArrayList<>();
    private ContentAdapter adapter;

    @Override
    protected void initView2() {
        // Injection has to come before the title choice and buildParams, because both read
        // contentType.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        tvTitle.setText((contentType == 1) ?
                R.string.common_questions : R.string.politics_letter);
        buildParams();
        presenter.getQuestionList(params);
        initRecyclerView();
        initRefreshLayout();
        leftBtn.setOnClickListener(view -> onBackClicked(view));
        tvSearch.setOnClickListener(view -> onSearchClicked(view));
    }

    private void initRecyclerView() {
        rlQuestions.setLayoutManager(new LinearLayoutManager(this));
        rlQuestions.setAdapter(adapter = new ContentAdapter(this, items));
        // Each tap opens the item's share URL with its title through the "/main/url" route, then
        // posts an AddCountEvent carrying the item's id.
        adapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener2<PoliticContentBean>() {
            @Override
            public void onItemClick(int position, PoliticContentBean bean) {
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean",
                                new WebBean(1,
                                        bean.getTitle(), bean.getShareUrl()))
                        .navigation();
                EventBus.getDefault().post(new AddCountEvent(bean.getId(), 49, 0));
            }
        });

    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            // For example, after page 2 has arrived currentPage is 2, so the next load-more asks
            // for page 3.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentPage is updated only when the response arrives.
                loadQuestions(currentPage+1);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The reset makes the page-1 response clear the list in handleQuestionList.
                currentPage = 1;
                loadQuestions(currentPage);
            }
        });
    }

    private void onBackClicked(View view) {
        finish();
    }

    private void onSearchClicked(View view) {
        openSearch();
    }

    @Override
    public void setPresenter(PoliticCommonQuestionsWrapper.Presenter presenter) {

    }

    @Override
    public void handleError(boolean isEmpty, String tag, int statusCode, String errorMsg) {
        // Shows the error layout without hiding the refresh layout or clearing items, and stops
        // whichever indicator is running.
        emptyLayout.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        finishRefreshing();
    }

    /**
     * Shared by the success and error paths, so every response ends the active refresh or
     * load-more.
     */
    private void finishRefreshing() {
        // The indicator that is running is the one stopped.
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void handleQuestionList(GetContentListResponse response) {
        // Counts as empty only when nothing was loaded before, or page 1 replaces the list, and the
        // response brings nothing. An empty later page keeps the existing list visible.
        boolean empty = (items.isEmpty() || (response != null && response.getList() != null
                && response.getPageNum() == 1)) &&
                (response==null || response.getList()==null || response.getList().size()==0);
        // For example, a first load whose page 1 has no entries hides the list and shows the empty
        // layout. A page 2 with no entries after 20 loaded items keeps the list visible.
        refreshLayout.setVisibility(empty ? View.GONE : View.VISIBLE);
        emptyLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        if (empty) {
            emptyLayout.setErrorType(9);
        }
        if (response != null && response.getList() != null) {
            // A page shorter than the page size of 20 set in buildParams is taken as the last
            // page. A page of exactly 20 leaves load-more on, even if the next page turns out
            // empty.
            if(response.getList().size() < 20)
                refreshLayout.finishLoadMoreWithNoMoreData();
            currentPage = response.getPageNum();
            if (currentPage == 1) {
                // Page 1 replaces the list; any later page is appended.
                items.clear();
            }
            items.addAll(response.getList());
            adapter.setItems(items);
        }
        finishRefreshing();
    }

    private void buildParams(){
     // Page size 20 here must match the last-page check in handleQuestionList.
     params = new GetContentListParams();
     params.setContentType(contentType);
     params.setKeyword("");
     params.setPageNum(currentPage);
     params.setPageSize(20);
 }

    private void openSearch(){
        // Passes contentType under "type", the same key this activity's injector reads.
        ARouter.getInstance().build("/politics/PoliticsQuestionSearchActivity")
                .withInt("type",contentType)
                .navigation();
    }

    /**
     * Sends a request for the given page only; currentPage changes when the response arrives.
     */
    private void loadQuestions(int pageNum){
        params.setPageNum(pageNum);
        presenter.getQuestionList(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_common_questions;
    }
}
