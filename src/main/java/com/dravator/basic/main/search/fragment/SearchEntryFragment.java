/*
 * Shows the entry that matches a search keyword as a card with a title, a highlighted abstract, a
 * cover and up to three paragraph titles, plus a two-column grid of related entries. initData
 * sends one request through AppApi.searchEntryKeyword, and bindEntry fills the views from the
 * response. Related entries are kept in the entries list and shown ten at a time by getEntryPage.
 * Load-more and the change button replace the grid with the slice for the current pageNum instead
 * of fetching more. Taps on the card and on grid items open detail pages through the "/main/url"
 * route.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.common.widget.divider.GridSpacingDivider;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.main.EntrySearchParams;
import com.dravator.basic.dao.model.response.search.SearchEntryResponse;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentSearchEntryBinding;
import com.dravator.basic.main.search.adapter.SearchEntryAdapter;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.api.AppApi;


public class SearchEntryFragment extends BaseRecyclerFragment<FragmentSearchEntryBinding> {

    private String searchKey;
    /**
     * Holds all related entries from the response; paging is done locally over this list and never
     * by new requests.
     */
    List<SearchEntryResponse.EntryBean.EntryListBean> entries = new ArrayList<>();
    /**
     * Returns a zero-based page of ten. For 25 entries, page 0 gives items 0–9, page 2 gives 20–24
     * and page 3 gives null because start 30 is past the end. An empty list also gives null. The
     * result is a subList view of entries, not a copy.
     */
    private List<SearchEntryResponse.EntryBean.EntryListBean> getEntryPage(int pageNum) {
        if (entries.isEmpty()) {
            return null;
        }
        int total = entries.size();
        int start = pageNum * 10;
        if (start < total) {
            int end = start + 10;
            if (end < total) {
                return entries.subList(start, end);
            } else {
                return entries.subList(start, total);
            }
        }
        return null;
    }

    private void bindEntry(SearchEntryResponse entryResponse) {
        // A null or unsuccessful response, or one without data, shows the no-results text and
        // returns before any view is touched.
        if (entryResponse == null || !entryResponse.isSuccess()) {
            emptyLoad.showNoData(getString(R.string.error_search_no));
            return;
        }
        SearchEntryResponse.EntryBean entry = entryResponse.getData();
        if (entry == null) {
            emptyLoad.showNoData(getString(R.string.error_search_no));
            return;
        }
        viewBinding.cvEntry.setVisibility(View.VISIBLE);
        // The card opens the entry's detail page as WebBean type 15, with a URL built from the
        // site base, the creation date as yyyy/MM/dd and the entry id.
        viewBinding.cvEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = getString(R.string.entry_detail_url, "https://news.example/",
                        DateUtils.formatDate(entry.getCreateTime(), "yyyy/MM/dd"), entry.getId());
                ARouter.getInstance()
                        .build("/main/url")
                        .withParcelable("web_bean", new WebBean(15, entry.getName(), url))
                        .navigation();
            }
        });
        viewBinding.tvTitle.setText(entry.getName());
        // Html.fromHtml turns the abstract into plain text first, and then the keyword is
        // highlighted in the theme color.
        viewBinding.tvDesc.setText(NumberFormatUtils.highlightKeyword(
                AppThemeInstance.getInstance().getThemeColorInt(),
                String.valueOf(Html.fromHtml(entry.getAbstracts())), searchKey)
        );
        ImageLoaderManager.newBuilder(context)
                .placeholder(R.drawable.vc_default_image_1_1)
                .load(entry.getCoverImg())
                .into(viewBinding.ivImg);
        List<SearchEntryResponse.EntryBean.EntryListBean> entryList = entry.getEntryList();
        List<SearchEntryResponse.EntryBean.ParagraphVosBean> paragraphVos = entry.getParagraphVos();
        // Each subtitle view is shown only when that many paragraphs exist; with two paragraphs,
        // tvSub1 and tvSub2 are filled and tvSub3 is left as it was. A null list hides the
        // container, while an empty list shows it with no subtitles.
        if (paragraphVos != null) {
            viewBinding.llEntryContainer.setVisibility(View.VISIBLE);
            int size = paragraphVos.size();
            if (size >= 3) {
                viewBinding.tvSub3.setVisibility(View.VISIBLE);
                viewBinding.tvSub3.setText(paragraphVos.get(2).getTitle());
            }
            if (size >= 2) {
                viewBinding.tvSub2.setVisibility(View.VISIBLE);
                viewBinding.tvSub2.setText(paragraphVos.get(1).getTitle());
            }

            if (size >= 1) {
                viewBinding.tvSub1.setVisibility(View.VISIBLE);
                viewBinding.tvSub1.setText(paragraphVos.get(0).getTitle());
            }

        } else {
            viewBinding.llEntryContainer.setVisibility(View.GONE);
        }

        if (entryList == null || entryList.isEmpty()) {
            viewBinding.cvRelatedTerm.setVisibility(View.GONE);
        } else {
            entries.addAll(entryList);
            // getEntryPage counts pages from zero, so the slice shown is the one for pageNum - 1.
            List<SearchEntryResponse.EntryBean.EntryListBean> data = getEntryPage(pageNum - 1);
            adapter.setList(data);
            viewBinding.cvRelatedTerm.setVisibility(View.VISIBLE);
            // "More" opens a fixed entry-list page as WebBean type 17, not a page tied to the
            // keyword.
            viewBinding.tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance()
                            .build("/main/url")
                            .withParcelable("web_bean", new WebBean(17, "词条", "https://news.example/statics/h5-lemma/index.html#/pages/lemma/entry-list/entry-list"))
                            .navigation();
                }
            });
        }

        // The change button is wired even when there are no related entries; it takes the same
        // path as pulling to load more.
        viewBinding.tvChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoadMore(viewBinding.refreshLayout);
            }
        });
    }

    public static SearchEntryFragment newInstance(String searchKey) {
        Bundle args = new Bundle();
        args.putString("search_key", searchKey);
        SearchEntryFragment fragment = new SearchEntryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Spacing of 11 dp, converted to pixels, for the two-column grid that getLayoutManager
        // supplies.
        return new GridSpacingDivider(
                (int) DensityUtils.dp2px(context, 11.0F),
                0);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return new GridLayoutManager(context, 2);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        return new SearchEntryAdapter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Without arguments, the request is never sent and the views stay as laid out.
        if (getArguments() != null) {
            searchKey = getArguments().getString("search_key");
            BaseParam params = new EntrySearchParams(searchKey);
            // There is a single request for the whole result. It is bound to the context
            // lifecycle; onNext binds the outcome and onError shows the no-results text.
            RetrofitClient.getInstance().createService(AppApi.class)
                    .searchEntryKeyword(params.getMapNotNull())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindContextLifecycle(context))
                    .subscribe(new Observer<SearchEntryResponse>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(SearchEntryResponse response) {
                            bindEntry(response);
                        }

                        @Override
                        public void onError(Throwable e) {
                            emptyLoad.showNoData(getString(R.string.error_search_no));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // Uses the same detail URL pattern as the card in bindEntry, but titles the page with the
        // item's title and sets getHtmlTitle to true.
        SearchEntryResponse.EntryBean.EntryListBean entryListBean = (SearchEntryResponse.EntryBean.EntryListBean) adapter.getItem(position);
        String url = getString(R.string.entry_detail_url, "https://news.example/",
                DateUtils.formatDate(entryListBean.getCreateTime(), "yyyy/MM/dd"), entryListBean.getId());
        ARouter.getInstance()
                .build("/main/url")
                .withParcelable("web_bean", new WebBean(15, entryListBean.getTitle(), url))
                .withBoolean("getHtmlTitle", true)
                .navigation();
    }

    @Override
    public void onLoadMore(@NonNull  RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // No request is made here. The slice for pageNum - 1, read after the base handler runs,
        // replaces the grid through setList instead of being appended. A null or empty slice, as
        // when pageNum - 1 points past the last batch, shows a no-more-data toast and keeps the
        // current grid.
        List<SearchEntryResponse.EntryBean.EntryListBean> data = getEntryPage(pageNum - 1);
        if (data == null || data.isEmpty()) {
            ToastUtils.show("没有更多数据了");
        } else {
            adapter.setList(data);
        }
    }

}
