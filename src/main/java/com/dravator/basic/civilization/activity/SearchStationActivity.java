/*
 * Lets the user type an institute name, sends it to the station-list presenter, and shows the
 * matches in a list, with an empty-state layout for no results or errors. A text watcher switches
 * the right-hand label between cancel and search. The click handler reads that label back to
 * decide whether to close the screen or search. Searches start from the label or the keyboard,
 * both through performSearch, and the presenter answers through hanldeSearchResult or handleError.
 * Tapping a result packs it into a bundle and routes to the station list screen, which reads the
 * same keys back.
 */
package com.dravator.basic.civilization.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.civilization.R;
import com.dravator.basic.civilization.adapter.ActionAdapter;
import com.dravator.basic.common.utils.AppContextUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.practice.SearchParams;
import com.dravator.basic.dao.model.response.practice.SearchBean;
import com.dravator.basic.dao.model.response.practice.SearchResponse;
import com.dravator.basic.dao.model.response.practice.StationBean;
import com.dravator.basic.dao.model.response.practice.StationListResponse;
import com.dravator.basic.dao.presenter.practice.StationListPresenter;
import com.dravator.basic.dao.wrapper.practice.StationListWrapper;

import java.util.ArrayList;

/**
 * TreeListActivity's search button navigates to this same path string.
 */
@Route(path = "/civilization/SearchStationActivity")
public class SearchStationActivity extends BaseActivity<StationListPresenter> implements StationListWrapper.View {

    @BindView(R.id.searchkey)
    EditText etSearchkey;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.search_list)
    RecyclerView mRecycleView;
    @BindView(R.id.empty_view)
    EmptyLayout mEmptyLayout;

    /**
     * Created in initView2; handleError and hanldeSearchResult read its item count, so they assume
     * initView2 has already run.
     */
    private ActionAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_station;
    }

    @Override
    protected void initView2() {
        // The label set here is the mode the click handler tests later: empty text shows cancel
        // and hides the clear icon, any text shows search and the clear icon.
        etSearchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s)) {
                    tvSearch.setText(AppContextUtils.getString(R.string.cancel));
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                    tvSearch.setText(AppContextUtils.getString(R.string.search));
                }

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(linearLayoutManager);
        adapter = new ActionAdapter(this);
        adapter.setViewType(20);
        mRecycleView.setAdapter(adapter);
        // Starts with the empty-state layout hidden, so only the blank list shows until the first
        // search.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);

        // Each row click hands the row's object to openStationDetail, which casts it to
        // SearchBean.
        adapter.setItemClickListener((position, inObj, v) -> openStationDetail(position, inObj, v));

        etSearchkey.setOnEditorActionListener((textView, actionId, keyEvent) -> handleEditorAction(textView, actionId, keyEvent));

    }

    @Override
    protected String getStatusBarColorHex() {
        return null;
    }

    @Override
    public void setPresenter(StationListWrapper.Presenter presenter) {
        // The cast throws ClassCastException if it is given any other Presenter implementation.
        this.presenter = (StationListPresenter) presenter;
    }

    @Override
    public void handleStationList(StationListResponse result) {

    }

    @Override
    public void handleError(boolean isSubs, String requestFlag, int netStatusCode, String errorMsg) {
        // Every error hides the list. With no items the layout gets a no-data message; otherwise
        // the error text is toasted and the same layout type is shown without new content.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        mRecycleView.setVisibility(View.GONE);
        if (adapter.getItemCount() == 0) {
            mEmptyLayout.setErrorType(9);
            mEmptyLayout.setNoDataContent("暂无搜索数据");
        } else {
            ToastUtils.show(errorMsg);
            mEmptyLayout.setErrorType(9);
        }
    }


    @OnClick({R.id.iv_clear, R.id.tv_search})
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.iv_clear) {
            // Clearing the text fires the watcher, which switches the label back to cancel and
            // hides this icon again.
            etSearchkey.setText("");
        } else if (id == R.id.tv_search) {
            // The label's current text picks the action, so these comparisons must use the same
            // string resources the watcher sets; any other text does nothing.
            if (tvSearch.getText().toString().equals(AppContextUtils.getString(R.string.cancel))) {
                finish();
            } else if (tvSearch.getText().toString().equals(AppContextUtils.getString(R.string.search))) {
                performSearch();

            }

        }
    }



    @Override
    public void handleStationsList(StationListResponse result) {

    }

    // Searches on the keyboard's search action or when Enter is released
    private boolean handleEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // For the IME search action the event may be null and the search runs at once. For Enter
        // it runs only on key up, so one press searches once, yet the key-down event is still
        // reported as handled.
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
            if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_UP) {
                performSearch();
            }
            handled = true;
        }
        return handled;
    }

    private void performSearch() {
        // Only an empty string is rejected here; any other text is sent exactly as typed.
        if (TextUtils.isEmpty(etSearchkey.getText().toString())) {
            ToastUtils.show("请输入搜索的关键词");
            return;
        }
        // With no presenter the call does nothing at all, and no loading state appears.
        if (presenter != null) {
            // This loading state stays until hanldeSearchResult or handleError replaces it.
            mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            SearchParams params = new SearchParams();
            params.setInstituteName(etSearchkey.getText().toString());
            presenter.searchStations(params);
        }
    }

    @Override
    public void hanldeSearchResult(SearchResponse result) {

        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Items are replaced before the count check below, so the check sees the new results
        // rather than the old ones.
        adapter.updateItems(true, result.getList());
        adapter.setKeyword(etSearchkey.getText().toString());
        mRecycleView.setVisibility(View.VISIBLE);
        // An empty result undoes the visibility set just above, so the empty layout stands in for
        // the list.
        if (adapter.getItemCount() <= 0) {
            mRecycleView.setVisibility(View.GONE);
            mEmptyLayout.setErrorType(7);
        }
        toggleSoftInput(false);
    }

    /**
     * Builds a one-entry station list from the tapped SearchBean and passes it along with its
     * name, id and possessType; index 0 points at that single entry. The inner keys must match
     * those StationListActivity.initTitleBar reads, and the outer key "bundle" must match the
     * extra its injector reads.
     */
    private static void openStationDetail(int position,Object inObj,View v) {
        ArrayList<StationBean> stationList = new ArrayList<>();
        StationBean station = new StationBean();
        SearchBean data = (SearchBean) inObj;
        station.setId(data.getId());
        station.setInstituteName(data.getInstituteName());
        station.setPid(data.getPid());
        stationList.add(station);
        String titleName = data.getInstituteName();
        String requestId = data.getId();
        int possessType = data.getPossessType();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("stationList", stationList);

        bundle.putString("requestId", requestId);
        bundle.putString("titleName", titleName);
        bundle.putInt("possessType",possessType);
        bundle.putInt("index", 0);
        ARouter.getInstance().build("/civilization/stationListActivity")
                .withBundle("bundle", bundle)
                .navigation();
    }




}
