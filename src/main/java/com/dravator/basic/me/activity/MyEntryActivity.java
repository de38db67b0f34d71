/*
 * Lists the user's entries page by page. Setup builds the pull-to-refresh list and requests page
 * 1. Pulling down reloads page 1, and reaching the end requests the page after the current one.
 * Each status 200 response updates the adapter's items. The inherited pageNum field is the shared
 * paging state: only a successful response moves it, while a refresh resets it to 1 before asking.
 * Failures keep the items already shown and set the empty view to its network error state only
 * when nothing is listed. Tapping an item opens the URL it carries.
 */
package com.dravator.basic.me.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.EntryListAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.platform.PlatformNavigator;
import com.dravator.basic.dao.model.params.news.CloudEntryListParams;
import com.dravator.basic.dao.model.response.news.CloudEntryDetailResult;
import com.dravator.basic.dao.model.response.news.CloudEntryListResult;
import com.dravator.basic.dao.presenter.user.EntryListPresenter;
import com.dravator.basic.dao.wrapper.user.EntryListWrapper;
import com.github.jdsjlzx.recyclerview.ProgressStyle;

@Route(path = "/me/MyEntryActivity")
public class MyEntryActivity extends BaseActivity<EntryListPresenter> implements EntryListWrapper.View {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_tv)
    TextView rightTv;
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;

    /**
     * Created once and kept across calls to initRecyclerView; wrapperAdapter wraps it and is the
     * adapter the list view is given.
     */
    private EntryListAdapter adapter;
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * Reused for every page request; only the page number and size change between calls.
     */
    private CloudEntryListParams listParams;

    @Override
    protected int getLayoutId() {
        // The layout id comes from the me module's R because the imported R is the core module's.
        return com.dravator.basic.me.R.layout.activity_my_collect;
    }


    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        initTitle();
        initRecyclerView();
        // Shows the loading state until the first response or error replaces it.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestEntryPage(pageNum);
    }

    private void initRecyclerView() {
        // The divider colour follows night mode, which is read once when the list is set up.
        int divider = ThemeUtils.getInstance().isNightMode() ?
                activity.getResources().getColor(R.color.color_313136)
                : activity.getResources().getColor(R.color.theme_small_bg_color);
        recyclerView.addItemDecoration(new DividerDecoration.Builder(AppContextUtils.getContext())
                .setHeight(R.dimen.lrecyclerview_divider_height)
                .setPadding(R.dimen.lrecyclerview_divider_padding)
                .setColor(divider).build());
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(com.dravator.basic.common.R.drawable.ic_pulltorefresh_arrow);

        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setFooterViewHint(getString(com.dravator.basic.common.R.string.list_footer_loading),
                getString(com.dravator.basic.common.R.string.list_footer_end),
                getString(com.dravator.basic.common.R.string.list_footer_network_error));
        // If this runs again, the null check keeps the existing adapter and its items, while the
        // wrapper is rebuilt around it.
        if (adapter == null) {
            adapter = new EntryListAdapter(this);
            adapter.setEditable(true);
        }
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);

        recyclerView.setOnLoadMoreListener(this::loadNextPage);
        recyclerView.setOnRefreshListener(this::refresh);
        adapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object data, View view) {
                // The cast relies on the adapter handing this listener only CloudEntryDetailResult
                // items.
                CloudEntryDetailResult item = (CloudEntryDetailResult) data;
                PlatformNavigator.navigate(context, item.getUrl());

            }
        });
    }

    private void initTitle() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("我的报名");
        leftBtn.setVisibility(View.VISIBLE);
    }

    private void loadNextPage() {
        requestNextPage();
    }

    private void refresh() {
        reloadFirstPage();
    }

    private void requestNextPage() {
        // pageNum advances only in handleEntryListResult, so after a failed load the next
        // load-more asks for the same page again. For example, with pageNum 2 and page 3 failing,
        // the retry asks for 3 again.
        requestEntryPage(pageNum + 1);
    }

    private void reloadFirstPage() {
        // pageNum is reset before the request, so it reads 1 even if this reload fails.
        pageNum = 1;
        requestEntryPage(pageNum);
    }

    private void requestEntryPage(int page) {
        if (listParams == null) {
            listParams = new CloudEntryListParams();
        }
        listParams.setPageNum(page);
        listParams.setPageSize(pageSize);
        presenter.requestEntryList(listParams);
    }


    @Override
    public void handleEntryListResult(CloudEntryListResult result) {
        // Results other than 200 leave the list as it was and only end the refresh state.
        if (result.status == 200) {
            // The server's page number becomes the current page, and true is passed as the first
            // updateItems argument only for page 1.
            pageNum = result.getPageNum();
            adapter.updateItems(pageNum == 1, result.getList());
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.refreshComplete(pageSize, result.getPages());
            // No-more is set once the returned page reaches the page count. With 3 pages, page 3
            // gives true and page 2 gives false.
            recyclerView.setNoMore(pageNum >= result.getPages());
            // An empty adapter after a successful load switches the just-hidden empty view to
            // state 9.
            if (adapter.getItemCount() == 0) {
                emptyView.setErrorType(9);
            }
        } else {
            recyclerView.refreshComplete(pageSize);
            if (adapter.getItemCount() == 0) {
                emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

    }

    @Override
    public void handleError(boolean isNet, String tag, int errorCode, String msg) {
        {
            // Ends the pull or load-more indicator so the list can be pulled again, and keeps any
            // items already shown.
            recyclerView.refreshComplete(pageSize);
            if (adapter.getItemCount() == 0) {
                emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
            // The message is shown on every error, even when items remain in the list.
            ToastUtils.showShort(msg);
        }
    }

    @OnClick(R.id.left_btn)
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == com.dravator.basic.me.R.id.left_btn) {
            finish();
        }

    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    @Override
    public void setPresenter(EntryListWrapper.Presenter presenter) {
        // The base class is typed by EntryListPresenter, so the cast throws ClassCastException for
        // any other presenter type.
        this.presenter = (EntryListPresenter) presenter;
    }
}
