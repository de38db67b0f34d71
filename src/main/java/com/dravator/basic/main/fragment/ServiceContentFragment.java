/*
 * Shows service groups in a pull-to-refresh list. loadData reads a group bean, a supplied group
 * list and a root level from the arguments, then getData picks one of three sources. A group with
 * isHaveChild 0 is requested as a flat service list, any other group is requested as child groups
 * keyed by its id, and with no group bean the supplied list is shown directly. Presenter callbacks
 * fill ServiceListAdapter, set whether items are editable and show the empty state when nothing is
 * left. At root level 1, refresh and retry post a ServiceRefreshEvent instead of reloading here.
 */
package com.dravator.basic.main.fragment;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.base.BaseFragment2;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.ServiceRefreshEvent;
import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.presenter.main.ServiceListPresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ServiceListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 服务列表
 */
@Route(path = "/main/ServiceContentFragment")
public class ServiceContentFragment extends BaseLRecyclerViewFragment
        implements ServiceListWrapper.View {


    /**
     * A presenter passed in through setPresenter is kept; loadData creates one only when none is
     * set.
     */
    private ServiceListWrapper.Presenter presenter;

    /**
     * The params objects are created once and reused, and only their group id is updated before
     * each request.
     */
    private ServiceParams serviceParams;
    private ServiceNoChildParams noChildParams;
    /**
     * Replaced in loadData by the "serviceList" argument and shown as-is when no group bean was
     * passed.
     */
    private List<ServiceGroupBean> serviceGroups = new ArrayList<ServiceGroupBean>();
    /**
     * Holds one group that wraps a flat service list, and it is cleared before each refill.
     */
    private List<ServiceGroupBean> noChildGroups = new ArrayList<ServiceGroupBean>();

    private ServiceGroupBean groupBean;
    /**
     * Defaults to 1 when the argument is absent, but stays 0 when there are no arguments at all,
     * in which case refresh and retry reload locally.
     */
    private int rootLevel;

    @Override
    protected void loadData() {
        if (presenter == null) {
            presenter = new ServiceListPresenter(getContext(), this);
        }
        if (getArguments() != null) {
            groupBean = getArguments().getParcelable("serviceGroupBean");
            serviceGroups = getArguments().getParcelableArrayList("serviceList");
            rootLevel = getArguments().getInt("rootLevel", 1);
        }
        emptyLayout.setOnClickListener(this::onRetryClick);
        // The divider is set up before the first data load.
        setupItemDecoration();
        getData();
    }

    @Override
    protected void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        // The root list is not reloaded here; the refresh event is posted on the EventBus instead.
        if (1 == rootLevel) {// 列表需要重新请求
            EventBus.getDefault().post(new ServiceRefreshEvent());
        } else {
            // Paging and the no-more flag are reset before reloading the same source.
            pageIndex = 1;
            recyclerView.setNoMore(false);
            getData();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    private void setupItemDecoration() {
        // Replaces the decoration at index 0 with a 4dp divider. RecyclerView throws if no
        // decoration exists at that index.
        recyclerView.removeItemDecorationAt(0);
        DividerDecoration.Builder itemDecoration = new DividerDecoration.Builder(hostContext)
                .setHeight(R.dimen.dp_4)
                .setColorResource(R.color.color_bg_f2_141415);
        recyclerView.addItemDecoration(itemDecoration.build());
    }

    @Override
    protected BaseClickAdapter createAdapter() {
        // The adapter is created once and returned again on later calls.
        if (adapter == null) {
            adapter = new ServiceListAdapter(activity);
        }
        return adapter;
    }

    @Override
    public boolean onBackPressed() {
        // Never consumes the back press.
        return false;
    }

    /**
     * Flat no-child lists are shown read-only, while grouped results and supplied groups are
     * editable.
     */
    private void getData() {
        if (groupBean != null) {
            if (groupBean.getIsHaveChild() == 0) {
                if (noChildParams == null) {
                    noChildParams = new ServiceNoChildParams();
                }
                noChildParams.setGroupId(groupBean.getId());
                presenter.requestServiceNoChildResult(noChildParams);
                ((ServiceListAdapter) adapter).setEditable(false);
            } else {
                if (serviceParams == null) {
                    serviceParams = new ServiceParams();
                }
                serviceParams.setPid(groupBean.getId());
                presenter.requestServiceListResult(serviceParams);
                ((ServiceListAdapter) adapter).setEditable(true);
            }
        } else {
            ((ServiceListAdapter) adapter).setEditable(true);
            showGroups(serviceGroups);
        }
    }

    @Override
    public void itemClick(int position, Object data, View view) {
    }

    @Override
    public void setPresenter(ServiceListWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 请求服务数据错误返回
     */
    @Override
    public void handleError(boolean success, String tag, int code, String msg) {
        // On error the previous items stay in the list, the refresh indicator stops and only a
        // toast reports the message.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);
        ToastUtils.showToast(msg);
    }

    /**
     * 请求服务分组列表数据返回，去掉没有服务的分组
     */
    @Override
    public void handleServiceListResult(AppServiceResult serviceResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);
        List<ServiceGroupBean> groupBeans = new ArrayList<ServiceGroupBean>();
        if (serviceResult != null) {
            groupBeans = serviceResult.getList();
            if (groupBeans != null && groupBeans.size() > 0) {
                // Removal goes through the iterator, so groups are dropped during the loop without
                // a ConcurrentModificationException. Example: groups A with 3 services, B with 0
                // and C with a null list leave only A.
                for (Iterator<ServiceGroupBean> itGroup = groupBeans.iterator(); itGroup.hasNext(); ) {
                    ServiceGroupBean serverGroup = itGroup.next();
                    prepareServices(serverGroup.getServiceList());
                    List<ServiceBean> services = serverGroup.getServiceList();
                    if (services == null || services.size() == 0) {
                        itGroup.remove();
                    }
                }
            }
        }
        adapter.updateItems(true, groupBeans);
        // The whole set arrives in one response, so load-more is disabled.
        recyclerView.setNoMore(true);
        if (adapter.getItemCount() == 0) {
            // Error type 9 is shown only when the adapter has no items after the update.
            emptyLayout.setErrorType(9);
        }
    }

    /**
     * 请求服务列表数据返回
     */
    @Override
    public void handleServiceNoChildResult(ServiceNoChildResult noChildResult) {
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);
        // Expects getList() to be non-null. A non-empty list is wrapped in one new group that only
        // has its service list set, and that single group replaces the adapter contents.
        if (noChildResult.getList().size() > 0) {
            noChildGroups.clear();
            prepareServices(noChildResult.getList());
            ServiceGroupBean noGroup = new ServiceGroupBean();
            noGroup.setServiceList(noChildResult.getList());
            noChildGroups.add(noGroup);
            adapter.updateItems(true, noChildGroups);
            recyclerView.setNoMore(true);
        } else {
            // On an empty response the existing items are kept; the empty state appears only when
            // the adapter already has nothing.
            if (adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(9);
            } else if (pageIndex == 1) {
                recyclerView.setNoMore(true);
            }
        }
    }

    @Override
    public void handleServiceListResultJson(AppServiceResult serviceResult) {

    }


    /**
     * 显示传入的服务分组
     */
    private void showGroups(List<ServiceGroupBean> groupBeans) {
        // Unlike handleServiceListResult, groups without services are not removed here.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        recyclerView.refreshComplete(listPageSize);
        for (ServiceGroupBean groupBean : groupBeans) {
            prepareServices(groupBean.getServiceList());
        }
        adapter.updateItems(true, groupBeans);
        recyclerView.setNoMore(true);
        if (adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(9);
        }
    }

    private void prepareServices(List<ServiceBean> services) {
        if (services != null && !services.isEmpty()) {
            if (AppThemeInstance.getInstance().isAndroidStoreMarket(activity)) {
                for (ServiceBean service : services) {
                    if (service.getType() == 1) {
                        service.getUrl();
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    public static BaseFragment2 newInstance(final ServiceGroupBean bean, final ArrayList<ServiceGroupBean> list, final int level) {
        return (BaseFragment2) ARouter.getInstance().build("/main/ServiceContentFragment")
                .withParcelable("serviceGroupBean", bean)
                .withParcelableArrayList("serviceList", list)
                .withInt("rootLevel", level)
                .navigation();
    }

    /**
     * Same branching as onRefresh but without resetting pageIndex or the no-more flag.
     */
    private void onRetryClick(View v) {
        if (1 == rootLevel) {// 列表需要重新请求
            EventBus.getDefault().post(new ServiceRefreshEvent());
        } else {
            getData();
        }
    }
}
