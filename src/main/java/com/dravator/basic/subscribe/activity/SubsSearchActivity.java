/*
 * Media search screen. The keyboard's search action starts a list refresh. The refresh and
 * load-more listeners set the page and call requestSearch, which sends the trimmed keyword, page,
 * fixed page size and routed code through SubscribeSearchKeywordPresenter. Results return in
 * handleMediaList, which replaces or appends adapter items according to isRefresh. Follow and
 * unfollow requests come from the row button or from a SubscribeEvent and go through the same
 * presenter; handleAddSubscribe and handleDelSubscribe then update the matching rows. initView2
 * must inject code and build the presenter before any request runs.
 */
package com.dravator.basic.subscribe.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatisticsUtils;
import com.dravator.basic.dao.appConifg.UserInfoManager;
import com.dravator.basic.dao.model.events.SubscribeEvent;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.SearchMediaItemParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.subscribe.SubscribeBean;
import com.dravator.basic.dao.model.response.subscribe.SubscribeRecommendListResult;
import com.dravator.basic.dao.presenter.subscribe.SubscribeSearchKeywordPresenter;
import com.dravator.basic.dao.wrapper.subscribe.SubscribeSearchKeywordWrapper;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.FollowMoreAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/subscribe/SubsSearchActivity")
public class SubsSearchActivity extends BaseActivity implements SubscribeSearchKeywordWrapper.View, BaseClickAdapter.OnItemClickListener2 {

    @BindView(R.id.lrv_subs)
    LRecyclerView rv_subs;
    @BindView(R.id.searchkey)
    EditText searchkey;
    @BindView(R.id.iv_clear)
    ImageView delete_key;
    /**
     * Built once in initView2 with this activity as both arguments; every search and follow
     * request in this class goes through it.
     */
    private SubscribeSearchKeywordPresenter searchKeywordPresenter;
    @BindView(R.id.emptyLayout)
    EmptyLayout emptyLayout;
    private FollowMoreAdapter adapter;
    private InputMethodManager inputMethodManager;
    /**
     * True after a pull refresh and false after load more; handleMediaList uses it to choose
     * between replacing and appending items, and whether an empty page clears the list.
     */
    private boolean isRefresh;

    /**
     * Set by ARouter from the intent's "code" extra and sent with every search request; null if
     * the extra was missing.
     */
    @Autowired
    String code;


