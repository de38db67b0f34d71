/*
 * Shows a paged news list for one leader detail, which newInstance stores in the arguments under
 * "LEADER_DETAIL" and initBundle reads back. requestNewsList picks one of two sources for each
 * page. When the detail's source is 2, it builds a channel from the detail and asks a
 * NewsFragmentPresenter, whose results reach the fragment through the inner NewsListViewCallback.
 * Otherwise it sends page parameters with the detail's label code to a LeaderNewsContentPresenter.
 * Both paths end in handleLeaderNewsContent, so paging and list updates are handled the same way
 * whichever source served the page.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.dao.model.params.main.LeaderNewsContentParams;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.presenter.main.LeaderNewsContentPresenter;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.LeaderNewsContentWrapper;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

@Route(path = "/main/LeaderNewsContentFragment")
public class LeaderNewsContentFragment extends BaseNewsListFragment implements LeaderNewsContentWrapper.View {

    private LeaderNewsContentPresenter presenter;
    private LeaderDetailBean leaderDetail;
    private NewsFragmentPresenter newsPresenter;
    private ChannelBean channel;

    @Override
    public void setPresenter(LeaderNewsContentWrapper.Presenter presenter) {
        this.presenter = (LeaderNewsContentPresenter) presenter;
    }
    @Override
    public void handleLeaderNewsContent(NewsContentResult contentResult) {
        // A null result is dropped before anything changes, so the base list keeps its current
        // items and its no-more-data state.
        if (contentResult == null) {
            return;
        }
        noMoreData(contentResult.noMoreData());
        handleNewsList(contentResult.getList());
    }
    @Override
    protected void initBundle(Bundle bundle) {
        // With no arguments, leaderDetail stays null, and requestNewsList then takes the
        // label-code path with an empty code. For example, a fragment created without newInstance
        // requests pages with labelCode "".
        if (bundle != null) {
            leaderDetail = bundle.getParcelable("LEADER_DETAIL");
        }
        super.initBundle(bundle);
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
    }

    @Override
    public void handleError(boolean isLoadMore, String msg, int code, String tip) {

    }


    /**
     * The presenter is created on first use and then reused for every later page. Its view is a
     * NewsListViewCallback, which forwards list results back to this fragment, and the fragment
     * itself is passed as the third argument.
     */
    private NewsFragmentPresenter getNewsPresenter() {
        if (newsPresenter == null) {
            NewsListViewCallback newsViewCallback = new NewsListViewCallback();
            newsPresenter = new NewsFragmentPresenter(context, newsViewCallback, this);
        }
        return newsPresenter;
    }

    public static LeaderNewsContentFragment newInstance(LeaderDetailBean detailBean) {
        LeaderNewsContentFragment fragment = new LeaderNewsContentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("LEADER_DETAIL", detailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void requestNewsList() {
        super.requestNewsList();
        // The channel path is used only when a detail exists and its source equals exactly 2. A
        // missing detail or any other source falls through to the label-code request below.
        if (leaderDetail != null && leaderDetail.getSource() == 2){
            // The channel is built once and kept, so later pages reuse the same object. Its id
            // comes from the detail's channel id, and both the alias and the JSON path come from
            // the detail's channel code.
            if(channel == null){
                channel = new ChannelBean();
                channel.setId(leaderDetail.getChannelId());
                channel.setAlias(leaderDetail.getChannelCode());
                channel.setJsonPath(String.format("https://media.news-portal.example/json/channel/%s/list.json",leaderDetail.getChannelCode()));
            }
            // pageNum comes from the base list. The return stops the label-code request from also
            // running for this page.
            getNewsPresenter().requestNewsData(false, false, false, true, channel, pageNum);
            return;
        }
        // The presenter is created on demand in case setPresenter was never called, so the first
        // page request always has one.
        if (presenter == null) {
            presenter = new LeaderNewsContentPresenter(getContext(), this);
        }
        LeaderNewsContentParams params = new LeaderNewsContentParams();
        params.setPageNum(pageNum);
        // The page size is fixed at 15 and only pageNum changes between requests.
        params.setPageSize(15);
        params.setLabelCode(leaderDetail != null ? leaderDetail.getCode() : "");
        presenter.requestLeaderNewsContent(params);
    }

    /**
     * Adapts the NewsFragmentWrapper.View contract to this fragment. Only handleNewsListResult
     * forwards anything: it passes the result to handleLeaderNewsContent, so channel results share
     * the null check and paging logic of the label-code path.
     */
    private class NewsListViewCallback implements NewsFragmentWrapper.View {

        @Override
        public void setPresenter(NewsFragmentWrapper.Presenter presenter) {

        }

        @Override
        public void handleError(boolean isLoadMore, String msg, int code, String tip) {

        }

        @Override
        public void handleNewsListResult(NewsContentResult result) {
            LeaderNewsContentFragment.this.handleLeaderNewsContent(result);
        }

        // The other callbacks of the contract are not used by this list.
        @Override
        public void handleBannerResult(NewsContentResult result) {
        }

        @Override
        public void handleStyleCardContents(NewsContentResult result) {
        }

        @Override
        public void handleChannelListByCode(ChannelListResult result) {
        }

        @Override
        public void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams params) {
        }

        @Override
        public void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams params) {
        }

        @Override
        public void handleChannelInfo(ChannelInfoResponse response) {
        }

        @Override
        public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {
        }

        @Override
        public void handleMergeEPGNewsListResult(NewsContentResult result) {
        }

        @Override
        public void handleLeaderCardData(LeaderHomeCardBean result) {
        }

        @Override
        public void updateStyleCardData(String styleCardId) {
        }
    }
}
