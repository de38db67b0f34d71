/*
 * Shows service groups as a list in which the first group becomes a header card with a horizontal
 * strip of its services, and the other groups become the list rows. The groups arrive in the
 * arguments under "serviceList". initBundle reads them, and initData then builds the header and
 * the list from them. Pull-to-refresh and load-more are both turned off, so the arguments are the
 * only source of content. Tapping a service in the header opens it through NewsRouter.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.base.BaseRecyclerFragment;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ServiceGroupAdapter2;
import com.dravator.basic.main.adapter.ServiceThemeHeaderAdapter;
import com.dravator.xinhuasdk.databinding.FragmentBaseRecyclerViewBinding;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDivider;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/ServiceThemeFragment")
public class ServiceThemeFragment extends BaseRecyclerFragment<FragmentBaseRecyclerViewBinding> {

    private List<ServiceGroupBean> groups = new ArrayList<>();
    private String groupTitle = "";


    /**
     * Builds the fragment through the router so the groups land in its arguments under
     * "serviceList". The cast relies on the router returning the fragment registered at this path.
     */
    public static ServiceThemeFragment newInstance(ArrayList<ServiceGroupBean> groups) {
        return (ServiceThemeFragment) ARouter.getInstance().build("/main/ServiceThemeFragment")
                .withParcelableArrayList("serviceList", groups)
                .navigation();
    }

    @Override
    protected BaseQuickAdapter<?, ?> getRecyclerAdapter() {
        // The adapter is created once and then reused, so initData adds its header to the same
        // instance the list shows.
        if (adapter == null) {
            adapter = new ServiceGroupAdapter2();
        }
        return adapter;
    }

    @Override
    protected void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (getArguments() != null) {
            // If the key is absent, this can set groups to null, which initData checks for.
            groups = getArguments().getParcelableArrayList("serviceList");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        viewBinding.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Example: with three groups, group 0 becomes the header and groups 1 and 2 fill the list.
        // With one group, only the header is shown.
        if (groups != null && groups.size() > 0) {
            ServiceGroupBean firstGroup = groups.get(0);
            List<ServiceBean> serviceList = firstGroup.getServiceList();
            // groupTitle must be set before createGroupView runs, because createGroupView reads it
            // for the header title.
            groupTitle = firstGroup.getGroupname();
            // This guard stops a second header from being added if initData runs again on the same
            // adapter.
            if (adapter.getHeaderLayout() == null) {
                adapter.addHeaderView(createGroupView(serviceList));
            }
            if (groups.size() > 1) {
                // subList is a view over groups, so the list rows are backed by the same list.
                adapter.setList(groups.subList(1,groups.size()));
            }
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new ItemDivider.Builder(context)
                .sizeResId(R.dimen.dimen5)
                .colorResId(R.color.color_f5)
                .showLastDivider()
                .build();
    }

    private View createGroupView(List<ServiceBean> list) {
        View serviceThemeGroup = LayoutInflater.from(context).inflate(R.layout.item_service_theme, null);
        serviceThemeGroup.findViewById(R.id.tv_more).setVisibility(View.GONE);
        TextView tvTitle = serviceThemeGroup.findViewById(R.id.tv_title);
        tvTitle.setPadding(0, SizeUtils.dp2px(9), 0, 0);
        // An empty service list hides the cl_root view, but the header itself is still added.
        if (list.size() == 0) {
            serviceThemeGroup.findViewById(R.id.cl_root).setVisibility(View.GONE);
        }
        tvTitle.setText(groupTitle);


        BaseQuickAdapter adapterLocal = new ServiceThemeHeaderAdapter();
        RecyclerView recyclerLocal = serviceThemeGroup.findViewById(R.id.recycler_four);
        recyclerLocal.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        recyclerLocal.setAdapter(adapterLocal);
        adapterLocal.setList(list);
        // Nested scrolling is turned off so the horizontal strip does not join the outer list's
        // nested scrolling.
        recyclerLocal.setNestedScrollingEnabled(false);
        adapterLocal.setOnItemClickListener((clickedAdapter, clickedView, position) ->
                onServiceClick(list, clickedAdapter, clickedView, position)
        );
        return serviceThemeGroup;
    }

    /**
     * position comes from the header's own adapter, so it indexes the list handed to that adapter
     * rather than the outer list's groups.
     */
    private void onServiceClick(List list, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        ServiceBean serviceBean = (ServiceBean) list.get(position);
        NewsRouter.openService(context, serviceBean);
    }
}
