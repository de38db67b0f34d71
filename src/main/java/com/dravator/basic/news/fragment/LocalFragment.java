/*
 * Shows the news list for a local channel by loading its area sub-channels, picking one and
 * requesting that area's news. The area is the saved choice when it is still in the list, else the
 * first one. One of two headers is added, chosen by whether the routed channel's alias is
 * "local_eerduosi". On lazy resume the fragment refreshes and, 200 ms later, asks for coarse
 * location; a location fix is matched against alias suffixes and may switch the area, directly or
 * after a confirm dialog. A manual pick from the area header is saved and stops any later
 * automatic switch. currentChannel, channelList and the inherited paging fields are shared by all
 * of these paths.
 */
package com.dravator.basic.news.fragment;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dravator.basic.common.utils.Logger;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.dao.manager.LocalDataManager;
import com.dravator.basic.dao.model.events.ChangeChannel;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.news.R;
import com.dravator.basic.news.loaction.AddressInfo;
import com.dravator.basic.news.loaction.LocationManager2;
import com.dravator.basic.news.widget.header.EerduosiHeader;
import com.dravator.basic.news.widget.header.AreaSelectDialog;
import com.dravator.basic.news.widget.header.AreaSelectHelper;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.BaseItemDivider;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;
import com.dravator.xinhuasdk.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

@Route(path = "/news/fragment/LocalFragment")
public class LocalFragment extends NewsFragment {
    /**
     * Null until the first channel list arrives; that null is what makes handleChannelListByCode
     * pick an area instead of restoring one.
     */
    private ChannelBean currentChannel;//当前频道
    /**
     * Inflated once and kept, so addSelectLocationHeader can check whether it is already in the
     * adapter's header layout.
     */
    private View localHeaderView;
    protected View emptyView;
    /**
     * Set only by a header pick and never cleared here, so after one manual pick
     * matchLocationChannel always returns early.
     */
    private boolean manuallySelected;
    /**
     * Address code from the last location fix, compared with the last "_" segment of each channel
     * alias.
     */
    private String locationCode;
    /**
     * Stays null for non-eerduosi channels, which is why every use checks it first.
     */
    private EerduosiHeader eerduosiHeader;

    @Override
    public void requestChannelList() {
        ChannelListParams params = new ChannelListParams();
        params.setCode(channel.getAlias());
        params.setJsonPath(channel.getChannelInfoJsonPath());
        params.setUseCache(true);
        params.setLongCode(channel.getLongCode());
        presenter.requestChannelListByCode(params);
    }


    /**
     * Resets paging to page 1 with no-more-data cleared before asking for the new area's news. The
     * first request flag is false only for the eerduosi channel.
     */
    private void switchChannel(ChannelBean channelBean) {
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
        currentChannel = channelBean;
        if (adapter instanceof NewsItemAdapter) {
            ((NewsItemAdapter) adapter).setChannel(currentChannel);
        }
        presenter.requestNewsData(!isEerduosiChannel(), true, false, true, currentChannel, pageNum);
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new ItemDivider.Builder(context)
                .showLastDivider()
                .drawableProvider(new BaseItemDivider.DividerDrawableProvider() {
                    @Override
                    public Drawable dividerDrawable(int position, RecyclerView rv) {
                        // Position 0 gets the transparent divider and every other position the
                        // normal one; showLastDivider also draws one after the last item.
                        if (position == 0) {
                            return ContextCompat.getDrawable(context, R.drawable.divider_news_list_tran);
                        } else {
                            return ContextCompat.getDrawable(context, R.drawable.divider_news_list);
                        }
                    }
                })
                .build();
    }

