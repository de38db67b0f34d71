/*
 * Shows the chat list of one live stream: comment pages are requested through a presenter and
 * answered in handleCommentList, while gift, text and activity messages arriving over EventBus are
 * appended below them. Each request uses one of two modes, chosen by requestComments: a JSON path
 * whose answer names the next path in nextJsonUrl, or liveId paging with a page size and a
 * version. The fields params, pageIndex, version and nextJsonUrl carry state between a request and
 * its answer. loadData must run first, since it reads the arguments and creates the presenter and
 * params, and requestComments does nothing until both exist.
 */
package com.dravator.basic.news.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.LiveChatAdapter;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.CommentSuccessEvent;
import com.dravator.basic.dao.model.events.LiveChatReceiveMsgEvent;
import com.dravator.basic.dao.model.events.LiveChatRefreshEvent;
import com.dravator.basic.dao.model.others.XYMsgBean;
import com.dravator.basic.dao.model.params.live.LiveCommentListParams;
import com.dravator.basic.dao.model.response.live.ActivityInfoBean;
import com.dravator.basic.dao.model.response.live.GiftRecordEntity;
import com.dravator.basic.dao.model.response.live.LiveCommentBean;
import com.dravator.basic.dao.model.response.live.LiveCommentListResult;
import com.dravator.basic.dao.presenter.news.LiveGetCommontPresenter;
import com.dravator.basic.dao.wrapper.news.LiveGetCommentWrapper;
import com.dravator.basic.news.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/news/LiveChatFragment")
public class LiveChatFragment extends BaseLRecyclerViewFragment implements LiveGetCommentWrapper.View {

    /**
     * Created lazily in loadData unless setPresenter supplied one first; destroyed and cleared in
     * onDestroy, after which requests are skipped.
     */
    private LiveGetCommentWrapper.Presenter presenter;
    /**
     * One object is reused for every request, so fields set in one mode stay set when the other
     * mode is used.
     */
    private LiveCommentListParams params;
    /**
     * Version of the last page 1 seen in JSON mode; it is compared with the next page-1 answer and
     * sent along with liveId requests.
     */
    private String version;
    /**
     * Path of the next older JSON page from the last answer; onRefresh requests it, and an empty
     * value makes that request fall back to liveId paging.
     */
    private String nextJsonUrl;
    private String jsonPath;
    private String liveId;
    /**
     * When 1, loadData shows a fixed empty-layout state instead of requesting, and live messages
     * are dropped.
     */
    private int shield;
    private int pageType;
    /**
     * Set on the first loadData call, so the one-time setup and the first request run only once
     * per instance.
     */
    private boolean dataLoaded;

    @Override
    protected int getContentView() {
        return R.layout.fragment_base_list_l;
    }

    /**
     * Its visibility follows emptyLayout: visible while a loading, empty or error state is shown,
     * and gone while the list holds items.
     */
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @Override
    protected BaseClickAdapter createAdapter() {
        return new LiveChatAdapter(context);
    }

    /**
     * Older pages come through pull-down in onRefresh instead, and load-more is turned off in
     * loadData.
     */
    @Override
    protected void onLoadMore() {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set before any request because requestComments sends it as the page size and
        // handleCommentList compares page lengths against it.
        listPageSize = 20;
        // Loads at once only for a visible fragment with a created view and no items yet;
        // otherwise loading waits for a later loadData call.
        if (viewCreated && getUserVisibleHint() && adapter != null && adapter.getItemCount() <= 0) {
            loadData();
        }
    }

