/*
 * Shows one neighbourhood post with its comment list, keyed by the "detailed_key" intent extra.
 * Startup asks the presenter for the post detail and a read-count increment. When the detail
 * arrives, setNeighborDetailedInfo stores it and requests the first comment page. Each page is
 * handed to setNeighborDetailedCommentData, which keeps a header item at index 0 wrapping the post
 * bean and the presenter's total. Pull-to-refresh goes back through the detail request, while
 * load-more asks for the next page directly. Praise taps change counts locally before calling the
 * presenter, and BaseInfoEvent type 1 reloads comments from the first page.
 */
package com.dravator.basic.community.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.community.R;
import com.dravator.basic.community.adapter.NeighborDetailedAdapter;
import com.dravator.basic.community.dilalog.BottomDialog;
import com.dravator.basic.community.utils.OffsetLinearLayoutManager;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.dao.model.events.BaseInfoEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.community.CommunityDetailResponse;
import com.dravator.basic.dao.model.response.community.CommunityListBean;
import com.dravator.basic.dao.model.response.community.NeighborDetailedBean;
import com.dravator.basic.dao.presenter.community.NeighborDetailedPersenter;
import com.dravator.basic.dao.wrapper.community.NeighborDetailedWrapper;

import java.util.List;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/community/activity/NeighborDetailedActivity")
public class NeighborDetailedActivity extends BaseActivity<NeighborDetailedPersenter> implements NeighborDetailedWrapper.View {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.title_share)
    ImageView   title_share;
    @BindView(R.id.recyclerView)
    LRecyclerView recyclerView;
    @BindView(R.id.title_content_title)
    TextView title_content_title;
    @BindView(R.id.empty_view)
     EmptyLayout empty_view;
    /**
     * 列表Adatper
     */
    private NeighborDetailedAdapter adapter;
    /**
     * 下拉刷新
     */
    private LRecyclerViewAdapter wrapperAdapter;
    /**
     * Read once from the intent; when empty, no request is made and the list never gets an
     * adapter.
     */
    private String detailedKey;
    /**
     * Post detail from the last successful detail response; it stays null until then, so the
     * comment, share and event handlers return early.
     */
    public CommunityListBean bean;
    @Override
    public boolean isEventBus() {
        return true;
    }
    @Override
    protected void initView2() {
        detailedKey = getIntent().getStringExtra("detailed_key");
        adapter = new NeighborDetailedAdapter(context);
        recyclerView.setLayoutManager(new OffsetLinearLayoutManager(context));
        recyclerView.setPullRefreshEnabled(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        adapter.setItemViewClickListener((adapter, clickView, position) -> onCommentPraiseClick(adapter, clickView, position));
        // Loading state, both requests and the wrapping LRecyclerViewAdapter all depend on a key;
        // without one the refresh and load-more listeners below have nothing to show.
        if (!TextUtils.isEmpty(detailedKey)){
            empty_view.setErrorType(EmptyLayout.NETWORK_LOADING);
            presenter.setNeighborDetailedInfo(detailedKey);
            presenter.setAddReadCount(detailedKey);
            wrapperAdapter = new LRecyclerViewAdapter(adapter);
            recyclerView.setAdapter(wrapperAdapter);
        }
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clears the end-of-list flag so load-more works again after an earlier page
                // reached the total.
                recyclerView.setNoMore(false);
                if (!TextUtils.isEmpty(detailedKey)){
                    // Refresh reloads the detail, not the comments; the detail callback then
                    // requests comments with isRefresh true, which rebuilds the header.
                    presenter.setNeighborDetailedInfo(detailedKey);
                }

            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // False means append the next page rather than replace the list.
                presenter.setNeighborDetailedComment(false,detailedKey);
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Announces the close to other subscribers as a type 6 event with no payload.
        EventBus.getDefault().post(new BaseInfoEvent(6,null));
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseInfoEvent event) {
        if (event == null) {
            return;
        }
        int type = event.getType();
        // Type 1 reloads comments from the first page using the post bean's id rather than
        // detailedKey, so nothing happens until the detail has loaded.
        if (type == 1) {
            if (bean == null) return;
            presenter.setNeighborDetailedComment(true,bean.getId());
        }
    }
    /**
     * 点赞和取消点赞
     */
    private void onCommentPraiseClick(BaseClickAdapter adapter, View clickView, int position) {
        int id = clickView.getId();
        if (id == R.id.comment_praise) {
            NeighborDetailedBean count = ( NeighborDetailedBean)this.adapter.getItems().get(0);//总点赞
            NeighborDetailedBean commentBean = ( NeighborDetailedBean)this.adapter.getItems().get(position);//评论对象
            if (commentBean.getIsPraise() == 0){ //点赞
                CommunityListBean bean = count.getTotalBean();
                if (bean != null) {
                    bean.setPraiseCount(bean.getPraiseCount()+1L);
                }
                (( NeighborDetailedBean)this.adapter.getItems().get(0)).setTotalBean(bean);//总点赞
                (( NeighborDetailedBean)this.adapter.getItems().get(position)).setPraiseCount(commentBean.getPraiseCount()+1);//点赞评论
                (( NeighborDetailedBean)this.adapter.getItems().get(position)).setIsPraise(1);
                presenter.setAddCommentPraise(commentBean.getId());
            }else { //取消点赞
                CommunityListBean bean = count.getTotalBean();
                if (bean != null) {
                    bean.setPraiseCount(bean.getPraiseCount()-1L);
                }
                (( NeighborDetailedBean)this.adapter.getItems().get(0)).setTotalBean(bean);//总点赞
                (( NeighborDetailedBean)this.adapter.getItems().get(position)).setPraiseCount(commentBean.getPraiseCount()-1);//点赞评论
                (( NeighborDetailedBean)this.adapter.getItems().get(position)).setIsPraise(0);
                presenter.setDelCommentPraise(commentBean.getId());
            }
            this.adapter.notifyDataSetChanged();
        }
    }
    /**
     * 点击
     */
    @OnClick({
           R.id.iv_back,R.id.title_share,R.id.tv_bottom_comment
    })
    public void onViewClicked(View view) {
        // Repeated taps inside the debounce window are dropped before any branch runs.
        if (ClickUtils.isFastClick()) {
            return;
        }
        int viewId = view.getId();
        if (viewId == R.id.tv_bottom_comment) { ///底部评论
            if (bean == null) return;
            if (NewsRouter.isNotLoggedIn()){
                return;
            }
            // Opens the comment dialog for this post, passing two empty strings for its other
            // arguments.
            BottomDialog.newInstance(bean.getId(),"","").show(getSupportFragmentManager(), "dialog");
        } else if (viewId == R.id.iv_back) {  // 返回
            finish();
        } else  if (viewId == R.id.title_share) {  //分享
        if (bean == null) return;
             // Fills share data from the loaded post bean: id, content as summary, title, url and
             // publish time.
             ShareInfo observableDate = new ShareInfo();
            observableDate.setId(bean.getId());
            observableDate.setShareSummary(bean.getContent());
            observableDate.setShareTitle(bean.getTitle());
            observableDate.setShareUrl(bean.getUrl());
            observableDate.setType(41);
            observableDate.setPubTime(bean.getPublishTime());
            ShareHelper.getInstance().showShareWithFlag(this,
                    observableDate, false);
        }
    }
    /**
     * The offset starts at 0 and goes down by dy, so scrolling down makes it negative and its
     * absolute value is the distance travelled. Example: with getSortOrder() at 200, scrolling 250
     * down gives 250 − 30 = 220 > 200, which shows the title bar text; scrolling back to 150 gives
     * 120 and hides it. A sortOrder of 0 or less leaves visibility unchanged. Each call adds
     * another listener with its own offset.
     */
    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int scrollOffset = 0;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(@NonNull RecyclerView recyc, int dx, int dy) {
                super.onScrolled(recyc, dx, dy);
                scrollOffset = scrollOffset - dy;
                int sortOrder = adapter.getSortOrder();
                if (sortOrder > 0) {
                    if (Math.abs(scrollOffset) - 30 > adapter.getSortOrder()) {
                        if (title_content_title.getVisibility() != View.VISIBLE) {
                            title_content_title.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (title_content_title.getVisibility() != View.GONE) {
                            title_content_title.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_neighbor_detailed;
    }
    @Override
    public void setPresenter(NeighborDetailedWrapper.Presenter presenter) {
        // The base class field is typed to NeighborDetailedPersenter, so the wrapper presenter is
        // cast on assignment.
        this.presenter = (NeighborDetailedPersenter) presenter;
    }
    @Override
    public void handleError(boolean isRefresh, String message, int tokenError, String eckey) {
    }
    @Override
    public void setNeighborDetailedInfo(CommunityDetailResponse response) {
        // Runs on every successful detail load, including refreshes, before the comment request is
        // made.
        empty_view.setErrorType(EmptyLayout.HIDE_LAYOUT);
        bean = response.getObj();
        title_content_title.setText(bean.getTitle());
        presenter.setNeighborDetailedComment(true,detailedKey);
        // Called only after the detail loads, so the title text is set before the scroll listener
        // can show it.
        initScrollListener();
    }
    @Override
    public void setNeighborDetailedCommentData(boolean isRefresh, List<NeighborDetailedBean> commentList) {
        // Ends the refresh or load-more spinner before the page is applied.
        recyclerView.refreshComplete(pageSize);
        if (commentList != null && commentList.size() > 0) {
            for (int i = 0; i < commentList.size(); i++) {
                // Style 1 marks comment rows, style 0 the header and style 2 the empty-list
                // footer.
                commentList.get(i).setStyle(1);//详情
            }
        }
        if (isRefresh) {
            // A refresh replaces everything, so the list is cleared and a new header wrapping the
            // post bean is put at index 0.
            adapter.clearItems();
            NeighborDetailedBean count = new  NeighborDetailedBean() ;
            // The header count is the total reported by the presenter, not the size of this page.
            bean.setCommentCount((int) presenter.getTotal());
            count.setTotalBean(bean);
            count.setStyle(0);//头部
            adapter.addItemToTop(count);
        }
        adapter.appendItems(commentList);
        if (!isRefresh) {
            // The header is subtracted before comparing with the total. Example: a total of 25
            // with header plus 25 comments gives 26 − 1 = 25 ≥ 25, so load-more stops; refreshes
            // skip this check.
            if (adapter.getItemCount() - 1 >= presenter.getTotal()) {
                recyclerView.setNoMore(true);
            }
        }
        //增加底部
        if (adapter.getItems().size() == 1) {
            NeighborDetailedBean countBean = new NeighborDetailedBean();
            countBean.setStyle(2);//底部
            adapter.getItems().add(countBean);
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void setNeighborDetailedFailure(String message) {
        // On failure the share button is hidden, the empty layout switches to error type 9, and
        // the message is shown as a toast.
        title_share.setVisibility(View.GONE);
        empty_view.setErrorType(9);
        ToastUtils.showShort(message);
    }
}
