/*
 * Runs a search screen with one text field. Edits to the field show a keyword-suggestion fragment.
 * Submitting saves the keyword to a per-toolType history, reports it, and shows a results fragment
 * in the same container. Before anything is typed, the screen shows saved history chips and a
 * hot-news list fetched over the network, and an empty-state layout appears when both are empty. A
 * voice button opens a speech dialog whose recognized text fills the field. The showSuggestions
 * flag and the label of tvSearch steer what text changes and button taps do, so the order in which
 * text is set and searches run matters.
 */
package com.dravator.basic.main.activity;

import android.app.Activity;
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ImmersiveHelper;
import com.dravator.basic.common.utils.NetworkUtils;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.TokenManager;
import com.dravator.basic.core.widget.flow.FlowLayoutManager;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.main.SearchKeywordSaveParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ResultMapper;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.HotSearchRankAdapter;
import com.dravator.basic.main.adapter.SearchRecordAdapter;
import com.dravator.basic.main.search.fragment.ClassifySearchPageFragment;
import com.dravator.basic.main.search.fragment.SearchKeywordFragment;
import com.dravator.intelligentspeech.aWordRecognize.recognizer.NuiRecognizer;
import com.dravator.intelligentspeech.aWordRecognize.recognizer.Recognizer;
import com.dravator.intelligentspeech.aWordRecognize.view.SearchVoiceDialog;
import com.dravator.intelligentspeech.aWordRecognize.view.RecognizerFactory;
import com.dravator.intelligentspeech.token.TokenConfigurer;
import com.dravator.intelligentspeech.token.TokenProvider;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import app.analytics.AnalyticsManager;
import app.api.AppApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Reached through this route path with ARouter; the search_key and toolType extras it carries are
 * injected in initView2.
 */
@Route(path = "/main/ljSearchActivity")
public class ClassifySearchActivity extends BaseActivity implements SearchKeywordFragment.KeywordClickListener {


