/*
 * Shows keyword suggestions for the search text in its arguments and passes a tapped suggestion to
 * the host. initData sends the text to the keyword endpoint on an IO thread and puts the returned
 * strings into the adapter on the main thread. When the request completes, the empty layout
 * becomes no-data or hidden, depending on the adapter's item count. initWidget turns off
 * pull-to-refresh and sets up the no-data view. Before a tap reaches the listener, the code checks
 * that the text is not empty and that the device is connected, and it empties the list soon after.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.NetworkUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.main.EntrySearchParams;
import com.dravator.basic.dao.model.response.search.SearchKeywordResponse;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.search.adapter.AuxiliarySearchAdapter;
import com.dravator.xinhuasdk.base.fragment.BaseRecyclerFragment;
import com.dravator.xinhuasdk.di.component.AppComponent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.api.AppApi;
import com.dravator.xinhuasdk.base.fragment.RefreshMode;

public class SearchKeywordFragment extends BaseRecyclerFragment {

    /**
     * Callback for a tapped suggestion, held in keywordClickListener; it may stay null, and then a
     * valid tap does nothing after the checks in onItemClick.
     */
    public interface KeywordClickListener {
        void onAuxiliaryClick(String text);
    }

    private KeywordClickListener keywordClickListener;

    /**
     * Stores the text under "search_key", the key initData reads back; a null or empty value skips
     * the request.
     */
    public static SearchKeywordFragment newInstance(String searchKey) {
        final Bundle args = new Bundle();
        args.putString("search_key", searchKey);
        final SearchKeywordFragment fragment = new SearchKeywordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnKeywordClickListener(KeywordClickListener keywordClickListener) {
        this.keywordClickListener = keywordClickListener;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new AuxiliarySearchAdapter();
    }


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return null;
    }

    @Override
    public void initData(Bundle args) {
        super.initData(args);
        // With no arguments, no request is made and the adapter never gets a keyword.
        if (getArguments() != null) {
            String text = getArguments().getString("search_key");
            // Whether or not the request runs, setKeyword is then given the same text, right after
            // subscribing, so it is set before any response arrives.
            if (!TextUtils.isEmpty(text)) {
                emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
                final BaseParam params = new EntrySearchParams(text);
                // The request is tied to the activity lifecycle through RxLifecycleUtils.
                // doOnComplete runs updateErrorState on the main thread after onNext has filled
                // the adapter, so the count it reads is current. It does not run on error, so the
                // NETWORK_ERROR state set in onError stays.
                RetrofitClient.getInstance().createService(AppApi.class)
                        .searchKeywordResults(params.getMapNotNull())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(RxLifecycleUtils.bindContextLifecycle(activity))
                        .doOnComplete(this::updateErrorState)
                        .subscribe(new Observer<SearchKeywordResponse>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(SearchKeywordResponse response) {
                                // A null or unsuccessful response leaves the adapter unchanged,
                                // and updateErrorState then decides from the items the adapter
                                // already holds.
                                if (response != null && response.isSuccess()) {
                                    List<String> keywords = response.getData();
                                    // An empty or null data list replaces any old items with an
                                    // empty list, so updateErrorState shows the no-data view
                                    // instead of stale suggestions.
                                    if (keywords != null && !keywords.isEmpty()) {
                                        // 请求数据成功设置到列表上
                                        ((AuxiliarySearchAdapter) adapter).setList(keywords);
                                    } else {
                                        // 请求数据成功，但没有任何数据
                                        ((AuxiliarySearchAdapter) adapter).setList(new ArrayList<>());
                                    }
                                }
                            }

                            // Request errors show the error layout instead of the no-data layout.
                            @Override
                            public void onError(Throwable e) {
                                emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }
            ((AuxiliarySearchAdapter) adapter).setKeyword(text);
        }
    }

    @Override
    protected void initWidget(Bundle args) {
        super.initWidget(args);
        // Suggestions come from a single request, so refresh is turned off.
        setRefreshMode(RefreshMode.NONE);
        // 设置无数据提示
        emptyLayout.setNoDataContent(getString(R.string.error_search_no));
        emptyLayout.setDrawableNoData(R.drawable.ic_no_search_data);
        recyclerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.login_register_bg));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onItemClick(adapter, view, position);
        // Adapter items are plain strings, which is why the cast is needed; an empty item shows a
        // toast and stops.
        String text = (String) adapter.getItem(position);
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show("搜索内容不能为空");
            return;
        }
        // When offline, the error layout covers the list and the listener is not notified.
        if (!NetworkUtils.isConnected(activity)) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        if (getOnKeywordClickListener() != null) {
            getOnKeywordClickListener().onAuxiliaryClick(text);
            // Runs only when a listener is set: 50 ms after notifying it, setList(null) is applied to
            // the adapter.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.setList(null);
                }
            }, 50);
        }
    }

    public KeywordClickListener getOnKeywordClickListener() {
        return keywordClickListener;
    }

    /**
     * A count of zero shows NODATA with the text and drawable set in initWidget; any other count
     * hides the layout, for example 3 suggestions give HIDE_LAYOUT.
     */
    private void updateErrorState() throws Exception {
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
    }

}
