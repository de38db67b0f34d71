/*
 * Shows the recommended news channel in a pull-to-refresh list, and lets the user dislike single
 * items. onBindViewBefore swaps the base content view for this fragment's own binding, and
 * setRefreshListWidget and initWidget then point the inherited refreshLayout, recyclerView and
 * rootView at it. Loaded pages flow through handleNewsList into the adapter, while
 * renderNewsResult sets the refresh tip from the count of recommended items. Tapping an item's
 * close icon opens a reason popup, and the chosen reason is posted to the server. If the server
 * accepts it and the reason was not a complaint, the item is removed from the cached channel list
 * and from the adapter.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.widget.recommend.RecommendSmartRefreshLayout;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.params.news.RecommendNewsDislikeParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.common.ObjResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.utils.AdvertManager;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.FragmentRecommendNewsListBinding;
import com.dravator.basic.news.widget.RecommendDeletePopup;

import app.api.ContentApi;
import io.reactivex.functions.Function;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;

@Route(path = "/news/fragment/RecommendNewsFragment")
public class RecommendNewsFragment extends NewsChannelFragment {
    /**
     * Created in onBindViewBefore; the view methods below dereference it, so they depend on that
     * call having run.
     */
    private FragmentRecommendNewsListBinding newsListBinding;
    /**
     * Same object as refreshLayout, cast once in setRefreshListWidget to reach setRecommend and
     * setTips.
     */
    private RecommendSmartRefreshLayout recommendLayout;
    /**
     * Holds the subscription of each pending dislike request so onDestroyView can cancel them
     * together.
     */
    private final CompositeDisposable dislikeDisposables = new CompositeDisposable();

    @Override
    public void onDestroyView() {
        // Clearing disposes pending dislike requests, so their onNext no longer edits the adapter
        // or shows a toast once the views are gone.
        dislikeDisposables.clear();
        super.onDestroyView();
    }

    @Override
    protected void showNoContent() {
        newsListBinding.nestedScrollView.setVisibility(View.VISIBLE);
        // The empty view sits inside the nested scroll view made visible just above;
        // hideEmptyLayout hides it again by hiding that container.
        newsListBinding.emptyView.setErrorState(9, getString(R.string.news_refresh_no_content));
    }

    @Override
    public void refreshEvent(RefreshEvent event) {
        // This runs only once the fragment has resume-loaded and is visible. The delayed autoRefresh() call
        // comes 200 ms after the smooth scroll to the top starts.
        if (isResumeLoaded()) {
            if (!isResumeLoaded()) {
                return;
            }
            if (!isVisible()) {
                return;
            }
            recyclerView.smoothScrollToPosition(0);
            recyclerView.postDelayed(() -> refreshLayout.autoRefresh(), 200);
        }
    }

    @Override
    protected void setRefreshListWidget() {
        super.setRefreshListWidget();
        refreshLayout = newsListBinding.refreshLayout;
        recyclerView = newsListBinding.recyclerView;
        // The cast throws ClassCastException if the binding's refresh view is not a
        // RecommendSmartRefreshLayout.
        recommendLayout = (RecommendSmartRefreshLayout) refreshLayout;
        recommendLayout.setRecommend(true);
    }

    @Override
    protected void onBindViewBefore() {
        super.onBindViewBefore();
        // The default content view is detached before the recommend layout is added, so layContent
        // holds only one list.
        baseTitleBinding.layContent.removeView(viewBinding.getRoot());
        newsListBinding = FragmentRecommendNewsListBinding.inflate(getLayoutInflater());
        baseTitleBinding.layContent.addView(newsListBinding.getRoot());
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rootView = newsListBinding.baseRoot;
        newsListBinding.emptyView.setOnLayoutClickListener(v -> {
            // A tap on the empty view retries only when no refresh is running; otherwise it is
            // ignored so refreshes do not stack.
            if (refreshLayout.getState() != RefreshState.None) {
                return;
            }
            hideEmptyLayout();
            refreshLayout.autoRefresh();
        });
        // Only a NewsItemAdapter gets the list type and this fragment as its click listener; any
        // other adapter keeps its defaults.
        if (adapter instanceof NewsItemAdapter) {
            ((NewsItemAdapter) adapter).setListType(107);
            ((NewsItemAdapter) adapter).setItemViewClickListener(this);
        }
    }

    @Override
    public void itemViewClick(BaseClickAdapter baseAdapter, View view, int position) {
        super.itemViewClick(baseAdapter, view, position);
        // Only the close icon opens the dislike popup. The row is later dropped by its contentId.
        if (view.getId() == R.id.iv_news_close) {
            // The item is captured here, so the popup callback posts the contentId of the tapped
            // row even if it runs later.
            NewsItemBean item = (NewsItemBean) baseAdapter.getItem(position);
            RecommendDeletePopup deletePopup = new RecommendDeletePopup(context);
            deletePopup.setListener(new RecommendDeletePopup.OnReasonSelectListener() {
                @Override
                public void onReasonSelected(String reason, boolean thanksComplaint) {
                    submitDislike(item.getContentId(), position, reason, thanksComplaint);
                }
            });
            deletePopup.showAtAnchor(view, position);
        }
    }

    private void scrollRecyclerToTop() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    protected void showLoading() {
        newsListBinding.nestedScrollView.setVisibility(View.VISIBLE);
        newsListBinding.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public boolean canShowFloat() {
        // Float views are allowed only on the channel whose index is 0.
        return getCurrentChannel().getIndex() == 0;
    }

    @Override
    public void loadFloatView() {
        ChannelBean channelBean = getCurrentChannel();
        if (channelBean != null) {
            popData = AdvertManager.getInstance().getFloatPopData(channelBean.getId());
            // popData is cleared once shown so the same data is not shown again from this field;
            // if rootView is not ready yet, it stays set.
            if (popData != null && rootView != null) {
                showFloatView(popData);
                popData = null;
            }
        }
    }

    @Override
    public void showPopDialog() {
        ChannelBean channelBean = getCurrentChannel();
        if (channelBean != null) {
            PopDataBean popData = AdvertManager.getInstance().getPopUpData(channelBean.getId());
            // This local popData shadows the field; the dialog is shown only when no popDialog is
            // held and the root view exists.
            if (popData != null && rootView != null && popDialog == null) {
                PopNewsDialogFragment.newInstance(popData).show(getChildFragmentManager(), PopNewsDialogFragment.class.getSimpleName());
            }
        }
    }

    @Override
    protected void hideEmptyLayout() {
        // Hiding the container also hides the empty view inside it; the empty view's own state is
        // left as it was.
        newsListBinding.nestedScrollView.setVisibility(View.GONE);
    }

    @Override
    public void getData() {
        if (presenter == null) {
            return;
        }
        ChannelBean channelBean = getCurrentChannel();
        if (channelBean == null) {
            return;
        }
        presenter.requestNewsData(channelBean, pageNum, !isResumeLoaded());
    }

    @Override
    protected void handleNewsList(List<NewsItemBean> list) {
        hideEmptyLayout();
        // The refresh indicator is finished before the empty check, so an empty response still
        // ends the refresh animation.
        finishRefreshLayout();
        // An empty page leaves existing rows untouched; the no-content view appears only when a
        // refresh finds the adapter still empty, e.g. a first load that returns no items.
        if (list == null || list.isEmpty()) {
            if (isRefresh && adapter.getItemCount() == 0) {
                showNoContent();
            }
            return;
        }
        // distinct runs before the items reach the adapter. A refresh goes through setList and scrolls
        // to the top, while paging goes through o.
        distinct(list);
        if (isRefresh) {
            adapter.setList(list);
            scrollToTop();
        } else {
            adapter.addData(list);
        }
        // Properties and the audio player are updated after the rows are in the adapter, and only
        // for non-empty pages.
        requestNewsProperties(list);
        updateAudioPlayer();
    }

    @Override
    public void renderNewsResult(NewsContentResult result) {
        // The layout's recommend mode follows whether this result succeeded, and is set before the
        // base class handles the result.
        recommendLayout.setRecommend(result.isSuccess());
        super.renderNewsResult(result);
        List<NewsItemBean> lists = result.getList();
        String tips;
        int count = 0;
        // Counts items flagged as recommended: a list of 10 with 3 flagged gives count 3 and the
        // complete tip with the app name and 3. A null, empty or unflagged list gives the
        // no-content tip.
        if (lists != null && !lists.isEmpty()) {
            for (NewsItemBean bean : lists) {
                if (bean.isRecommend()) {
                    count++;
                }
            }

        }
        if (count == 0) {
            tips = getString(R.string.news_refresh_recommend_no_content);
        } else {
            tips = getString(R.string.news_refresh_complete, getString(R.string.app_name), count);
        }
        recommendLayout.setTips(tips);
        if (isRefresh) {
            // Posting runs the scroll after work already queued on the view, such as applying the
            // refreshed rows.
            recyclerView.post(() -> {
                scrollRecyclerToTop();
            });
        }
    }

    /**
     * Sends a dislike for contentId with the chosen reason text, adding the user's m2oId only when
     * logged in.
     */
    private void submitDislike(String contentId, int position, String content, boolean thanksComplaint) {
        RecommendNewsDislikeParams params = new RecommendNewsDislikeParams(contentId, content);
        if (UserInfoManager.getInstance().isLoggedIn()) {
            params.setM2oId(UserInfoManager.getInstance().getUserInfo().getM2oId());
        }
        RetrofitClient.getInstance().createService(ContentApi.class)
                .dislikeRecommend(params)
                .map(new Function<ObjResponse, ObjResponse>() {
                    @Override
                    public ObjResponse apply(ObjResponse objResponse) throws Exception {
                        // Drop the disliked item from the locally cached channel list
                        if (objResponse.isObj() && !thanksComplaint) {
                            LocalDataManager localDataManager = new LocalDataManager(context);
                            NewsContentResult result = localDataManager.getNewsContentResult(channel.getId());
                            // If no list is cached for the channel, the response passes through
                            // with nothing saved.
                            if (result == null || result.getList() == null) return objResponse;
                            List<NewsItemBean> list = result.getList();
                            // Only the first cached item with a matching contentId is removed; the
                            // whole result is then saved back under channel.getId().
                            Iterator<NewsItemBean> iterator = list.iterator();
                            while (iterator.hasNext()) {
                                NewsItemBean bean = iterator.next();
                                if (TextUtils.equals(bean.getContentId(), contentId)) {
                                    iterator.remove();
                                    break;
                                }
                            }
                            localDataManager.saveNewsContent(channel.getId(), result);
                        }
                        return objResponse;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ObjResponse>() {


                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registered here so onDestroyView can dispose this request.
                        dislikeDisposables.add(d);
                    }

                    @Override
                    public void onNext(ObjResponse objResponse) {
                        // Uses the same condition as the cache step: a complaint reason or a
                        // response without isObj leaves the list as it is, but a toast is still
                        // shown.
                        if (objResponse.isObj() && !thanksComplaint) {
                            // The row is looked up by contentId in the current list before removal.
                            List<?> data = adapter.getData();
                            // Searching by contentId finds the row's current index even if rows
                            // moved since the popup opened; items that are not NewsItemBean are
                            // skipped.
                            for (int i = 0; i < data.size(); i++) {
                                Object item = data.get(i);
                                if (item instanceof NewsItemBean && TextUtils.equals(((NewsItemBean) item).getContentId(), contentId)) {
                                    adapter.removeAt(i);
                                    break;
                                }
                            }
                        }
                        // The thanks message is shown for complaint reasons and the
                        // fewer-similar-content message otherwise, whatever isObj returned.
                        ToastUtils.show(thanksComplaint ? "感谢您的吐槽" : "将减少类似内容推荐");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
