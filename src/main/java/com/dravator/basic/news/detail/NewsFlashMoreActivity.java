/*
 * Shows a paged news list under a header built from a style card that the router passes in.
 * initView2 injects the extras and takes the card's JSON path and channel id. It then either
 * requests the list directly or first asks the presenter for channel info to get a JSON path.
 * Presenter callbacks drive the rest: list results are buffered in newsItems and handed to the
 * adapter from the error callback tagged with the news-properties request. Pull-to-refresh resets
 * to page one, and load-more re-requests. Video playback follows the activity's pause, resume,
 * back and destroy events.
 */
package com.dravator.basic.news.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.news.view.NewsFragmentViewKt;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.logic.main.RequestChannelInfoLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsPropertiesLogic;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.news.R;

import com.github.jdsjlzx.recyclerview.ProgressStyle;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/NewsFlashMoreActivity")
public class NewsFlashMoreActivity extends BaseActivity<NewsFragmentPresenter> implements NewsFragmentWrapper.View {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;

    /**
     * Inflated only on first use and reused afterwards, so a later initView2 from onNewIntent
     * fills the same view again.
     */
    private View headerView;
    @Autowired
    String contentId;
    private NewsItemAdapter adapter;
    protected LRecyclerViewAdapter wrapperAdapter;
    /**
     * Buffer between handleNewsListResult and the adapter: it holds the latest page and is cleared
     * once handleError's properties branch pushes it into the adapter.
     */
    private List<NewsItemBean> newsItems = new ArrayList<>();
    protected DividerDecoration itemDecoration;
    private int total;
    /**
     * Version from the last list result, sent back as currentTimeMillis on the next request; it
     * stays 0 until a result arrives.
     */
    private long version;
    private String jsonPath;
    private String channelId;
    /**
     * Created lazily and reused; each field is overwritten before every request.
     */
    private NewsContentListParams listParams;
    @Autowired
    StyleCardBean styleCardBean;

    /**
     * Builds the request from current state: channelId, the inherited pageNum and pageSize,
     * jsonPath and the last version. jsonPath can still be null if the channel lookup returned
     * nothing.
     */
    private void requestNewsList() {
        if (listParams == null) {
            listParams = new NewsContentListParams();
        }
        listParams.setChannelId(channelId);
        listParams.setPageNum(pageNum);
        listParams.setPageSize(pageSize);
        listParams.setJsonPath(jsonPath);
        listParams.setCurrentTimeMillis(version);
        presenter.requestNewsListResult(listParams);
    }

    /**
     * Reads styleCardBean and adds to wrapperAdapter, so injection and initViews must have run
     * first; initView2 keeps that order. The image is resized and loaded only when the card has a
     * non-empty head image.
     */
    private void addHeader() {
        if (headerView == null) {
            headerView = View.inflate(context, R.layout.news_flash_header, null);
        }
        ImageView iv_img = headerView.findViewById(R.id.iv_img);
        TextView tv_title = headerView.findViewById(R.id.tv_title);
        TextView tv_desc = headerView.findViewById(R.id.tv_desc);
        tv_title.setText(styleCardBean.getTitle());
        tv_desc.setText(styleCardBean.getDescription());
        if (!TextUtils.isEmpty(styleCardBean.getHeadImg())) {
            ImageSizeHelper.getInstance().adjustImageViewSize(context, iv_img, 7, 0);
            ImageLoader.loadImage(0, context, iv_img, styleCardBean.getHeadImg());
        }
        wrapperAdapter.addHeaderView(headerView);
    }