    protected boolean isEerduosiChannel() {
        // A null channel counts as not eerduosi; otherwise the alias must match exactly.
        if (channel == null) return false;
        return StringUtils.equals("local_eerduosi", channel.getAlias());
    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {
        // Replaces channelList on every result, and the header gets the new list even when it is
        // null or empty.
        channelList = result.getList();
        if (eerduosiHeader != null) {
            eerduosiHeader.setAreaData(channelList);
        }
        // With a null or empty list nothing is switched or requested, so the old news stays on
        // screen.
        if (channelList != null && channelList.size() > 0) {
            // First load picks the saved or first area; later refreshes keep the current area if
            // its alias is still in the new list.
            if (currentChannel == null) {
                ChannelBean channelBean = findLocatedChannel();
                switchChannel(channelBean);
                if (eerduosiHeader != null) {
                    eerduosiHeader.setCurrentAreaData(currentChannel);
                }
            } else {
                restoreSelectedChannel();
                switchChannel(currentChannel);
            }
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult contentResult) {
        // Load-more is re-enabled on every result and turned off again only when adapter.getData() is
        // empty.
        refreshLayout.setEnableLoadMore(true);
        renderNewsResult(contentResult);
        // An empty list turns off load-more again and shows the empty view, which also clears the
        // adapter list.
        if (adapter.getData().size() == 0) {
            refreshLayout.setEnableLoadMore(false);
            showEmptyRecyclerNoData(null);
        }
    }

    @Override
    public ChannelBean getCurrentChannel() {
        return currentChannel;
    }

    private void addSelectLocationHeader() {
        if (localHeaderView == null) {
            localHeaderView = getLayoutInflater().inflate(R.layout.layout_header_local, null);
            localHeaderView.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks are ignored until a list has loaded and an area is chosen.
                    if (channelList == null || channelList.size() == 0 || currentChannel == null) {
                        return;
                    }
                    ARouter.getInstance().build("/main/selectLocationActivity")
                            .withParcelable("current_channel", currentChannel)
                            .withParcelable("channel", channel)
                            .navigation();
                }
            });
        }
        // Adds the header at index 0 only when it is not already a child, so calling this again
        // does not duplicate it.
        if (adapter.getHeaderLayout() == null || adapter.getHeaderLayout().indexOfChild(localHeaderView) < 0) {
            adapter.addHeaderView(localHeaderView, 0);
        }
    }


    /**
     * 是否手动选择了频道，如已经手动选择，不再自动切换频道
     *
     * @param bean
     */
    private void onChannelManuallySelect(ChannelBean bean) {
        manuallySelected = true;
        // The saved channel is what findLocatedChannel prefers on later first loads.
        new LocalDataManager(requireContext()).saveChannelBean(bean);
        switchChannel(bean);
    }

    private void addEerduosiHeader() {
        if (eerduosiHeader == null) {
            eerduosiHeader = new EerduosiHeader(requireActivity(), null);
            eerduosiHeader.setListener(new AreaSelectDialog.OnAreaSelectListener() {
                @Override
                public void onChannelSelected(ChannelBean bean) {
                    onChannelManuallySelect(bean);
                }

                @Override
                public void onDismiss() {
                    // Hands this same listener to AreaSelectHelper.attachListener whenever the
                    // dialog closes.
                    AreaSelectHelper.attachListener(this);
                }
            });
        }
        if (adapter.getHeaderLayout() == null || adapter.getHeaderLayout().indexOfChild(eerduosiHeader) < 0) {
            adapter.addHeaderView(eerduosiHeader, 0);
            // Recommend visibility is set only when the header is newly inserted.
            if (adapter instanceof NewsItemAdapter) {
                ((NewsItemAdapter) adapter).setRecommendVisible(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeChannel(ChangeChannel event) {
        if (event != null) {
            ChannelBean bean = event.getChannelBean();
            if (bean == null) return;
            switchChannel(bean);
        }
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Keeps the header visible while the empty view shows.
        adapter.setHeaderWithEmptyEnable(true);
        if (isEerduosiChannel()) {
            addEerduosiHeader();
        } else {
            addSelectLocationHeader();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (adapter instanceof NewsItemAdapter) {
            ((NewsItemAdapter) adapter).setListType(108);
        }
    }

    /**
     * Takes the text after the last "_": "a_b_c" gives "c" and an alias with no "_" gives itself.
     * Null or empty gives "". The alias "_" splits to an empty array, so the index fails, gets
     * logged and "" is returned. A null bean also fails and returns "".
     */
    private String getAddressCode(ChannelBean channelBean) {
        try {
            String alias = channelBean.getAlias();
            if (StringUtils.isEmpty(alias)) return "";
            String[] strings = alias.split("_");
            return strings[strings.length - 1];
        } catch (Exception e) {
            Logger.error("getAddressCodeByChannel", Log.getStackTraceString(e));
        }
        return "";
    }

    private ChannelBean findLocatedChannel() {
        // Compares the saved channel by alias and returns the list's own instance. With no match
        // it falls back to the first entry; it returns null only when the list is empty.
        ChannelBean match = new LocalDataManager(requireContext()).getChannelBean();
        if (match != null) { //当前保存的频道，如果在列表里找到则使用它
            if (channelList != null && channelList.size() > 0) {
                for (ChannelBean bean : channelList) {
                    if (StringUtils.equals(bean.getAlias(), match.getAlias())) {
                        return bean;
                    }
                }
            }
        }
        //如果没找到，使用第一个频道
        if (channelList != null && channelList.size() > 0) {
            return channelList.get(0);
        }
        return null;
    }

    @Override
    protected void onLazyLoadResume() {
        // onRefresh reloads the channel list, and the news request follows from
        // handleChannelListByCode.
        showLoading();
        onRefresh(refreshLayout);
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        try {
            // The try covers only posting the delayed task, not the permission request inside it;
            // a denial does nothing.
            recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    new RxPermissions(activity)
                            .requestEach(Manifest.permission.ACCESS_COARSE_LOCATION)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(permission -> {
                                if (permission.granted) {
                                    startLocating();
                                }
                            });
                }
            }, 200);
        } catch (Exception e) {
            Logger.error("reqLocationPermission", Log.getStackTraceString(e));
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Same paging reset as switchChannel, but it reloads the channel list instead of
        // requesting news directly.
        noMoreData(false);
        isRefresh = true;
        pageNum = 1;
        requestChannelList();
    }

    @Override
    protected void showEmptyRecyclerNoData(String msgText) {
        // Clears the list before setting the reused empty view; tapping that view retries through
        // onRefresh.
        adapter.setList(new ArrayList<>());
        if (emptyView == null) {
            emptyView = getLayoutInflater().inflate(R.layout.layout_empty_eerduosi_no_data, null, false);
            emptyView.setOnClickListener(this::onEmptyViewClick);
        }
        adapter.setEmptyView(emptyView);
    }

    private void onEmptyViewClick(View view) {
        onRefresh(refreshLayout);
    }

    private void startLocating() {
        LocationManager2.getInstance(context)
                .requestLocation(address -> {
                    onAddressLocated(address);
                });
    }

    private void onAddressLocated(AddressInfo addressInfo) {
        // A null address is ignored, so locationCode keeps its last value.
        if (addressInfo != null) {
            Logger.error("LocalFragment", "addressInfo:" + addressInfo);
            locationCode = addressInfo.getAddressCode();
            matchLocationChannel();
        }
    }

    private void matchLocationChannel() {
        if (manuallySelected) {
            //定位完成后，如果用户已经手动选择了频道，不再自动切换到当前位置
            return;
        }
        // An empty code or an empty list ends the check with no switch.
        if (!StringUtils.isEmpty(locationCode)) {
            if (channelList != null && channelList.size() > 0) {
                for (ChannelBean channelBean : channelList) {
                    String code = getAddressCode(channelBean);
                    if (StringUtils.equals(locationCode, code)) {
                        // With no saved channel, the located area is applied without asking;
                        // applyLocatedChannel does not save it or set manuallySelected.
                        if (new LocalDataManager(requireContext()).getChannelBean() == null) {
                            applyLocatedChannel(channelBean);
                            return;
                        }
                        // Already showing the located area, so nothing is done.
                        if (currentChannel != null && StringUtils.equals(currentChannel.getAlias(), channelBean.getAlias())) {
                            return;
                        }
                        new CommonDialog.Builder(activity)
                                .setMessage("是否切换到当前定位区域?").setPadding(40, 40, 40, 40).setConfirmText("确认").setCancelText("取消")
                                .setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                                    @Override
                                    public void onConfirm() {
                                        // Only confirm switches; cancel leaves the current area.
                                        applyLocatedChannel(channelBean);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onTextConfirm(String dialogName) {

                                    }
                                }).create()
                                .show();
                        // Only the first alias whose suffix matches is considered.
                        break;
                    }
                }
            }
        }
    }

    private void applyLocatedChannel(ChannelBean channelBean) {
        switchChannel(channelBean);
        if (eerduosiHeader != null) {
            eerduosiHeader.setCurrentAreaData(channelBean);
        }
    }

    /**
     * Rebinds currentChannel to the instance in the fresh list with the same alias, else the first
     * entry, and marks it selected. If the current alias is gone, the first area replaces it.
     * Other entries' selected flags are left as they are.
     */
    private void restoreSelectedChannel() {
        if (currentChannel != null) {
            if (channelList != null && channelList.size() != 0) {
                //如果已经有当前频道，再次设为已选
                ChannelBean match = null;
                for (ChannelBean channelBean : channelList) {
                    if (StringUtils.equals(channelBean.getAlias(), currentChannel.getAlias())) {
                        match = channelBean;
                        break;
                    }
                }
                if (match == null) {
                    match = channelList.get(0);
                }
                currentChannel = match;
                currentChannel.setSelected(true);
                if (eerduosiHeader != null) {
                    eerduosiHeader.setCurrentAreaData(currentChannel);
                }
            }
        }
    }
}
