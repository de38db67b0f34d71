/*
 * Dialog that lists a live room's goods in an LRecyclerView with pull-to-refresh and load-more,
 * backed by ALLiveShopPresenter. The "type" argument picks the source: 5 and 6 make paged requests
 * built from listParams, and 7 makes a single unpaged request by sourceId. The base class calls
 * bindViews, which creates the presenter and finds the views, then initViews, which sets up the
 * adapter and listeners. onResume starts the first load whenever the adapter is empty. Results
 * arrive through handleShopList or handleError. setLiveInfo (for 5 and 6) or setSourceId (for 7)
 * supplies the request data, and the highlight methods set each item's explain state and redraw
 * the list.
 */
package com.dravator.basic.core.gift.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.gift.adapter.LiveGiftAdapter;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.dao.model.params.allive.LiveShopListParams;
import com.dravator.basic.dao.model.response.allive.ShopBean;
import com.dravator.basic.dao.model.response.allive.ShopListResponse;
import com.dravator.basic.dao.presenter.allive.ALLiveShopPresenter;
import com.dravator.basic.dao.wrapper.allive.ALLiveShopWrapper;

import com.dravator.basic.core.gift.fragment.GiftCallbacks.GiftActionCallback;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

/**
 * 直播间商品列表弹窗
 */
public class LiveShopFragment extends GiftBaseDialogFragment implements ALLiveShopWrapper.View {

    // 列表类型（5、6 分页请求，7 按 sourceId 请求）
    private int type;
    /**
     * Holds the same view as contentView, kept here for bindViews to look up children.
     */
    private View rootView;
    private LRecyclerView recyclerView;
    private EmptyLayout emptyLayout;
    private ALLiveShopWrapper.Presenter presenter;
    private LiveGiftAdapter goodsAdapter;
    private TextView tvProductCount;
    /**
     * The next page to request, reset to 1 on refresh and on empty reloads and advanced by
     * handleShopList.
     */
    private int pageNum = 1;
    /**
     * Sent with each paged request and also passed to refreshComplete in handleError.
     */
    private int pageSize = 10;
    /**
     * For types 5 and 6 this is the server total, and for type 7 it is the number of loaded items.
     */
    private int totalCount;

    /**
     * Handed to the adapter in initRecyclerView, so it needs to be set before the view is created.
     */
    private GiftActionCallback explainCallback;
    /**
     * Created by setLiveInfo, and the page number and size are written into it on each paged load.
     */
    private LiveShopListParams listParams;
    private String sourceId;

