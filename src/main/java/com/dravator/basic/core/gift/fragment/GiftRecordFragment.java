/*
 * A dialog that lists the gift records of one live content, 100 per page, with the gift total and
 * the sender count above the list. bindViews finds the views and makes the empty image reload on
 * tap. initViews sets up the list, where pull-to-refresh restarts at page 1 and load-more asks for
 * the next page. Every resume reloads page 1 once the adapter exists. pageNum is shared by all of
 * these: handleGiftRecord either replaces or appends rows based on it and then advances it.
 * setLiveInfo must run before the first request, because contentId goes into every request.
 */
package com.dravator.basic.core.gift.fragment;

import android.content.DialogInterface;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.gift.adapter.LiveGiftAdapter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.presenter.allive.ALGiftRecordPresenter;
import com.dravator.basic.dao.wrapper.allive.ALGiftRecordWrapper;

/**
 * @Type 礼物记录
 */

public class GiftRecordFragment extends GiftBaseDialogFragment implements ALGiftRecordWrapper.View {
    /**
     * These views are found in bindViews and are null before it runs.
     */
    private LRecyclerView recyclerView;
    private ImageView noGiftImage;
    private TextView giftCountText;
    private TextView giftUserCountText;


    private View rootView;

    private LiveGiftAdapter adapter;
    private ALGiftRecordWrapper.Presenter presenter;

    /**
     * This is the next page to ask for. Refresh and onResume reset it to 1, and only a successful
     * reply advances it.
     */
    private int pageNum = 1;
    /**
     * Besides sizing each request, this is also passed to refreshComplete when a reply or an error
     * arrives.
     */
    private int pageSize = 100;
    private String contentId;
    private String liveTitle;

    private MyAccountListParams params;

    private void requestGiftRecord() {
        if (presenter == null) {
            presenter = new ALGiftRecordPresenter(activity, this);
        }
        // The parameters are rebuilt for each request so they carry the current pageNum and
        // contentId; the media id comes from the logged-in user.
        params = new MyAccountListParams();
        params.setClientType(2);
        params.setType(0);
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        params.setContentId(contentId);
        params.setMediaId(UserInfoManager.getInstance().getMediaId());
        presenter.getGiftRecord(params);
    }

    private void initRecyclerView() {
        adapter = new LiveGiftAdapter(activity);
        adapter.setItemType(4);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        // Refresh goes through refreshGiftRecord to reset to page 1. Load-more calls
        // requestGiftRecord directly, with the pageNum that handleGiftRecord already advanced.
        recyclerView.setOnRefreshListener(this::refreshGiftRecord);
        recyclerView.setOnLoadMoreListener(this::requestGiftRecord);
    }

    private void refreshGiftRecord() {
        pageNum = 1;
        // Clears the no-more flag so load-more works again after an earlier reply reported no next
        // page.
        recyclerView.setNoMore(false);
        requestGiftRecord();
    }

    @Override
    protected void initData() {

    }

    /**
     * A tap on the empty image reloads from page 1.
     */
    private void onNoGiftClick(View view) {
        refreshGiftRecord();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_gift_record_dialog;
    }

    @Override
    public void handleError(boolean isMine, String type, int errorCode, String msg) {
        // Ends the refresh or load-more state on failure as well, then shows the message and picks
        // the empty image or the list.
        recyclerView.refreshComplete(pageSize);
        ToastUtils.show(msg);
        if (adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.INVISIBLE);
            noGiftImage.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noGiftImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleGiftRecord(PresentListResponse response) {
        recyclerView.refreshComplete(pageSize);
        // Page 1 replaces the rows and later pages append. After a refresh, page 1 replaces and
        // pageNum becomes 2, so the next load-more asks for page 2 and appends it.
        adapter.updateItems(pageNum == 1, response.getList());
        // When the reply has no next page, no-more is set, which stops further load-more calls.
        recyclerView.setNoMore(!response.isNextPage());
        // This increment must come after updateItems, which reads pageNum to decide between
        // replace and append.
        pageNum++;

        // The totals are redrawn from each reply, so the values from the latest page are the ones
        // shown.
        String totalGiftsHtml = "本场礼物总数：<font color='#F8CC37'>" + response.getPresentTotal() + "</font>个";
        String senderCountHtml = "打赏人数：<font color='#F8CC37'>" + response.getSendUserNum() + "</font>人";;

        giftCountText.setText(Html.fromHtml(totalGiftsHtml));
        giftUserCountText.setText(Html.fromHtml(senderCountHtml));

        if (adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.INVISIBLE);
            noGiftImage.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noGiftImage.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initViews() {
        initRecyclerView();
    }

    @Override
    protected void bindViews(View view) {
        rootView = view;
        recyclerView = rootView.findViewById(R.id.recycler_view);

        giftCountText = rootView.findViewById(R.id.tv_gift_count);
        giftUserCountText = rootView.findViewById(R.id.tv_gift_user_count);
        noGiftImage = rootView.findViewById(R.id.iv_no_gift);
        noGiftImage.setOnClickListener(this::onNoGiftClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed and cleared; a later requestGiftRecord would make a new one.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards the dismiss to dismissListener after the base handling.
        dismissListener.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is null until initViews has run, so no request is sent before the list
        // exists; after that every resume reloads from page 1.
        if (adapter != null) {
            pageNum = 1;
            requestGiftRecord();
        }
    }

    public void setLiveInfo(String contentId, String liveTitle) {
        this.contentId = contentId;
        this.liveTitle = liveTitle;
    }

    @Override
    public void setPresenter(ALGiftRecordWrapper.Presenter presenter) {
        this.presenter = presenter;
    }
}
