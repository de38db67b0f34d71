/*
 * Decides which child fragment fills fl_leader_fragment_container in the leader section. On each
 * lazy-load resume it asks LeaderHomePresenter for the first-level leader channels. A non-empty
 * list installs a LeaderParentFragment marked as first level, while an empty list or an error
 * installs LeaderListFragment.getInstance(0). The background is chosen from the app theme's leader
 * style when the widgets are set up. Separately, a RefreshLeaderEvent received on the main thread
 * runs loadTopNews, which fetches the channel's list and shows the items flagged as top in
 * rvTopNews.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FragmentUtils;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.core.adapter.MiddleNavAdapter;
import com.dravator.basic.core.base.BaseTitleFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.RefreshLeaderEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderChannelListResult;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.LeaderHomePresenter;
import com.dravator.basic.dao.utils.ResultMapper;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.wrapper.main.LeaderHomeWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.FragmentLeaderHomeBinding;

import api.NewsApi;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/LeaderParentFragment")
public class LeaderParentHomeFragment extends BaseTitleFragment<FragmentLeaderHomeBinding> implements LeaderHomeWrapper.View {

    private LeaderHomePresenter presenter;
    private ChannelBean channel;
    @Override
    public void setPresenter(LeaderHomeWrapper.Presenter presenter) {
        this.presenter = (LeaderHomePresenter) presenter;
    }
    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        channel = bundle.getParcelable("channel");
    }
    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        presenter = new LeaderHomePresenter(context, this);
    }

    @Override
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        titleBar.setVisibility(View.GONE);
        viewDivider.setVisibility(View.GONE);

        // Leader style 0 sets one background color plus a top image. Style 1 sets the same color
        // without the image. Style 3 sets a second color and also gives rvTopNews its own
        // background. Any other value, for example 2, gets only the second color.
        if (AppThemeInstance.getInstance().getLeaderStyle() == 0) {
            viewBinding.container.setBackgroundResource(R.color.color_bg_ff_141415);
            viewBinding.ivBgTop.setImageResource(R.drawable.ic_government_platform_bg);
        } else if (AppThemeInstance.getInstance().getLeaderStyle() == 1){
            viewBinding.container.setBackgroundResource(R.color.color_bg_ff_141415);
        } else if (AppThemeInstance.getInstance().getLeaderStyle() == 3){
            viewBinding.container.setBackgroundResource(R.color.color_bg_f6_262628);
            viewBinding.rvTopNews.setBackgroundResource(R.color.login_register_bg);
        } else {
            viewBinding.container.setBackgroundResource(R.color.color_bg_f6_262628);
        }
    }
    /**
     * 加载顶部推荐
     */
    private void loadTopNews() {
        // The request path is built from the channel alias, so without the channel read in
        // initBundle nothing is fetched.
        if(channel == null) return;
        // The response is mapped to a NewsContentResult by ResultMapper off the main thread and
        // delivered on the main thread. It is composed with RxLifecycleUtils.bindViewLifecycle so
        // it follows this fragment's view lifecycle.
        RetrofitClient.getInstance().createService(NewsApi.class).getBaseUrlPageB(String.format("https://media.news-portal.example/json/channel/%s/list.json",channel.getAlias()))
                .subscribeOn(Schedulers.io()).map(ResultMapper::parseResult).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindViewLifecycle(this)).subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(NewsContentResult result) {
                        // Only items whose isTop is greater than 0 are kept. For example, items
                        // with isTop 0, 1 and 2 yield the last two, and a null list yields an
                        // empty selection.
                        List<NewsItemBean> newsList = result.getList();
                        List<NewsItemBean> newsItemBeans = new ArrayList<>();
                        if (newsList != null){
                            for (NewsItemBean item : newsList){
                                if (item.getIsTop() > 0){
                                    newsItemBeans.add(item);
                                }
                            }
                        }
                        // With no top items, rvTopNews keeps whatever adapter it already had.
                        // Otherwise a new MiddleNavAdapter replaces the previous one on every
                        // refresh.
                        if (!newsItemBeans.isEmpty()){
                            MiddleNavAdapter middleNavAdapter = new MiddleNavAdapter(context);
                            middleNavAdapter.setChannelBean(channel);
                            viewBinding.rvTopNews.setAdapter(middleNavAdapter);
                            // All top items are wrapped in a single SyChannelBean that carries the
                            // channel's id, its alias as the code, and its name. That one-entry
                            // list then becomes a single ChannelHeaderData item.
                            List<TopNewsInfo.SyChannelBean> syChannelBeans = new ArrayList<>();
                            TopNewsInfo.SyChannelBean syChannelBean = new TopNewsInfo.SyChannelBean();
                            syChannelBean.setChannelId(channel.getId());
                            syChannelBean.setChannelCode(channel.getAlias());
                            syChannelBean.setChannelName(channel.getName());
                            syChannelBean.setNewsItemBeans(newsItemBeans);
                            syChannelBeans.add(syChannelBean);
                            middleNavAdapter.addItem(new ChannelHeaderData(20000, syChannelBeans));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    public void getData() {
        presenter.requestFirstLeaderChannel();
    }
    @Override
    public boolean onBackPressed() {
        return false;
    }
    @Override
    public void handleError(boolean isLoadMore, String msg, int code, String tip) {
        // Presenter callbacks can arrive after the fragment is detached, and
        // getParentFragmentManager needs an attached fragment. The guard therefore skips the swap
        // in that case.
        if (isAdded()) {
            LeaderListFragment fragment = LeaderListFragment.getInstance(0);
            FragmentUtils.replace(getParentFragmentManager(), fragment, R.id.fl_leader_fragment_container);
        }
    }
    @Override
    public void handleFirstLeaderChannel(LeaderChannelListResult result) {
        if (isAdded()) {
            List<LeaderChannelBean> list = result.getList();
            // The whole channel list goes to the LeaderParentFragment. FragmentUtils.replace swaps
            // it into the container in place of any earlier child.
            if (list != null && list.size() != 0) {
                LeaderParentFragment fragment = LeaderParentFragment.getInstance(list);
                fragment.setFirstLevel(true);
                FragmentUtils.replace(getParentFragmentManager(), fragment, R.id.fl_leader_fragment_container);
            } else {
                LeaderListFragment fragment = LeaderListFragment.getInstance(0);
                FragmentUtils.replace(getParentFragmentManager(), fragment, R.id.fl_leader_fragment_container);
            }
        }
    }

    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        // Each lazy-load resume sends the request again, so the container fragment is replaced
        // again once the answer arrives.
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(RefreshLeaderEvent event) {
        // The refresh event reloads only the top-news row; the channel list is not requested
        // again.
        loadTopNews();
    }
}
