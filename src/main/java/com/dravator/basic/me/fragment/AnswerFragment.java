/*
 * Shows a pull-to-refresh, paged list of answers, each of which can play its audio or open its
 * question. initRecyclerView creates the AnswerPresenter and starts the first refresh with the
 * empty layout in its loading state. The presenter reports back through handleRefreshList,
 * handleLoadMoreList and handleError, while onRefresh and onLoadMore only forward to it.
 * onDestroyView destroys the presenter and releases the shared record player.
 */
package com.dravator.basic.me.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.core.widget.media.XYRecordPlayer;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.response.subscribe.AnswerBean;
import com.dravator.basic.dao.presenter.subscribe.AnswerPresenter;
import com.dravator.basic.dao.wrapper.subscribe.AnswerWrapper;
import com.dravator.basic.me.R;
import com.dravator.basic.me.adapter.AnswerAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/me/activity/AnswerFragment")
public class AnswerFragment extends BaseLRecyclerViewFragment implements AnswerWrapper.View {


    @Override
    public void handleError(boolean refresh, String methodName, int code, String msg) {
        // Only code and msg reach the base handler; refresh and methodName are ignored.
        super.handleError(code, msg);
    }

    @Override
    public void handleLoadMoreList(ArrayList<AnswerBean> list) {
        adapter.updateItems(false, list);
        recyclerView.refreshComplete(list.size());
        // A short page ends paging: with a pageSize of 10, a page of 7 sets no-more, while a full
        // page of 10 keeps load-more on until a later page comes back shorter.
        if (list.size() < pageSize) {
            recyclerView.setNoMore(true);
        }
    }

    @Override
    public void handleRefreshList(ArrayList<AnswerBean> list) {
        adapter.updateItems(true, list);
        recyclerView.refreshComplete(list.size());
        // An empty refresh shows the empty layout with type 9 and leaves no-more unset; a
        // non-empty refresh hides the empty layout.
        if (list.size() == 0) {
            emptyLayout.setErrorType(9);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (list.size() < pageSize) {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void itemClick(int position, Object item, View view) {
        // Releases the record player before opening the question detail.
        VideoManager.releaseRecordPlayer();
        AnswerBean answerBean = (AnswerBean) item;
        Bundle bundle = new Bundle();
        bundle.putString("id", answerBean.getId());
        bundle.putString("mediaId", answerBean.getMediaId());
        bundle.putInt("questionFrom", 2);
        // The AddCountEvent is posted before navigation and carries the answer id with the fixed
        // arguments 42 and 0.
        EventBus.getDefault().post(new AddCountEvent(answerBean.getId(), 42, 0));
        NewsRouter.navigate("/subscribe/QuestionDetailActivity", bundle);
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Created in initRecyclerView, replaceable through setPresenter, and set to null in
     * onDestroyView.
     */
    private AnswerPresenter presenter;

    @Override
    protected BaseClickAdapter createAdapter() {
        return new AnswerAdapter(getActivity());
    }


    /**
     * Left empty: the first load starts in initRecyclerView instead.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void initRecyclerView() {
        super.initRecyclerView();
        ARouter.getInstance().inject(this);
        presenter = new AnswerPresenter(getActivity(), this);
        // Tapping the empty layout puts it back into its loading state and retries the refresh.
        emptyLayout.setOnLayoutClickListener(v -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            presenter.refresh();
        });
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        presenter.refresh();
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            AnswerBean answerBean = (AnswerBean) adapter.getItem(position);
            // Only the rpv_title child is handled; that view is itself the XYRecordPlayer, which
            // is set up with the answer's file URL and then started.
            if (view.getId() == R.id.rpv_title) {
                XYRecordPlayer person_record_player = (XYRecordPlayer) view;
                person_record_player.setUp(answerBean.getFileUrl(), false, "");
                person_record_player.startPlayLogic();
            }
        });
        recyclerView.removeItemDecoration(itemDecoration);
    }

    @Override
    public void onDestroyView() {
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
        VideoManager.releaseRecordPlayer();
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    protected void onLoadMore() {
        presenter.loadMore();
    }


    @Override
    public void setPresenter(AnswerWrapper.Presenter presenter) {
        this.presenter = (AnswerPresenter) presenter;
    }

}
