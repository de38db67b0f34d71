/*
 * Shows a paged list of review records loaded through AuthInfoPresenter, with pull-to-refresh and
 * load-more. loadData creates the presenter once and builds the request params. handleReviewList
 * turns each record's audit reason into display text, replaces or appends rows and advances
 * pageIndex. onRefresh and onLoadMore reuse the same params with a new page number. Tapping a row
 * opens a detail screen, and its result marks the matching row as read.
 */
package com.dravator.certification.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.logic.subscribe.AuthInfoListLogic;
import com.dravator.basic.dao.model.params.subscribe.AuthInfoParams;
import com.dravator.basic.dao.model.response.subscribe.AuthInfoResponse;
import com.dravator.basic.dao.presenter.subscribe.AuthInfoPresenter;
import com.dravator.basic.dao.wrapper.subscribe.AuthInfoWrapper;
import com.dravator.certification.adapter.CertificationInfoAdapter;
import com.dravator.modle_media_certification.R;

@Route(path = "/mc/activity/AuthInfoFragment")
public class AuthInfoFragment extends BaseLRecyclerViewFragment implements AuthInfoWrapper.View {

    private AuthInfoPresenter presenter;
    private AuthInfoParams params;

    @Override
    protected void loadData() {
        ARouter.getInstance().inject(this);
        listPageSize = 20;
        // The presenter is built and started only once, so repeated loadData calls just issue
        // another request.
        if (presenter == null) {
            presenter = new AuthInfoPresenter(activity, this);
            presenter.start();
        }

        // A new params object is made on each call and is then reused by onRefresh and onLoadMore,
        // so loadData must run before either of them.
        params = new AuthInfoParams();
        params.setPageNum(pageIndex);
        params.setPageSize(listPageSize);
        presenter.requestReviewList(params);
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        return new CertificationInfoAdapter<AuthInfoResponse>(activity);
    }


    @Override
    protected void initRecyclerView() {
        if (adapter == null) {
            adapter = createAdapter();
        }
        adapter.setItemClickListener(this);
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);
        recyclerView.addItemDecoration(itemDecoration = new DividerDecoration.Builder(activity)
                .setHeight(com.dravator.basic.core.R.dimen.lrecyclerview_divider_height)
                .setPadding(com.dravator.basic.core.R.dimen.lrecyclerview_divider_padding)
                .setColor(ContextCompat.getColor(activity, R.color.common_line))
                .build());
        recyclerView.setLayoutManager(new LinearLayoutManager(hostContext));
        recyclerView.setRefreshProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setArrowImageView(com.dravator.basic.core.R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(ProgressStyle.LineSpinFadeLoader);
        recyclerView.setFooterViewHint(getString(com.dravator.basic.core.R.string.list_footer_loading),
                getString(com.dravator.basic.core.R.string.list_footer_end),
                getString(com.dravator.basic.core.R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(this::loadNextPage);
        recyclerView.setOnRefreshListener(this::refreshList);
        emptyLayout.setOnLayoutClickListener(this);
        adapterReady = true;
        // When a row with a playing video scrolls off screen, the shared video is released, unless
        // that player or the activity is showing fullscreen.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                GSYVideoView player = (XYVideoPlayer) view.findViewById(com.dravator.basic.core.R.id.video_view);
                if (null != player) {
                    if (player.isIfCurrentIsFullscreen()) {
                        return;
                    }
                    if (VideoManager.isFullscreenShowing(activity)) {
                        return;
                    }
                    if (player.isInPlayingState()) {
                        VideoManager.releaseVideo();
                    }
                }
            }
        });

