/*
 * Shows a two-column, paged, pull-to-refresh grid of programs for one category or one channel, and
 * opens a live or on-demand detail screen when an item is tapped. initView2 reads the intent
 * extras, sets up the title bar and list, shows a loading state and asks for page 1. Refresh,
 * load-more and retry from the empty view all go through loadList, which picks a category request
 * or a channel request. The presenter answers with handleChoiceListResult or handleError. These
 * two stop the list's loading indicator, pass the items to the adapter and switch the empty view.
 * The inherited pageNum and pageSize are shared by all these steps.
 */
package com.dravator.basic.rft.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.common.widget.divider.GridHeaderDivider;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.params.rft.ChoiceListParams;
import com.dravator.basic.dao.model.params.rft.VodMoreListParams;
import com.dravator.basic.dao.model.response.rtf.ChoiceListResult;
import com.dravator.basic.dao.model.response.rtf.ProgramBean;
import com.dravator.basic.dao.presenter.rtf.VodMoreListPresenter;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.basic.dao.wrapper.rtf.VodMoreListWrapper;
import com.dravator.basic.rft.R;
import com.dravator.basic.rft.adapter.RftChoiceChannelAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

@Route(path = "/rft/RftVodMoreActivity")
public class RftVodMoreActivity extends BaseActivity<VodMoreListPresenter>
        implements VodMoreListWrapper.View {


    @BindView(R.id.left_btn)
    ImageButton left_btn;
    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.recyclerview)
    LRecyclerView recyclerView;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;

    /**
     * Created on the first loadList and reused after that; setPresenter can also replace it.
     */
    private VodMoreListWrapper.Presenter presenter;

    /**
     * Read once from the intent and sent unchanged in every request, detail bundle and count
     * event.
     */
    private int rftType;
    private String categoryId;
    private String title;
    private String channelId;

    private RftChoiceChannelAdapter adapter;
    private LRecyclerViewAdapter lRecyclerAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_vod_more;
    }

    @Override
    protected void initView2() {
        if (FloatWindowUtils.isShowing()) {
            //关闭小窗模式
            FloatWindowUtils.dismiss();
        }
        // The same inherited pageSize goes into each request and into every refreshComplete call.
        pageSize = 20;
        // A missing RTFType extra defaults to 1.
        rftType = getIntent().getIntExtra("RTFType", 1);
        categoryId = getIntent().getStringExtra("categoryId");
        title = getIntent().getStringExtra("title");
        channelId = getIntent().getStringExtra("channelId");
        initTitleBar();
        initRecyclerView();
        // The loading state is shown before the first request, and the result or error handler
        // then replaces it.
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadList(1);
        // Tapping the empty view always reloads from page 1.
        emptyLayout.setOnLayoutClickListener(this::onEmptyLayoutClick);
    }

    private void loadList(int pageNum) {
        if (presenter == null) {
            presenter = new VodMoreListPresenter(context, this);
        }
        // TextUtils.isEmpty treats null and "" alike, so a missing categoryId leads to the channel
        // request, which sends channelId as read, possibly null.
        if (!TextUtils.isEmpty(categoryId)) {
            VodMoreListParams params = new VodMoreListParams();
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            params.setType(rftType);
            params.setCategoryId(categoryId);
            presenter.requestChoiceList(params);
        } else {
            // Without a category the list is requested by channel
            ChoiceListParams params = new ChoiceListParams();
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            params.setType(rftType);
            params.setChannelId(channelId);
            presenter.requestVodNoCategoryList(params);
        }


    }

    private void initRecyclerView() {
        // Two columns in a vertical grid.
        GridLayoutManager mLayoutManager = new GridLayoutManager(context, 2);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        // The divider spacings are given in dp and converted to pixels for the current screen
        // density.
        recyclerView.addItemDecoration(new GridHeaderDivider(SizeUtils.dp2px(5f), SizeUtils.dp2px(12f)));
        adapter = new RftChoiceChannelAdapter(context);
        // LRecyclerView receives the wrapping adapter, while data updates and item clicks go
        // through the inner program adapter.
        lRecyclerAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(lRecyclerAdapter);
        adapter.setItemClickListener(this::onItemClick);

        // Both callbacks end in loadList: refresh asks for page 1, and load-more asks for the page
        // after the current one.
        recyclerView.setOnRefreshListener(this::onRefresh);
        recyclerView.setOnLoadMoreListener(this::onLoadMore);
    }

    private void initTitleBar() {
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setImageResource(R.drawable.ic_left_back_black);
        left_btn.setOnClickListener(this::onLeftBackClick);
        // isEmpty also covers a null extra, so a missing title falls back to the string resource.
        if (TextUtils.isEmpty(title))
            title_tv.setText(getText(R.string.rft_choice_channel));
        else
            title_tv.setText(title);
    }

    private void onEmptyLayoutClick(View view) {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        loadList(1);
    }

    private void onItemClick(int position, Object item, View view) {
        // Items are taken to be ProgramBean; any other type throws ClassCastException here.
        ProgramBean programBean = (ProgramBean) item;
        // An isLiving value of 1 opens the live screen with channel, room and chat settings only.
        // Any other value opens the on-demand screen, which also gets the program id, cover, name
        // and share link.
        if (1 == programBean.getIsLiving()) {
            //进入直播详情页面
            Bundle bundle = new Bundle();
            bundle.putString("channelId", programBean.getChannelId());
            bundle.putInt("RTFType", rftType);
            bundle.putString("roomId", programBean.getRoomId());
            bundle.putInt("chatRoomType", programBean.getChatRoomType());
            bundle.putInt("chatType", programBean.getChatType());
            NewsRouter.navigate("/rft/RftLiveDetailActivity", bundle);
        } else {
            //进入点播或者录播页面
            Bundle bundle = new Bundle();
            bundle.putString("channelId", programBean.getChannelId());
            bundle.putString("programId", programBean.getId());
            bundle.putString("programCover", programBean.getCover());
            bundle.putInt("RTFType", rftType);
            bundle.putString("programName", programBean.getProgramName());
            bundle.putString("share_url", programBean.getShareUrl());
            bundle.putString("roomId", programBean.getRoomId());
            bundle.putInt("chatRoomType", programBean.getChatRoomType());
            bundle.putInt("chatType", programBean.getChatType());
            // The on-demand route depends on rftType and is resolved by SiteFeatureUtils.
            NewsRouter.navigate(SiteFeatureUtils.getVodDetailPath(rftType), bundle);
        }
        // A count event for the program is posted after navigation in both branches; rftType 2
        // sends code 26 and every other type sends 27.
        if (2 == rftType) {
            EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 26, 0));
        } else {
            EventBus.getDefault().post(new AddCountEvent(programBean.getId(), 27, 0));
        }
    }


    private void onRefresh() {
        // A refresh asks for page 1. Once the response reports page 1, updateItems receives true.
        loadList(1);
    }

    /**
     * The next page is requested without advancing pageNum. The result handler then overwrites it
     * with the page number the server reports.
     */
    private void onLoadMore() {
        loadList(pageNum + 1);
    }

    private void onLeftBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void handleChoiceListResult(ChoiceListResult result) {
        // The refresh or load-more indicator is ended before the data is handled.
        recyclerView.refreshComplete(pageSize);
        List<ProgramBean> data = result.getList();
        // The page number comes from the response, so only a page-1 result passes true to updateItems.
        // A refresh never depends on the local counter.
        this.pageNum = result.getPageNum();
        adapter.updateItems(pageNum == 1, data);
        // Example: with 3 pages in all, a result for page 3 turns off load-more, and a result for
        // page 2 leaves it on.
        recyclerView.setNoMore(pageNum >= result.getPages());


        // The empty view depends on the adapter's total after the update, not on this page alone,
        // so an empty page 2 after a full page 1 still hides it.
        if (adapter.getItemCount() > 0) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        } else {
            emptyLayout.setErrorType(9);
        }
    }

    @Override
    public void handleError(boolean isVod, String type, int code, String msg) {
        // The server's message is shown as given, whatever the request was.
        ToastUtils.show(msg);
        recyclerView.refreshComplete(pageSize);
        // The error layout appears only when nothing is loaded. A failed load-more therefore keeps
        // the current items on screen, and after a failed first load, tapping the layout retries
        // page 1.
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void setPresenter(VodMoreListWrapper.Presenter presenter) {
        // This replaces any presenter created earlier in loadList, and later loads use the new
        // one.
        this.presenter = presenter;
    }
}
