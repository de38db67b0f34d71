/*
 * Lists media accounts for a style card, optionally filtered by a keyword, one page of 15 at a
 * time, and lets the user follow or unfollow each entry. Arguments read in initRecyclerView set
 * the keyword, type and card id. loadData, onRefresh, onLoadMore and search all go through
 * loadSearchPage, which creates the presenter on first use and sends the request. The presenter
 * answers through the View callbacks: handleStyleCardMediaResult fills the adapter and tracks the
 * page, handleAddSubscribe and handleDelSubscribe flip the matching rows, and handleError sorts
 * failures by the logic class that raised them.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.SearchMediaItemLogic;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeSearchKeywordPresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.NewsSubscribeAdapter;

@Route(path = "/subscribe/fragment/SubscribeListFragment")
public class SubscribeListFragment extends BaseLRecyclerViewFragment implements SubscribeSearchKeywordWrapper.View, BaseClickAdapter.OnItemViewClickListener {

    /**
     * Values of searchType; TYPE_SEARCH picks a different empty view in updateEmptyState and is
     * also what search() switches to.
     */
    public static final int TYPE_SEARCH = 1;
    public static final int TYPE_NORMAL = 2;
    /**
     * Argument keys shared by newInstance, which writes them, and initRecyclerView, which reads
     * them back.
     */
    private static final String TYPE_KEY = "type";
    private static final String STYLE_CARD_ID_KEY = "styleCardId";
    private static final String KEYWORD_KEY = "keyword";


    private String keyword;
    /**
     * Stays 0 when the fragment has no arguments, and updateEmptyState treats 0 like TYPE_NORMAL.
     */
    private int searchType;
    /**
     * Created on the first page request in loadSearchPage, or handed in through setPresenter;
     * followSubscribe uses it without creating it.
     */
    private SubscribeSearchKeywordPresenter presenter;
    private String styleCardId;

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void handleMediaList(SubscribeRecommendListResult result) {

    }

    /**
     * Runs after every page result, so an empty adapter shows the search or normal empty view and
     * any rows hide it.
     */
    private void updateEmptyState() {
        if (adapter.getItemCount() <= 0) {
            emptyLayout.setErrorType(searchType == TYPE_SEARCH ? 7 : 9);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

    /**
     * isUnSubscribe picks the call: true sends a delete and false an add. The outcome comes back
     * in handleDelSubscribe or handleAddSubscribe with these same params.
     */
    private void followSubscribe(String mediaId, boolean isUnSubscribe) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        params.setUserId(UserInfoManager.getInstance().getUserId());
        if (isUnSubscribe) {
            presenter.requestDelSubscribe(params);
        } else {
            presenter.requestAddSubscribe(params);
        }
    }

    /**
     * Builds the fragment through the router so the three values land in its arguments;
     * navigation() returns the fragment instance, which is cast here.
     */
    public static SubscribeListFragment newInstance(int type, String keyword, String styleCardId) {
        return (SubscribeListFragment) ARouter.getInstance().build("/subscribe/fragment/SubscribeListFragment")
                .withString(KEYWORD_KEY, keyword).withInt(TYPE_KEY, type).withString(STYLE_CARD_ID_KEY, styleCardId).navigation();
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        // Reuses an existing adapter, so repeated calls keep the same list and its click listener.
        if (adapter == null) {
            adapter = new NewsSubscribeAdapter(context, 0);
        }
        return adapter;
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        // Swaps the base class's divider for a 0.5 dp line inset by 12 dp; removing the old one
        // first keeps two dividers from stacking.
        recyclerView.removeItemDecoration(itemDecoration);
        itemDecoration = new com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder(activity).setHeight((float) DensityUtils2.dp2px(0.5f)).setColor(ContextCompat.getColor(activity, R.color.theme_small_bg_color)).setPadding((float) DensityUtils2.dp2px(12f)).build();
        recyclerView.addItemDecoration(itemDecoration);
        if (getArguments() != null) {
            keyword = getArguments().getString(KEYWORD_KEY);
            searchType = getArguments().getInt(TYPE_KEY);
            styleCardId = getArguments().getString(STYLE_CARD_ID_KEY);
            // The keyword goes to the adapter as well as to the request. This branch is the only
            // place the row listener is set, so without arguments, taps on row buttons are not
            // handled.
            if (adapter != null) {
                NewsSubscribeAdapter newsSubscribeAdapter = (NewsSubscribeAdapter) adapter;
                newsSubscribeAdapter.setKeyword(keyword);
                adapter.setItemViewClickListener(this);
            }

        }
    }

    @Override
    protected void loadData() {
        // A first load and a pull to refresh both restart at page 1.
        pageIndex = 1;
        loadSearchPage(pageIndex);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        loadSearchPage(pageIndex);
    }

    @Override
    protected void onLoadMore() {
        // Asks for the next page without moving pageIndex. pageIndex only advances when
        // handleStyleCardMediaResult stores the returned page number, so a failed load retries the
        // same page.
        loadSearchPage(pageIndex + 1);
    }

    /**
     * Switches the list into search mode for the new keyword, shows the loading view and reloads
     * from page 1. The results then reach updateItems flagged as page 1.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        searchType = TYPE_SEARCH;
        pageIndex = 1;
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadSearchPage(pageIndex);
    }

    private void loadSearchPage(int pageIndex) {
        if (presenter == null) {
            presenter = new SubscribeSearchKeywordPresenter(context, this);
        }
        // Every request carries the current keyword and styleCardId fields with a fixed page size
        // of 15.
        SearchMediaItemParams params = new SearchMediaItemParams();
        params.setKeyword(keyword);
        params.setPageNum(pageIndex);
        params.setPageSize(15);
        params.setStyleCardId(styleCardId);
        presenter.requestStyleCardMedia(params);
    }

    /**
     * Shows the followed or unfollowed toast, then sets isSubscribe to 1 or 0 on every row whose
     * id equals mediaId and redraws only those rows. An empty list stops right after the toast.
     */
    private void updateSubscribeState(String mediaId, boolean isSub) {
        ToastUtils.show(getString(isSub ? R.string.string_focus : R.string.cancle_focus));
        if (adapter.getItems() == null || adapter.getItems().isEmpty()) {
            return;
        }
        for (int i = 0; i < adapter.getItems().size(); i++) {
            NewsItemBean newsItemBean = (NewsItemBean) adapter.getItems().get(i);
            if (newsItemBean != null) {
                SubscribeBean subscribeBean = newsItemBean.getSubscribeBean();
                if (mediaId.equals(newsItemBean.getId())) {
                    subscribeBean.setIsSubscribe(isSub ? 1 : 0);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public void handleAddSubscribe(CommonResponse commonResponse, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), true);
    }

    @Override
    public void handleDelSubscribe(CommonResponse commonResponse, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), false);
    }

    @Override
    public void handleError(boolean isMore, String classTag, int errorCode, String errorMsg) {
        // The empty layout is hidden for any error; list errors are then left to the base handler.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (SearchMediaItemLogic.class.getName().equals(classTag)) {
            super.handleError(errorCode, errorMsg);
        } else if (FollowMediaLogic.class.getName().equals(classTag)) {
            // Message and code are joined with no separator, so a message "failed" with code 500
            // shows as "failed500".
            ToastUtils.show(errorMsg + errorCode);
        } else if (DelFollowMediaLogic.class.getName().equals(classTag)) {
            ToastUtils.show(errorMsg + errorCode);
        }

    }

    @Override
    public void handleStyleCardMediaResult(NewsContentResult newsContentResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Stores the page the server says it returned, which onLoadMore then adds one to.
        pageIndex = newsContentResult.getPageNum();
        recyclerView.refreshComplete(newsContentResult.getPageSize());
        // There are no more pages once the returned page reaches the total, e.g. page 3 of 3.
        recyclerView.setNoMore(newsContentResult.getPageNum() >= newsContentResult.getPages());
        if (newsContentResult.getList() != null) {
            // Passes true only when the result is page 1. A null list leaves the items as they are
            // but still rechecks the empty state.
            adapter.updateItems(newsContentResult.getPageNum() == 1, newsContentResult.getList());
            updateEmptyState();
        } else {
            updateEmptyState();
        }
    }

    @Override
    public void setPresenter(SubscribeSearchKeywordWrapper.Presenter presenter) {
        this.presenter = (SubscribeSearchKeywordPresenter) presenter;
    }

    @Override
    public void itemClick(int position, Object bean, View view) {
        // A row tap opens the media's page when the row carries a SubscribeBean; other beans are
        // ignored.
        if (bean instanceof NewsItemBean) {
            NewsItemBean newsItemBean = (NewsItemBean) bean;
            SubscribeBean subscribeBean = newsItemBean.getSubscribeBean();
            if (subscribeBean != null) {
                NewsRouter.openSubscribe(subscribeBean);
            }
        }
    }

    @Override
    public void itemViewClick(BaseClickAdapter adapter, View view, int position) {
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItems().get(position);
        if (newsItemBean != null) {
            SubscribeBean subscribeBean = newsItemBean.getSubscribeBean();
            if (subscribeBean != null) {
                // Only the subscribe button reacts. A logged-out user is sent to login instead,
                // and a current isSubscribe of 1 makes the tap an unfollow.
                if (view.getId() == R.id.btn_subs) {
                    if (UserInfoManager.getInstance().isLoggedIn()) {
                        followSubscribe(newsItemBean.getId(), subscribeBean.getIsSubscribe() == 1);
                    } else {
                        NewsRouter.openLogin(activity);
                    }
                }
            }
        }
    }
}
