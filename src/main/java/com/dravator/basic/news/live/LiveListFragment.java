/*
 * Shows a list of live items inside the shared news list screen, optionally filtered by a search
 * keyword. The base list asks for data through requestNewsList, which builds paged parameters and
 * hands them to the presenter. The presenter answers through handleLiveNewsList, which wraps each
 * live item as a news item before passing the list on, or through handleError. The keyword comes
 * from the fragment arguments and also decides which empty view is shown.
 */
package com.dravator.basic.news.live;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.dao.model.params.live.RequestLiveListParams;
import com.dravator.basic.dao.model.response.live.LiveItemBean;
import com.dravator.basic.dao.model.response.live.NewsLiveListResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.news.LiveFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.LiveFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/liveFragment")
public class LiveListFragment extends BaseNewsListFragment implements LiveFragmentWrapper.View {

    /**
     * Created and started once in initData, then destroyed and cleared in onDestroy.
     */
    private LiveFragmentWrapper.Presenter presenter;
    private String keyword;

    @Override
    public void handleError(boolean isRefresh, String msg, int errType, String uri) {
        showNoContent();
    }

    @Override
    public void handleLiveNewsList(NewsLiveListResult result) {
        List<LiveItemBean> liveItemBeanList = result.getList();
        List<NewsItemBean> list = new ArrayList<>();
        // A null or empty result still reaches handleNewsList, as an empty list.
        if (liveItemBeanList != null && !liveItemBeanList.isEmpty()) {
            for (LiveItemBean item : liveItemBeanList) {
                NewsItemBean newsItem = new NewsItemBean();
                // Each item's data must be non-null, since both the live bean and the title come
                // from it; the id comes from the outer item.
                newsItem.setLiveBean(item.getData());
                newsItem.setTitle(item.getData().getTitle());
                newsItem.setContentType(7);
                newsItem.setId(item.getId());
                list.add(newsItem);
            }
        }
        handleNewsList(list);
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Read under the key searchKey; it is null when the arguments carry no such entry.
        keyword = bundle.getString("searchKey");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The null check stops a second initData call from creating and starting another
        // presenter.
        if (null == presenter) {
            presenter = new LiveFragmentPresenter(context, this);
            presenter.start();
        }
    }

    protected void requestLiveList() {
        RequestLiveListParams params = new RequestLiveListParams();
        params.setPageNum(pageNum);
        params.setPageSize(pageSize);
        // The literal text null is treated the same as an empty keyword, and in both cases no
        // keyword is sent.
        if (!TextUtils.isEmpty(keyword) && !keyword.equals("null")) {
            params.setKeyword(keyword);
        }
        presenter.requestLiveNewsList(params);
    }


    @Override
    public void setPresenter(LiveFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    protected void requestNewsList() {
        requestLiveList();
    }

    @Override
    protected void showNoContent() {
        // Without a keyword the base empty view is used; with one, the scroll view is shown and
        // the empty view gets error type 7.
        if (TextUtils.isEmpty(keyword) || keyword.equals("null")) {
            super.showNoContent();
        } else {
            ((FragmentBaseNewsListBinding) viewBinding).nestedScrollView.setVisibility(View.VISIBLE);
            ((FragmentBaseNewsListBinding) viewBinding).emptyView.setErrorType(7);
        }
    }
}
