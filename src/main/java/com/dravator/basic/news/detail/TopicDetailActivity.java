/*
 * Shows a topic's detail page. After the routing extras are injected, it asks the presenter for
 * the topic by id and JSON path, and the result comes back through one of two view callbacks. Each
 * callback stores the topic, sets the isChild flag and puts one of two routed fragments into the
 * content frame; sharing and page statistics then use the stored topic. Lifecycle hooks pause,
 * resume and release shared video playback and report page stay, and a new intent runs the whole
 * setup again.
 */
package com.dravator.basic.news.detail;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.core.utils.ShareHelper;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.topic.TopicArticleParams;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.TopicDetailJsonResponse;
import com.dravator.basic.dao.model.response.topic.TopicDetailResult;
import com.dravator.basic.dao.presenter.news.TopicDetailPresenter;
import com.dravator.basic.dao.wrapper.news.TopicDetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.analytics.AnalyticsManager;
import app.common.AppConstants;

/**
 * 专题详情
 */
@Route(path = "/news/TopicDetailActivity")
public class TopicDetailActivity extends BaseActivity<TopicDetailPresenter> implements TopicDetailWrapper.View {

    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_btn)
    ImageButton rightBtn;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;

    /**
     * Topic id sent to the presenter and also reported in page-stay analytics.
     */
    @Autowired
    String contentId;
    @Autowired
    String detailJsonPath;

    //是否有频道文章    0没有     1代表有
    @Autowired
    int isChild = -1;

    /**
     * Set by either success callback and read by sharing, page info and the fragment arguments. It
     * is null until a callback delivers a topic, so buildPageInfo returns an empty bean before
     * then.
     */
    private TopicDetailResult topicDetail;
    /**
     * Only the JSON-path callback sets this; otherwise it stays null and is passed to the fragment
     * as a null extra.
     */
    private TopicDetailJsonResponse topicDetailJsonResponse;
    @Autowired
    String channelId;
    @Autowired
    String channelName;
    @Autowired
    String title;
    @Autowired
    String url;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void initView2() {
        // Injection must run before loadTopicDetail so the request uses this intent's contentId
        // and detailJsonPath; onNewIntent relies on the same order after setIntent.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(getString(R.string.news_special));
        // The share button is prepared here but stays hidden until a callback delivers a non-null
        // topic.
        rightBtn.setVisibility(View.GONE);
        rightBtn.setImageResource(R.drawable.ic_share_black);

        loadTopicDetail();

    }

    @Override
    public void handleError(boolean refresh, String msg, int what, String content) {
        // Share is hidden and the error layout is shown, so tapping the empty view retries through
        // onViewClicked.
        rightBtn.setVisibility(View.GONE);
        emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
    }

    @Override
    public void handleTopicDetail(NewsDetailResult newsDetailResult) {
        // The loading layout is hidden before the null check, so an empty result leaves a blank
        // frame with share still hidden.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (newsDetailResult == null || newsDetailResult.getTopicDetailResult() == null) {
            return;
        }
        rightBtn.setVisibility(View.VISIBLE);
        // The server's flag overrides the injected one; a value other than 0 or 1 makes
        // showDetailFragment add nothing.
        isChild = newsDetailResult.getTopicDetailResult().getIschild();
        topicDetail = newsDetailResult.getTopicDetailResult();
        showDetailFragment();
        //统计方法
        StatisticsUtils.onPageStart(buildPageInfo());
        NewsPropertiesUtils.onNewsClick(new NewsItemBean(topicDetail.getId(), 6));
    }

    @Override
    public void handleTopicDetailJson(TopicDetailJsonResponse detailJsonResponse) {
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (null == detailJsonResponse || null == detailJsonResponse.getTopicDetail()) {
            return;
        }
        rightBtn.setVisibility(View.VISIBLE);
        // Here the flag comes from a boolean, so it is always 0 or 1 and a fragment is always
        // shown.
        isChild = detailJsonResponse.isHasChild() ? 1 : 0;
        this.topicDetailJsonResponse = detailJsonResponse;
        topicDetail = detailJsonResponse.getTopicDetail();
        showDetailFragment();
        //统计方法
        StatisticsUtils.onPageStart(buildPageInfo());
        NewsPropertiesUtils.onNewsClick(new NewsItemBean(topicDetail.getId(), 6));
    }

    @Override
    public void onBackPressed() {
        // When the video manager consumes the back press, the activity stays open.
        if (VideoManager.handleBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // enterTime comes from the base class; the page end is reported with whatever topic has
        // loaded, or with an empty bean.
        super.onDestroy();
        //相当于退出该页面 统计退出时间 统计页面访问时间
        StatisticsUtils.onPageEnd(buildPageInfo(), 1.0, enterTime);
        // Video is released only when no floating window is showing, so playback moved into that
        // window survives this page closing.
        if (!FloatWindowUtils.isShowing()) {
            VideoManager.releaseVideo();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent first makes the injection in initView2 read the new extras, and
        // then the topic reloads in the same activity.
        setIntent(intent);
        initView2();
    }

    @Override
    protected void onPause() {
        super.onPause();
        VideoManager.pauseVideo();
        // Leaving reports the URL of the loaded topic from buildPageInfo, which has no URL set
        // before a topic arrives. onResume reports the injected url extra instead.
        AnalyticsManager.getInstance().trackPageStay(false, contentId, title,
                buildPageInfo().getUrl(), channelId, channelName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoManager.resumeVideo();
        AnalyticsManager.getInstance().trackPageStay(true, contentId, title,
                url, channelId, channelName);
    }

    @OnClick({R.id.left_btn, R.id.right_btn, R.id.empty_view})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.right_btn) {
            // Shares the stored topic tagged with the injected channel; before any topic has
            // loaded neither branch runs, so the tap does nothing.
            if (null != topicDetail) {
                ShareInfo shareInfo = ShareInfo.getShareInfo(topicDetail);
                shareInfo.setChannelId(channelId);
                shareInfo.setChannelName(channelName);
                ShareHelper.getInstance().showShareWithFlag(activity, shareInfo, false);
            } else if (null != topicDetailJsonResponse) {
                ShareInfo shareInfo = ShareInfo.getShareInfo(topicDetailJsonResponse.getTopicDetail());
                shareInfo.setChannelId(channelId);
                shareInfo.setChannelName(channelName);
                ShareHelper.getInstance().showShareWithFlag(activity, shareInfo, false);
            }
        } else if (id == R.id.empty_view) {
            // Tapping the empty view, shown while loading or after an error, sends the request
            // again.
            loadTopicDetail();
        }
    }

    /**
     * Routes by isChild: 0 loads the fragment without channels and 1 the one with channels. Both
     * get the same arguments and go into fl_content, while the initial -1 or any other value
     * leaves the frame unchanged.
     */
    private void showDetailFragment() {
        //默认显示空页面
        if (isChild == 0) {
            Fragment navigation = (Fragment) ARouter.getInstance().build("/news/TopicDetailWithoutChannelFragment")
                    .withParcelable("topicDetail", topicDetail)
                    .withParcelable("topicDetailJsonResponse", topicDetailJsonResponse)
                    .withString("channelId", channelId).withString("channelName", channelName).navigation(context);
            switchFragment(R.id.fl_content, navigation);

        } else if (isChild == 1) {
            Fragment navigation = (Fragment) ARouter.getInstance().build("/news/TopicDetailWithChannelFragment")
                    .withParcelable("topicDetail", topicDetail)
                    .withParcelable("topicDetailJsonResponse", topicDetailJsonResponse)
                    .withString("channelId", channelId).withString("channelName", channelName).navigation(context);
            switchFragment(R.id.fl_content, navigation);
        }
    }

    private void loadTopicDetail() {
        // Puts the empty view into its loading state; a callback later hides it or switches it to
        // the error state.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        if (null == presenter) {
            // The presenter is created on the first load if the base class has none.
            presenter = new TopicDetailPresenter(this, this);
        }
        TopicArticleParams topicArticleParams = new TopicArticleParams();
        topicArticleParams.setDetailJsonPath(detailJsonPath);
        topicArticleParams.setTopicId(contentId);
        // Each load restarts paging at page 1, using the base class page size.
        pageNum = 1;
        topicArticleParams.setPageNum(1);
        topicArticleParams.setPageSize(pageSize);
        // The presenter gets both the id and the JSON path, and which view callback answers is
        // decided there.
        presenter.requestTopicDetail(topicArticleParams);
    }

    private PageInfoBean buildPageInfo() {
        // With no topic loaded, the bean is returned with no fields set.
        PageInfoBean info = new PageInfoBean();
        if (null != topicDetail) {
            info.setId(topicDetail.getId());
            info.setTitle(topicDetail.getTitle());
            info.setUrl(topicDetail.getUrl());
            info.setPublishTime(topicDetail.getPublishTime());
            // Content type 6 is the same code passed to NewsItemBean when a topic click is
            // recorded.
            info.setContentType(6);
            info.setPageType(AppConstants.PAGE_TYPE_TOPIC_DETAIL);
        }
        return info;
    }

    @Override
    public void setPresenter(TopicDetailWrapper.Presenter presenter) {
        // The cast throws ClassCastException if another Presenter implementation is supplied.
        this.presenter = (TopicDetailPresenter) presenter;
    }
}
