/*
 * Shows the user's followed media accounts as a paged list with pull-to-refresh and load-more.
 * initView2 creates the presenter, sets the page size to 20, configures the list and requests the
 * current pageNum. handleFollowMediaList replaces the items when pageNum is 1 and appends them
 * otherwise, flags the end when a page comes back short, and advances pageNum. Refresh resets
 * pageNum to 1, while load-more and empty-view taps reuse the current value. Tapping an item opens
 * it through NewsRouter.openSubscribe.
 */
package com.dravator.basic.subscribe.activity;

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
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaListParams;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.FollowMediaListPresenter;
import com.dravator.basic.dao.wrapper.subscribe.FollowMediaListWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaFollowAdapter;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.ProgressStyle;

/**
 * @description 我的关注
 */
@Route(path = "/subscribe/mediaFollowActivity")
public class MediaFollowActivity extends BaseActivity<FollowMediaListPresenter> implements FollowMediaListWrapper.View {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.rightTv)
    TextView rightTv;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;

    protected DividerDecoration itemDecoration;

    private MediaFollowAdapter followAdapter;
    private LRecyclerViewAdapter recyclerAdapter;
    /**
     * Set in initView2 or through setPresenter, and destroyed and nulled in onDestroy.
     */
    private FollowMediaListPresenter presenter;

    @Override
    protected int getLayoutId() {
        return com.dravator.basic.subscribe.R.layout.activity_media_follow;
    }

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        // A presenter is created only if setPresenter has not already supplied one.
        if (presenter == null) {
            presenter = new FollowMediaListPresenter(context, this);
            presenter.start();
        }
        // Set before the first request, since the same value is both sent as the page size and
        // used to detect the last page.
        pageSize = 20;

        initTitle();
        initRecyclerView();
        // The loading state stays until the first response or error.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        emptyView.setOnClickListener(v -> onEmptyViewClick(v));
        requestFollowList();
    }

    @Override
    public void setPresenter(FollowMediaListWrapper.Presenter presenter) {
        this.presenter = (FollowMediaListPresenter) presenter;
    }

    @Override
    public void handleError(boolean showError, String url, int error, String message) {
        // Ends the pull-to-refresh or load-more indicator, whether the request was a refresh or a
        // further page.
        recyclerView.refreshComplete(pageSize);
        // On error, items already shown stay visible; the empty view switches to state 11 only
        // when nothing is loaded.
        if (followAdapter != null && followAdapter.getItems().size() == 0) {
            emptyView.setErrorType(11);
        }
    }

    @Override
    public void handleFollowMediaList(SubscribeRecommendListResult response) {
        recyclerView.refreshComplete(pageSize);
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Example with pageSize 20: page 1 returning 20 items replaces the list, keeps load-more
        // on and sets pageNum to 2. Page 2 returning 7 items appends them, sets no-more and moves
        // pageNum to 3.
        followAdapter.updateItems(pageNum == 1, response.getList());
        recyclerView.setNoMore(response.getList().size() != pageSize);
        pageNum++;
        // A first page that comes back empty is hidden by the line above and then shown again here
        // as state 11.
        if (followAdapter.getItemCount() == 0) {
            emptyView.setErrorType(11);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released with the activity and the field is nulled so it is not used
        // afterwards.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    private void initTitle() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(com.dravator.basic.subscribe.R.string.my_follow));
        leftBtn.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        itemDecoration = ItemDecorationUtils.createListDivider(this);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);

        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        recyclerView.setEmptyView(emptyView);

        if (followAdapter == null) {
            followAdapter = new MediaFollowAdapter(context);
        }
        // The adapter is wrapped so LRecyclerView can add its refresh header and load-more footer
        // around the items.
        recyclerAdapter = new LRecyclerViewAdapter(followAdapter);
        recyclerView.setAdapter(recyclerAdapter);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 before requesting makes the response replace the list instead of
                // appending to it.
                pageNum = 1;
                requestFollowList();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // pageNum is left unchanged here; it advances only after a successful response, so
                // a failed load-more asks for the same page again.
                requestFollowList();
            }
        });
        followAdapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object object, View view) {
                // Each list item is a SubscribeBean.
                final SubscribeBean subscribeBean = (SubscribeBean) object;
                NewsRouter.openSubscribe(subscribeBean);
            }
        });
    }

    private void requestFollowList() {
        FollowMediaListParams params = new FollowMediaListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        // The user id comes from the cached user info.
        params.setUserId(UserInfoManager.getInstance().getUserId());
        presenter.requestFollowMediaList(params);
    }

    private void onEmptyViewClick(View view) {
        requestFollowList();
    }

    /**
     * The back button closes the screen directly.
     */
    @OnClick({R.id.left_btn})
    public void onViewClicked(View view) {
        if (view.getId() == com.dravator.basic.subscribe.R.id.left_btn) {
            finish();
        }
    }
}
