/*
 * Shows the government service page. One request fetches the service groups: the first group fills
 * a paged banner three services at a time, and the other non-empty groups go to the list adapter
 * supplied by the recycler base class. initData starts the request and pull-to-refresh repeats it.
 * requestServiceList hands a successful list to showServiceGroups, which also rebuilds
 * serviceList, the flat list that the search button passes on. Unless the bundle marks the page as
 * detailed, the toolbar sits below the status bar and its background fades in as the scroll view
 * moves, while pause and resume callbacks switch stay tracking off and on.
 */
package com.dravator.basic.main.fragment;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.http.RetrofitClient;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.utils.RxLifecycleUtils;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.GovernmentServiceSortAdapter;
import com.dravator.basic.main.databinding.FragmentGovernmentServiceBinding;
import com.dravator.basic.main.utils.ColorHexUtils;
import com.dravator.basic.main.widget.GovernmentServiceBannerHolder;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;
import com.dravator.xinhuasdk.utils.DensityUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.api.UserApi;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import androidx.annotation.NonNull;

@Route(path = "/main/GovernmentServiceFragment")
public class GovernmentServiceFragment extends BaseRecyclerFragment<FragmentGovernmentServiceBinding> {
    /**
     * initBundle assigns this from the bundle's "tabName" entry whenever a bundle is present, and
     * initWidget shows it as the title.
     */
    @Autowired
    String tabName;
    /**
     * Read from the "isDetaild" key; when true, both the status-bar padding and the scroll-driven
     * toolbar fade are skipped.
     */
    private boolean isDetailed;
    /**
     * Theme value captured in initWidget and used only for the banner indicator colors.
     */
    private int themeMode;
    /**
     * Scroll distance in pixels, 100dp, at which the toolbar background becomes fully opaque; set
     * only when the page is not detailed.
     */
    private float scrollThreshold;
    /**
     * Flat list of every service shown on the page, rebuilt by showServiceGroups and handed to the
     * search screen; it stays empty until the first successful response.
     */
    private ArrayList<ServiceBean> serviceList = new ArrayList<>();

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            isDetailed = bundle.getBoolean("isDetaild", false);
            tabName = bundle.getString("tabName");
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Shows the loading state before the first request; onNext or onError replaces it.
        viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        requestServiceList();
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        themeMode = AppThemeInstance.getInstance().getThemeColorRes();
        if (!isDetailed) {
            // Pads the toolbar by the status bar height so its content clears the status bar.
            viewBinding.llToolBar.setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0);
        }
        // ServiceActivity passes "activity" and shows the title in its own bar, as ServiceListFragment reads it
        viewBinding.tvTitle.setText("activity".equals(tabName) ? "" : tabName);
        viewBinding.ivSearch.setOnClickListener(v -> {
            Bundle data = new Bundle();
            // The list is passed as it stands at tap time, so a tap before any response arrives
            // passes an empty list.
            data.putParcelableArrayList("KEY_DATA", serviceList);
            NewsRouter.navigate("/main/GovernmentServiceSearchActivity", data);
        });
        // Festive mode uses a drawable header; otherwise theme type 0 picks blue and any other
        // value picks red.
        if (AppThemeInstance.getInstance().isFestiveMode()){
            Drawable festiveModeDrawable = ContextCompat.getDrawable(context, R.drawable.service_jubilation_bg);
            viewBinding.ivHeadBg.setBackground(festiveModeDrawable);
        }else{
            int themeColor = AppThemeInstance.getInstance().getThemeType() == 0?ContextCompat.getColor(context,R.color.color_theme_blue):ContextCompat.getColor(context,R.color.color_theme_red);
            viewBinding.ivHeadBg.setBackgroundColor(themeColor);
        }
        if (!isDetailed) {
            // The listener is attached only here, so onToolbarScroll never runs while the
            // threshold is still zero.
            scrollThreshold = DensityUtils.dpToPx(context, 100);
            viewBinding.nestScrollView.setOnScrollChangeListener(this::onToolbarScroll);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Each pull refresh fetches the whole list again and rebuilds both the banner and the
        // groups.
        requestServiceList();
    }

    @Override
    protected void onPauseLoaded() {
        super.onPauseLoaded();
        // Leaving the page turns stay tracking off; both resume paths below turn it back on.
        disableRefresh();
    }

    @Override
    protected void onLazyLoadResume() {
        super.onLazyLoadResume();
        enableRefresh();
    }

    @Override
    protected void onResumeLoaded() {
        super.onResumeLoaded();
        enableRefresh();
    }

    private void disableRefresh() {
        AnalyticsManager.getInstance().trackServiceStay(false);
    }

    private void enableRefresh() {
        AnalyticsManager.getInstance().trackServiceStay(true);
    }

    private void onToolbarScroll(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Worked example: at 60% of the threshold, alpha is 0.6, which gives background alpha 153
        // and the dark style. At exactly 0.5 the check is false, so the title stays hidden. Values
        // above one are capped, so the alpha never passes 255.
        float alpha = scrollY / scrollThreshold;
        if (alpha > 1) alpha = 1;
        viewBinding.llToolBar.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
        if (alpha > 0.5) {
            viewBinding.tvTitle.setVisibility(View.VISIBLE);
            viewBinding.ivSearch.setColorFilter(ContextCompat.getColor(context, R.color.black));
            StatusBarUtils.setDarkStatusBar(getActivity());
        } else {
            viewBinding.tvTitle.setVisibility(View.INVISIBLE);
            viewBinding.ivSearch.setColorFilter(ContextCompat.getColor(context, R.color.white));
            StatusBarUtils.setLightStatusBar(getActivity());
        }
    }

    private void requestServiceList() {
        // Fetches on the io scheduler, delivers on the main thread and binds to the context's
        // lifecycle through RxLifecycleUtils, so the callbacks below touch views on the UI thread.
        RetrofitClient.getInstance().createService(UserApi.class)
                .getLevelAndServiceListSingle(new ServiceParams().getMapNotNull())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindContextLifecycle(context))
                .subscribe(new Observer<AppServiceResult>() {

                    @Override
                    public void onNext(AppServiceResult result) {
                        // The empty view is hidden first, and a null or unsuccessful result shows
                        // the clickable no-data state again. A successful result with a null list
                        // leaves the previous content in place.
                        viewBinding.emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
                        if (result != null && result.isSuccess()) {
                            List<ServiceGroupBean> list = result.getList();
                            if (list != null) {
                                showServiceGroups(list);
                            }
                        } else {
                            viewBinding.emptyView.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any request error shows the same clickable no-data state as an
                        // unsuccessful result.
                        viewBinding.emptyView.setErrorType(EmptyLayout.NODATA_ENABLE_CLICK);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void showServiceGroups(List<ServiceGroupBean> list) {
        // serviceList is cleared before the empty check. An empty list therefore leaves nothing
        // searchable, while the banner and adapter keep their previous content.
        serviceList.clear();
        if (list == null || list.isEmpty()) return;
        // The first group is the featured one: it drives the banner header, the icon and the
        // pages.
        ServiceGroupBean serviceGroup = list.get(0);
        List<ServiceBean> groupService = serviceGroup.getServiceList();
        if (groupService != null && !groupService.isEmpty()) {
            serviceList.addAll(groupService);
            viewBinding.rlBannerContainer.setVisibility(View.VISIBLE);
            // The banner header shows the first group's name and cover image, with a placeholder
            // while the image loads.
            viewBinding.tvServiceCategoryName.setText(serviceGroup.getGroupname());
            ImageLoaderManager.newBuilder(context)
                    .placeholder(R.drawable.ic_organ_service_type)
                    .load(serviceGroup.getCoverImg())
                    .into(viewBinding.ivServiceCategoryIcon);
            //分组
            List<ServiceGroupBean> bannerBeans = new ArrayList<>();
            // Chunks the first group's services into banner pages of three. For example, 7
            // services give divisionCount 2, remainder 1 and size 3, with pages [0,3), [3,6) and
            // [6,7). Six services give size 2, and the last page ends at the list size.
            final int groupCount = 3;
            int taskItemListSize = groupService.size();
            int divisionCount = taskItemListSize / groupCount;
            int remainder = taskItemListSize % groupCount;
            int size = remainder != 0 ? divisionCount + 1 : divisionCount;
            for (int i = 0; i < size; i++) {
                ServiceGroupBean task = new ServiceGroupBean();
                if (i != size - 1) {
                    // subList returns views backed by groupService, so the pages share the
                    // response's list.
                    task.setServiceList(groupService.subList(i * groupCount, i * groupCount + groupCount));
                } else {
                    task.setServiceList(groupService.subList(i * groupCount, groupService.size()));
                }
                bannerBeans.add(task);
            }
            GovernmentServiceBannerHolder holder = new GovernmentServiceBannerHolder(context);
            // A new holder is built on every bind, and its pages are the three-service groups
            // built above.
            viewBinding.cvBanner.setPages(holder, bannerBeans);
            viewBinding.cvBanner.setIndicatorImages(R.drawable.indicator_h_4_w_4, R.drawable.indicator_h_4_w_12);
            viewBinding.cvBanner.setIndicatorColors(ColorHexUtils.withAlpha(0.4f, themeMode), themeMode);
            viewBinding.cvBanner.setItemInterval(12);
            viewBinding.cvBanner.setPlayDuration(5_000);
            viewBinding.cvBanner.setOnItemClickListener(this::onServiceClick);
            // With more than one page, the banner loops and shows indicators, and the holder gets
            // 10dp of bottom padding. A single page neither loops nor shows indicators.
            if (size > 1) {
                viewBinding.cvBanner.setInfinite(true);
                viewBinding.cvBanner.setIndicatorsVisibility(View.VISIBLE);
                holder.setBottomPadding((int) DensityUtils.dpToPx(context, 10));
            } else {
                viewBinding.cvBanner.setInfinite(false);
                viewBinding.cvBanner.setIndicatorsVisibility(View.GONE);
            }
        } else {
            // If the first group has no services, the whole banner block is hidden.
            viewBinding.rlBannerContainer.setVisibility(View.GONE);
        }
        // Later groups go to the list adapter, skipping any group whose service list is null or
        // empty. Their services also join serviceList, so search covers both the banner and the
        // list.
        if (list.size() > 1) {
            List<ServiceGroupBean> serviceGroupList = list.subList(1, list.size());
            List<ServiceGroupBean> subGroups = new ArrayList<>();
            for (ServiceGroupBean group : serviceGroupList) {
                if (group.getServiceList() != null && !group.getServiceList().isEmpty()) {
                    serviceList.addAll(group.getServiceList());
                    subGroups.add(group);
                }
            }
            ((GovernmentServiceSortAdapter) adapter).setList(subGroups);
        } else {
            ((GovernmentServiceSortAdapter) adapter).setList(new ArrayList<>());
        }
    }

    private void onServiceClick(Object o, int index) {
        // Ignore rapid repeat taps so a service does not open twice. The banner's pages are groups
        // (GovernmentServiceBannerHolder opens the tapped service itself): a tap between them opens none.
        if (!(o instanceof ServiceBean) || ClickUtils.isFastClick()) {
            return;
        }
        NewsRouter.openService(getContext(), (ServiceBean) o);
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        // showServiceGroups casts the base class's adapter to GovernmentServiceSortAdapter, so
        // this must keep returning that type.
        return new GovernmentServiceSortAdapter();
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Transparent 12dp spacing, also before the first item and after the last.
        return new ItemDivider.Builder(context)
                .colorResId(R.color.trans)
                .size((int) DensityUtils.dpToPx(context, 12))
                .showLastDivider()
                .showFirstDivider()
                .build();
    }
}
