/*
 * Shows a substation hall made of a cover image, a tabbed pager of top-level channels, and a
 * search button that passes every known sub-channel to a search screen. Channels come from the
 * arguments under "KEY_DATA", or, when that is absent, from the channel json for channelCode. In
 * that second case each channel's sub-channels are then fetched and attached to it. setupChannels
 * uses pagerAdapter, which initWidget creates, so initWidget has to run before initData builds the
 * channels.
 */
package com.dravator.basic.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseTitleFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.utils.ChannelListHelper;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ChannelPagerAdapter;
import com.dravator.basic.main.databinding.FragmentSubstationBinding;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;

import app.api.AppApi;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：地方分站双链大厅首页 /main/SubstationFragment<p>
 */
@Route(path = "/main/SubstationFragment")
public class SubstationFragment extends BaseTitleFragment<FragmentSubstationBinding> {

    private String channelCode;//栏目父级的code，根据这个加载栏目列表
    private ChannelPagerAdapter pagerAdapter;
    private int primaryColor;
    private boolean showBackButton;
    private String coverImageUrl;
    /**
     * Comes from the arguments or the network. loadSubChannels attaches sub-channel lists to its
     * items later.
     */
    private List<ChannelBean> channels;
    /**
     * All sub-channels of every channel flattened into one list, passed to the search screen.
     */
    private ArrayList<ChannelBean> searchChannels = new ArrayList<>();

    private void onBackClick(View v) {
        getActivity().finish();
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            channelCode = bundle.getString("channelCode");
            showBackButton = bundle.getBoolean("needBackBtn", false);
            coverImageUrl = bundle.getString("photo_detail_imgsrc");
            channels = bundle.getParcelableArrayList("KEY_DATA");
            if (channels != null) {
                // Sub-channels already inside the passed channels are collected right away.
                collectSubChannels();
            }
        }
    }

    /**
     * Uses the intent's extras as the arguments, so their keys must match the ones initBundle
     * reads.
     */
    public static SubstationFragment newInstance(Intent intent) {
        Bundle argument = intent.getExtras();
        SubstationFragment fragment = new SubstationFragment();
        fragment.setArguments(argument);
        return fragment;
    }

    private void collectSubChannels() {
        // channels may not be loaded yet when search is tapped
        if (channels == null) {
            return;
        }
        // Channels without a sub-channel list add nothing. Sub-channels shared by several channels
        // are added once for each channel.
        for (ChannelBean channel : channels) {
            List<ChannelBean> subChannelList = channel.getSubChannelList();
            if (subChannelList != null) {
                searchChannels.addAll(subChannelList);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The empty layout starts hidden; only a network error switches it to the no-data state.
        viewBinding.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (channels != null) {
            setupChannels(channels);
        } else {
            RetrofitClient.getInstance().createService(AppApi.class).getChannelListByUrl(String.format("%sjson/channel/%s.channeljson", "https://media.example/", channelCode))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindContextLifecycle(context))
                    .subscribe(new Observer<ChannelListResult>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ChannelListResult result) {
                            viewBinding.emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                            if (result != null) {
                                channels = result.getList();
                                if (channels != null) {
                                    setupChannels(channels);
                                    // Starts one sub-channel request per channel. Each result is
                                    // attached to its channel by alias and only matters when
                                    // search is tapped.
                                    for (ChannelBean channel : channels) {
                                        loadSubChannels(channel.getAlias());
                                    }
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            viewBinding.emptyLayout.setErrorType(EmptyLayout.NODATA);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    public void loadSubChannels(String code) {
        ChannelListParams params = new ChannelListParams();
        params.setCode(code);
        ChannelListHelper.loadChannelListAsync(context, params, new ChannelListHelper.ChannelListCallback() {
            @Override
            public void onResult(ChannelListResult result) {
                // Example: for code "a", the first channel whose alias equals "a" gets the list,
                // and the loop stops there. If nothing matches, the result is dropped.
                if (result != null && channels != null) {
                    for (ChannelBean channelBean : channels) {
                        if (TextUtils.equals(channelBean.getAlias(), code)) {
                            channelBean.setSubChannelList(result.getList());
                            break;
                        }
                    }
                }
            }
        });
    }

    private void setupChannels(List<ChannelBean> data) {
        if (data != null) {
            // With more than three channels, tabs no longer share the width equally. Three or
            // fewer keep the default spacing.
            if (data.size() > 3) {
                viewBinding.slidingTab.setTabSpaceEqual(false);
            }
            // Appends the channels to the pager's own list; the tab strip is then told to redraw.
            pagerAdapter.addChannels(data);
            viewBinding.slidingTab.notifyDataSetChanged();
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        primaryColor = AppThemeInstance.getInstance().getThemeColorRes();
        // Each tap clears and rebuilds searchChannels from channels, so sub-channels that arrived
        // after initBundle are included.
        viewBinding.ivSearch.setOnClickListener(v -> {
            // Sub-channels loaded after initBundle are picked up here; the list is rebuilt on
            // every tap.
            searchChannels.clear();
            collectSubChannels();
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("KEY_DATA", searchChannels);
            NewsRouter.navigate("/main/GovernmentServiceSearchActivity", bundle);
        });
        ImageLoaderManager.newBuilder(context)
                .placeholder(R.drawable.vc_default_image_4_3)
                .load(coverImageUrl)
                .into(viewBinding.ivMainColumnBg);
        titleBar.setVisibility(View.GONE);
        pagerAdapter = new ChannelPagerAdapter(getChildFragmentManager());
        viewBinding.viewPager.setAdapter(pagerAdapter);
        viewBinding.slidingTab.setViewPager(viewBinding.viewPager);
        viewBinding.slidingTab.setIndicatorStartColor(primaryColor);
        // The indicator fades from the theme color to a fixed light color.
        viewBinding.slidingTab.setIndicatorEndColor(Color.parseColor("#FFF2F4F8"));
        // When shown, the back button closes the host activity, and its top margin is set to the
        // status bar height so it sits below the status bar.
        if (showBackButton) {
            viewBinding.ivBack.setVisibility(View.VISIBLE);
            viewBinding.ivBack.setOnClickListener(this::onBackClick);
            ((RelativeLayout.LayoutParams) viewBinding.ivBack.getLayoutParams()).topMargin = StatusBarUtils.getStatusBarHeight(context);
        } else {
            // INVISIBLE keeps the button's space in the layout, unlike GONE.
            viewBinding.ivBack.setVisibility(View.INVISIBLE);
        }
    }
}