    /**
     * Left empty because the presenter is created directly in initView2.
     */
    @Override
    public void setPresenter(SubscribeSearchKeywordWrapper.Presenter presenter) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_subs_search;
    }

    @Override
    protected void initView2() {
        ARouter.getInstance().inject(this);
        // Injection runs before this so code is set before the first search.
        if (this.searchKeywordPresenter == null) {
            this.searchKeywordPresenter = new SubscribeSearchKeywordPresenter(this, this);
        }
        rv_subs.setLayoutManager(new LinearLayoutManager(context));
        List<SubscribeBean> beanList = new ArrayList<>();
        adapter = new FollowMoreAdapter(this, 0);
        LRecyclerViewAdapter wrapAdapter = new LRecyclerViewAdapter(adapter);
        rv_subs.setAdapter(wrapAdapter);
        // The adapter starts with an empty list, so nothing shows until the first search returns.
        adapter.updateItems(false, beanList);
        adapter.setItemClickListener(this);
        // Taps on views inside a row go to onItemChildClick; taps on the row itself go to
        // itemClick.
        adapter.setItemViewClickListener((baseClickAdapter, view, i) -> onItemChildClick(baseClickAdapter, view, i));

        // Pull refresh starts enabled, but the search action switches it off after triggering a
        // refresh, so after the first search the user cannot pull to refresh.
        rv_subs.setPullRefreshEnabled(true);
        rv_subs.setLoadMoreEnabled(true);
        rv_subs.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // A refresh always restarts from the first page.
                pageNum = 1;
                requestSearch();
            }
        });
        rv_subs.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                // Each load more asks for the next page: after the first page it sends 2, then 3,
                // using the keyword currently in the field.
                pageNum += 1;
                requestSearch();
            }
        });
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initSearchListener();
        initPlaceholder();
        showKeyboard();

        emptyLayout.setErrorType(18);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SubscribeHandle(SubscribeEvent event) {
        // Only events whose target is 0 are acted on; any other target is ignored by this screen.
        if (event.getTarget() == 0) {
            event.getPosition();

            FollowMediaParams params = new FollowMediaParams();
            // The event's item id is turned into a string because the request carries the media id
            // as text.
            params.setMediaId(String.valueOf(event.getItemId()));
            if (event.isSubs()) {
                searchKeywordPresenter.requestAddSubscribe(params);
            } else {
                searchKeywordPresenter.requestDelSubscribe(params);
            }
        }
    }

    @OnClick(R.id.cancel)
    public void cancel() {
        // The keyboard is hidden before finishing so it does not stay open over the previous
        // screen.
        inputMethodManager.hideSoftInputFromWindow(searchkey.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        finish();
    }

    @OnClick(R.id.iv_clear)
    public void delete() {
        // Clearing hides the list and reopens the keyboard; the adapter keeps its items until the
        // next search result replaces them.
        searchkey.setText(null);
        delete_key.setVisibility(View.GONE);
        rv_subs.setVisibility(View.GONE);
        showKeyboard();
    }


    @Override
    public void handleError(boolean isError, String method, int requestCode, String notice) {

    }

    @Override
    public void handleStyleCardMediaResult(NewsContentResult result) {

    }

    @Override
    public void handleAddSubscribe(CommonResponse commonResponse, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), true);
    }

    @Override
    public void handleDelSubscribe(CommonResponse commonResponse, FollowMediaParams params) {
        updateSubscribeState(params.getMediaId(), false);
    }

    private void updateSubscribeState(String mediaId, boolean isFollow) {
        // The toast text depends on whether a follow or an unfollow succeeded.
        ToastUtils.showShort(getString(isFollow ? R.string.string_focus : R.string.cancle_focus));

        // Every item is scanned, so each row with this media id gets the new flag and is redrawn
        // at its own adapter position.
        if (adapter.getItems() != null && !adapter.getItems().isEmpty()) {
            for (int i = 0; i < adapter.getItems().size(); i++) {
                SubscribeBean subscribeBean = (SubscribeBean) adapter.getItems().get(i);
                // mediaId is the receiver, so it must be non-null; an item whose id is null simply
                // does not match.
                if (mediaId.equals(subscribeBean.getId())) {
                    subscribeBean.setIsSubscribe(isFollow ? 1 : 0);
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    private void onItemChildClick(BaseClickAdapter baseClickAdapter, View view, int i) {
        SubscribeBean item = adapter.getItemSafe(i);
        int id = view.getId();
        if (id == R.id.btn_subs) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                // The flag is true when the item is currently followed (isSubscribe is 1), so
                // requestSubscribe unfollows it; any other value leads to a follow. For example,
                // isSubscribe 1 gives true, which leads to requestDelSubscribe.
                requestSubscribe(item.getId(), !(item.getIsSubscribe() != 1));
                // Reports whether this tap is a follow, using the state read before the response
                // changes it.
                StatisticsUtils.reportAttention(item.getIsSubscribe() != 1, 1, item.getId());
            } else {
                // When not logged in, the login screen opens and no follow request is sent.
                NewsRouter.openLogin(activity);
            }
        }
    }

    // 搜索关键词
    private void requestSearch() {
        SearchMediaItemParams searchMediaItemParams = new SearchMediaItemParams();
        // The keyword is trimmed, and pages are fixed at 20 items.
        searchMediaItemParams.setKeyword(searchkey.getText().toString().trim());
        searchMediaItemParams.setPageNum(pageNum);
        searchMediaItemParams.setPageSize(20);
        searchMediaItemParams.setCode(code);

        searchKeywordPresenter.requestMediaList(searchMediaItemParams);
    }

    @Override
    public void handleMediaList(SubscribeRecommendListResult recommendListResult) {
        // The empty layout is hidden before any items change; an empty refresh shows it again
        // further down.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Ends the list's refresh or load-more indicator before the items are updated.
        rv_subs.refreshComplete(pageSize);
        List<SubscribeBean> list = recommendListResult.getList();
        if (list == null || list.isEmpty()) {
            // An empty page clears the list only on a refresh; after load more, an empty page
            // leaves the existing items in place.
            if (isRefresh) {
                adapter.clearItems();
                if (adapter.getItemCount() == 0) {
                    emptyLayout.setErrorType(7);
                }
            }
        } else {
            // The list is made visible again because delete() hides it.
            rv_subs.setVisibility(View.VISIBLE);
            adapter.updateItems(isRefresh, list);
        }
    }

    private void initSearchListener() {
        searchkey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon is only shown here; it is hidden again in delete().
                if (!TextUtils.isEmpty(searchkey.getText().toString().trim())) {
                    delete_key.setVisibility(View.VISIBLE);
                }
            }
        });
        searchkey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    // Pull refresh is turned on just around refresh(), which starts a refresh
                    // through the listener set in initView2 (page 1, isRefresh true), and is
                    // switched off right after.
                    rv_subs.setPullRefreshEnabled(true);
                    rv_subs.refresh();
                    rv_subs.setPullRefreshEnabled(false);
                    inputMethodManager.hideSoftInputFromWindow(searchkey.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return false;
                }
                return true;
            }
        });
    }

    private void showKeyboard() {
        searchkey.setFocusable(true);
        searchkey.setFocusableInTouchMode(true);
        searchkey.requestFocus();
        // The keyboard is requested 500 ms after focus is taken, on the timer's thread, and the
        // timer cancels itself after that single run.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) searchkey.getContext().getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(searchkey, 0);
                timer.cancel();
            }

        }, 500);
    }

    private void requestSubscribe(String id, boolean isSubscribed) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(id);
        params.setUserId(UserInfoManager.getInstance().getUserId());
        if (isSubscribed) {
            searchKeywordPresenter.requestDelSubscribe(params);
        } else {
            searchKeywordPresenter.requestAddSubscribe(params);
        }
    }

    @Override
    public void itemClick(int position, Object o, View view) {
        // The position indexes the adapter's item list directly, and the item found there is
        // passed on as a SubscribeBean to open its subscribe page.
        NewsRouter.openSubscribe((SubscribeBean) adapter.getItems().get(position));
    }

    private void initPlaceholder() {
    }
}
