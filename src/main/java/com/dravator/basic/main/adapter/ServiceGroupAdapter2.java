/*
 * Renders each service group as a titled block that holds a two-column grid of up to four child
 * groups. Tapping a child or the more link opens ServiceThemeMoreActivity with the group's full
 * child list. It also passes a starting index, which is the tapped child's position or 0 for the
 * more link.
 */
package com.dravator.basic.main.adapter;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;

import java.util.ArrayList;

public class ServiceGroupAdapter2 extends BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> {

    public ServiceGroupAdapter2() {
        super(R.layout.item_service_theme);
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder helper, ServiceGroupBean item) {
        RecyclerView recyclerView = helper.getView(R.id.recycler_four);
        // A new layout manager and child adapter are created on every bind, so a recycled row
        // never keeps the previous group's grid. Nested scrolling is off, so the grid moves with
        // the outer list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(helper.getContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);

        ServiceThemeFourAdapter serviceThemeFourAdapter = new ServiceThemeFourAdapter();
        // show at most four child groups; hide the whole block when there are none
        if (item.getChildGroupList() != null && !item.getChildGroupList().isEmpty()) {
            // subList is a view of the first min(size, 4) children, so six children show four. A
            // null or empty list still gets an adapter, just with no data, and the whole block is
            // hidden.
            serviceThemeFourAdapter.setList(item.getChildGroupList().subList(0, Math.min(item.getChildGroupList().size(), 4)));
            helper.getView(R.id.cl_root).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.cl_root).setVisibility(View.GONE);
        }

        recyclerView.setAdapter(serviceThemeFourAdapter);

        // A null group name leaves the title text as it already was.
        if (item.getGroupname() != null) {
            helper.getTextView(R.id.tv_title).setText(item.getGroupname());
        }


        serviceThemeFourAdapter.setOnItemClickListener((childAdapter, view, position) -> {
            onChildClick(item, childAdapter, view, position);
        });


        helper.getTextView(R.id.tv_more).setOnClickListener(view -> onMoreClick(item, view));

    }

    private static void onChildClick(ServiceGroupBean item, BaseQuickAdapter childAdapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The cast needs getChildGroupList to be an ArrayList, or it throws ClassCastException.
        // The grid shows a prefix of the list, so the tapped position is also that child's index
        // in the full list.
        bundle.putParcelableArrayList("serviceGroupBeanList", (ArrayList<? extends Parcelable>) item.getChildGroupList());
        bundle.putInt("selectIdx", position);

        NewsRouter.navigate("/main/activity/ServiceThemeMoreActivity", bundle);
    }

    private static void onMoreClick(ServiceGroupBean item, View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("serviceGroupBeanList", (ArrayList<? extends Parcelable>) item.getChildGroupList());
        // The more link always opens at the first child.
        bundle.putInt("selectIdx", 0);

        NewsRouter.navigate("/main/activity/ServiceThemeMoreActivity", bundle);
    }

}
