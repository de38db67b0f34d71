/*
 * Shows a paged news list for one channel, whose id comes from the style card passed in the
 * launching intent, under a header with a back button. loadNewsList sends paged requests through
 * NewsListPresenter, and results come back through handleNewsListResponse or handleError, which
 * update the adapter and this screen's own empty layout. The last reported total is kept so that
 * hideLoading turns load-more on only while fewer items are shown than that total. Tapping an item
 * opens it together with an AudioBean carrying the same channel id.
 */
package com.dravator.basic.news.detail;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.logic.news.RequestNewsListLogic;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.presenter.news.NewsListPresenter;
import com.dravator.basic.dao.utils.ImageLoadUtils;
import com.dravator.basic.dao.wrapper.news.NewsListWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.adapter.HotNewsRankAdapter;
import com.dravator.xinhuasdk.base.activity.HBaseRecyclerViewActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/news/JiaXiuGuiYangHotDetailActivity")
public class JiaXiuGuiYangHotDetailActivity extends HBaseRecyclerViewActivity implements NewsListWrapper.View {

    /**
     * Set by ARouter.getInstance().inject(this) in initWidget; initData reads its channel id, so
     * injection must have run before that.
     */
    @Autowired
    StyleCardBean styleCardBean;

    @BindView(10955)
    EmptyLayout emptyView;
    @BindView(11290)
    ImageView ivBack;
    @BindView(11437)
    ImageView ivText;
    @BindView(11443)
    ImageView ivTop;

    private NewsContentListParams listParams;
    private String channelId;
    private NewsListWrapper.Presenter presenter;
    /**
     * Total item count from the latest non-null response; it starts at 0, so load-more stays off
     * until a response arrives.
     */
    private int total;

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new ItemDivider.Builder(this)
                .colorResId(R.color.theme_big_bg_color)
                .sizeResId(R.dimen.size_1)
                .showLastDivider()
                .build();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new HotNewsRankAdapter();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.activity_jia_xiu_gui_yang_hot_detail;
    }

    @Override
    public void handleError(boolean isNetError, String logicName, int errorCode, String errorMessage) {
        // Only a failure of the news list request touches the loading and empty states; an error
        // from any other logic just shows its message.
        if (RequestNewsListLogic.class.getName().equalsIgnoreCase(logicName)) {
            hideLoading();
            // The error state replaces the list only when nothing is shown yet, so a failed next
            // page keeps the earlier items visible.
            if (mAdapter.getItemCount() == 0) {
                emptyView.setErrorType(9);
            }
        }
        ToastUtils.showShort(errorMessage);
    }

    @Override
    public void handleNewsListResponse(NewsContentResult newsListResult) {
        // The overlay is hidden first; a refresh that returns no items shows error type 9 again
        // further down.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);

        if (newsListResult == null) {
            return;
        }
        total = newsListResult.getTotal();
        List<NewsItemBean> newsList = newsListResult.getList();
        if (newsList == null || newsList.isEmpty()) {
            // An empty page only matters on refresh, where the list is cleared; an empty load-more
            // page leaves the shown items as they are.
            if (mIsRefresh) {
                mAdapter.setList(new ArrayList<>());
                if (mAdapter.getItemCount() == 0) {
                    emptyView.setErrorType(9);
                }
            }
        } else {
            if (mIsRefresh) {
                mAdapter.setList(newsList);
            } else {
                mAdapter.addData(newsList);
            }
        }
        // Runs after the adapter update, so the load-more check in hideLoading counts the new
        // items.
        hideLoading();
    }

    @Override
    public void hideLoading() {
        // Example: with a total of 25 and 20 items shown, load-more stays on; once the next page
        // brings the count to 25, it turns off.
        mRefreshLayout.setEnableLoadMore(mAdapter.getItemCount() < total);
        super.hideLoading();
    }

    private void loadNewsList() {
        // Presenter and params are created once and reused; each call only updates the channel,
        // the page number read from mPageNum, and a fixed page size of 10.
        if (presenter == null) {
            presenter = new NewsListPresenter(this, this);
        }

        if (listParams == null) {
            listParams = new NewsContentListParams();
        }
        listParams.setChannelId(channelId);
        listParams.setPageNum(mPageNum);
        listParams.setPageSize(10);
        presenter.requestNewsList(listParams);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Throws a NullPointerException if no card was injected.
        channelId = styleCardBean.getChannelId();
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadNewsList();
    }

    @OnClick(11290)
    public void myClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);

        // The item is cast to NewsItemBean, so the adapter must hold only that type.
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
        AudioBean audioBean = new AudioBean(2);
        audioBean.setChannelId(channelId);

        NewsRouter.openNewsItemWithAudio(this, newsItemBean, audioBean);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        loadNewsList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        loadNewsList();
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        ARouter.getInstance().inject(this);
        StatusBarUtils.makeActivityStatusBarTransparent(this);

        ImageLoadUtils.loadNavIcon(ivTop, "icon_jia_xiu_gui_yang_hot_top_bg.png");
        ImageLoadUtils.loadNavIcon(ivText, "icon_jia_xiu_gui_yang_hot_top_text.png");

        // The cast assumes ivBack sits in a ConstraintLayout; the top margin equals the status bar
        // height so the button clears the transparent status bar.
        ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) ivBack.getLayoutParams();
        layoutParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        ivBack.setLayoutParams(layoutParams);

        setRefreshMode(com.dravator.xinhuasdk.base.fragment.RefreshMode.NONE);

        // This hides the inherited mEmptyLayout; loading and error states for this screen go
        // through emptyView instead.
        mEmptyLayout.setErrorType(com.dravator.xinhuasdk.widget.EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void setPresenter(NewsListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }
}
