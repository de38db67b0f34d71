/*
 * Runs a search screen where a keyword is typed, picked from history or spoken, then saved into a
 * per-tool-type history and answered by a result fragment placed in the body container.
 * `initView2` injects the route extras first and builds the history list. It then wires the text
 * field, and either shows the keyboard or searches at once when "search_key" was passed.
 * `performSearch` reads the field, and `saveSearchHistory` moves the key to the front of a list of
 * at most ten. `showSearchResult` checks the network, hides the keyboard and swaps in the fragment
 * chosen by `toolType`. Each edit of the history list is written back to preferences under
 * "HISTOTY_" plus `toolType`.
 */
package com.dravator.basic.main.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import app.analytics.AnalyticsManager;
import com.dravator.basic.common.utils.NetworkUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.utils.ImmersiveHelper;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.core.utils.TokenManager;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.SearchHistoryAdapter;
import com.dravator.basic.main.search.fragment.SearchMainFragment;
import com.dravator.intelligentspeech.aWordRecognize.recognizer.NuiRecognizer;
import com.dravator.intelligentspeech.aWordRecognize.recognizer.Recognizer;
import com.dravator.intelligentspeech.aWordRecognize.view.RecognizerFactory;
import com.dravator.intelligentspeech.aWordRecognize.view.VoiceBoardDialog;
import com.dravator.intelligentspeech.token.TokenConfigurer;
import com.dravator.intelligentspeech.token.TokenProvider;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/searchActivity")
public class SearchActivity extends BaseActivity {

    /**
     * These two `toolType` values are matched by string before the `AppTheme.ToolType` enum
     * lookup, so they need no enum constant.
     */
    public static final String TOOL_TYPE_LIVE_TASK = "live_task";
    public static final String TOOL_TYPE_LIVE_TRAIN = "live_train";

    /**
     * Forwarded only to the news, paipai and community/bbs result fragments.
     */
    @Autowired(name = "channelId")
    String channelId;

