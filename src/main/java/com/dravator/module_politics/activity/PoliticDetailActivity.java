/*
 * Shows one question's detail as a pull-to-refresh list with a title header, offers a single
 * "satisfy" (praise) action, and keeps video playback in step with the activity lifecycle.
 * initView2 injects qaId, shows the loading state, builds the list and asks the presenter for the
 * detail. The presenter answers through handleGetQaDetail, handleSatisfy or handleError.
 * Pull-to-refresh, a tap on the error layout and a relay AddPoliticEvent all send the same detail
 * request again. EventBus registration happens in initView2 behind a guard and is undone in
 * onDestroy.
 */
package com.dravator.module_politics.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.logic.politics.SetSatisfyLogic;
import com.dravator.basic.dao.model.events.DetailVerticalPlayStateEvent;
import com.dravator.basic.dao.model.params.politics.GetQaDetailParams;
import com.dravator.basic.dao.model.params.politics.SetSatisfyParams;
import com.dravator.basic.dao.model.response.politics.GetQaDetailResponse;
import com.dravator.basic.dao.model.response.politics.QaDetailBean;
import com.dravator.basic.dao.presenter.politics.PoliticDetailPresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticDetailWrapper;
import com.dravator.module_politics.R;
import com.dravator.module_politics.adapter.DetailListAdapter;
import com.dravator.module_politics.event.AddPoliticEvent;

import java.util.List;

import com.github.jdsjlzx.interfaces.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/politics/politicDetailActivity")
public class PoliticDetailActivity extends BaseActivity<PoliticDetailPresenter> implements PoliticDetailWrapper.View {

    /**
     * Filled by ARouter injection from the "contentId" extra; it must be set before loadQaDetail
     * builds its params.
     */
    @Autowired
    String qaId;
    @BindView(R.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R.id.iv_praise)
    ImageView ivPraise;
    @BindView(R.id.tv_praise_text)
    TextView tv_praise_text;
    @BindView(R.id.left_btn)
    ImageButton leftBtn;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;

    /**
     * The title header is inflated in code rather than bound, so it has no binding field and is
     * created in initViews.
     */
    private TextView titleTv;
    private View titleView;

    DetailListAdapter detailAdapter;

    private GetQaDetailResponse qaDetailResponse;

    /**
     * Sends the detail request for qaId. The result comes back asynchronously in
     * handleGetQaDetail, or in handleError on failure.
     */
    private void loadQaDetail() {
        GetQaDetailParams params = new GetQaDetailParams();
        params.setQaId(qaId);
        presenter.getQaDetail(params);
    }

