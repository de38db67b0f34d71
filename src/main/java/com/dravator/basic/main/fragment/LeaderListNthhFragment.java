/*
 * A leader list that always uses the Nthh adapter and card-style spacing, and can add a header of
 * pinned news from the channel in the "channel" argument. On refresh, getData loads that news and
 * asks the presenter for the first leader channel. handleChannelType then stores the returned type
 * and requests the list. Load-more skips the channel lookup and requests the next page with the
 * stored type. The header is created on the first result with pinned items, refilled on later
 * ones, and removed when none are pinned.
 */
package com.dravator.basic.main.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import api.NewsApi;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.widget.divider.BaseItemDivider;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.MiddleNavAdapter;
import com.dravator.basic.core.base.BaseNewsListFragment;
import com.dravator.basic.core.utils.NewsPropertiesUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.presenter.main.LeaderListPresenter;
import com.dravator.basic.dao.utils.ResultMapper;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LeaderStyleNthhAdapter;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@Route(path = "/main/LeaderListNthhFragment")
public class LeaderListNthhFragment extends LeaderListFragment {

    /**
     * Created together with headerView and set only while a header has been built.
     */
    private MiddleNavAdapter topNewsAdapter;

    /**
     * Non-null exactly while the top-news header is attached to leaderAdapter. It is reset when
     * the header is removed.
     */
    private View headerView;

    private RecyclerView topNewsView;

    /**
     * Read from the arguments in initParams. While it is null, loadTopNews returns at once.
     */
    private ChannelBean channel;

    private void loadTopNews() {
        if (channel == null) {
            return;
        }
        // Fetches the channel's list JSON from a URL built from the channel alias and parses it on
        // the io scheduler. The result is delivered on the main thread, bound to the view
        // lifecycle through RxLifecycleUtils.
        RetrofitClient.getInstance().createService(NewsApi.class)
                .getBaseUrlPageB(String.format("https://news.example/json/channel/%s/list.json", channel.getAlias()))
                .subscribeOn(Schedulers.io())
                .map(ResultMapper::parseNewsContentResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindViewLifecycle(this))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewsContentResult result) {
                        List<NewsItemBean> list = result.getList();
                        List<NewsItemBean> topList = new ArrayList<>();
                        if (list != null) {
                            for (NewsItemBean bean : list) {
                                // Keeps only the items whose top flag is positive, in their
                                // original order. A null list yields no pinned items.
                                if (bean.getIsTop() > 0) {
                                    topList.add(bean);
                                }
                            }
                        }
                        if (!topList.isEmpty()) {
                            // The header is inflated and attached only once, and later refreshes
                            // just swap the data in the existing adapter.
                            if (headerView == null) {
                                headerView = LayoutInflater.from(context).inflate(R.layout.header_nthh_top_news, null);
                                topNewsView = headerView.findViewById(R.id.rv_top_news);
                                leaderAdapter.addHeaderView(headerView);
                                topNewsAdapter = new MiddleNavAdapter(context);
                                topNewsAdapter.setChannelBean(channel);
                                topNewsView.setAdapter(topNewsAdapter);
                            }
                            // All pinned items go into a single ChannelHeaderData, so the header
                            // adapter always holds exactly one entry.
                            ChannelHeaderData data = new ChannelHeaderData(20012, topList);
                            topNewsAdapter.setList(java.util.Collections.singletonList(data));
                            // Extra properties are fetched only when the news-list base class
                            // enables it. They are applied to the header adapter when the callback
                            // runs.
                            if (BaseNewsListFragment.isRequestNewsProperties()) {
                                NewsPropertiesUtils.loadNewsProperties(topList, new Function1<NewsPropertiesResult, Unit>() {
                                    @Override
                                    public Unit invoke(NewsPropertiesResult newsPropertiesResult) {
                                        topNewsAdapter.setNewsProperties(newsPropertiesResult);
                                        return null;
                                    }
                                });
                            }
                        } else {
                            // With no pinned items, every header is removed and headerView is
                            // reset, so the next result with pinned items inflates a new header.
                            leaderAdapter.removeAllHeaderView();
                            headerView = null;
                        }
                    }

                    // Errors are ignored, and any existing header stays as it was.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        return leaderAdapter = new LeaderStyleNthhAdapter(getContext());
    }

    @Override
    public void getData() {
        if (leaderPresenter == null) {
            leaderPresenter = new LeaderListPresenter(getContext(), this);
            leaderPresenter.start();
        }

        // A refresh first resolves the type through requestFirstLeaderChannel. The leader list
        // itself is requested only in handleChannelType, once that answer arrives.
        if (isRefresh) {
            loadTopNews();
            leaderPresenter.requestFirstLeaderChannel();
        } else {
            leaderPresenter.requestLeaderList(pageNum, type);
        }
    }

    @Override
    public void handleChannelType(int type) {
        this.type = type;
        // This replaces any type the parent read from the "TYPE" argument, so later load-more
        // pages use the resolved channel type.
        leaderPresenter.requestLeaderList(pageNum, type);
    }

    @Override
    protected void onPresenterStarted() {
        super.onPresenterStarted();
        // This reads the channel before any refresh can call loadTopNews, which returns early
        // while channel is null.
        initParams();
        // This runs after super.onPresenterStarted so it overrides the background set there.
        setBgColor();
    }

    protected void initParams() {
        // Requires the arguments to be set, and reads the channel under the same "channel" key
        // that route injection uses.
        channel = getArguments().getParcelable("channel");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_leader_list_4;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new BaseItemDivider() {
            final int dividerSize = context.getResources().getDimensionPixelSize(com.dravator.basic.core.R.dimen.list_item_card_divider);

            @Override
            public ItemSpacing getSpacing(int position, RecyclerView parent) {
                final RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter instanceof LeaderStyleNthhAdapter) {
                    // Positions are shifted by the header count, so headers get no spacing. The
                    // first leader gets dividerSize above and below, and each later leader gets it
                    // only below. With one header, adapter position 1 becomes 0 and receives
                    // spacing on both sides.
                    position -= ((LeaderStyleNthhAdapter) adapter).getHeaderLayoutCount();
                }
                final ItemSpacing spacing = new MutableSpacing();
                if (position < 0) {
                    spacing.top = 0;
                    spacing.bottom = 0;
                } else if (position == 0) {
                    spacing.top = spacing.bottom = dividerSize;
                } else {
                    spacing.top = 0;
                    spacing.bottom = dividerSize;
                }
                return spacing;
            }
        };
    }

    protected void setBgColor() {
        // List style 2 uses the card background colour, and every other style uses the default
        // page colour.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            rootView.setBackgroundResource(com.dravator.basic.core.R.color.color_card_bg);
        } else {
            rootView.setBackgroundResource(com.dravator.basic.core.R.color.login_register_bg);
        }
    }

    @Override
    public void setPresenter(LeaderWrapper.Presenter presenter) {
        // Once the presenter has registered itself here, the inherited lazy creation in getData is
        // skipped.
        leaderPresenter = (LeaderListPresenter) presenter;
    }
}
