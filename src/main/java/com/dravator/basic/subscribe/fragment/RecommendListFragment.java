/*
 * Shows a short list of news items recommended alongside one article, opened through the router
 * with the article's content id and, optionally, its already loaded detail. If that detail carries
 * a non-empty related-news list, it is shown directly; otherwise the presenter is asked for up to
 * five recommendations and replies through handleResult or handleError. The list is a single page
 * with no pull-to-refresh, and tapping the empty layout after an error starts the load again.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.subscribe.RelatedRecomListPresenter;
import com.dravator.basic.dao.utils.DeviceIdUtils;
import com.dravator.basic.dao.wrapper.subscribe.RelatedRecomListWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;

import java.util.List;

/**
 * 相关推荐资讯列表
 */
@Route(path = "/subscribe/fragment/RecommendListFragment")
public class RecommendListFragment extends BasePresenterFragment<RelatedRecomListPresenter>implements
    RelatedRecomListWrapper.View {

  @BindView(R.id.recyclerview_about_list)
  LRecyclerView     mRecycler;
  @BindView(R.id.empty_view)
  EmptyLayout       emptyLayout;

  private NewsListAdapter adapter;

  private LRecyclerViewAdapter wrapperAdapter;
  private DividerDecoration itemDecoration;

  private String contentId;

  /**
   * May be null when the caller passed none; loadRecommendList then falls back to a network
   * request.
   */
  private ArticleDetailResult articleDetailResult;

  public static RecommendListFragment newInstance(String url ,ArticleDetailResult articleDetailResult) {
    return (RecommendListFragment) ARouter.getInstance()
                                                    .build("/subscribe/fragment/RecommendListFragment")
                                                    .withString("contentId", url)
                                                    .withParcelable("article_detail_result",articleDetailResult)
                                                    .navigation();
  }


  /**
   * Sets up the recycler, then replaces the adapter's items with list; setNoMore and disabled
   * pull-refresh keep it to this single page.
   */
  private void showRecommendList(List<NewsItemBean> list) {
    mRecycler.setAdapter(wrapperAdapter);
    mRecycler.addItemDecoration(itemDecoration);
    mRecycler.setNoMore(true);
    mRecycler.setPullRefreshEnabled(false);
    mRecycler.setLayoutManager(new LinearLayoutManager(activity));
    adapter.updateItems(true,list);
    emptyLayout.setErrorType(adapter.getItemCount()>0?EmptyLayout.HIDE_LAYOUT:9);
  }

  private void onItemClick(int position, Object item, View view) {
    NewsItemBean newsItemBean = (NewsItemBean) item;
    NewsRouter.openNewsItem(getContext(), newsItemBean);
  }

  private void onRetryClick(View view) {
    emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    loadRecommendList();
  }

  /**
   * Ready-made related news saves a request; an empty list counts as missing.
   */
  private void loadRecommendList() {
      if (articleDetailResult!=null && articleDetailResult.getRelateNews()!=null
          && !articleDetailResult.getRelateNews().isEmpty()){
        showRecommendList(articleDetailResult.getRelateNews());
      }else {
        // The request is keyed by contentId, with the site, device and user ids taken from
        // app-wide singletons.
        GetRelatedRecomListParams param = new GetRelatedRecomListParams();
        param.setSiteId(AppThemeInstance.getInstance().getSiteId());
        param.setChannelId("");
        param.setDeviceId(DeviceIdUtils.getDeviceId());
        param.setPageSize(5);
        param.setUserId(UserInfoManager.getInstance().getUserId());
        param.setContentId(contentId);
        presenter.getRecommendList(param);
      }
  }

  @Override
  protected void initView() {
    // getArguments is used without a null check, so the fragment must be created through
    // newInstance.
    contentId=getArguments().getString("contentId");
    articleDetailResult = getArguments().getParcelable("article_detail_result");
    itemDecoration = ItemDecorationUtils.createListDivider(activity);
    adapter = new NewsListAdapter(activity);
    adapter.displayMode = 1;
    wrapperAdapter = new LRecyclerViewAdapter(adapter);
    // The wrapper shows no footer, since this list never loads more.
    wrapperAdapter.removeFooterView();
    adapter.setItemClickListener(this::onItemClick);
    emptyLayout.setOnLayoutClickListener(this::onRetryClick);
    loadRecommendList();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_recommend_list;
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }

  @Override
  public void setPresenter(RelatedRecomListWrapper.Presenter presenter) {
    // The cast needs the concrete RelatedRecomListPresenter; any other implementation of the
    // interface throws ClassCastException here.
    this.presenter = (RelatedRecomListPresenter)presenter;
  }

  @Override
  public void handleError(boolean isRefresh, String TAG,int code, String msg) {
    ToastUtils.showToast(msg);
    // The error state is shown even when items are already listed; tapping it runs onRetryClick.
    emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
  }

  @Override
  public void handleResult(NewsContentResult newsContentResult) {
    // An empty result sets state 9 on the empty layout, the same value showRecommendList uses when
    // it has no items.
    if (newsContentResult.getList().isEmpty() || newsContentResult.getList().size() <= 0){
      emptyLayout.setErrorType(9);
    }else {
      showRecommendList(newsContentResult.getList());
    }
  }

}
