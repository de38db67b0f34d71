/*
 * Displays the related topics of an article passed in the fragment arguments as a fixed list with
 * no pull-to-refresh and no paging. newInstance stores the ArticleDetailResult under
 * "article_detail_result", and initView reads it back. If there is no article or it has no related
 * topics, initView sets the empty layout to error type 9. Otherwise it sets up the adapter,
 * divider and layout manager and loads every topic in one update. Tapping a topic opens it through
 * NewsRouter.
 */
package com.dravator.basic.subscribe.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.NewsListAdapter;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.core.utils.ItemDecorationUtils;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.subscribe.R;

@Route(path = "/subscribe/fragment/SpecialListFragment")
public class SpecialListFragment extends BasePresenterFragment{

    @BindView(R.id.recyclerview_about_list)
    LRecyclerView mRecycler;
    @BindView(R.id.empty_view)
    EmptyLayout emptyLayout;
    private LRecyclerViewAdapter lRecyclerAdapter;
    private NewsListAdapter topicAdapter;
    private DividerDecoration dividerDecoration;
    private ArticleDetailResult articleDetail;


    @Override
    protected void initView() {
        // Needs the fragment arguments to be present, as newInstance provides; the parcelable
        // itself may still be null, which the check below handles.
        articleDetail = getArguments().getParcelable("article_detail_result");
        dividerDecoration = ItemDecorationUtils.createListDivider(activity);

        topicAdapter = new NewsListAdapter(activity);
        topicAdapter.displayMode = 3;
        lRecyclerAdapter = new LRecyclerViewAdapter(topicAdapter);
        // No footer is used, because all topics arrive in a single update and setNoMore(true)
        // below marks the list as complete.
        lRecyclerAdapter.removeFooterView();

        topicAdapter.setItemClickListener(this::onTopicItemClick);

        // The checks short-circuit in order, so getRelateTopic() is never called on a null
        // article; in the empty case the recycler never receives an adapter.
        if(articleDetail == null ||
                articleDetail.getRelateTopic() == null || articleDetail.getRelateTopic().isEmpty()){
            emptyLayout.setErrorType(9);
        }else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            mRecycler.setAdapter(lRecyclerAdapter);
            mRecycler.addItemDecoration(dividerDecoration);
            mRecycler.setNoMore(true);
            mRecycler.setPullRefreshEnabled(false);
            mRecycler.setLayoutManager(new LinearLayoutManager(activity));
            // true replaces any existing items with the full topic list.
            topicAdapter.updateItems(true, articleDetail.getRelateTopic());
        }
    }

    private void onTopicItemClick(int viewType, Object item, View view) {
        // The cast assumes every row in this adapter is a NewsItemBean.
        NewsItemBean newsItemBean = (NewsItemBean) item;
        NewsRouter.openNewsItem(getContext(), newsItemBean);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_list;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public static SpecialListFragment newInstance(ArticleDetailResult articleDetailResult) {
        // The argument key must match the one read in initView.
        return (SpecialListFragment) ARouter.getInstance().build("/subscribe/fragment/SpecialListFragment").withParcelable("article_detail_result", articleDetailResult).navigation();
    }
}