    private void initRecyclerView() {
        if (goodsAdapter == null) {
            goodsAdapter = new LiveGiftAdapter(activity);
        }
        // Read from the arguments here because newInstance stores it there and the field is not
        // set before this point.
        type = getArguments().getInt("type");
        goodsAdapter.setItemType(type);
        goodsAdapter.setCallback(explainCallback);

        RecyclerView.ItemDecoration itemDecoration = ItemDecorationUtils.createThemeDivider(requireContext());
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // LRecyclerView takes a wrapping adapter around goodsAdapter rather than the goods adapter
        // directly.
        recyclerView.setAdapter(new LRecyclerViewAdapter(goodsAdapter));
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Re-enables load-more in case an earlier response marked the list as ended.
                recyclerView.setNoMore(false);
                pageNum = 1;
                loadShopList(pageNum);
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses the pageNum that handleShopList advanced after the previous response.
                loadShopList(pageNum);
            }
        });
    }

    private void onEmptyClick(View view) {
        // Retries from page 1, and the response then sets the next page number.
        loadShopList(1);
    }

    public static LiveShopFragment newInstance(int type) {
        LiveShopFragment fragment = new LiveShopFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public void loadShopList(int pageNum) {
        if (type == 7) {
            // 没有 sourceId 时不请求，直接显示无商品
            if (TextUtils.isEmpty(sourceId)) {
                // With no sourceId, no request is made and the empty layout shows the no-goods
                // text.
                emptyLayout.showError(9, getResources().getString(R.string.live_no_goods));
            } else {
                presenter.getShopList(sourceId);
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                // A type 7 list arrives in one response, so load-more and pull-to-refresh are
                // turned off.
                recyclerView.setNoMore(true);
                recyclerView.setPullRefreshEnabled(false);
            }
        } else {
            if (presenter == null) {
                // Recreates the presenter if onDestroy has cleared it.
                presenter = new ALLiveShopPresenter(activity, this);
            }
            // The parameter, not the field, decides which page is requested.
            listParams.setPageNum(pageNum);
            listParams.setPageSize(pageSize);
            // Type 5 uses the anchor request and type 6 the customer request, and any other type
            // sends nothing.
            if (type == 5) {
                presenter.getAnchorShopList(listParams);
            } else if (type == 6) {
                presenter.getCustomerShopList(listParams);
            }
        }
    }

    // 记录用于请求商品列表的 ID
    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public void setExplainCallback(GiftActionCallback explainCallback) {
        this.explainCallback = explainCallback;
    }

    /**
     * 清空并重新加载商品列表
     */
    public void refreshList() {
        if (goodsAdapter != null) {
            // Emptying the adapter makes the onResume check below see zero items and reload.
            goodsAdapter.clearItems();
        }
        if (isResumed()) {
            // Calls onResume directly to rerun its reload of an empty list, but only while the
            // fragment is resumed.
            onResume();
        }
    }

    @Override
    public void setPresenter(ALLiveShopWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_shop;
    }

    @Override
    public void handleError(boolean shouldIntercept, String error, int errorCode, String errorMsg) {
        // Shows the server message and ends the loading indicators.
        ToastUtils.show(errorMsg);
        recyclerView.refreshComplete(pageSize);
        // With nothing loaded, the list is hidden and the empty layout shows error state 14, and
        // otherwise the existing items stay visible.
        if (goodsAdapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.INVISIBLE);
            emptyLayout.setErrorType(14);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleShopList(ShopListResponse shopList) {
        recyclerView.refreshComplete(shopList.getPageSize());
        recyclerView.setVisibility(View.VISIBLE);
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (type == 7) {
            // For type 7, each response is passed with true and the count is taken from the
            // adapter.
            goodsAdapter.updateItems(true, shopList.getList());
            totalCount = goodsAdapter.getItemCount();
            tvProductCount.setText(getString(R.string.live_all_product) + "  " + totalCount);
        } else {
            // Passes whether this response is page 1, and the server total feeds the count label.
            goodsAdapter.updateItems(shopList.getPageNum() == 1, shopList.getList());
            totalCount = shopList.getTotal();
            tvProductCount.setText(getString(R.string.live_all_product) + "  " + totalCount);
            // Load-more stays on only while the response's page size equals the 10 requested. For
            // example, 10 keeps it on and any other value stops it.
            recyclerView.setNoMore(shopList.getPageSize() != pageSize);
            // For example, a response for page 2 makes the next load-more request page 3.
            pageNum = shopList.getPageNum() + 1;
            // 列表为空提示
            if (goodsAdapter.getItemCount() == 0) {
                // An empty paged result shows error type 13 with a message that nothing is listed.
                emptyLayout.setErrorType(13);
                emptyLayout.setErrorMessage("这里一个宝贝也没有~");
            }
        }
    }

    @Override
    protected void initViews() {
        initRecyclerView();
    }

    @Override
    protected void bindViews(View view) {
        // The presenter is created here so that it exists before onResume triggers the first load.
        if (presenter == null) presenter = new ALLiveShopPresenter(activity, this);
        this.rootView = view;
        recyclerView = rootView.findViewById(R.id.recycler_view);
        emptyLayout = rootView.findViewById(R.id.empty_view);
        tvProductCount = rootView.findViewById(R.id.tv_product_count);
        // Tapping the empty layout retries the load.
        emptyLayout.setOnClickListener(this::onEmptyClick);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Clearing the reference lets a later paged load build a new presenter.
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Forwards the dismissal to the listener set through setDismissListener.
        dismissListener.onDismiss(dialogInterface);
    }

    /**
     * 列表为空时重新请求商品列表
     */
    @Override
    public void onResume() {
        super.onResume();
        if (goodsAdapter != null) {
            // Reads the type from the arguments again before choosing which load to run.
            type = getArguments().getInt("type");
            if (type == 7) {
                // Loads only while the adapter is empty, so returning to the dialog keeps items
                // already loaded.
                if (goodsAdapter.getItemCount() == 0) {
                    // 没有 sourceId 时不请求，直接显示无商品
                    if (TextUtils.isEmpty(sourceId)) {
                        emptyLayout.showError(9, getResources().getString(R.string.live_no_goods));
                    } else {
                        presenter.getShopList(sourceId);
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        recyclerView.setNoMore(true);
                        recyclerView.setPullRefreshEnabled(false);
                    }
                }
            } else {
                if (goodsAdapter.getItemCount() == 0) {
                    // Shows the loading state, then requests page 1 from scratch.
                    emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                    pageNum = 1;
                    loadShopList(pageNum);
                }
            }
            // Restores the count label, which was set by an earlier response, when the fragment
            // resumes.
            if (tvProductCount != null && totalCount > 0) {
                tvProductCount.setText(getString(R.string.live_all_product) + "  " + totalCount);
            }
        }
    }

    /**
     * 设置直播内容ID和媒体ID
     */
    public void setLiveInfo(String contentId, String mediaId) {
        // Builds new parameters on every call, and loadShopList fills in the page fields.
        listParams = new LiveShopListParams();
        listParams.setContentId(contentId);
        listParams.setMediaId(mediaId);
    }

    // ==================================== 商品讲解交互 ====================================

    /**
     * 高亮选中的商品
     */
    public void highlightShop(int shopIndex) {
        if (goodsAdapter == null) return;
        for (int i = 0; i < goodsAdapter.getItemCount(); i++) {
            ShopBean shopBean = (ShopBean) goodsAdapter.getItemSafe(i);
            // Sets state 3 on the item at shopIndex and 2 on every other item. An index out of
            // range leaves all items at 2.
            shopBean.setExplainState(i == shopIndex ? 3 : 2);
        }
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * 高亮选中的商品（根据商品ID）
     */
    public void highlightShopById(String shopId) {
        if (goodsAdapter == null) return;
        for (int i = 0; i < goodsAdapter.getItemCount(); i++) {
            ShopBean shopBean = (ShopBean) goodsAdapter.getItemSafe(i);
            // Same as highlightShop, but matches items by their id instead of their position.
            shopBean.setExplainState(shopBean.getId().equals(shopId) ? 3 : 2);
        }
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * 清除商品高亮
     */
    public void clearHighlight() {
        if (goodsAdapter == null) return;
        for (int i = 0; i < goodsAdapter.getItemCount(); i++) {
            ((ShopBean) goodsAdapter.getItemSafe(i)).setExplainState(1);
        }
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * 返回用于请求商品列表的 ID
     */
    public String getSourceId() {
        return sourceId;
    }

}
