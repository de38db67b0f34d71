/*
 * Shows search results for a keyword inside one channel as a news list, choosing the item adapter
 * and divider from the channel's type, its alias and the theme's horizontal-video style.
 * newInstance packs the channel and keyword into the arguments, and initBundle reads them back.
 * initData creates a SearchNewsFragmentPresenter unless setPresenter already supplied one. Lazy
 * resume, refresh and load-more all call getData, which sends the request through the presenter;
 * results come back in handleChannelAllContentsResult and failures in handleError. onDestroy
 * destroys the presenter and drops it, so getData must only run between initData and onDestroy.
 */
package com.dravator.basic.main.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.adapter.AtlasAdapter;
import com.dravator.basic.core.adapter.HorVideoAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import androidx.annotation.NonNull;

public class SearchChannelNewsFragment extends BaseNewsListFragment implements SearchNewsFragmentWrapper.View {

    /**
     * Bundle key for the channel; the keyword uses the literal "search_key", which newInstance and
     * initBundle must spell the same way.
     */
    private static final String KEY_CHANNEL_BEAN = "channel_bean";

    private ChannelBean channel;
    private String searchKey;

    /**
     * Either injected through setPresenter or created in initData; getData dereferences it without
     * a check.
     */
    private SearchNewsFragmentWrapper.Presenter presenter;

    public static SearchChannelNewsFragment newInstance(ChannelBean channel, String searchKey) {
        SearchChannelNewsFragment fragment = new SearchChannelNewsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_CHANNEL_BEAN, channel);
        bundle.putString("search_key", searchKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 使用虚拟频道创建，请求时不按频道ID筛选
     */
    public static SearchChannelNewsFragment newVirtualInstance(String channelId, String searchKey) {
        // Only the id and the virtual flag are set here, so getData skips the channel id but still
        // sends whatever alias the bean holds.
        ChannelBean channelBean = new ChannelBean();
        channelBean.setId(channelId);
        channelBean.setVirtual(true);
        return newInstance(channelBean, searchKey);
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        super.initBundle(savedInstanceState);
        // Reads the keys written by newInstance from the bundle this method receives; a bundle
        // without them leaves channel or searchKey null, and getData needs channel to be non-null.
        channel = savedInstanceState.getParcelable(KEY_CHANNEL_BEAN);
        searchKey = savedInstanceState.getString("search_key");
    }

    @Override
    protected boolean isAudioChannel() {
        // A null channel counts as not audio; only channel type 4 does.
        return channel != null && channel.getChannelType() == 4;
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The card check comes first, so a channel passing both checks gets the header-aware
        // divider; getRecyclerAdapter uses the same order, so the adapter and divider stay paired.
        if (isCardChannel()) {
            return ItemDecorationUtils.createHeaderAwareDivider(context);
        } else if (isHutuChannel()) {
            return ItemDecorationUtils.createCardDivider(context);
        } else {
            return super.getDividerItemDecoration();
        }
    }

    private boolean isCardChannel() {
        // True only for channel type 2 when the theme style is 1 or 2; for example, type 2 with
        // style 3 falls through to the default list.
        if (channel != null && channel.getChannelType() == 2) {
            int style = AppThemeInstance.getInstance().getHorizontalVideoChannelStyle();
            return style == 1 || style == 2;
        } else {
            return false;
        }
    }

    private boolean isHutuChannel() {
        // The constant sits on the left of equals, so a null alias gives false rather than an
        // exception.
        return channel != null && "xinhua_hutu_1_temp".equals(channel.getAlias());
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        if (isCardChannel()) {
            return new HorVideoAdapter(context);
        } else if (isHutuChannel()) {
            return new AtlasAdapter(context);
        } else {
            return new NewsItemAdapter(context);
        }
    }


    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        showLoading();
        getData();
    }

    private void getData() {
        GetChannelAllContentsParams contentParams = new GetChannelAllContentsParams();
        // Virtual channels send no channel id, so the search is not narrowed to one channel id;
        // the alias is still set below.
        if (!channel.isVirtual()) {
            // When the source type is "other", the id comes from getOtherChannelId instead of
            // getId.
            String channelId = TextUtils.equals(channel.getSourceType(), "other") ?channel.getOtherChannelId() : channel.getId();
            contentParams.setChannelId(channelId);
        }
        contentParams.setChannelCode(channel.getAlias());
        // pageNum and pageSize come from the base list fragment; the super calls in onRefresh and
        // onLoadMore run before this method reads them.
        contentParams.setPageNum(pageNum);
        contentParams.setPageSize(pageSize);
        contentParams.setKeyword(searchKey);
        contentParams.setColor(AppThemeInstance.getInstance().getSearchFontColor());
        presenter.requestChannelAllContents(contentParams);
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult newsContentResult) {
        // The no-more-data flag is applied before the list is handed to handleNewsList.
        noMoreData(newsContentResult.noMoreData());
        handleNewsList(newsContentResult.getList());
    }

    @Override
    public void handleError(boolean isLogicError, String logicTag, int errorCode, String errorMsg) {
        // Only failures tagged with the GetChannelAllContentsLogic class name, compared ignoring
        // case, are handled; other tags are ignored here.
        if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(logicTag)) {
            // A failed page keeps items that are already loaded on screen; the empty state appears
            // only when nothing has been loaded.
            if (adapter.getItemCount() > 0) {
                hideEmptyLayout();
            } else {
                showNoContent();
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        getData();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Skips creation when setPresenter has already supplied a presenter.
        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(context, this);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Only NewsItemAdapter receives the channel; the card and atlas adapters do not.
        if (adapter instanceof NewsItemAdapter) {
            ((NewsItemAdapter) adapter).setChannel(channel);
        }
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Replaces the base behaviour without calling super: it makes the scroll view holding the
     * empty view visible and sets error type 7 on that view.
     */
    @Override
    protected void showNoContent() {
        ((FragmentBaseNewsListBinding) viewBinding).nestedScrollView.setVisibility(View.VISIBLE);
        ((FragmentBaseNewsListBinding) viewBinding).emptyView.setErrorType(7);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check stops a repeated onDestroy, or one before initData, from failing;
        // clearing the field drops the reference.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