    @Override
    public void loadData() {
        if (dataLoaded) {
            return;
        }
        dataLoaded = true;
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_f6_1d1d1e));
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        nestedScrollView.setVisibility(View.VISIBLE);
        if (null == presenter) {
            presenter = new LiveGetCommontPresenter(context, this);
        }
        // getArguments() must return a bundle here; missing keys give null strings and 0 ints, so
        // an absent isShield counts as not shielded.
        liveId = getArguments().getString("liveId");
        jsonPath = getArguments().getString("jsonPath");
        shield = getArguments().getInt("isShield");
        pageType = getArguments().getInt("pageType");
        // Chat rows have no dividers, and pull-down rather than load-more fetches older pages.
        recyclerView.removeItemDecoration(itemDecoration);
        recyclerView.setLoadMoreEnabled(false);
        params = new LiveCommentListParams();
        if (shield == 1) {
            emptyLayout.setErrorType(19);
            nestedScrollView.setVisibility(View.VISIBLE);
        } else {
            // An empty or null jsonPath selects liveId paging inside requestComments.
            requestComments(jsonPath);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Repeats the background and decoration setup from loadData every time the fragment
        // resumes.
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_f6_1d1d1e));
        recyclerView.removeItemDecoration(itemDecoration);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the field makes later requestComments calls return early instead of using a
        // destroyed presenter.
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void handleCommentList(LiveCommentListResult result) {
        // Any answer hides the empty state first; the end of the method shows it again if the list
        // is still empty.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        nestedScrollView.setVisibility(View.GONE);
        recyclerView.refreshComplete(listPageSize);
        // The server's page number becomes pageIndex and is incremented at the end, so an answer
        // for page 1 makes the next request ask for page 2.
        pageIndex = result.getPageNum();
        if (params.isRequestJson()) {
            // In JSON mode the items arrive in getData; copying them into the list lets both modes
            // read getList.
            result.setList(result.getData());
            nextJsonUrl = result.getNextJsonUrl();
            if (null != result.getList() && result.getList().size() > 0) {
                if (pageIndex == 1) {

                    // With an unchanged version the page is rebuilt by inserting each item at
                    // index 0 in list order, so a page [a, b, c] ends as c, b, a; otherwise each
                    // item goes through addItemToTop.
                    if (!TextUtils.isEmpty(version) && version.equals(result.getVersion())) {
                        adapter.clearItems();
                        for (LiveCommentBean m : result.getList()) {
                            adapter.addItemAt(0, m);
                        }
                        // Scrolls to the end so the newest rows are in view; pull-down stays
                        // available only while the server reports more pages.
                        recyclerView.scrollToPosition(result.getList().size());
                        recyclerView.setPullRefreshEnabled(result.getHasNext());
                    } else {
                        adapter.clearItems();
                        for (LiveCommentBean m : result.getList()) {
                            adapter.addItemToTop(m);
                        }
                        recyclerView.scrollToPosition(adapter.getItemCount());
                        recyclerView.setPullRefreshEnabled(result.getHasNext());
                    }
                    version = result.getVersion();
                } else {
                    // For an older page, items already present by equals are skipped; the scroll
                    // target is the number added plus one, so with 20 rows and 15 new ones the
                    // count is 35 and the list scrolls to 35 - 20 + 1 = 16, just past the
                    // prepended block.
                    int prePosition = adapter.getItemCount();
                    for (LiveCommentBean m : result.getList()) {
                        if (!adapter.getItems().contains(m))
                            adapter.addItemToTop(m);
                    }
                    recyclerView.setPullRefreshEnabled(result.getHasNext());
                    if (adapter.getItemCount() - prePosition + 1 < adapter.getItemCount()) {
                        recyclerView.scrollToPosition(adapter.getItemCount() - prePosition + 1);
                    }
                }
            } else {
                // An empty JSON page keeps existing rows and only ends the refresh; with no rows
                // it shows the no-comment state.
                if (adapter.getItemCount() > 0) {
                    recyclerView.refreshComplete(0);
                } else {
                    emptyLayout.showError(10, getString(R.string.string_no_comment));
                    nestedScrollView.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (pageIndex == 1) {
                adapter.clearItems();
                for (LiveCommentBean m : result.getList()) {
                    adapter.addItemToTop(m);
                }
                recyclerView.scrollToPosition(adapter.getItemCount());
                // Pull-down stays on while fewer rows are loaded than the server total, for
                // example 20 of 45.
                recyclerView.setPullRefreshEnabled(adapter.getItemCount() < result.getTotal());
            } else {
                if (null != result.getList() && result.getList().size() > 0) {
                    int prePosition = adapter.getItemCount();
                    for (LiveCommentBean m : result.getList()) {
                        if (!adapter.getItems().contains(m))
                            adapter.addItemToTop(m);
                    }
                    // Only a full page of listPageSize items suggests that older comments remain.
                    recyclerView.setPullRefreshEnabled(result.getList().size() == listPageSize);
                    if (adapter.getItemCount() - prePosition + 1 < adapter.getItemCount()) {
                        recyclerView.scrollToPosition(adapter.getItemCount() - prePosition + 1);
                    }
                }
            }
        }

        // Runs after either mode, so an answer that leaves the adapter empty ends in the
        // no-comment state.
        if (adapter.getItemCount() > 0) {
            recyclerView.refreshComplete(0);
        } else {
            emptyLayout.showError(10, getString(R.string.string_no_comment));
            nestedScrollView.setVisibility(View.VISIBLE);
        }
        pageIndex++;
    }

    @Override
    public void handleError(boolean isLoadMore, String retCode,int errorCode,String message) {
        // Errors never clear loaded rows: with items the list stays and the refresh ends,
        // otherwise an error state replaces the list; the arguments are not read.
        if (adapter.getItemCount() > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            nestedScrollView.setVisibility(View.GONE);
            recyclerView.refreshComplete(0);
        } else {
            emptyLayout.setErrorType(9);
            nestedScrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPresenter(LiveGetCommentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void itemClick(int position, Object o, View view) {

    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground and EventBus rejects a second
        // registration of the same subscriber, so registration is checked first; onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerComment(CommentSuccessEvent event) {
        // Reloads from page 1 of the first path, like onChatRefreshEvent.
        pageIndex = 1;
        requestComments(jsonPath);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatReceiveMsgEvent(LiveChatReceiveMsgEvent event) {
        // Shielded chats and messages without a bean are ignored, and types other than 100, 0 and
        // 101 are dropped as well.
        if (shield == 1) {
            return;
        }
        if (event.getMsgBean() == null) {
            return;
        }
        int type = event.getMsgBean().getMsgType();
        //礼物
        if (type == 100) {
            appendGiftMessage(event.getMsgBean());
        }
        //弹幕
        if (type == 0) {
            appendTextMessage(event.getMsgBean());
        }
        //活动
        if (type == 101) {
            appendActivityMessage(event.getMsgBean());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatRefreshEvent(LiveChatRefreshEvent event) {
        pageIndex = 1;
        requestComments(jsonPath);
    }

    /**
     * 弹幕
     */
    private void appendTextMessage(XYMsgBean bean) {
        // Assumes the message has a detail with an extension; the row id is set to the sender's
        // user id and the time is the local receive time, not the send time.
        XYMsgBean.DetailBean.ExtendBean extendBean = bean.getDetail().getExtend();
        LiveCommentBean newsCommentBean = new LiveCommentBean();
        newsCommentBean.setContent(bean.getMsg());
        newsCommentBean.setId(extendBean.getUserId());
        newsCommentBean.setLiveId(liveId);
        newsCommentBean.setCreatetime(DateUtils.formatTime(System.currentTimeMillis(), null));
        newsCommentBean.setUserName(extendBean.getUserName());
        newsCommentBean.setUserHead(extendBean.getHeadImg());
        newsCommentBean.setUserId(extendBean.getUserId());
        newsCommentBean.setSiteId(AppThemeInstance.getInstance().getAppTheme().getSiteId());
        newsCommentBean.setType(2);
        // Live messages go after the last row, below the loaded history, and the list then scrolls
        // to the bottom.
        adapter.addItemAt(adapter.getItemCount(), newsCommentBean);
        if (adapter.getItemCount() > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            nestedScrollView.setVisibility(View.GONE);
        }

        recyclerView.scrollToPosition(adapter.getItemCount());
    }

    /**
     * 礼物
     */
    private void appendGiftMessage(XYMsgBean bean) {
        XYMsgBean.DetailBean.ExtendBean extendBean = bean.getDetail().getExtend();
        GiftRecordEntity giftRecordEntity = new GiftRecordEntity();
        // A non-positive present count shows as 1, so 0 gives "1" and 5 gives "5".
        giftRecordEntity.setGiftCount(String.valueOf(extendBean.getPresentNum() > 0 ? extendBean.getPresentNum() : 1));
        giftRecordEntity.setGiftName(extendBean.getPresentName());
        giftRecordEntity.setPresentIcon(extendBean.getIconUrl());
        giftRecordEntity.setUsername(extendBean.getUserName());
        LiveCommentBean newsCommentBean = new LiveCommentBean();
        newsCommentBean.setSiteId(AppThemeInstance.getInstance().getAppTheme().getSiteId());
        newsCommentBean.setUserId(extendBean.getUserId());
        newsCommentBean.setGiftRecord(giftRecordEntity);
        newsCommentBean.setCreatetime(DateUtils.formatTime(System.currentTimeMillis(), null));
        newsCommentBean.setGiftRecordId(extendBean.getPresentId());
        newsCommentBean.setType(3);
        // Appended and scrolled the same way as a text message.
        adapter.addItemAt(adapter.getItemCount(), newsCommentBean);
        if (adapter.getItemCount() > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            nestedScrollView.setVisibility(View.GONE);
        }

        recyclerView.scrollToPosition(adapter.getItemCount());
    }

    /**
     * 活动
     */
    private void appendActivityMessage(XYMsgBean bean) {
        XYMsgBean.DetailBean.ExtendBean extendBean = bean.getDetail().getExtend();
        ActivityInfoBean activityInfoBean = new ActivityInfoBean();
        activityInfoBean.setActName(extendBean.getActName());
        activityInfoBean.setActText(extendBean.getActText());
        // Numeric type fields are stored as strings; the activity keeps the message's own
        // createtime while the row gets the local receive time.
        activityInfoBean.setActivityType(extendBean.getActivityType() + "");
        activityInfoBean.setContentType(extendBean.getContentType() + "");
        activityInfoBean.setSource(extendBean.getSource());
        activityInfoBean.setCreatetime(extendBean.getCreatetime());
        activityInfoBean.setCoverImg(extendBean.getCoverImg());
        activityInfoBean.setId(extendBean.getId());
        activityInfoBean.setTitle(extendBean.getTitle());
        activityInfoBean.setUrl(extendBean.getUrl());
        activityInfoBean.setHeadImg(extendBean.getUserhead());
        activityInfoBean.setApplication(extendBean.getApplication());
        LiveCommentBean newsCommentBean = new LiveCommentBean();
        newsCommentBean.setSiteId(AppThemeInstance.getInstance().getAppTheme().getSiteId());
        newsCommentBean.setUserId(extendBean.getUserId());
        newsCommentBean.setActivityInfo(activityInfoBean);
        newsCommentBean.setCreatetime(DateUtils.formatTime(System.currentTimeMillis(), null));
        newsCommentBean.setGiftRecordId(extendBean.getPresentId());
        newsCommentBean.setUserHead(extendBean.getHeadImg());
        newsCommentBean.setUserName(extendBean.getUserName());
        newsCommentBean.setType(4);
        adapter.addItemAt(adapter.getItemCount(), newsCommentBean);
        if (adapter.getItemCount() > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            nestedScrollView.setVisibility(View.GONE);
        }

        recyclerView.scrollToPosition(adapter.getItemCount());
    }


    @Override
    public boolean onBackPressed() {
        return false;
    }

    private void requestComments(String jsonPath) {
        // Called before loadData or after onDestroy, this returns without a request.
        if (null == params || null == presenter) {
            return;
        }
        // An empty or null path selects liveId paging with the page size and last known version;
        // any other path selects JSON mode.
        if (TextUtils.isEmpty(jsonPath)) {
            params.setLiveId(liveId);
            params.setPageSize(listPageSize);
            params.setVersion(version);
            params.setRequestJson(false);
        } else {
            params.setRequestJson(true);
            params.setJsonPath(jsonPath);
        }
        // pageIndex and pageType go into every request, whichever mode is used.
        params.setPageNum(pageIndex);
        params.setPageType(pageType);
        presenter.requestCommentList(params);
    }

    @Override
    public void onRefresh() {
        // Pull-down restarts at page 1 only when the list is empty; otherwise it continues from
        // pageIndex with the next JSON path, or with liveId paging when there is none.
        if (adapter.getItemCount() == 0) {
            pageIndex = 1;
        }
        requestComments(nextJsonUrl);
    }

    /**
     * Public way to reload from page 1 of the path given in the arguments, the same as the two
     * refresh events.
     */
    public void refreshComment() {
        pageIndex = 1;
        requestComments(jsonPath);
    }
}