    /**
     * Sets up the back button, the adapter chain and the refresh, load-more and item-click
     * listeners. NewsItemAdapter is wrapped by LRecyclerViewAdapter, which holds the header view.
     */
    private void initViews() {
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new NewsItemAdapter(context);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        itemDecoration = ItemDecorationUtils.createListDivider(this);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(com.dravator.basic.common.R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setFooterViewHint(getString(com.dravator.basic.common.R.string.list_footer_loading), getString(com.dravator.basic.common.R.string.list_footer_end), getString(com.dravator.basic.common.R.string.list_footer_network_error));
        // Load-more and retry both re-request with the current pageNum; only refresh changes the
        // paging state.
        recyclerView.setOnLoadMoreListener(this::loadMore);
        recyclerView.setOnRefreshListener(this::refresh);
        adapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object item, View view) {
                NewsRouter.openNewsItem(context, (NewsItemBean) item);
            }
        });
    }

    private void retry() {
        reloadList();
    }

    private void loadMore() {
        reloadList();
    }

    private void refresh() {
        resetAndRefresh();
    }

    private void reloadList() {
        requestNewsList();
    }

    /**
     * Goes back to page one and clears the no-more flag, so load-more works again after an earlier
     * empty page.
     */
    private void resetAndRefresh() {
        pageNum = 1;
        recyclerView.setNoMore(false);
        requestNewsList();
    }

    /**
     * Also rerun from onNewIntent after setIntent, so injection picks up the new extras. Injection
     * must come before styleCardBean is read, and initViews before addHeader. An empty jsonPath
     * sends a channel-info lookup first, and handleChannelInfo then issues the list request.
     */
    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        jsonPath = styleCardBean.getJsonPath();
        channelId = styleCardBean.getChannelId();
        initViews();
        addHeader();
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (TextUtils.isEmpty(jsonPath)) {
            ChannelInfoParams channelInfoParams = new ChannelInfoParams();
            channelInfoParams.setId(channelId);
            presenter.requestChannelInfo(channelInfoParams);
        } else {
            requestNewsList();
        }
    }


    @Override
    public void handleChannelInfo(ChannelInfoResponse channelInfoResponse) {
        // A null response keeps the card's jsonPath; the list is requested either way.
        if (null != channelInfoResponse) {
            jsonPath = channelInfoResponse.getJsonPath();
        }
        requestNewsList();
    }

    /**
     * Routes by tag, comparing it without regard to case against the class name of each request
     * logic.
     */
    @Override
    public void handleError(boolean renew, String tag, int errorType, String message) {
        if (RequestChannelInfoLogic.class.getName().equalsIgnoreCase(tag)) {
            // A failed channel lookup still goes on to the list request, with whatever jsonPath is
            // already set.
            requestNewsList();
        }
        if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(tag)) {
            recyclerView.refreshComplete(pageSize);
            // With no rows shown, the whole screen switches to the error layout; otherwise the
            // footer's network-error state retries the same page.
            if (adapter.getItemCount() <= 0) {
                emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            } else {
                recyclerView.setOnNetWorkErrorListener(this::retry);
            }
            ToastUtils.show(message);
        }

        // Buffered list items reach the adapter here, together with whether pageNum is 1. The
        // buffer is then cleared, so the same items are not pushed twice.
        if (RequestNewsPropertiesLogic.class.getName().equalsIgnoreCase(tag)) {
            recyclerView.refreshComplete(pageSize);
            if (null != newsItems && !newsItems.isEmpty()) {
                emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                adapter.updateItems(pageNum == 1, newsItems);
                newsItems.clear();
            }
        }
    }

    /**
     * Stores total and version before checking the list, so even an empty page updates the version
     * used by the next request.
     */
    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {
        total = newsContentResult.getTotal();
        version = newsContentResult.getVersion();
        // An empty or missing list ends loading here. The empty layout is hidden first. It then
        // gets type 9 only when there are no items and no header; otherwise, on page one, the list
        // is marked as having no more pages.
        if (null == newsContentResult.getList() || newsContentResult.getList().size() <= 0) {
            recyclerView.refreshComplete(pageSize);
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (adapter.getItemCount() == 0 && wrapperAdapter.getHeaderViewsCount() <= 0) {
                emptyView.setErrorType(9);
            } else if (pageNum == 1) {
                recyclerView.setNoMore(true);
            }
        } else {
            // A non-empty page only replaces the buffer; display waits for the properties branch
            // in handleError.
            newsItems.clear();
            newsItems.addAll(newsContentResult.getList());
        }
    }

    /**
     * Copies each live program's name onto list items whose id equals the program's channel id.
     * Only items with content type 22 or 23 that carry a radio-television bean are updated. Every
     * program is checked against every item, and the adapter is notified once after all matches.
     */
    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse newsLiveProgramResponse) {
        List<NewsLiveProgramResponse> liveProgramList = newsLiveProgramResponse.getList();
        if (null != liveProgramList && liveProgramList.size() > 0) {
            for (NewsLiveProgramResponse liveProgramResponse : liveProgramList) {
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    if (liveProgramResponse != null && TextUtils.equals(liveProgramResponse.getChannelId(), adapter.getItems().get(i).getId()) &&
                            (adapter.getItems().get(i).getContentType() == 22
                                    || adapter.getItems().get(i).getContentType() == 23) && adapter.getItems().get(i).getRadioTelevisionBean() != null) {
                        adapter.getItems().get(i).getRadioTelevisionBean().setLiveProgramName(liveProgramResponse.getLiveProgramName());
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handleBannerResult(NewsContentResult newsContentResult) {

    }

    @Override
    public void handleStyleCardContents(NewsContentResult newsContentResult) {
    }

    @Override
    public void handleMergeEPGNewsListResult(NewsContentResult newsContentResult) {
        // Delegates to a Kotlin helper, passing this activity as the receiver; the same pattern
        // follows in the next callbacks.
        NewsFragmentViewKt.showNewsList(this, newsContentResult);
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams) {

    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams) {

    }

    @Override
    public void updateStyleCardData(String channelId) {
        NewsFragmentViewKt.onNewsClicked(this, channelId);
    }

    @Override
    public void handleLeaderCardData(LeaderHomeCardBean leaderHomeCardBean) {
        NewsFragmentViewKt.showLeaderCard(this, leaderHomeCardBean);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        NewsFragmentViewKt.showChannelList(this, channelListResult);
    }

    @Override
    public void onBackPressed() {
        // If VideoManager consumes the back press, the activity stays open.
        if (VideoManager.handleBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Video is released only when no floating window is showing, so floating playback can
        // outlive this activity.
        if (!FloatWindowUtils.isShowing()) {
            VideoManager.releaseVideo();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Must come before initView2 so ARouter injection reads the new Intent's extras.
        setIntent(intent);
        initView2();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoManager.pauseVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoManager.resumeVideo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_list;
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        // Any presenter that is not a NewsFragmentPresenter makes this cast throw
        // ClassCastException.
        this.presenter = (NewsFragmentPresenter) presenter;
    }
}
