/*
 * Renders each service group as a row with its name, a cover icon and a nested grid of its
 * services, driven by a GovernmentServiceAdapter created on every bind. A group with more than
 * eight services shows an expand/collapse toggle. Its collapsed flag is stored on the
 * ServiceGroupBean, so the choice holds when the row is recycled and bound again. Tapping a
 * service opens it through NewsRouter, and fast repeat taps are ignored.
 */
package com.dravator.basic.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.widget.divider.GridSpacingDivider;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;
import com.dravator.xinhuasdk.utils.DensityUtils;

import java.util.List;

/**
 * 政务服务
 * 分类列表
 */
public class GovernmentServiceSortAdapter extends BaseQuickAdapter<ServiceGroupBean, BaseViewHolder> {


    public GovernmentServiceSortAdapter() {
        super(R.layout.list_item_government_service_sort);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceGroupBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_view);

        ImageView ivServiceIcon = helper.getView(R.id.iv_service_icon);
        TextView tvServiceCategoryName = helper.getView(R.id.tv_service_category_name);
        ImageView ivExpandOrCollapse = helper.getView(R.id.iv_expand_or_collapse);
        TextView tvExpandOrCollapse = helper.getView(R.id.tv_expand_or_collapse);


        tvServiceCategoryName.setText(item.getGroupname());
        // ic_blue_service_type shows until the cover image has loaded.
        ImageLoaderManager.newBuilder(getContext())
                .placeholder(R.drawable.ic_blue_service_type)
                .load(item.getCoverImg())
                .into(ivServiceIcon);


        List<ServiceBean> serviceList = item.getServiceList();
        // An empty group hides the toggle, clears the nested grid left by a recycled row and
        // returns.
        if (serviceList == null || serviceList.isEmpty()) {
            recyclerView.setAdapter(null);
            ivExpandOrCollapse.setVisibility(View.GONE);
            tvExpandOrCollapse.setVisibility(View.GONE);
            return;
        }
        int size = serviceList.size();

        // A new inner adapter on each bind means no list or listener carries over from the group
        // this recycled row showed before.
        GovernmentServiceAdapter serviceAdapter = new GovernmentServiceAdapter();
        recyclerView.setAdapter(serviceAdapter);
        // The 8 dp spacing divider is added only once per nested RecyclerView; without the check,
        // each rebind of a recycled row would stack another divider.
        if (recyclerView.getItemDecorationCount() == 0) {
            int dividerWidth = (int) DensityUtils.dp2px(getContext(), 8.0F);
            recyclerView.addItemDecoration(new GridSpacingDivider(dividerWidth));
        }


        serviceAdapter.setOnItemClickListener((adapter, view, position) -> onServiceItemClick(adapter, view, position));


        // For example, 12 services show the first 8 when collapsed and all 12 when expanded, while
        // exactly 8 services show all of them with no toggle.
        if (size > 8) {
            boolean isCollapse = item.isCollapse();
            ivExpandOrCollapse.setVisibility(View.VISIBLE);
            tvExpandOrCollapse.setVisibility(View.VISIBLE);
            updateExpandState(isCollapse, tvExpandOrCollapse, ivExpandOrCollapse);

            // subList gives a view of indexes 0 to 7 of serviceList, not a copy.
            List<ServiceBean> collapseList = serviceList.subList(0, 8);
            serviceAdapter.setList(isCollapse ? collapseList : serviceList);
            // Only the text view gets the click listener; the arrow image just reflects the state.
            tvExpandOrCollapse.setOnClickListener(v -> onExpandClick(item, tvExpandOrCollapse, ivExpandOrCollapse, serviceAdapter, collapseList, serviceList, v));
        } else {
            serviceAdapter.setList(serviceList);
            ivExpandOrCollapse.setVisibility(View.GONE);
            tvExpandOrCollapse.setVisibility(View.GONE);
        }
    }


    private void onServiceItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Repeated taps that isFastClick reports are dropped before any navigation.
        if (ClickUtils.isFastClick()) return;
        // The cast holds because the inner adapter is always filled with ServiceBean items.
        ServiceBean serviceBean = (ServiceBean) adapter.getItem(position);
        NewsRouter.openService(getContext(), serviceBean);
    }

    /**
     * The flipped flag is stored on the bean before the label, icon and list are updated, so a
     * later bind of the same group restores the same state.
     */
    private void onExpandClick(ServiceGroupBean item, TextView tvExpandOrCollapse, ImageView ivExpandOrCollapse, GovernmentServiceAdapter serviceAdapter, List<ServiceBean> collapseList, List<ServiceBean> serviceList, View v) {
        boolean isCollapse = !item.isCollapse();
        item.setCollapse(isCollapse);
        updateExpandState(isCollapse, tvExpandOrCollapse, ivExpandOrCollapse);
        serviceAdapter.setList(isCollapse ? collapseList : serviceList);
    }


    private void updateExpandState(boolean isCollapse, TextView tvExpandOrCollapse, ImageView ivExpandOrCollapse) {
        // The collapsed state offers the expand label with ic_expand_36, and the expanded state
        // offers put_away with ic_collapse_36.
        if (isCollapse) {
            tvExpandOrCollapse.setText(getContext().getString(R.string.expand));
            ivExpandOrCollapse.setImageResource(R.drawable.ic_expand_36);
        } else {
            tvExpandOrCollapse.setText(getContext().getString(R.string.put_away));
            ivExpandOrCollapse.setImageResource(R.drawable.ic_collapse_36);
        }
    }
}
