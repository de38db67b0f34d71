/*
 * Search screen that shows saved search history and server-provided hot words, and runs a search
 * by placing a channel search fragment in the body frame. A search can start from the keyboard
 * search action, the search button, a tap on a history or hot word item, or a voice result; each
 * of these sets searchKey and goes through doSearch, which saves history, shows results and
 * reports the keyword. searchKey is state shared by all these paths, and the label of tvSearch
 * decides what the button does. History is stored per toolType as a list of at most ten entries,
 * newest first.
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import app.analytics.AnalyticsManager;
import app.api.AppApi;
import app.api.ContentApi;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.NetworkUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.utils.ImmersiveHelper;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.core.utils.TokenManager;
import com.dravator.basic.core.widget.flow.FlowLayoutManager;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.main.SearchKeywordSaveParams;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.HotSearchRecordAdapter;
import com.dravator.basic.main.adapter.HotWordAdapter;
import com.dravator.intelligentspeech.aWordRecognize.recognizer.NuiRecognizer;
import com.dravator.intelligentspeech.aWordRecognize.recognizer.Recognizer;
import com.dravator.intelligentspeech.aWordRecognize.view.RecognizerFactory;
import com.dravator.intelligentspeech.aWordRecognize.view.VoiceBoardDialog;
import com.dravator.intelligentspeech.token.TokenConfigurer;
import com.dravator.intelligentspeech.token.TokenProvider;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through ARouter by this path; the Autowired fields below are filled by the generated
 * injector.
 */
@Route(path = "/main/HotSearchActivity")
public class HotSearchActivity extends BaseActivity {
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

    /**
     * Filled from intent extras in initView2; toolType also keys the stored history, and
     * channelId, type and isHomeNews are handed to each channel search fragment.
     */
    @Autowired(name = "toolType")
    String toolType;
    @Autowired(name = "channelId")
    String channelId;
    @Autowired(name = "type")
    int type;
    @Autowired(name = "is_home_news")
    boolean isHomeNews;
    /**
     * Arrives as an extra but is moved into the hint and cleared in initView2; afterwards it holds
     * the keyword being searched, and doSearch rereads it from the text box.
     */
    @Autowired(name = "search_key")
    String searchKey;


    private HotSearchRecordAdapter searchRecordsAdapter;
    private HotWordAdapter hotSearchAdapter;
    /**
     * Replaced with the stored list on every loadSearchHistory call.
     */
    private List<String> searchHistory = new ArrayList<>();

    /**
     * Created on the first speech tap, so both stay null until then; onStop and onDestroy check
     * for that.
     */
    VoiceBoardDialog speechDialog;
    RecognizerFactory recognizerProvider;

    /**
     * 添加到搜索历史并保存
     */
    private void saveSearchHistory() {
        // A null or empty key is never saved.
        if (TextUtils.isEmpty(searchKey)) {
            return;
        }
        // The history panel is hidden while history is empty, so it is shown again before the
        // first entry goes in.
        if (searchHistory.isEmpty()) {
            rlSearchHistory.setVisibility(View.VISIBLE);
        }
        // An existing copy is removed so the key moves to the front instead of appearing twice.
        if (searchHistory.contains(searchKey)) {
            searchHistory.remove(searchKey);
            searchHistory.remove(searchKey);
        }
        // Keeps the list at ten: with ten entries and a new key, index 9 is dropped and the key is
        // inserted at 0, leaving ten. A key that was already present was removed above, so the
        // size is at most nine here and nothing is trimmed.
        if (searchHistory.size() == 10) {
            searchHistory.remove(9);
        }
        searchHistory.add(0, searchKey);
        // The whole list is written back under a key built from toolType, so each tool type keeps
        // its own history.
        SpUtils.putList(context, "HISTOTY_" + toolType, searchHistory);
    }

    /**
     * 搜索
     */
    private void doSearch() {
        // The button stays disabled during the attempt; startChannelSearch re-enables it on the
        // empty, offline and normal paths.
        tvSearch.setEnabled(false);
        // The trimmed box text overrides any searchKey a caller set; callers put their key into
        // the box first so the two match.
        searchKey = NumberFormatUtils.getTrimmedText(etSearchkey);
        saveSearchHistory();
        // History is saved before the search runs, so it is kept even if the search stops for lack
        // of network.
        startChannelSearch();
        etSearchkey.clearFocus();
        ivClear.setVisibility(View.GONE);
        // Only a non-empty key is reported; an empty one just produces the toast in
        // startChannelSearch.
        if (!TextUtils.isEmpty(searchKey)) {
            uploadSearchKeyword();
        }
    }

    private void loadSearchHistory() {
        // Reads storage again each time, so a save or clear made in this screen shows on the next
        // focus or clear tap.
        searchHistory = SpUtils.getList(context, "HISTOTY_" + toolType);
        if (searchHistory.isEmpty()) {
            rlSearchHistory.setVisibility(View.GONE);
            // On the first call, from initSearchRecords, the hot word adapter does not exist yet,
            // so the empty state is left to the hot word request.
            if (hotSearchAdapter != null && hotSearchAdapter.getItemCount() == 0) {
                emptyView.setErrorType(18);
            }
        } else {
            // Any history hides the empty layout, including the loading state set in initView2.
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            searchRecordsAdapter.setList(searchHistory);
        }
    }

