/*
 * Search screen with a keyword box, a list of up to ten recent keywords, and a PaiSearchFragment
 * in search_container that shows the results. The keywords are saved through SpUtils under the key
 * "PAIPAI". initView2 reads an optional media id, attaches the fragment, and wires the listeners
 * and history list before loading the stored history. Pressing enter with text, or tapping a
 * history row, calls doSearch with the keyword and media id and shows the results container; only
 * the enter path records the keyword. historyList is the in-memory history and is written back to
 * storage after every change.
 */
package com.dravator.basic.subscribe.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.ClearableEditText;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.SearchHistoryAdapter;
import com.dravator.basic.subscribe.fragment.PaiSearchFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页
 */

@Route(path = "/subscribe/PaiSearchSearchActivity")
public class PaiSearchSearchActivity extends BaseActivity {
    /**
     * Intent extra key for the media id passed with every doSearch call. If the extra is missing,
     * mediaId is null.
     */
    private static final String MEDIA_ID_EXTRA = "DoctorSearchSearchActivity_mediaId";
    @BindView(R.id.cet_search)
    ClearableEditText searchEditText;

    @BindView(R.id.iv_service_back)
    ImageView ivBack;

    @BindView(R.id.recyclerview)
    LRecyclerView recyclerview;

    @BindView(R.id.search_container)
    FrameLayout flBodySearch;

    /**
     * Most recent keyword first. loadHistory replaces this list with the stored one.
     */
    private List<String> historyList = new ArrayList<>();
    private SearchHistoryAdapter historyAdapter;
    private String mediaId;

    private String keyword;

    private PaiSearchFragment searchFragment;

    private DividerDecoration itemDecoration;


    @Override
    protected void initView2() {
        ivBack.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_left_back_black);

        if (null != getIntent()) {
            mediaId = getIntent().getStringExtra(MEDIA_ID_EXTRA);
        }


        searchEditText.setHint(getString(R.string.string_search_keyword));
        searchEditText.requestFocus();

        // The fragment found at this route path must be a PaiSearchFragment, otherwise the cast
        // fails.
        searchFragment = (PaiSearchFragment) NewsRouter.getFragmentByPath("/subscribe/fragment/PaiSearchFragment");
        switchFragment(R.id.search_container, searchFragment);

        initSearchListeners();

        // initRecyclerView must run before loadHistory, because loadHistory feeds historyAdapter,
        // which is created there.
        initRecyclerView();


        loadHistory();
    }

    /**
     * Moves keyword to the front and keeps at most ten entries. An existing copy is removed first.
     * The list is then trimmed only if it holds exactly ten. For example, ten entries without the
     * keyword lose index 9 and gain the keyword at 0, leaving ten. If the keyword was already
     * among the ten, removing it leaves nine and nothing is dropped.
     */
    private void saveHistory() {
        if (historyList.contains(keyword)) {
            historyList.remove(keyword);
            historyList.remove(keyword);
        }
        if (historyList.size() == 10) {
            historyList.remove(9);
        }
        historyList.add(0, keyword);
        SpUtils.putStringList(context, "PAIPAI", historyList);
    }

    private void loadHistory() {
        // SpUtils must return a non-null list, because isEmpty is called on it next.
        historyList = SpUtils.getStringList(context, "PAIPAI");
        // Only when history exists is the results container hidden and the list refreshed. With
        // empty history, both are left as they were.
        if (!historyList.isEmpty()) {
            flBodySearch.setVisibility(View.GONE);
            historyAdapter.updateItems(true, historyList);
        }
    }


    private void initRecyclerView() {
        itemDecoration = ItemDecorationUtils.createListDivider(this);
        historyAdapter = new SearchHistoryAdapter(context);
        recyclerview.setAdapter(new LRecyclerViewAdapter(historyAdapter));
        recyclerview.addItemDecoration(itemDecoration);
        // The history list is static, so load-more and pull-to-refresh are both turned off.
        recyclerview.setNoMore(true);
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));
        historyAdapter.setItemClickListener(new BaseClickAdapter.OnItemClickListener2() {
            @Override
            public void itemClick(int position, Object item, View itemView) {
                // Tapping a row searches with that keyword and shows the results. It does not call
                // saveHistory, so the row keeps its place.
                keyword = (String) item;
                searchEditText.setText(keyword);
                flBodySearch.setVisibility(View.VISIBLE);
                searchFragment.doSearch(searchEditText.getText().toString(), mediaId);
            }
        });

        historyAdapter.setItemViewClickListener(new BaseClickAdapter.OnItemViewClickListener() {
            @Override
            public void itemViewClick(BaseClickAdapter baseClickAdapter, View view, int position) {
                // The delete icon removes the row at position from historyList and from the
                // adapter's items, redraws the list, and saves the remaining history.
                if (view.getId() == R.id.del) {
                    historyList.remove(position);
                    baseClickAdapter.getItems().remove(position);
                    baseClickAdapter.notifyDataSetChanged();
                    SpUtils.putStringList(context, "PAIPAI", historyList);
                }
            }
        });
    }

    private void initSearchListeners() {
        searchEditText.setOnKeyListener((v, keyCode, event) -> onSearchKey(v, keyCode, event));
        searchEditText.setOnEditTextClearListener(() -> onClearSearch());
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // When the text becomes empty, whether by typing or by the clear button, history
                // is reloaded from storage.
                if (TextUtils.isEmpty(text)) {
                    loadHistory();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 搜索
     */
    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // With no key event, the method reports the key as unhandled and does nothing.
        if (event == null) {
            return false;
        }
        // 回车键按下时搜索
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // keyword must be set before saveHistory, which reads that field. The keyboard is
            // hidden and the results container shown before the keyword is recorded.
            if (!TextUtils.isEmpty(searchEditText.getText().toString())) {
                keyword = searchEditText.getText().toString();
                toggleSoftInput(false);
                searchFragment.doSearch(keyword, mediaId);
                flBodySearch.setVisibility(View.VISIBLE);
                saveHistory();
            } else {
                // Empty input is rejected with a toast and no search runs.
                ToastUtils.showMessageRes(R.string.string_search_keyword);
            }
        }
        // The method returns false in every case, so the key is never consumed and the edit text
        // still processes it.
        return false;
    }

    /**
     * Masks uiMode with UI_MODE_NIGHT_MASK and returns true only when the result is
     * UI_MODE_NIGHT_YES.
     */
    public static boolean getDarkModeStatus(Context context) {
        int mode = context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    /**
     * 清除搜索内容
     */
    private void onClearSearch() {
        // Hides the keyboard, drops focus, and asks the fragment to search with an empty keyword.
        // The text-change listener reloads history on its own when the text becomes empty.
        toggleSoftInput(false);
        searchEditText.clearFocus();
        searchFragment.doSearch("", mediaId);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_search;
    }

    @OnClick({R.id.iv_service_back, R.id.iv_history_clear})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Empties the in-memory list and the adapter, then saves the empty list so the history
        // stays cleared after reopening.
        if (id == R.id.iv_history_clear) {
            historyList.clear();
            historyAdapter.clearItems();
            SpUtils.putStringList(context, "PAIPAI", historyList);
        } else if (id == R.id.iv_service_back) {
            finish();
        }
    }
}
