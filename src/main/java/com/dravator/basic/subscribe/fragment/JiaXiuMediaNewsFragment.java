/*
 * Lists articles for one media code in a refreshable, paged list and acts as the view for
 * JiaXiuMediaNewsPresenter. onPresenterStarted creates and starts the presenter once, then
 * loadNewsByType sends the request chosen by type for the base class's pageNum; refresh and
 * next-page loads follow the same path. Results come back through handleNewsList or handleError,
 * which update the adapter, end the refresh animation and show the empty or error state. Item taps
 * open the article, adding audio source data for audio content, and the follow button toggles a
 * media subscription whose result is applied to the adapter.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.base.NewsCard2Fragment;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.utils.NewsAdapterUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.subscribe.JiaXiuMediaNewsPresenter;
import com.dravator.basic.dao.wrapper.subscribe.JiaXiuMediaNewsWrapper;
import com.dravator.basic.subscribe.R;

import app.analytics.AnalyticsManager;

import java.util.List;

/**
 * 媒体号的文章列表
 */
@Route(path = "/subscribe/fragment/JiaXiuMediaNewsFragment")
public class JiaXiuMediaNewsFragment extends NewsCard2Fragment implements JiaXiuMediaNewsWrapper.View,
        BaseClickAdapter.OnItemClickListener2, BaseClickAdapter.OnItemViewClickListener {

    /**
     * Set in createAdapter and read by the result handlers and updateEmptyState.
     */
    private NewsItemAdapter adapter;
    private JiaXiuMediaNewsWrapper.Presenter presenter;

    @Autowired
    String code;
    @Autowired
    int type;

    /**
     * Any type other than 1 or 2, such as 0 when the argument is missing, sends no request at all.
     */
    private void loadNewsByType(int page) {
        if (type == 1) {
            presenter.requestMediaNewsByCode(code, page);
        } else if (type == 2) {
            presenter.requestAttentionNewsList(code, page);
        }
    }

    /**
     * The empty layout is hidden first so a non-empty result clears an earlier empty state. "No
     * content" is shown only when the adapter holds zero items.
     */
    private void updateEmptyState() {
        hideEmptyLayout();
        if (adapter.getItemCount() == 0) {
            showNoContent();
        }
    }

    /**
     * isSubscribe is the current state. True sends a delete request and false sends an add
     * request, and the outcome arrives through handleDelSubscribe or handleAddSubscribe.
     */
    private void followSubscribe(String mediaId, boolean isSubscribe) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        params.setUserId(UserInfoManager.getInstance().getUserId());

        if (isSubscribe) {
            presenter.requestDelSubscribe(mediaId);
        } else {
            presenter.requestAddSubscribe(mediaId);
        }
    }

    /**
     * For example, getInstance("shiji", 2) builds the subscribed-list page for "shiji", with both
     * values read back by inject.
     */
    public static JiaXiuMediaNewsFragment getInstance(String code, int type) {
        return (JiaXiuMediaNewsFragment) ARouter.getInstance()
                .build("/subscribe/fragment/JiaXiuMediaNewsFragment")
                .withString("code", code)
                .withInt("type", type)
                .navigation();
    }

    @Override
    public void handleAddSubscribe(String message) {
        // Passes the presenter's message and the new state true, together with the adapter, to
        // NewsAdapterUtils.
        NewsAdapterUtils.setMediaSubscribeState(message, true, adapter);
    }

    @Override
    public void handleDelSubscribe(String message) {
        NewsAdapterUtils.setMediaSubscribeState(message, false, adapter);
    }

    /**
     * The refresh animation always stops. The error layout appears only when the list is empty, so
     * items already shown stay visible after a failed refresh or load-more.
     */
    @Override
    public void handleError(boolean isLoadMore, String csCode, int retCode, String error) {
        finishRefreshLayout();
        if (adapter != null && adapter.getItemCount() == 0) {
            showErrorLayout();
        }
    }

    @Override
    public void handleNewsList(List<NewsItemBean> list) {
        // For a null or empty page, a refresh clears the old items and paging is marked finished.
        // updateEmptyState then shows "no content", while an empty load-more leaves existing items
        // in place.
        if (list == null || list.isEmpty()) {
            //清空
            if (isRefresh) adapter.clearItems();
            noMoreData(true);
        } else {
            // 如果是刷新
            if (isRefresh) {
                // The first argument is simply isRefresh, so refresh pages and load-more pages are
                // told apart.
                adapter.updateItems(true, list);
            } else {

                adapter.updateItems(false, list);
            }
            noMoreData(false);
        }
        // Both branches end here, so the refresh animation stops and the empty state is recomputed
        // whatever the result.
        finishRefreshLayout();
        updateEmptyState();
    }


    @Override
    public void itemClick(int position, Object data, View view) {
        NewsItemBean bean = (NewsItemBean) data;
        AudioBean audioBean = null;
        // Content types 5 and 15 get an AudioBean, with from-type 5 on type-1 pages and 4 on
        // type-2 pages. Other types pass null.
        if (bean.getContentType() == 5 || bean.getContentType() == 15) {
            audioBean = new AudioBean();
            if (type == 1) {
                audioBean.setFromType(5);
            } else if (type == 2) {
                audioBean.setFromType(4);
            }
        }
        NewsRouter.openNewsItemWithAudio(context,bean,audioBean);
        AnalyticsManager.getInstance().trackNewsListClick(bean.getId(), bean.getTitle(), bean.getChannelId(), "");
    }

    @Override
    public void itemViewClick(BaseClickAdapter adapter, View view, int position) {
        NewsItemBean bean = (NewsItemBean) adapter.getItemSafe(position);
        int id = view.getId();
        if (id == R.id.follow_btn) {
            // A logged-out user is sent to login instead, and a logged-in user acts only when
            // bean.isSubscribe() is true.
            if (UserInfoManager.getInstance().isLoggedIn()) {
                if (bean.isSubscribe()) {
                    MediaBean mediaBean = bean.getMediaBean();
                    // The current flag decides the action: isSubScribe 1 sends a delete, and
                    // tracking receives false, the negation, so tracking records true only for a
                    // new follow.
                    followSubscribe(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                    StatisticsUtils.trackMediaFollow(!(mediaBean.getIsSubScribe() == 1),
                            1,
                            mediaBean.getMediaId());
                }

            } else {
                NewsRouter.openLogin(activity);
            }
        }
    }

    @Override
    protected void onPresenterStarted() {
        super.onPresenterStarted();
        // The null check keeps a single presenter across repeated starts, including one already
        // supplied through setPresenter.
        if (presenter == null) {
            presenter = new JiaXiuMediaNewsPresenter(context, this);
            presenter.start();
        }
        showLoading();
        loadNewsByType(pageNum);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulling after destroy lets a later onPresenterStarted build a fresh presenter instead of
        // reusing a destroyed one.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // pageNum is read after super.onRefresh returns, so the request uses whatever page value
        // the base class leaves.
        loadNewsByType(pageNum);
    }


    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return ItemDecorationUtils.createThemeDivider(context);
    }

    @Override
    protected BaseQuickAdapter<NewsItemBean, XYBaseViewHolder> createAdapter() {
        adapter = new NewsItemAdapter(getContext());
        adapter.setItemClickListener(this);
        adapter.setItemViewClickListener(this);
        adapter.setListType(111);
        return adapter;
    }

    @Override
    protected void loadNextPage() {
        super.loadNextPage();
        // Like onRefresh, the request reads pageNum only after super.loadNextPage has run.
        loadNewsByType(pageNum);
    }

    @Override
    public void setPresenter(JiaXiuMediaNewsWrapper.Presenter presenter) {
        // When the presenter registers itself here, onPresenterStarted skips creating another one.
        this.presenter = presenter;
    }
}