    private void initSpeechDialog() {
        speechDialog = new VoiceBoardDialog(this);
        // Recognized words go to fillSearchKey, which starts a search.
        speechDialog.setResultListener(word -> fillSearchKey(word));
        recognizerProvider = new SpeechRecognizerProvider();
        speechDialog.setRecognizerProvider(recognizerProvider);
        // The dialog window gets the immersive status bar only when both the global helper and
        // this activity allow it.
        if (ImmersiveHelper.getInstance().isImmersiveEnabled() && shouldUseImmersive()) {
            applyImmersiveStatusBar(speechDialog.getWindow());
        }
    }

    private void startChannelSearch() {
        if (TextUtils.isEmpty(searchKey)) {
            ToastUtils.showToast("搜索内容不能为空");
        } else {
            // When offline, this re-enables the button and returns before any fragment is added.
            if (!NetworkUtils.isNetworkConnected(this)) {
                emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
                tvSearch.setEnabled(true);
                return;
            }
            toggleSoftInput(false);
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            flBodySearch.setVisibility(View.VISIBLE);
            // Puts the button in cancel mode; typing switches it back to search mode.
            tvSearch.setText("取消");
            // A new fragment is built for each search and swapped into the body frame, so the
            // frame shows the latest search.
            Fragment fragment = SearchActivity.getChannelSearchFragment(searchKey, toolType, channelId, type, isHomeNews);
            switchFragment(R.id.fl_body_search, fragment);
            StatisticsUtils.recordSearchKey(searchKey);
            AnalyticsManager.getInstance().trackSearch(searchKey);
        }
        tvSearch.setEnabled(true);
    }