        rootView.findViewById(R.id.base_root).setBackgroundColor(
                ContextCompat.getColor(activity, R.color.color_bg_f6_262628));
    }

    private void refreshList() {
        onRefresh();
    }

    private void loadNextPage() {
        onLoadMore();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void setPresenter(AuthInfoWrapper.Presenter presenter) {


    }

    @Override
    public void handleError(boolean logined, String logicName, int errorCode, String msg) {
        // Only failures of the review-list request are handled. If rows are already shown, the
        // list stays visible and just stops its spinner; otherwise the network error view appears.
        if (TextUtils.equals(logicName, AuthInfoListLogic.class.getName())) {
            if (adapter.getItemCount() > 0) {
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                recyclerView.refreshComplete(listPageSize);
            } else {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            }
        }

    }

    @Override
    public void handleReviewList(AuthInfoResponse response) {
        // Ends the refresh or load-more spinner before the new page is applied.
        recyclerView.refreshComplete(listPageSize);

        for (int i = 0; i < response.getList().size(); i++) {
            AuthInfoResponse authInfoResponse = response.getList().get(i);
            // Status 1 replaces the reason with the check_success_list text. Statuses 0 and 2 put
            // the mc_checking or check_failuer text and a comma in front of the reason, so status
            // 2 with reason X becomes the check_failuer text followed by ",X"; an empty reason
            // gives the status text alone. Any other status keeps the reason as sent.
            switch (authInfoResponse.getAuditStatus()) {
                case "1":
                    authInfoResponse.setAuditReason(getString(R.string.check_success_list));
                    break;
                case "0":
                    if (TextUtils.isEmpty(authInfoResponse.getAuditReason())) {
                        authInfoResponse.setAuditReason(getString(R.string.mc_checking));
                    } else {
                        authInfoResponse.setAuditReason(String.format("%s%s%s", getString(R.string.mc_checking), ",", authInfoResponse.getAuditReason()));
                    }
                    break;
                case "2":
                    if (TextUtils.isEmpty(authInfoResponse.getAuditReason())) {
                        authInfoResponse.setAuditReason(getString(R.string.check_failuer));
                    }else {
                        authInfoResponse.setAuditReason(String.format("%s%s%s", getString(R.string.check_failuer),",",authInfoResponse.getAuditReason()));

                    }
                    break;
                default:
                    break;
            }
        }

        // Page 1 replaces the rows, as after a refresh; later pages are appended.
        adapter.updateItems(pageIndex == 1, response.getList());
        if (adapter.getItemCount() > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            emptyLayout.setErrorType(9);
        }
        // The check runs before the increment, so with 3 pages the response to page 3 gives 3 >= 3
        // and turns load-more off.
        recyclerView.setNoMore(pageIndex >= response.getPages());
        // pageIndex now names the next page to request, and onLoadMore sends it as it is.
        pageIndex++;

    }

    @Override
    public void onRefresh() {
        // Both the counter and params go back to page 1, so the next handleReviewList replaces the
        // rows.
        pageIndex = 1;
        params.setPageNum(1);
        presenter.requestReviewList(params);
    }

    @Override
    protected void onLoadMore() {
        // The last handleReviewList already advanced pageIndex, so this asks for the following
        // page.
        params.setPageNum(pageIndex);
        presenter.requestReviewList(params);
    }

    @Override
    public void itemClick(int position, Object itemBean, View view) {
        AuthInfoResponse response = (AuthInfoResponse) itemBean;
        // Opens the detail screen with request code 1000 and passes the record as a parcelable
        // under the key AuthInfoResponse.
        ARouter.getInstance().build("/mc/activity/AuthInfoDetailActivity").withParcelable("AuthInfoResponse", response).navigation(activity, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This checks the result code, not the request code. read_TAG carries the id of a record,
        // and each row with that id is marked read and redrawn.
        if (resultCode == 1000) {
            String readTag = data.getStringExtra("read_TAG");
            if (!TextUtils.isEmpty(readTag)) {
                for (int i = 0; i < adapter.getItems().size(); i++) {
                    AuthInfoResponse response = (AuthInfoResponse) adapter.getItems().get(i);
                    if (TextUtils.equals(response.getId(),readTag)) {
                        response.setReadStatus(AuthInfoResponse.STATUS_READ);
                        adapter.notifyItemChanged(i);
                    }
                }


            }


        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter and drops it, so a later loadData would build a new one.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }

    }
}