    @BindView(R.id.searchkey)
    EditText etSearchkey;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rv_search_records)
    RecyclerView rvSearchRecords;
    @BindView(R.id.rv_hot_search)
    RecyclerView rvHotSearch;
    @BindView(R.id.fl_body_search)
    FrameLayout flBodySearch;
    @BindView(R.id.empty_view)
    EmptyLayout emptyView;
    @BindView(R.id.rl_search_history)
    RelativeLayout rlSearchHistory;
    @BindView(R.id.iv_speech)
    ImageView ivSpeech;
    @BindView(R.id.tv_hot_search)
    TextView tvHotSearch;

    private SearchRecordAdapter searchRecordsAdapter;
    private HotSearchRankAdapter hotSearchAdapter;
    /**
     * Recent keywords, newest first, at most 10; replaced by the stored list in loadSearchHistory
     * and stored under "HISTOTY_" plus toolType, so each toolType keeps its own history.
     */
    private List<String> searchHistory = new ArrayList<>();

    /**
     * When set at launch, initView2 submits it at once and never builds the history or hot lists.
     */
    @Autowired(name = "search_key")
    String searchKey;
    @Autowired(name = "toolType")
    String toolType;

    private SearchVoiceDialog speechDialog;
    private RecognizerFactory speechCallback;
    /**
     * While true, each non-empty edit opens the suggestion fragment and an emptied field runs the
     * clear button; performSearch(false) sets it false, and losing focus sets it back to true.
     */
    private boolean showSuggestions = true;

    /**
     * Moves searchKey to the front of the history and persists it; an empty key does nothing.
     * Example: with 10 saved keywords and a new key, index 9 is dropped and the key goes to index
     * 0, keeping 10; an existing key is removed first, so it just moves to the front.
     */
    private void saveSearchHistory() {
        if (!TextUtils.isEmpty(searchKey)) {
            if (searchHistory.isEmpty()) {
                rlSearchHistory.setVisibility(View.VISIBLE);
            }
            if (searchHistory.contains(searchKey)) {
                searchHistory.remove(searchKey);
                searchHistory.remove(searchKey);
            }
            if (searchHistory.size() == 10) {
                searchHistory.remove(9);
            }
            searchHistory.add(0, searchKey);
            SpUtils.put(context, "HISTOTY_" + toolType, searchHistory);
        }
    }

    /**
     * Previews suggestions for the field's trimmed text when true, or submits it when false. The
     * button is disabled on submit, and showSearchResults enables it again on every path.
     */
    private void performSearch(boolean withSuggestions) {
        tvSearch.setEnabled(withSuggestions);
        String keyword = NumberFormatUtils.getTrimmedText(etSearchkey);
        searchKey = keyword;
        showSuggestions = withSuggestions;
        if (withSuggestions) {
            SearchKeywordFragment fragment = SearchKeywordFragment.newInstance(keyword);
            fragment.setOnKeywordClickListener(this);
            // Suggestions and results share fl_body_search, so each call replaces whichever
            // fragment was there.
            replaceFragment(R.id.fl_body_search, fragment);
            flBodySearch.setVisibility(View.VISIBLE);
        } else {
            saveSearchHistory();
            showSearchResults();
            etSearchkey.clearFocus();
            ivClear.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(searchKey)) {
                // Only non-empty keywords are reported; the empty case has already produced a
                // toast in showSearchResults.
                recordSearchKeyword();
            }
        }
    }

    /**
     * Called by SearchKeywordFragment when a suggested keyword is tapped. Setting the text fires
     * the watcher, which may open suggestions, so the submit must follow it to leave results on
     * screen.
     */
    @Override
    public void onAuxiliaryClick(final String word) {
        etSearchkey.setText(word);
        performSearch(false);
    }

    /**
     * Expects SpUtils.get to return a non-null list. With no history the row is hidden and type 18
     * shows only when the hot list exists and is empty; otherwise the empty layout is hidden and
     * the chips refreshed. Adapters stay null when launched with a search_key, hence the checks.
     */
    private void loadSearchHistory() {
        searchHistory = SpUtils.get(context, "HISTOTY_" + toolType);
        if (searchHistory.isEmpty()) {
            rlSearchHistory.setVisibility(View.GONE);
            if (hotSearchAdapter != null && hotSearchAdapter.getItemCount() == 0) {
                emptyView.setErrorType(18);
            }
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (searchRecordsAdapter != null) {
                searchRecordsAdapter.setNewData(searchHistory);
            }
        }
    }

    /**
     * An empty key only shows a toast. With no connection the network-error layout shows and the
     * method returns early, which is why the button is re-enabled before that return. Otherwise
     * the keyboard hides, the label becomes "取消" and a results fragment for the key fills the
     * container.
     */
    private void showSearchResults() {
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.showToast("搜索内容不能为空");
        } else {
            if (!NetworkUtils.isConnected(this)) {
                emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                tvSearch.setEnabled(true);
                return;
            }
            toggleSoftInput(false);
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            flBodySearch.setVisibility(View.VISIBLE);
            tvSearch.setText("取消");
            replaceFragment(R.id.fl_body_search, ClassifySearchPageFragment.newInstance(searchKey));
            flBodySearch.setVisibility(View.VISIBLE);
        }
        tvSearch.setEnabled(true);
    }

    /**
     * Items of the hot list are NewsItemBean, so the cast holds for this adapter.
     */
    private void onHotItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItem(position);
        NewsRouter.openNewsItem(ClassifySearchActivity.this, newsItemBean);
    }

    /**
     * Gaining focus returns to the start state: the clear icon shows only for non-empty text,
     * result or suggestion views are removed and the history reloaded. Losing focus re-enables
     * suggestions for the next edit.
     */
    private void onSearchFocusChanged(View view, boolean hasFocus) {
        if (hasFocus) {
            if (!TextUtils.isEmpty(etSearchkey.getText().toString())) {
                ivClear.setVisibility(View.VISIBLE);
            } else {
                ivClear.setVisibility(View.GONE);
            }
            flBodySearch.removeAllViews();
            flBodySearch.setVisibility(View.GONE);
            loadSearchHistory();
        } else {
            showSuggestions = true;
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
     * Submits on the keyboard's search action; false lets default handling continue for it, while
     * true marks every other action as consumed.
     */
    private boolean onSearchAction(final TextView v, final int actionId, final KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch(false);
            return false;
        }
        return true;
    }

    /**
     * Reports the keyword to two local statistics helpers, then saves it on the server on the io
     * scheduler, tied to the activity lifecycle; every observer callback is empty, so neither the
     * response nor an error changes the screen.
     */
    private void recordSearchKeyword() {
        StatisticsUtils.recordSearch(searchKey);
        AnalyticsManager.getInstance().trackSearch(searchKey);

        // Record keyword to server
        BaseParam baseParam = new SearchKeywordSaveParams(searchKey);
        RetrofitClient.getInstance().createService(AppApi.class)
                .saveSearchKeyword(baseParam.getMapNotNull())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindActivityLifecycle(this))
                .subscribe(new Observer<CommonResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Chips wrap with FlowLayoutManager; tapping one fills the field and submits it. The adapter
     * exists before loadSearchHistory so that call can fill it.
     */
    private void initSearchRecords() {
        searchRecordsAdapter = new SearchRecordAdapter();
        rvSearchRecords.setAdapter(searchRecordsAdapter);
        rvSearchRecords.setLayoutManager(new FlowLayoutManager());
        searchRecordsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                searchKey = (String) adapter.getItem(position);
                etSearchkey.setText(searchKey);
                performSearch(false);
            }
        });
        loadSearchHistory();
    }

    /**
     * Builds the hot list and fetches its content once. A non-null list shows the hot section and
     * hides the empty layout, even when the list is empty; a null list or a failed request shows
     * type 18 only if there is also no history.
     */
    private void initHotSearch() {
        hotSearchAdapter = new HotSearchRankAdapter();
        rvHotSearch.addItemDecoration(new ItemDivider.Builder(this)
                .sizeResId(R.dimen.dimen20).colorResId(R.color.transparent).build());
        rvHotSearch.setAdapter(hotSearchAdapter);
        hotSearchAdapter.setOnItemClickListener((adapter, view, position) -> onHotItemClick(adapter, view, position));
        RetrofitClient.getInstance().createService(AppApi.class)
                .fetchBodyByUrlObservable("https://news.example//upload/citycard/json/content/hot/hotMonthlyFocus.json")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindActivityLifecycle(this))
                .subscribe(new Observer<ResponseBody>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        NewsContentResult newsContentResult = ResultMapper.map(responseBody);
                        if (newsContentResult.getList() != null) {
                            tvHotSearch.setVisibility(View.VISIBLE);
                            rvHotSearch.setVisibility(View.VISIBLE);
                            hotSearchAdapter.setNewData(newsContentResult.getList());
                            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        } else if (searchHistory.isEmpty()) {
                            emptyView.setErrorType(18);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (searchHistory.isEmpty()) {
                            emptyView.setErrorType(18);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_lj;
    }

    @Override
    protected void initView2() {
        // Injection must run first so searchKey and toolType are set before the history key and
        // the launch branch read them.
        ARouter.getInstance().inject(this);
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        tvSearch.setText("取消");

        // Added before any setText, so a preset keyword at launch also passes through this
        // watcher.
        etSearchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                if (showSuggestions) {
                    if (TextUtils.isEmpty(s)) {
                        // An emptied field reuses the clear button's handler, which empties the
                        // body and reloads history.
                        ivClear.performClick();
                    } else {
                        performSearch(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    // With this label a tap on the button submits the field, see onViewClicked.
                    tvSearch.setText("搜索");
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

        etSearchkey.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
        etSearchkey.setFocusable(true);
        etSearchkey.setFocusableInTouchMode(true);
        etSearchkey.requestFocus();
        etSearchkey.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));

        // Without a preset keyword the start screen is built and the keyboard opened after 200 ms;
        // with one, the field is filled and submitted at once.
        if (TextUtils.isEmpty(searchKey)) {
            etSearchkey.postDelayed(() -> showKeyboard(), 200L);
            initSearchRecords();
            initHotSearch();
        } else {
            etSearchkey.setText(searchKey);
            performSearch(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The speech dialog is dismissed whenever the activity stops.
        if (speechDialog != null) {
            speechDialog.dismissDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // The recognizer is released before the activity is torn down.
        if (speechDialog != null) {
            speechDialog.releaseRecognizer();
        }
        super.onDestroy();
    }

    @OnClick({R.id.iv_clear, R.id.tv_search, R.id.iv_history_clear, R.id.searchkey, R.id.iv_speech})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_clear) {
            // Setting empty text fires the watcher first; the body is then emptied and history
            // reloaded.
            etSearchkey.setText("");
            flBodySearch.removeAllViews();
            flBodySearch.setVisibility(View.GONE);
            loadSearchHistory();
        } else if (id == R.id.tv_search) {
            // The label decides the action: "取消" closes the screen and "搜索" submits the field.
            if (tvSearch.getText().toString().equals("取消")) {
                finish();
            } else if (tvSearch.getText().toString().equals("搜索")) {
                performSearch(false);
            }
        } else if (id == R.id.iv_history_clear) {
            // Clears the list in memory, the chips and the stored copy; type 18 shows when the hot
            // list was never built or is empty.
            searchHistory.clear();
            if (searchRecordsAdapter != null) {
                searchRecordsAdapter.setNewData(null);
            }
            SpUtils.put(context, "HISTOTY_" + toolType, searchHistory);
            rlSearchHistory.setVisibility(View.GONE);
            if (hotSearchAdapter == null || hotSearchAdapter.getItemCount() == 0) {
                emptyView.setErrorType(18);
            }

        } else if (id == R.id.iv_speech) {
            // Built on first use and reused; shown 200 ms after the keyboard is hidden.
            if (speechDialog == null) {
                initSpeechDialog();
            }
            toggleSoftInput(false);
            ivSpeech.postDelayed(() -> showSpeechDialog(), 200L);

        }
    }

    /**
     * Routes recognized text to setKeywordFromSpeech and supplies the recognizer factory; the
     * immersive status bar is applied to the dialog window only when supported and enabled for
     * this activity.
     */
    private void initSpeechDialog() {
        speechDialog = new SearchVoiceDialog(this);
        speechDialog.setResultListener((String result) -> setKeywordFromSpeech(result));
        speechCallback = new SpeechRecognizerFactory();
        speechDialog.setRecognizerProvider(speechCallback);
        if (ImmersiveHelper.getInstance().isSupported() && shouldUseImmersive()) {
            applyImmersiveStatusBar(speechDialog.getWindow());
        }
    }

    private void showSpeechDialog() {
        speechDialog.show();
    }

    /**
     * Fills the field, puts the cursor at its end, hides the keyboard after 200 ms and previews
     * suggestions rather than submitting. The view check covers a callback after the bindings are
     * cleared; result must be non-null for length().
     */
    private void setKeywordFromSpeech(String result) {
        if (etSearchkey != null) {
            etSearchkey.setText(result);
            etSearchkey.setSelection(result.length());
            etSearchkey.postDelayed(() -> hideKeyboard(), 200);
            performSearch(true);
        }
    }

    /**
     * Static, so it holds no activity reference; each recognizer is built for the activity passed
     * in, with tokens supplied through handleToken.
     */
    static class SpeechRecognizerFactory implements RecognizerFactory {
        @Override
        public Recognizer createRecognizer(Activity activity) {
            // Punctuation and VAD on, ITN off, max start silence 3000, max end silence 600.
            return NuiRecognizer.builder(activity)
                    .setTokenLoader(new TokenProvider<>(activity, configurer -> handleToken(configurer)))
                    .setEnablePunctuationPrediction(true)
                    .setEnableInverseTextNormalization(false)
                    .setEnableVoiceDetection(true)
                    .setMaxStartSilence(3000L)
                    .setMaxEndSilence(600L)
                    .build();
        }

        /**
         * Token setup is delegated to TokenManager.
         */
        private static void handleToken(TokenConfigurer configurer) {
            TokenManager.setConfigurer(configurer);
        }
    }

}
