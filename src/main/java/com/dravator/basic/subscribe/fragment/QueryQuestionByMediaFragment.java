/*
 * Lists the questions linked to one media id page by page, and routes taps to a question's detail
 * page, to another site's payment page, or to audio playback. newInstance builds the fragment
 * through the router with the media id and a question-source type as arguments; loadData creates
 * the presenter once, reads them and requests the first page. The presenter answers through
 * handleQueryQuestionByMedia or handleError, which advance pageIndex and switch between the list
 * and a separate scroll container shown when nothing can be listed. Praise changes arrive as
 * QuestionPraiseEvent and are patched into the matching row.
 */
package com.dravator.basic.subscribe.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.QuestionPraiseEvent;
import com.dravator.basic.dao.model.params.subscribe.QueryQuestionByMediaParams;
import com.dravator.basic.dao.model.response.subscribe.QueryQuestionByCodeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeQABean;
import com.dravator.basic.dao.presenter.subscribe.QueryQuestionByMediaPresenter;
import com.dravator.basic.dao.wrapper.subscribe.QueryQuestionByMediaWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.MediaContentAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/subscribe/fragment/QueryQuestionByMediaFragment")
public class QueryQuestionByMediaFragment extends BaseLRecyclerViewFragment implements
    QueryQuestionByMediaWrapper.View {

  /**
   * Created lazily in loadData, destroyed and nulled in onDestroy; requestQuestions does nothing
   * while it is null.
   */
  private QueryQuestionByMediaWrapper.Presenter presenter;

  private MediaContentAdapter mediaContentAdapter;
  public static final String  FLAG = "QueryQuestionByMediaFragment";
  public static final String  TYPE = "type";
  private String              mediaId;
  private NestedScrollView    nestedScrollView;
  /**
   * Question-source type from the TYPE argument, forwarded unchanged to the detail page.
   */
  private int                 questionFrom;
  private int                 currentPosition = -1;

  @Override
  protected int getContentView() {
    return R.layout.fragment_not_matche_list;
  }

  @Override
  protected BaseClickAdapter createAdapter() {
    mediaContentAdapter = new MediaContentAdapter<>(activity);
    return mediaContentAdapter;
  }

  @Override
  protected void initRecyclerView() {
    nestedScrollView = rootView.findViewById(R.id.nestedscrollview);
    super.initRecyclerView();
    DividerDecoration itemDecoration = new DividerDecoration.Builder(hostContext).setHeight(R.dimen.dp_6)
                                            .setColor(Color.parseColor("#33E5E5E5"))
                                            .build();
    recyclerView.addItemDecoration(itemDecoration);
  }

  @Override
  protected void loadData() {
    // The null check stops a repeated loadData from creating a second presenter; after onDestroy
    // clears it, a later load builds a new one.
    if (presenter == null) {
      presenter = new QueryQuestionByMediaPresenter(activity, this);
      presenter.start();
    }
    if (mediaContentAdapter != null) {
      mediaContentAdapter.setViewType(111);
    }

    // Without arguments no request is made and the empty state is shown; with them the scroll
    // container covers the list until the first response arrives.
    if (getArguments() != null) {
      mediaId = getArguments().getString(FLAG);
      questionFrom = getArguments().getInt(TYPE);
      if (nestedScrollView != null) {
        nestedScrollView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
      }
      showLoadingState();
      requestQuestions();
    } else {
      showEmptyState();
    }
    if (nestedScrollView != null) {
      // Tapping the scroll container retries, which matters after an empty or failed first load.
      nestedScrollView.setOnClickListener(this::retryLoad);
    }
    mediaContentAdapter.setItemViewClickListener(this::onItemChildClick);
  }

  /**
   * 子项的点击事件
   */
  private void onItemChildClick(BaseClickAdapter baseAdapter, View view, int position) {
    // Child views inside a row report here; the row's bean decides which page opens or which
    // recording plays.
    SubscribeQABean mediaContentBean = (SubscribeQABean) baseAdapter.getItems().get(position);
    if (view.getId() == R.id.qa_status) {
      // A priced question from another site goes to that site's payment page; free questions, and
      // priced ones of this site, open the detail page.
      if (mediaContentBean.getPrice() > 0 && !TextUtils.equals(
          mediaContentBean.getSiteId(),
          AppThemeInstance.getInstance().getSiteId())) {
        // 跳转到外域付费界面
        Bundle bundle = new Bundle();
        bundle.putString("otherSite", mediaContentBean.getSiteId());
        NewsRouter.navigate("/news/OherSitePayActivity", bundle);
      } else {
        // 跳转到问题详情页
        Bundle bundle = new Bundle();
        bundle.putString("id", mediaContentBean.getId());
        bundle.putString("mediaId", mediaContentBean.getMediaId());
        // changePraiseCount later looks rows up by such a position and checks the question id
        // before changing anything.
        bundle.putInt("media_position", position);
        bundle.putInt("questionFrom", questionFrom);
        NewsRouter.navigate("/subscribe/QuestionDetailActivity", bundle);
        EventBus.getDefault().post(new AddIntegralEvent("", 0, 10));
      }

    } else if (view.getId() == R.id.rpv_question) {
      // 播放提问录音
      XYRecordPlayer recordPlayer = (XYRecordPlayer) view;
      recordPlayer.setUp(mediaContentBean.getFileUrl(), false, "");
      recordPlayer.startPlayLogic();
    } else if (view.getId() == R.id.rpv_replay) {
      // 播放回复录音
      XYRecordPlayer recordPlayer = (XYRecordPlayer) view;
      // Plays only the first reply's recording; requestQuestions asks for child entries with
      // hasChild = 1.
      recordPlayer.setUp(mediaContentBean.getList().get(0).getFileUrl(), false, "");
      recordPlayer.startPlayLogic();
    }
  }

  /**
   * 获取提问列表
   */
  private void requestQuestions() {
    // pageIndex comes from the base fragment; onRefresh resets it to 1 and each successful
    // response advances it, so onLoadMore asks for the following page.
    if (presenter != null) {
      QueryQuestionByMediaParams params = new QueryQuestionByMediaParams();
      params.mediaId = mediaId;
      params.pageNum = pageIndex;
      params.hasChild = 1;
      presenter.queryQuestionByMedia(params);
    }
  }

  public static QueryQuestionByMediaFragment newInstance(int type, String mediaId) {
    return (QueryQuestionByMediaFragment) ARouter.getInstance()
                                                            .build("/subscribe/fragment/QueryQuestionByMediaFragment")
                                                            .withString(FLAG, mediaId)
                                                            .withInt(TYPE, type)
                                                            .navigation();
  }

  private void retryLoad(View v) {
    showLoadingState();
    // With no media id no request is sent and the loading state stays on screen.
    if (!TextUtils.isEmpty(mediaId)) {
      onRefresh();
    }
  }

  private void retryLoadMore() {
    onLoadMore();
  }

  protected void showLoadingState() {
    if (emptyLayout != null) {
      emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }
  }

  @Override
  public boolean onBackPressed() {
    return false;
  }

  @Override
  public void setPresenter(QueryQuestionByMediaWrapper.Presenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void handleError(boolean less, String flag, int code, String msg) {
    recyclerView.refreshComplete(listPageSize);

    if (mediaContentAdapter.getItemCount() > 0) {
      if (nestedScrollView != null) {
        nestedScrollView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
      }
      // Rows already shown stay visible, and the list's network-error callback retries the next
      // page instead of reloading everything.
      recyclerView.setOnNetWorkErrorListener(this::retryLoadMore);
    } else {
      if (nestedScrollView != null) {
        nestedScrollView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
      }
      showErrorMessage(msg);
    }
  }

  @Override
  public void handleQueryQuestionByMedia(QueryQuestionByCodeBean queryQuestionByCodeBean) {
    // Example: with 3 pages, loading page 3 sets no-more and pageIndex then becomes 4; with 0
    // pages, page 1 already sets it.
    recyclerView.setNoMore(pageIndex >= queryQuestionByCodeBean.getPages());
    recyclerView.refreshComplete(listPageSize);
    // The flag is true only for page 1, which separates a fresh load from an appended page.
    mediaContentAdapter.updateItems(pageIndex == 1, queryQuestionByCodeBean.getList());
    // Advances only on success, since handleError leaves it alone, so a failed page is asked for
    // again on retry.
    pageIndex++;
    if (mediaContentAdapter.getItemCount() > 0) {
      if (nestedScrollView != null) {
        nestedScrollView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
      }
    } else {
      if (nestedScrollView != null) {
        nestedScrollView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
      }
      emptyLayout.setErrorType(9);
    }
  }

  @Override
  public void itemClick(int position, Object item, View view) {
    // Stops any recording still playing before leaving the list.
    VideoManager.releaseRecordPlayer();
    SubscribeQABean mediaContentBean = (SubscribeQABean) item;
    if (mediaContentBean.getPrice() > 0 && !TextUtils.equals(
        mediaContentBean.getSiteId(),
        AppThemeInstance.getInstance().getSiteId())) {
      // 跳转到外域付费界面
      Bundle bundle = new Bundle();
      bundle.putString("otherSite", mediaContentBean.getSiteId());
      NewsRouter.navigate("/news/OherSitePayActivity", bundle);
    } else {
      // 跳转到问题详情页
      Bundle bundle = new Bundle();
      bundle.putString("id", mediaContentBean.getId());
      bundle.putString("mediaId", mediaContentBean.getMediaId());
      bundle.putInt("media_position", position);
      bundle.putInt("questionFrom", questionFrom);
      NewsRouter.navigate("/subscribe/QuestionDetailActivity", bundle);
      EventBus.getDefault().post(new AddCountEvent(mediaContentBean.getId(), 42, 0));
      EventBus.getDefault().post(new AddIntegralEvent("", 0, 10));
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void changePraiseCount(QuestionPraiseEvent event){
    // Skips the update when the row at that position is missing or now holds a different question,
    // e.g. after the list was refreshed.
    if(event.position < mediaContentAdapter.getItems().size()){
      SubscribeQABean bean = (SubscribeQABean) mediaContentAdapter.getItems().get(event.position);
      if(TextUtils.equals(bean.getId(),event.questionId)){
        bean.setPraiseCount(event.count);
        bean.setIsPraise(event.praiseState);
        mediaContentAdapter.notifyItemChanged(event.position);
      }
    }
  }

  @Override
  public void onRefresh() {
    // Resetting to 1 makes the next response replace the list rather than append to it.
    pageIndex = 1;
    requestQuestions();
  }

  @Override
  protected void onLoadMore() {
    requestQuestions();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.destroy();
      presenter = null;
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the shared record player with the view so audio does not outlive the rows.
    VideoManager.releaseRecordPlayer();
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);

    // Pauses playback whenever the fragment stops being visible to the user.
    if (!getUserVisibleHint()) {
      VideoManager.pauseVideo();
    }
  }
}
