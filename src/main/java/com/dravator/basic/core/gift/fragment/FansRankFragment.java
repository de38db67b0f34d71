/*
 * Shows a fans rank list under two gold-highlighted totals, the sum of coins and the number of
 * senders. The host must call setRankArgs before the view is created, because onCreateView builds
 * the list and initRecyclerView sends the request at once. The request goes out through a lazily
 * made presenter. Its reply comes back to handleQueryFansRank, which stores the response and
 * redraws. Rank type 7 loads a whole ranking from a static JSON file; any other type asks for page
 * 1 of up to 100 rows by content id.
 */
package com.dravator.basic.core.gift.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.gift.adapter.LiveGiftAdapter;
import com.dravator.basic.dao.model.params.allive.QueryFansRankParams;
import com.dravator.basic.dao.model.response.allive.QueryFansRankResponse;
import com.dravator.basic.dao.presenter.allive.ALFansRankPresenter;
import com.dravator.basic.dao.wrapper.allive.ALFansRankWrapper;

/**
 * @Type 粉丝排行
 */

public class FansRankFragment extends Fragment implements ALFansRankWrapper.View {

    /**
     * These four views are found in onCreateView and stay null until then.
     */
    TextView priceUserCountText;
    TextView priceCountText;
    LRecyclerView recyclerView;
    ImageView noGiftImage;

    /**
     * Stored in onAttach and used as the context for the adapter, the layout manager and the
     * presenter, all of which are made after attach.
     */
    protected Activity activity;

    private LiveGiftAdapter adapter;
    private ALFansRankWrapper.Presenter presenter;

    private QueryFansRankResponse response;

    /**
     * Both values come from setRankArgs and are read when the request is built, so they must be
     * set before the view exists.
     */
    private String contentId;
    private int rankType;

    private void initRecyclerView() {
        adapter = new LiveGiftAdapter(activity);
        // The shared LiveGiftAdapter gets item type 9 here; GiftRecordFragment passes 4 to the
        // same adapter for its rows.
        adapter.setItemType(9);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        // The list acts as a single page: no more pages, no pull to refresh, footer hidden,
        // matching the one-page request below.
        recyclerView.setNoMore(true);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.getmFootView().setVisibility(View.GONE);
        // Data is requested once per view creation, right after the list is ready to take it.
        requestFansRank();
    }

    /**
     * Reads the stored response, so it may run only after handleQueryFansRank has set it.
     */
    private void showRankData() {
        // Html.fromHtml turns the font tag into colour, so a total price of 120 shows as the label
        // followed by 120 in gold.
        String totalCoinsHtml = "总金币：<font color='#F8CC37'>" + response.getTotalPrice() + "</font>";
        String senderCountHtml = "打赏人数：<font color='#F8CC37'>" + response.getSendUserNum() + "</font>人";;

        if (priceCountText != null) {
            priceUserCountText.setText(Html.fromHtml(senderCountHtml));
        }
        if (priceCountText != null) {
            priceCountText.setText(Html.fromHtml(totalCoinsHtml));
        }

        // Passes true, the same flag GiftRecordFragment uses for its first page, so each reply is
        // handled as a fresh first page.
        adapter.updateItems(true, response.getList());
        // With no rows the list is hidden with INVISIBLE, which keeps its layout space, and the
        // no-gift image shows instead.
        if (adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.INVISIBLE);
            noGiftImage.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noGiftImage.setVisibility(View.GONE);
        }
    }

    protected void requestFansRank() {
        if (presenter == null) {
            presenter = new ALFansRankPresenter(activity, this);
        }
        QueryFansRankParams params = new QueryFansRankParams();
        // Type 7 builds the file URL from the content id, so content id abc reads the file
        // abc.json under the rank path.
        if (rankType == 7) {
            params.setJsonUrl("https://cdn.example/ugc/mp/json/fans/rank/" + contentId + ".json");
        } else {
            params.setPageNum(1);
            params.setPageSize(100);
            params.setContentId(contentId);
        }
        presenter.queryFansRank(params);
    }

    public void setRankArgs(String contentId, int rankType) {
        this.contentId = contentId;
        this.rankType = rankType;
    }

    @Override
    public void handleError(boolean isMine, String type, int errorCode, String msg) {
        if (adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.INVISIBLE);
            noGiftImage.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noGiftImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleQueryFansRank(QueryFansRankResponse response) {
        this.response = response;
        // 展示排行榜数据
        showRankData();
    }

    @Override
    public void setPresenter(ALFansRankWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_fans_rank, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        noGiftImage = view.findViewById(R.id.iv_no_gift);
        priceCountText = view.findViewById(R.id.tv_price_count);
        priceUserCountText = view.findViewById(R.id.tv_price_user_count);
        initRecyclerView();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
