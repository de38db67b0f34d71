/*
 * Lists the service groups passed in the arguments, with a header grid of "common" services stored
 * through ServiceDataDao. On the first run, indicated by the SpUtils flag "common_service_key",
 * loadData seeds the common services with the first service of up to four groups and sets the
 * flag. createHeaderView then reloads the stored services, drops any no longer found in a group,
 * and rewrites the table. initData calls loadData before building the header, so a freshly seeded
 * list is in place when the header reads it. Returning from the manage screen with isChange
 * reloads the header from storage.
 */
package com.dravator.basic.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.SpUtils;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.dao.ServiceDataDao;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ServiceEditAdapter;
import com.dravator.basic.main.adapter.ServiceGroupAdapter;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDividerDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Route(path = "/main/ServiceRecommendFragment")
public class ServiceRecommendFragment extends BaseRecyclerFragment<FragmentBaseRecyclerViewBinding> {

    /**
     * initBundle replaces this with the "serviceList" argument, which can be null when the key is
     * absent, hence the null checks elsewhere.
     */
    private List<ServiceGroupBean> serviceGroups = new ArrayList<>();
    private ServiceEditAdapter headAdapter;
    /**
     * This one list backs the header adapter. loadData, createHeaderView and onActivityResult all
     * change it in place and pass it to setList.
     */
    private List<ServiceBean> services = new ArrayList<>();
    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        // The cast requires the recycler adapter, a ServiceGroupAdapter, to implement
        // ItemDividerDecoration.SizeProvider.
        return new ItemDivider.Builder(context)
                .colorResId(R.color.color_f5)
                .sizeProvider((ItemDividerDecoration.SizeProvider) adapter)
                .build();
    }

    @Override
    protected BaseQuickAdapter getRecyclerAdapter() {
        if (adapter == null) {
            adapter = new ServiceGroupAdapter(false);
        }
        return adapter;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (getArguments() != null) {
            serviceGroups = getArguments().getParcelableArrayList("serviceList");
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Refresh, load-more and dragging are all turned off, because the list is filled once from
        // the arguments.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
        refreshLayout.setDragRate(0);
        loadData();
        // The check keeps a second initData call from stacking another header on the adapter.
        if(adapter.getHeaderLayout() == null){
            adapter.addHeaderView(createHeaderView());
        }
    }
    private View createHeaderView(){
        // On the first run loadData has already set this flag, so the filtering below also runs
        // over the rows it just wrote.
        if (SpUtils.getBoolean(context, "common_service_key")){
            ServiceDataDao dao = AppDataBase.getInstance(context).getPostPraiseDao();
            if (dao != null) {
                services.clear();
                List<ServiceData> all = dao.getAll();
                // Rows whose service no longer appears in any group are removed from all, and the
                // rest go to services. For example, if stored A, B and C are checked against
                // groups holding A and C, services becomes [A, C].
                if (all != null && !all.isEmpty()) {
                    Iterator<ServiceData> iterator = all.iterator();
                    while (iterator.hasNext()){
                        ServiceData serviceData = iterator.next();
                        ServiceBean serviceBean = serviceData.getServiceBean();
                        boolean aBoolean = isUnlisted(serviceBean);
                        if (aBoolean){
                            iterator.remove();
                        } else {
                            services.add(serviceBean);
                        }
                    }
                    // The table is cleared and refilled with the filtered rows, so removed
                    // services stay gone on the next load.
                    dao.deleteAll();
                    dao.insertAll(all);
                }
            }
        }
        View headerView = LayoutInflater.from(context).inflate(R.layout.item_service_head_view, null);
        if (headAdapter == null){
            headAdapter = new ServiceEditAdapter(false, true);
        }
        RecyclerView headRecyclerView = headerView.findViewById(R.id.recyclerview_comment);
        // The header shows four columns, and nested scrolling is off so the grid scrolls with the
        // outer list rather than on its own.
        headRecyclerView.setLayoutManager(new GridLayoutManager(context, 4, RecyclerView.VERTICAL, false));
        headRecyclerView.setAdapter(headAdapter);
        headRecyclerView.setNestedScrollingEnabled(false);
        headAdapter.setList(services);
        headAdapter.setOnItemClickListener(this::onServiceClick);
        headerView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f5));
        headerView.findViewById(R.id.tv_manager).setOnClickListener(this::onManageClick);
        return headerView;
    }
    private void onServiceClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The position indexes services, the same list the header adapter was given.
        NewsRouter.openService(context,services.get(i));
    }
    private void onManageClick(View view){
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("serviceGroupList", (ArrayList) serviceGroups);
        // The manage screen receives all groups and is started with request code 0; its answer
        // arrives in onActivityResult.
        NewsRouter.startFragmentForResult(this, "/main/ServiceManageActivity",bundle,0);
    }
    public static ServiceRecommendFragment newInstance(ArrayList<ServiceGroupBean> serviceGroups) {

        // The arguments key "serviceList" is the one initBundle reads.
        return (ServiceRecommendFragment) ARouter.getInstance().build("/main/ServiceRecommendFragment")
                .withParcelableArrayList("serviceList", serviceGroups).navigation();
    }

    protected void loadData() {
        // Seeding happens only while the flag is unset, and the flag is set before seeding begins.
        if (!SpUtils.getBoolean(context, "common_service_key")){
            SpUtils.putBoolean(context, "common_service_key", true);
            if (serviceGroups != null){
                // At most the first four groups are checked. A group contributes its first service
                // only if its list is non-null and non-empty and isHaveChild is not 1. For
                // example, groups [a, b], a parent group, an empty group and [d] give services [a,
                // d].
                for (int i = 0; i < Math.min(serviceGroups.size(), 4); i++) {
                    if (serviceGroups.get(i).getServiceList() != null){
                        if (serviceGroups.get(i).getIsHaveChild() != 1){
                            if (!serviceGroups.get(i).getServiceList().isEmpty()){
                                services.add(serviceGroups.get(i).getServiceList().get(0));
                            }
                        }
                    }
                }
                ServiceDataDao dao = AppDataBase.getInstance(context).getPostPraiseDao();
                // Stored rows are replaced with one row per seeded service, each using the
                // service's id.
                dao.deleteAll();
                List<ServiceData> list = new ArrayList<>();
                for(ServiceBean serviceBean : services){
                    ServiceData serviceData = new ServiceData();
                    serviceData.setId(serviceBean.getId());
                    serviceData.setServiceBean(serviceBean);
                    list.add(serviceData);
                }

                dao.insertAll(list);
                // A new header adapter holding the seeded list replaces any earlier one;
                // createHeaderView reuses it because it is no longer null.
                headAdapter = new ServiceEditAdapter(false, true);
                headAdapter.setList(services);
            }

        }
        // Every group with a non-empty service list is added to the main list on every call,
        // whether or not seeding ran.
        if (serviceGroups != null) {
            for(ServiceGroupBean serviceGroup : serviceGroups){
                if(serviceGroup.getServiceList() != null && !serviceGroup.getServiceList().isEmpty()){
                    adapter.addData(serviceGroup);
                }
            }
        }
    }

    private boolean isUnlisted(ServiceBean serviceBean){
        // The result starts as true and turns false on the first id match. The break leaves only
        // the inner loop, but later groups cannot set the result back to true. The stored
        // service's id must not be null for equals to be called.
        boolean isUnlisted = true;
        if (serviceGroups != null && !serviceGroups.isEmpty()){
            for(ServiceGroupBean groupBean : serviceGroups){
                List<ServiceBean> serviceBeans = groupBean.getServiceList();
                if (serviceBeans != null && !serviceBeans.isEmpty()){
                    for (ServiceBean bean : serviceBeans){
                        if (serviceBean.getId().equals(bean.getId())){
                            isUnlisted = false;
                            break;
                        }
                    }
                }
            }
        }
        return isUnlisted;
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The header reloads only when the result is RESULT_OK and isChange is true. The stored
        // rows are shown as they are, without the isUnlisted filter.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null){
                if (data.getBooleanExtra("isChange", false)){
                    ServiceDataDao dao = AppDataBase.getInstance(context).getPostPraiseDao();
                    if (dao != null) {
                        services.clear();
                        List<ServiceData> all = dao.getAll();
                        for (ServiceData serviceData : all){
                            services.add(serviceData.getServiceBean());
                        }
                        headAdapter.setList(services);
                    }
                }
            }
        }
        super.onActivityResult(requestCode,resultCode,data);
    }
}