    @BindView(R.id.rl_serarch_history)
    RelativeLayout rlSearchHistory;
    @BindView(R.id.searchkey)
    EditText etSearchkey;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_history_clear)
    ImageView clearHistory;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.fl_body_search)
    FrameLayout flBodySearch;
    @BindView(R.id.recyclerview)
    LRecyclerView recyclerview;

    private SearchHistoryAdapter historyAdapter;

    /**
     * Newest entry first. `loadSearchHistory` replaces this list wholesale, so other code must not
     * hold on to an old reference.
     */
    private List<String> searchHistory = new ArrayList<>();
    /**
     * The keyword being searched. It is set from the "search_key" extra, then overwritten by each
     * `performSearch`, by the "搜索" button branch and by history taps.
     */
    @Autowired(name = "search_key")
    String searchKey;
    /**
     * Chooses both the result fragment and the preference key of the history, so each tool type
     * keeps a separate history.
     */
    @Autowired(name = "toolType")
    String toolType;

    /**
     * Forwarded as "type" only to the rft and politic result fragments.
     */
    @Autowired(name = "type")
    int searchType;

    @Autowired(name = "is_home_news")
    boolean isHomeNews;

    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.iv_speech)
    ImageView ivSpeech;

    /**
     * Both speech fields stay null until the speech icon is first tapped, which is why `onStop`
     * and `onDestroy` check for null.
     */
    RecognizerFactory speechProvider;
    VoiceBoardDialog speechDialog;

    /**
     * Puts `searchKey` at index 0, dropping an earlier copy or the oldest entry so the list never
     * exceeds ten, then persists it. An empty key leaves everything untouched.
     */
    private void saveSearchHistory() {
        if (TextUtils.isEmpty(searchKey)) {
            return;
        }
        // The header is shown before the first entry is added, because `loadSearchHistory` hides
        // it whenever the list is empty.
        if (searchHistory.isEmpty()) {
            rlSearchHistory.setVisibility(View.VISIBLE);
        }
        // `List.remove(Object)` removes only the first match, so the two calls remove up to two
        // stored copies of the key.
        if (searchHistory.contains(searchKey)) {
            //如果已经存在就移到最前面
            searchHistory.remove(searchKey);
            searchHistory.remove(searchKey);
        }
        // Example: ten entries without the key lose index 9, then the insert brings the size back
        // to 10. With the key already present, the removal leaves 9, nothing is trimmed, and the
        // insert makes 10.
        if (searchHistory.size() == 10) {
            searchHistory.remove(9);
        }
        searchHistory.add(0, searchKey);
        // String concatenation turns a null `toolType` into the key "HISTOTY_null".
        SpUtils.saveList(context, "HISTOTY_" + toolType, searchHistory);
    }

    /**
     * The button is disabled for the duration of the search. `showSearchResult` re-enables it on
     * each of its paths.
     */
    private void performSearch() {
        tvSearch.setEnabled(false);
        searchKey = NumberFormatUtils.getInputText(etSearchkey);

        saveSearchHistory();
        showSearchResult();
        // Losing focus keeps the result body visible. If focus returns later,
        // `onSearchFocusChanged` hides the results and reloads the history.
        etSearchkey.clearFocus();
        ivClear.setVisibility(View.GONE);
    }

    /**
     * Reads the stored list for the current `toolType`. It then either hides the header and sets
     * the empty layout to type 18, or hides the empty layout and fills the adapter.
     */
    private void loadSearchHistory() {
        searchHistory = SpUtils.getList(context, "HISTOTY_" + toolType);
        if (searchHistory.isEmpty()) {
            rlSearchHistory.setVisibility(View.GONE);
            emptyView.setErrorType(18);
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            historyAdapter.updateItems(true, searchHistory);
        }
    }

    /**
     * Recognized text goes to `setSearchText`, which fills the field and starts a search. The
     * immersive status bar is applied to the dialog's window only when both the helper and this
     * activity enable it.
     */
    private void initSpeech() {
        speechDialog = new VoiceBoardDialog(this);
        speechDialog.setResultListener(text -> setSearchText(text));

        speechProvider = new SpeechRecognizerProvider();
        speechDialog.setRecognizerProvider(speechProvider);
        boolean init = ImmersiveHelper.getInstance()
                .isImmersiveEnabled();
        if (init && shouldUseImmersive()) {
            applyImmersiveStatusBar(speechDialog.getWindow());
        }
    }

    /**
     * The adapter is wrapped in an `LRecyclerViewAdapter`, with pull-to-refresh off and the list
     * marked as having no more pages.
     */
    private void initHistoryList() {
        historyAdapter = new SearchHistoryAdapter(context);
        recyclerview.setAdapter(new LRecyclerViewAdapter(historyAdapter));
        recyclerview.setNoMore(true);
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLayoutManager(new LinearLayoutManager(context));

        historyAdapter.setItemClickListener(this::onHistoryItemClick);

        historyAdapter.setItemViewClickListener(new BaseClickAdapter.OnItemViewClickListener() {
            @Override
            public void itemViewClick(BaseClickAdapter mTAdapter, View view, int pos) {
                // Removing `pos` from both `searchHistory` and the adapter's items assumes both
                // hold the same entries in the same order, as `loadSearchHistory` sets them up.
                if (view.getId() == R.id.del) {
                    //删除
                    searchHistory.remove(pos);
                    mTAdapter.getItems()
                            .remove(pos);
                    mTAdapter.notifyDataSetChanged();
                    SpUtils.saveList(context, "HISTOTY_" + toolType, searchHistory);
                    // Removing the last entry produces the same hidden header and type-18 empty
                    // layout as `loadSearchHistory` does for an empty list.
                    if (mTAdapter.getItems()
                            .size() <= 0) {
                        rlSearchHistory.setVisibility(View.GONE);
                        emptyView.setErrorType(18);
                    }
                }
            }
        });
    }

    /**
     * Chooses the result fragment for a tool type. The two live types get the keyword inside a
     * Bundle passed under "bundle". Every other type goes through the enum switch, where most
     * routes receive the keyword as "searchKey" but lighthouse, paipai and community/bbs use other
     * extra names.
     */
    public static Fragment getChannelSearchFragment(String searchKey, String toolType, String channelId,
                                                    int searchType,
                                                    boolean isHomeNews) {
        Fragment fragment = null;
        if (TextUtils.equals(toolType, TOOL_TYPE_LIVE_TRAIN)) {
            Bundle bundle = new Bundle();
            bundle.putString("keyword", searchKey);
            fragment = (Fragment) ARouter.getInstance()
                    .build("/live_train/fragment/LiveListFragment")
                    .withBundle("bundle", bundle)
                    .navigation();
        } else if (TextUtils.equals(toolType, TOOL_TYPE_LIVE_TASK)) {
            Bundle bundle = new Bundle();
            bundle.putString("keyword", searchKey);
            fragment = (Fragment) ARouter.getInstance()
                    .build("/live_train/activity/LiveTaskFragment")
                    .withBundle("bundle", bundle)
                    .navigation();
        } else {
            // `valueOf` throws `IllegalArgumentException` for a name with no enum constant and
            // `NullPointerException` for a null `toolType`. A constant with no case here leaves
            // `fragment` null.
            switch (AppTheme.ToolType.valueOf(toolType)) {
                case news:
                    fragment = SearchMainFragment.newInstance(channelId, searchKey, isHomeNews);
                    break;
                case topic:
                    fragment = (BaseFragment2) ARouter.getInstance()
                            .build("/news/topicFragment")
                            .withString("searchKey", searchKey)
                            .navigation();
                    break;
                case scene:
                    fragment = (BaseFragment2) ARouter.getInstance()
                            .build("/news/liveFragment")
                            .withString("searchKey", searchKey)
                            .navigation();
                    break;
                case video:
                    fragment = (BaseFragment2) ARouter.getInstance()
                            .build("/news/videoFragment")
                            .withString("searchKey", searchKey)
                            .navigation();
                    break;
                case rft:
                    fragment = (BaseFragment2) ARouter.getInstance()
                            .build("/rft/rftSerachFragment")
                            .withString("searchKey", searchKey)
                            .withInt("type", searchType)
                            .navigation();
                    break;
                case wemedia:
                    fragment = (BaseFragment2) ARouter.getInstance()
                            .build("/subscribe/subscribeSearchFragment")
                            .withString("searchKey", searchKey)
                            .navigation();
                    break;
                case politic:
                    fragment = (BaseFragment2) ARouter.getInstance()
                            .build("/politics/politicSearchFragment")
                            .withString("searchKey", searchKey)
                            .withInt("type", searchType)
                            .navigation();
                    break;
                // Paipai is the only enum case that passes `channelId` and the keyword together
                // inside a Bundle.
                case paipai:
                    Bundle bundle = new Bundle();
                    bundle.putString("channelId", channelId);
                    bundle.putString("keyword", searchKey);
                    fragment = (Fragment) ARouter.getInstance()
                            .build("/subscribe/PaiFragment")
                            .withBundle("bundle", bundle)
                            .navigation();
                    break;
                case lighthouse:
                    fragment = (Fragment) ARouter.getInstance()
                            .build("/me/videoListFragment")
                            .withString("keyword", searchKey)
                            .navigation();
                    break;
                // Community and bbs fall through to the same route and also pass `channelId`.
                case community:
                case bbs:
                    fragment = (Fragment) ARouter.getInstance()
                            .build("/community/fragment/CommunitySearchFragment")
                            .withString("channelId", channelId)
                            .withString("search_key", searchKey)
                            .navigation();
                    break;
            }
        }
        return fragment;
    }

    /**
     * An empty key only shows a toast. With no network, the empty layout shows the network error
     * and the method returns early. Otherwise the keyboard is hidden, the body is shown, the
     * button reads "取消", the fragment is swapped in and the search is recorded by both trackers.
     */
    private void showSearchResult() {
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.showToast("搜索内容不能为空");
        } else {
            //检查网络
            if (!NetworkUtils.isNetworkConnected(this)) {
                // 需要显示网络提示
                emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                // Needed because the early return skips the re-enable at the end of the method.
                tvSearch.setEnabled(true);
                return;
            }
            //关闭输入法
            toggleSoftInput(false);
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            flBodySearch.setVisibility(View.VISIBLE);
            // `onViewClicked` reads this label to decide between closing the screen and searching,
            // and "取消" closes it.
            tvSearch.setText("取消");
            Fragment channelSearchFragment =
                    getChannelSearchFragment(searchKey, toolType, channelId, searchType, isHomeNews);
            switchFragment(R.id.fl_body_search, channelSearchFragment);
            StatisticsUtils.recordSearch(searchKey);

            AnalyticsManager.getInstance()
                    .trackSearch(searchKey);
        }
        tvSearch.setEnabled(true);
    }

    /**
     * Returns false for the search action after running the search, and true for every other
     * action. For `OnEditorActionListener`, true marks the event as consumed.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch();
            return false;
        }
        return true;
    }

    /**
     * On gaining focus, the result body is hidden and the history reloaded, so editing returns to
     * the history view. The clear button shows only while the field holds text.
     */
    private void onSearchFocusChanged(View v, boolean hasFocus) {
        if (hasFocus) {
            //获得焦点，显示搜索历史列表，
            // 搜索框内容是否显示清空按钮看搜索框内容
            if (!TextUtils.isEmpty(etSearchkey.getText()
                    .toString())) {
                ivClear.setVisibility(View.VISIBLE);
            } else {
                ivClear.setVisibility(View.GONE);
            }
            flBodySearch.setVisibility(View.GONE);
            loadSearchHistory();
        } else {
            ivClear.setVisibility(View.GONE);
        }

    }

    private void showKeyboard() {
        DensityUtils.toggleKeyboard(this, etSearchkey);
    }

    private void hideKeyboard() {
        toggleSoftInput(false);
    }

    /**
     * The null check covers calls made after the binding has cleared the view fields. The cursor
     * is placed at the end, the keyboard is hidden 200 ms later, and the search runs right away.
     */
    private void setSearchText(String searchText) {
        if (etSearchkey != null) {
            etSearchkey.setText(searchText);
            etSearchkey.setSelection(searchText.length());
            etSearchkey.postDelayed(() -> hideKeyboard(), 200);
            performSearch();
        }
    }

    /**
     * Searches the tapped entry directly, without `saveSearchHistory`, so the history order is
     * left as it was.
     */
    private void onHistoryItemClick(int i, Object o, View view) {
        //点击搜索历史，显示搜索结果
        searchKey = (String) o;
        etSearchkey.setText(searchKey);
        showSearchResult();
        etSearchkey.clearFocus();
        ivClear.setVisibility(View.GONE);
    }

    private void showSpeechDialog() {
        speechDialog.show();
    }

    /**
     * Injection must run before `loadSearchHistory`, because the preference key uses the injected
     * `toolType`.
     */
    @Override
    protected void initView2() {
        ARouter.getInstance()
                .inject(this);
        // The loading state holds only until `loadSearchHistory` sets the empty layout to type 18
        // or hides it.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        tvSearch.setText("取消");
        initHistoryList();
        loadSearchHistory();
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
                    ivClear.setVisibility(View.GONE);
                } else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearchkey.setOnEditorActionListener(this::onEditorAction);
        etSearchkey.setFocusable(true);
        etSearchkey.setFocusableInTouchMode(true);
        etSearchkey.requestFocus();
        // The focus listener is attached after `requestFocus`, so that first focus request does
        // not run `onSearchFocusChanged`.
        etSearchkey.setOnFocusChangeListener(this::onSearchFocusChanged);

        // With no passed key, the keyboard opens after a 200 ms delay. Otherwise the passed key is
        // placed in the field and searched at once.
        if (TextUtils.isEmpty(searchKey)) {
            etSearchkey.postDelayed(() -> showKeyboard(), 200);
        } else {
            etSearchkey.setText(searchKey);
            performSearch();
        }
    }

    @Override
    protected void onDestroy() {
        if (speechDialog != null) {
            // The recognizer is released before `super.onDestroy`, and only if the dialog was ever
            // created.
            speechDialog.releaseRecognizer();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (speechDialog != null) {
            // The dialog is dismissed whenever the activity stops, so it does not stay open in the
            // background.
            speechDialog.dismissDialog();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @OnClick({R.id.iv_clear, R.id.tv_search, R.id.iv_history_clear, R.id.searchkey, R.id.iv_speech})
    public void onViewClicked(View view) {
        // A tap on the search field itself matches none of these branches and does nothing here.
        if (view.getId() == R.id.iv_clear) {
            // Clearing the text goes back to the history view.
            etSearchkey.setText("");
            flBodySearch.setVisibility(View.GONE);
            loadSearchHistory();
        }
        else if (view.getId() == R.id.tv_search) {
            // The button's behaviour depends on its label: "取消" closes the screen, while "搜索"
            // reads the raw field text and searches.
            if (tvSearch.getText()
                    .toString()
                    .equals("取消")) {
                finish();
            } else if (tvSearch.getText()
                    .toString()
                    .equals("搜索")) {
                tvSearch.setEnabled(false);
                searchKey = etSearchkey.getText()
                        .toString();
                saveSearchHistory();
                showSearchResult();
            }
        } else if (view.getId() == R.id.iv_history_clear) {
            // Clears the in-memory list, the adapter and the stored list together, then shows the
            // same empty state as deleting the last entry.
            searchHistory.clear();
            historyAdapter.clearItems();
            SpUtils.saveList(context, "HISTOTY_" + toolType, searchHistory);
            rlSearchHistory.setVisibility(View.GONE);
            emptyView.setErrorType(18);
        } else if (view.getId() == R.id.iv_speech) {
            // The speech dialog is built on the first tap. It is shown 200 ms after the keyboard
            // is hidden.
            if (speechDialog == null) {
                initSpeech();
            }
            toggleSoftInput(false);
            ivSpeech.postDelayed(() -> showSpeechDialog(), 200);
        }
    }

    /**
     * Each createRecognizer call builds a new NuiRecognizer. Number conversion is on, punctuation
     * is off. Silence timeouts are 3000 at the start and 600 at
     * the end.
     */
    static class SpeechRecognizerProvider implements RecognizerFactory {
        /**
         * Token setup is handed to TokenManager.
         */
        private static void showSpeechMessage(TokenConfigurer configurer) {
            TokenManager.setConfigurer(configurer);
        }

        @Override
        public Recognizer createRecognizer(Activity activity) {
            return NuiRecognizer.builder(activity)
                    .setTokenLoader(new TokenProvider<>(activity, SpeechRecognizerProvider::showSpeechMessage))
                    .setEnableInverseTextNormalization(true)
                    .setEnablePunctuationPrediction(false)
                    .setMaxStartSilence(3000L)
                    .setMaxEndSilence(600L)
                    .build();
        }
    }
}
