/*
 * Shows a paged list of gift records for one live content, along with gift and giver totals and an
 * empty-state image. onCreateView binds the views and runs initViews, which creates the presenter
 * and wires up the list. Pull-to-refresh, taps on the empty image and onResume all restart at page
 * 1. Load-more requests the current giftPageNum. The presenter answers through handleGiftRecord or
 * handleError. Only a successful response advances giftPageNum, and setLiveInfo must run before
 * the first request so that contentId is set.
 */
package com.dravator.basic.core.gift.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.gift.adapter.LiveGiftAdapter;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.params.allive.LiveGiftRecordParams;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.PresentListResponse;
import com.dravator.basic.dao.presenter.allive.ALGiftRecordPresenter;
import com.dravator.basic.dao.wrapper.allive.ALGiftRecordWrapper;

public class AlLiveGiftRecordFragment extends BaseFragment2 implements ALGiftRecordWrapper.View {

    @BindView(R.id.recycler_view)
    LRecyclerView mRecyclerView;

    @BindView(R.id.iv_no_gift)
    ImageView noGift;

    @BindView(R.id.tv_gift_count)
    TextView tv_gift_count;

    @BindView(R.id.tv_gift_user_count)
    TextView tv_gift_user_count;

    private Unbinder unbinder;
    private String contentId;
    private ALGiftRecordWrapper.Presenter presenter;
    private LiveGiftAdapter giftRecordAdapter;
    private LiveGiftRecordParams recordParams;
    /**
     * Next page to request; starts at 1, is reset to 1 on refresh and resume, and is incremented
     * only after a successful response.
     */
    private int giftPageNum = 1;
    /**
     * Also passed to refreshComplete as the count of items just loaded.
     */
    private int giftPageSize = 100;
    private String mediaId;
    private View contentView;

    public AlLiveGiftRecordFragment() {
    }

    /**
     * Sends the current giftPageNum. contentId must be set through setLiveInfo first, and the
     * presenter must exist, so this can only run after initViews.
     */
    private void requestGiftRecord() {
        MyAccountListParams params = new MyAccountListParams();
        params.setClientType(2);
        params.setType(0);
        // Uses whatever giftPageNum currently holds; after one successful first page it is already
        // 2, so load-more fetches the next page with no extra bookkeeping.
        params.setPageNum(giftPageNum);
        params.setPageSize(giftPageSize);
        params.setContentId(contentId);
        // The media id is read from the UserInfoManager singleton at request time, not from a
        // field of this fragment.
        params.setMediaId(UserInfoManager.getInstance().getMediaId());
        presenter.getGiftRecord(params);
    }

    private void initRecyclerView() {
        // Creating the adapter here also tells onResume that the views are ready; until then
        // onResume sends no request.
        giftRecordAdapter = new LiveGiftAdapter<>(activity);
        giftRecordAdapter.setItemType(4);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // LRecyclerView is given the LRecyclerViewAdapter wrapper, which holds the real adapter;
        // items are still updated through giftRecordAdapter.
        mRecyclerView.setAdapter(new LRecyclerViewAdapter(giftRecordAdapter));
        // Pull-down restarts from page 1; reaching the end requests giftPageNum without resetting
        // it.
        mRecyclerView.setOnRefreshListener(this::refreshGiftRecord);
        mRecyclerView.setOnLoadMoreListener(this::requestGiftRecord);
    }

    /**
     * Tapping the empty-state image reloads from page 1.
     */
    private void onNoGiftClicked(View v){
        refreshGiftRecord();
    }

    private void refreshGiftRecord() {
        giftPageNum = 1;
        // Clears the no-more state that the last page may have set, so load-more fires again after
        // a refresh.
        mRecyclerView.setNoMore(false);
        requestGiftRecord();
    }

    /**
     * After onDestroyView the unbinder has nulled mRecyclerView, so a late presenter callback
     * returns here without touching views. On failure, giftPageNum is left unchanged, so the next
     * load-more asks for the same page again.
     */
    @Override
    public void handleError(boolean bool, String s, int i, String s1) {
        if (mRecyclerView == null) {
            return;
        }
        // Ends the refresh or load-more indicator, whichever started the request.
        mRecyclerView.refreshComplete(giftPageSize);
        // The empty image appears only if nothing has loaded yet; a failed later page keeps the
        // rows already shown.
        if (giftRecordAdapter.getItemCount() == 0) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            noGift.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            noGift.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleGiftRecord(PresentListResponse presentListResponse) {
        // Same guard as handleError, for responses that arrive after the views are unbound.
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.refreshComplete(giftPageSize);

        // The first argument is true only for page 1. For example, a refresh sets giftPageNum to
        // 1, so this call passes true and then bumps giftPageNum to 2; the next load-more sends
        // page 2 and passes false.
        giftRecordAdapter.updateItems(giftPageNum == 1, presentListResponse.getList());
        // When the response says there is no next page, load-more is turned off until a refresh
        // clears it.
        mRecyclerView.setNoMore(!presentListResponse.isNextPage());
        giftPageNum++;

        // The totals are wrapped in a font tag so that Html.fromHtml shows the numbers in a
        // highlight colour; they are rewritten on every page.
        String giftCount = "本场礼物总数：<font color='#F8CC37'>" + presentListResponse.getPresentTotal() + "</font>个";
        String giftUseNum = "打赏人数：<font color='#F8CC37'>" + presentListResponse.getSendUserNum() + "</font>人";
        tv_gift_count.setText(Html.fromHtml(giftCount));
        tv_gift_user_count.setText(Html.fromHtml(giftUseNum));

        if (giftRecordAdapter.getItemCount() == 0) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            noGift.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            noGift.setVisibility(View.GONE);
        }
    }

    /**
     * A presenter supplied earlier through setPresenter is kept; one is created only if none
     * exists.
     */
    protected void initViews() {
        if (presenter == null) {
            presenter = new ALGiftRecordPresenter(activity, this);
        }

        noGift.setOnClickListener(this::onNoGiftClicked);

        initRecyclerView();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_gift_record, container, false);
        // Binding must happen before initViews, which uses noGift and mRecyclerView.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields, which is what the null checks in the two presenter
        // callbacks rely on.
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The presenter is released only when the fragment itself is destroyed, so it outlives a
        // view that is destroyed and then recreated.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on every resume once the list is set up; unlike refreshGiftRecord, it
        // does not clear the no-more state.
        if (giftRecordAdapter != null) {
            giftPageNum = 1;
            requestGiftRecord();
        }
    }

    @Override
    public void setPresenter(ALGiftRecordWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onBackPressed() {
        // Returns false, so this fragment never consumes the back press.
        return false;
    }

    /**
     * Stores the ids for later requests; it must run before the first request.
     */
    public void setLiveInfo(String contentId, String mediaId) {
        this.contentId = contentId;
        this.mediaId = mediaId;
    }


}