    private void initViews() {
        // Inflated without a parent, then added as the adapter's header so the title scrolls
        // together with the detail items.
        titleView = View.inflate(activity, R.layout.item_layout_politic_title, null);
        titleTv = titleView.findViewById(R.id.tv_politic_title);
        detailAdapter = new DetailListAdapter(context);
        LRecyclerViewAdapter lRecyclerViewAdapter = new LRecyclerViewAdapter(detailAdapter);
        lRecyclerViewAdapter.addHeaderView(titleView);
        recyclerView.setAdapter(lRecyclerViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Load-more is off until the first response arrives; handleGetQaDetail then sets it from
        // pageNum and pages.
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadQaDetail();
            }
        });
        // A tap on the empty or error layout retries the same request.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadQaDetail();
            }
        });
    }

    @Override
    protected void initView2() {
        // Must run before loadQaDetail, because the request params read qaId.
        ARouter.getInstance().inject(this);
        leftBtn.setVisibility(View.VISIBLE);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        initViews();
        loadQaDetail();
        // The guard is needed because onNewIntent calls initView2 again, and EventBus throws when
        // an object registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setPresenter(PoliticDetailWrapper.Presenter presenter) {
        //ignore
    }

    @Override
    public void handleError(boolean isEmpty, String tag, int statusCode, String errorMsg) {
        // The tag tells which request failed. A failed praise only re-enables the icon so the user
        // can try again, and the detail list is left as it is. Any other failure shows the
        // network-error layout and ends the refresh with zero items.
        if (tag.equalsIgnoreCase(SetSatisfyLogic.class.getName())) {//点赞
            ivPraise.setEnabled(true);
        } else {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
            recyclerView.refreshComplete(pageSize, 0);
        }
    }

    @Override
    public void handleGetQaDetail(GetQaDetailResponse getQaDetailResponse) {
        qaDetailResponse = getQaDetailResponse;
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<QaDetailBean> list = getQaDetailResponse.getList();
        // With a null or empty list, the list, title and praise icon keep their previous state,
        // yet the loading layout is still hidden and the refresh still completed below.
        if (list != null && getQaDetailResponse.getList().size() > 0) {
            detailAdapter.updateItems(true, getQaDetailResponse.getList());
            // The title and the praise state come from the first item only.
            titleTv.setText(getQaDetailResponse.getList().get(0).getTitle());
            if (getQaDetailResponse.getList().get(0).getSatisfy() == 1) {//1.已点赞
                ivPraise.setBackgroundResource(R.mipmap.ic_detail_praised);
                // The icon is disabled so a question that is already praised cannot be submitted
                // again.
                ivPraise.setEnabled(false);
            } else {
                ivPraise.setBackgroundResource(R.mipmap.ic_detail_praise);
            }
            //处理状态，2：我要点赞
            if (getQaDetailResponse.getList().get(0).getHandleState() == 2) {
                // Visibility is only switched on in this method, so for any other handle state the
                // layout's own visibility applies.
                ivPraise.setVisibility(View.VISIBLE);
                tv_praise_text.setVisibility(View.VISIBLE);
            }
        }
        recyclerView.refreshComplete(pageSize, getQaDetailResponse.getTotal());
        // Load-more stays off once the current page reaches the page count; for example, pageNum 1
        // of pages 1 gives true.
        recyclerView.setNoMore(getQaDetailResponse.getPageNum() >= getQaDetailResponse.getPages());
    }

    @Override
    public void handleSatisfy(CommonResponse commonResponse) {//点赞
        // Success keeps the icon disabled; the click handler already disabled it before the
        // request.
        ivPraise.setBackgroundResource(R.mipmap.ic_detail_praised);
        ivPraise.setEnabled(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddPolitic(AddPoliticEvent addPoliticEvent) {
        // Only relay events reload. The null check skips the reload once the view fields have been
        // cleared. The inherited pageNum is reset to 1 before the request.
        if (addPoliticEvent.isRelay() && recyclerView != null) {
            pageNum = 1;
            loadQaDetail();
        }
    }

    @Override
    public void onBackPressed() {
        // When VideoManager handles the back press itself, the activity stays open; otherwise the
        // video is released before the activity closes.
        if (VideoManager.handleBackPressed(this)) {
            return;
        }
        VideoManager.releaseVideo();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skips releasing the video while FloatWindowUtils reports a floating window is showing,
        // so that playback outlives this activity.
        if(!FloatWindowUtils.isShowing()) VideoManager.releaseVideo();

        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent re-runs the whole setup and reload; the registration guard in initView2
        // prevents a second EventBus registration.
        initView2();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is paused when the activity pauses and resumed in onResume.
        VideoManager.pauseVideo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlaying(DetailVerticalPlayStateEvent event) {
        if (event != null) {
            // Only event type 2 releases the video; every other type is ignored.
            if (event.getType() == 2) {
                VideoManager.releaseVideo();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoManager.resumeVideo();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_politic_detail;
    }


    /**
     * Both ids are wired to this method by the view binding, so each view is told apart by its id.
     */
    @OnClick({R.id.left_btn, R.id.iv_praise})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            finish();
        } else if (id == R.id.iv_praise) {
            // Disabled before the request is sent, which blocks duplicate submissions; handleError
            // re-enables it if the praise request fails.
            ivPraise.setEnabled(false);
            SetSatisfyParams params = new SetSatisfyParams();
            params.setQaId(qaId);
            presenter.setSatisfy(params);
        }

    }
}