    /**
     * Builds the history list with a flowing layout; tapping an entry fills the box and searches
     * it, which also moves it to the front of history.
     */
    private void initSearchRecords() {
        searchRecordsAdapter = new HotSearchRecordAdapter();
        rvSearchRecords.setAdapter(searchRecordsAdapter);
        rvSearchRecords.setLayoutManager(new FlowLayoutManager());
        searchRecordsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                searchKey = (String) adapter.getItem(position);
                etSearchkey.setText(searchKey);
                doSearch();
            }
        });
        // Runs before initHotSearch, so hotSearchAdapter is still null at this point.
        loadSearchHistory();
    }


    /**
     * Handles the keyboard's search action. When the box is empty and the hint is not the default
     * prompt, the hint (set from the search_key extra) is searched: with a hint of news, searchKey
     * and the box become news and doSearch runs. It returns false for the search action and true
     * for any other action, marking those as consumed.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (TextUtils.isEmpty(etSearchkey.getText()) && !TextUtils.equals(getString(R.string.main_write_search_key), etSearchkey.getHint().toString().trim())) {
                searchKey = etSearchkey.getHint().toString().trim();
                etSearchkey.setText(searchKey);
            }
            doSearch();
            return false;
        }
        return true;
    }

    /**
     * Gaining focus returns to the history view: the results fragment's views are removed, the
     * body frame is hidden and history is reloaded. Losing focus, which doSearch causes, only
     * hides the clear icon.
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
            ivClear.setVisibility(View.GONE);
        }
    }

    /**
     * 显示键盘
     */
    private void showKeyboard() {
        DensityUtils.toggleKeyboard(this, etSearchkey);
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        toggleSoftInput(false);
    }

    /**
     * Receives the voice result; etSearchkey is null only after unbind, in which case nothing
     * happens. The cursor moves to the end, the keyboard is hidden 200 ms later, and the search
     * runs at once without waiting.
     */
    private void fillSearchKey(String word) {
        if (etSearchkey != null) {
            etSearchkey.setText(word);
            etSearchkey.setSelection(word.length());
            etSearchkey.postDelayed(() -> hideKeyboard(), 200);
            doSearch();
        }
    }

    private void showSpeechDialog() {
        speechDialog.show();
    }

    private void initHotSearch() {
        //添加字间距
        hotSearchAdapter = new HotWordAdapter();
        rvHotSearch.addItemDecoration(new ItemDivider.Builder(this).showLastDivider().sizeResId(R.dimen.dimen20).colorResId(R.color.transparent).build());
        rvHotSearch.setAdapter(hotSearchAdapter);
        hotSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The item is read from hotSearchAdapter, the same adapter that is passed in.
                searchKey = (String) hotSearchAdapter.getItem(position);
                etSearchkey.setText(searchKey);
                doSearch();
            }
        });
        // The request is tied to the activity lifecycle. A failure is treated like an empty list.
        RetrofitClient.getInstance().createService(ContentApi.class).getHotWords()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindActivityLifecycle(this))
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<String> list) {
                        // With no hot words, the empty state appears only if there is no history
                        // either; the hot word header and list are not made visible.
                        if (list == null || list.isEmpty()) {
                            if (searchHistory.isEmpty()) {
                                emptyView.setErrorType(18);
                            }
                        } else {
                            // The header and list are made visible only once words arrive.
                            tvHotSearch.setVisibility(View.VISIBLE);
                            rvHotSearch.setVisibility(View.VISIBLE);
                            hotSearchAdapter.setList(list);
                            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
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

    /**
     * 上报搜索关键词
     */
    private void uploadSearchKeyword() {
        // Sends the keyword to the server; the result and any error are ignored, so a failed
        // report does not affect the search.
        BaseParam params = new SearchKeywordSaveParams(searchKey);
        RetrofitClient.getInstance().createService(AppApi.class)
                .saveSearchKeyword(params.getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindActivityLifecycle(this))
                .subscribe(new Observer<CommonResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommonResponse commonResponse) {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void initView2() {
        // Must run first: it fills toolType, channelId, type, isHomeNews and searchKey from the
        // intent, which the lines below and the history key depend on.
        ARouter.getInstance().inject(this);
        // Shows loading until history or hot words decide what the empty layout shows.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Starts in cancel mode, so the button closes the screen until text is typed.
        tvSearch.setText("取消");
        etSearchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text hides the clear icon but leaves the button label unchanged.
                if (TextUtils.isEmpty(s)) {
                    ivClear.setVisibility(View.GONE);
                } else {
                    tvSearch.setText("搜索");
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        etSearchkey.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        etSearchkey.setFocusable(true);
        etSearchkey.setFocusableInTouchMode(true);
        // Focus is requested before the focus listener is attached, so this first focus does not
        // reach onSearchFocusChanged.
        etSearchkey.requestFocus();
        etSearchkey.setOnFocusChangeListener((v, hasFocus) -> onSearchFocusChanged(v, hasFocus));
        // A passed-in keyword becomes the hint rather than the text. searchKey is cleared, so the
        // keyword is searched only if the user submits the empty box from the keyboard.
        if (!TextUtils.isEmpty(searchKey)) {
            etSearchkey.setHint(searchKey);
            searchKey = null;
        }
        etSearchkey.postDelayed(() -> showKeyboard(), 200);

        // History must be set up before hot words; see loadSearchHistory for why.
        initSearchRecords();
        initHotSearch();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_hot;
    }

    /**
     * The ButterKnife binding routes clicks on these five views here; a tap on the search box
     * itself matches no branch and does nothing.
     */
    @OnClick({R.id.iv_clear, R.id.tv_search, R.id.iv_history_clear, R.id.searchkey, R.id.iv_speech})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_clear) {
            // Clearing the box returns to history the same way gaining focus does.
            etSearchkey.setText("");
            flBodySearch.removeAllViews();
            flBodySearch.setVisibility(View.GONE);
            loadSearchHistory();
        } else if (id == R.id.tv_search) {
            // The button's label picks its action: the cancel label closes the screen, the search
            // label runs doSearch.
            if (tvSearch.getText().toString().equals("取消")) {
                finish();
            } else if (tvSearch.getText().toString().equals("搜索")) {
                doSearch();
            }
        } else if (id == R.id.iv_history_clear) {
            // Clears the list in memory, the adapter and storage together; the empty state appears
            // only if there are no hot words either.
            searchHistory.clear();
            searchRecordsAdapter.setList(null);
            SpUtils.putList(context, "HISTOTY_" + toolType, searchHistory);
            rlSearchHistory.setVisibility(View.GONE);
            if (hotSearchAdapter.getItemCount() == 0) {
                emptyView.setErrorType(18);
            }
        } else if (id == R.id.iv_speech) {
            // The dialog is built on first use.
            if (speechDialog == null) {
                initSpeechDialog();
            }
            // The keyboard is hidden first and the dialog is shown 200 ms later.
            toggleSoftInput(false);
            ivSpeech.postDelayed(() -> showSpeechDialog(), 200);
        }
    }

    /**
     * Builds a recogniser with voice activity detection and intermediate results on, 3000 ms
     * front and 600 ms back silence.
     */
    static class SpeechRecognizerProvider implements RecognizerFactory {

        @Override
        public Recognizer createRecognizer(Activity activity) {
            return NuiRecognizer.builder(activity)
                    .setTokenLoader(new TokenProvider<>(activity, HotSearchActivity.SpeechRecognizerProvider::applyToken))
                    .setEnableVoiceDetection(true)
                    .setEnableIntermediateResult(true)
                    .setMaxStartSilence(3000L)
                    .setMaxEndSilence(600L)
                    .build();
        }

        /**
         * Hands the token configurer to TokenManager's static setter; it serves as the callback of
         * the TokenProvider built above.
         */
        private static void applyToken(TokenConfigurer configurer) {
            TokenManager.setConfigurer(configurer);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the recognizer before teardown; skipped if speech was never used.
        if (speechDialog != null) {
            speechDialog.releaseRecognizer();
        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the dialog each time the screen stops, so returning to the screen does not
        // find it still open.
        if (speechDialog != null) {
            speechDialog.dismissDialog();
        }
    }
}
