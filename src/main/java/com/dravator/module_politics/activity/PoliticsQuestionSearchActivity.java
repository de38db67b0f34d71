/*
 * Runs a keyword search over politics content and keeps a newest-first search history. A search
 * starts from the keyboard's search action, a history item or the search text view, and it goes
 * through requestQuestions to the presenter. The answer arrives in handleQuestionList, which fills
 * the result list and ends the refresh or load-more gesture. Methods share keyword, currentPage
 * and one reused requestParams object. History keywords are stored with SpUtils under
 * "POLITICS_HISTORY_SEARCH" and shown as title-only beans in a second list. initView2 must create
 * the adapters before it sets the listeners and loads history, since both use historyAdapter.
 */
package com.dravator.module_politics.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.politics.GetContentListParams;
import com.dravator.basic.dao.model.response.politics.GetContentListResponse;
import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.basic.dao.presenter.politics.PoliticCommonQuestionPresenter;
import com.dravator.basic.dao.wrapper.politics.PoliticCommonQuestionsWrapper;
import com.dravator.module_politics.R;
import com.dravator.module_politics.adapter.BaseListAdapter;
import com.dravator.module_politics.adapter.SearchQuestionAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

@Route(path = "/politics/PoliticsQuestionSearchActivity")
public class PoliticsQuestionSearchActivity extends BaseActivity<PoliticCommonQuestionPresenter> implements PoliticCommonQuestionsWrapper.View, TextWatcher {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_questions)
    RecyclerView rlQuestions;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rl_search_history)
    RelativeLayout rlSearchHistory;
    @BindView(R.id.rl_history)
    RecyclerView rlHistory;
    @BindView(R.id.iv_history_clear)
    ImageView ivHistoryClear;
    @BindView(R.id.searchkey)
    EditText etSearchKey;
    @BindView(R.id.tv_search)
    TextView tvSearch;

    /**
     * Newest first. loadSearchHistory replaces this list with the stored one, which the code
     * checks for null.
     */
    private List<String> historyKeywords = new ArrayList<>();

    /**
     * Backs the result list. Page 1 replaces its contents and later pages append to it.
     */
    private List<PoliticContentBean> questionItems = new ArrayList<>();

    /**
     * Rebuilt from historyKeywords by appendHistoryItems, one bean per keyword, in the same order,
     * with only the title set.
     */
    private List<PoliticContentBean> historyItems = new ArrayList<>();

    /**
     * Page number taken from the last response (1-based). A load-more asks for currentPage + 1.
     */
    private int currentPage = 1;
    /**
     * The last constructor argument tells the two lists apart: 0 for results, 1 for history.
     */
    private SearchQuestionAdapter questionAdapter, historyAdapter;
    /**
     * Created once in initParams; each request changes only pageNum and keyword on it.
     */
    private GetContentListParams requestParams;
    /**
     * Trimmed on every text change. The search action reads the text again untrimmed.
     */
    private String keyword = "";
    /**
     * Filled by ARouter injection from the "type" extra.
     */
    @Autowired
    int contentType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_politics_question_search;
    }

    @Override
    protected void initView2() {

        // Reads the same "type" extra directly, defaulting to 1, so contentType is set even
        // without injection.
        if (getIntent() != null) {
            contentType = getIntent().getIntExtra("type", 1);
        }
        emptyLayout.setErrorType(18);
        // Must come before setupListeners and loadSearchHistory, which both use historyAdapter.
        initRecyclerViews();
        // While the text view shows 取消, a click on it closes the screen (see onViewClicked).
        tvSearch.setText("取消");
        setupListeners();
        // Runs after contentType is settled, because the params copy it once here.
        initParams();
        focusSearchInput();
        loadSearchHistory();
    }

    /**
     * Moves keyword to the front of the history. Example: ["a","b","c"] with keyword "b" becomes
     * ["b","a","c"]. A new keyword with 10 stored drops the last one first.
     */
    private void saveSearchHistory() {
        if (historyKeywords.contains(keyword)) {
            historyKeywords.remove(keyword);
        }
        // keep at most 10 keywords, newest first
        if (historyKeywords.size() == 10) {
            // Index 9 is the oldest entry, since new entries are always inserted at 0.
            historyKeywords.remove(9);
        }
        historyKeywords.add(0, keyword);
        // appendHistoryItems only appends, so without this clear every save would duplicate the
        // old entries.
        historyItems.clear();
        appendHistoryItems();
        SpUtils.putList(context, "POLITICS_HISTORY_SEARCH", historyKeywords);
    }


    /**
     * Empties and persists the history, hides its panel, then shows either the results or, when
     * none are listed, empty type 18.
     */
    private void clearSearchHistory() {
        historyKeywords.clear();
        historyAdapter.clearItems();
        SpUtils.putList(context, "POLITICS_HISTORY_SEARCH", historyKeywords);
        rlSearchHistory.setVisibility(View.GONE);
        emptyLayout.setErrorType(questionItems.isEmpty() ? 18 : EmptyLayout.HIDE_LAYOUT);
        refreshLayout.setVisibility(questionItems.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Ends the gesture that matches the page: pull-to-refresh for page 1, load-more for later
     * pages.
     */
    private void finishRefreshOrLoadMore() {
        // currentPage has already been set from the response here, so the branch follows the page the
        // server returned.
        if (currentPage == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();

        }

    }

    /**
     * With no stored history, hides the panel and shows empty type 18. Otherwise it hides the
     * empty layout and fills the history list.
     */
    private void loadSearchHistory() {
        historyKeywords = SpUtils.getList(context, "POLITICS_HISTORY_SEARCH");
        if (historyKeywords == null || historyKeywords.isEmpty()) {
            rlSearchHistory.setVisibility(View.GONE);
            emptyLayout.setErrorType(18);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            appendHistoryItems();
            historyAdapter.setItems(historyItems);
        }
    }

    private void setupListeners() {
        initRefreshLayout();
        etSearchKey.addTextChangedListener(this);
        etSearchKey.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        // Removes by value from the keywords and by position from the adapter. This relies on both
        // lists sharing one order, which appendHistoryItems keeps.
        historyAdapter.setDeleteListener((position, text) -> {
            if (historyKeywords != null) {
                historyKeywords.remove(text);
                historyAdapter.removeItem(position);
                SpUtils.putList(context, "POLITICS_HISTORY_SEARCH", historyKeywords);
            }
        });
    }

    private void initParams() {
        requestParams = new GetContentListParams();
        requestParams.setContentType(contentType);
        requestParams.setKeyword("");
        requestParams.setPageNum(currentPage);
        // 20 is also the threshold in handleQuestionList for "no more data".
        requestParams.setPageSize(20);
    }

    private void initRecyclerViews() {
        rlQuestions.setLayoutManager(new LinearLayoutManager(this));


        questionAdapter = new SearchQuestionAdapter(this, questionItems, 0);
        rlQuestions.setAdapter(questionAdapter);
        rlHistory.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new SearchQuestionAdapter(this, historyItems, 1);
        rlHistory.setAdapter(historyAdapter);
        questionAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener2<PoliticContentBean>() {
            @Override
            public void onItemClick(int position, PoliticContentBean item) {
                // Opens the "/main/url" route with the item's title and share URL, then posts an
                // AddCountEvent carrying the item id.
                etSearchKey.setText(item.getTitle());
                ARouter.getInstance().build("/main/url")
                        .withParcelable("web_bean", new WebBean(1, item.getTitle(), item.getShareUrl())).navigation();
                AddCountEvent addCountEvent=new AddCountEvent(item.getId(), 49, 0);
                EventBus.getDefault().post(addCountEvent);
            }
        });
        historyAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener2<PoliticContentBean>() {
            @Override
            public void onItemClick(int position, PoliticContentBean item) {
                // Searches page 1 with the history title. Unlike a typed search, this does not
                // reorder the saved history.
                etSearchKey.setText(item.getTitle());
                keyword = etSearchKey.getText().toString().trim();
                rlSearchHistory.setVisibility(View.GONE);
                // The assignment resets currentPage to 1 before the request is sent.
                requestQuestions(currentPage = 1);
            }
        });
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestQuestions(currentPage = 1);

            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // currentPage is not advanced here. handleQuestionList sets it from the response,
                // so a load-more that gets no answer leaves it unchanged.
                requestQuestions(currentPage + 1);
            }
        });
    }

    /**
     * Returns false for the search action and true for any other action. Text that is empty shows
     * a toast and nothing is searched, but spaces-only text is not empty here, because it is read
     * untrimmed.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 3 is the IME search action
        if (actionId == 3) {
            keyword = etSearchKey.getText().toString();
            if (TextUtils.isEmpty(keyword)) {
                ToastUtils.show("搜索内容不能为空");
                return false;
            }
            saveSearchHistory();
            // Page 1 is requested after the keyword is saved; the history panel is hidden
            // afterwards.
            requestQuestions(currentPage = 1);
            rlSearchHistory.setVisibility(View.GONE);
            return false;
        }
        return true;
    }

    private void hideKeyboard() {
        DensityUtils.hideKeyboard(this, etSearchKey);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The clear icon shows only while the field has text.
        if (TextUtils.isEmpty(s)) {
            ivClear.setVisibility(View.GONE);
        } else {
            ivClear.setVisibility(View.VISIBLE);
        }
        // Keeps keyword current so the history-click and tv_search paths use the latest trimmed
        // text.
        keyword = etSearchKey.getText().toString().trim();
    }

    /**
     * Only page and keyword change per call; contentType and page size 20 stay from initParams.
     * The reply arrives in handleQuestionList.
     */
    private void requestQuestions(int page) {
        requestParams.setPageNum(page);
        requestParams.setKeyword(keyword);
        presenter.getQuestionList(requestParams);

    }

    @Override
    public void setPresenter(PoliticCommonQuestionsWrapper.Presenter presenter) {

    }

    @Override
    public void handleError(boolean success, String errorMsg, int tipCode, String project) {

    }

    @Override
    public void handleQuestionList(GetContentListResponse response) {
        tvSearch.setText("取消");
        // The empty state shows when nothing is listed yet or a first page (whose reply clears the
        // old results below) brings no items. Results of earlier pages stay visible.
        boolean showEmpty = (questionItems.isEmpty() || (response != null && response.getPageNum() == 1)) && (response == null || response.getList() == null || response.getList().size() == 0);
        refreshLayout.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
        // When showEmpty holds, the type 7 set just below replaces this 18.
        emptyLayout.setErrorType(showEmpty ? 18 : EmptyLayout.HIDE_LAYOUT);
        if (showEmpty) {
            emptyLayout.setErrorType(7);
        }
        // A null response or null list changes neither the items nor currentPage, but the refresh
        // gesture still ends below.
        if (response != null && response.getList() != null) {
            // currentPage still holds its value from before this response here. It is overwritten on
            // the next line.
            if (response.getPageNum() == 1) {
                questionItems.clear();
            }
            currentPage = response.getPageNum();
            // A page with fewer items than the requested 20 calls finishLoadMoreWithNoMoreData() on the refresh layout.
            if (response.getList().size() < 20) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // Example: 20 items shown and page 2 brings 5: they are appended (25 shown), and the 5
            // < 20 check has already marked that no more data follows.
            questionItems.addAll(response.getList());
            questionAdapter.setItems(questionItems);
        }
        // The keyboard is shown again after each response.
        DensityUtils.showKeyboard(this, etSearchKey);
        finishRefreshOrLoadMore();
    }

    /**
     * Focuses the field, then hides the keyboard 200 ms later, so the screen opens with the cursor
     * in the field and the keyboard closed.
     */
    private void focusSearchInput() {
        etSearchKey.setFocusable(true);
        etSearchKey.setFocusableInTouchMode(true);
        etSearchKey.requestFocus();
        etSearchKey.postDelayed(() -> hideKeyboard(), 200);
    }

    /**
     * All four bound views route here and are told apart by id. A click on the search field itself
     * matches no branch.
     */
    @OnClick({R.id.iv_clear, R.id.tv_search, R.id.iv_history_clear,R.id.searchkey})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_clear) {
            // Setting "" also triggers afterTextChanged, which hides the clear icon and empties
            // keyword.
            etSearchKey.setText("");
            updateHistoryVisibility();
        } else if (id == R.id.tv_search) {
            // The text 取消 means cancel. Any other text saves the keyword and searches page 1.
            if (tvSearch.getText().toString().equals("取消")) {
                finish();
            } else {
                saveSearchHistory();
                requestQuestions(currentPage = 1);
                tvSearch.setText("取消");
                rlSearchHistory.setVisibility(View.GONE);
            }
        } else if (id == R.id.iv_history_clear) {
            clearSearchHistory();
        }
    }

    /**
     * In both branches the result list is hidden. With no history, empty type 18 shows; otherwise
     * the history panel shows and the empty layout is hidden.
     */
    private void updateHistoryVisibility() {
        if (historyKeywords == null || historyKeywords.size() <= 0) {
            rlSearchHistory.setVisibility(View.GONE);
            emptyLayout.setErrorType(18);
            refreshLayout.setVisibility(View.GONE);
        } else {
            rlSearchHistory.setVisibility(View.VISIBLE);
            historyAdapter.setItems(historyItems);
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            refreshLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Appends without clearing, so callers clear historyItems first when rebuilding. The loop
     * variable shadows the keyword field.
     */
    private void appendHistoryItems() {
        for (String keyword : historyKeywords) {
            PoliticContentBean politicContentBean = new PoliticContentBean();
            politicContentBean.setTitle(keyword);
            historyItems.add(politicContentBean);
        }
    }
}
