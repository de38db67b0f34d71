/*
 * Lists service groups, each with an optional name header and a 4-column grid that gets a fresh
 * ServiceEditAdapter on every bind. Outside select mode, a group with more than 8 services shows 7
 * plus a "more" tile. Tapping that tile shows the full list and adds the group to an identity set,
 * so later binds of that same object stay expanded. In select mode, tapping a tile's add icon
 * appends the service to the ServiceManageActivity header list, up to 8; outside it, tapping a
 * tile opens the service. Dividers are 5 dp, with none above the first group.
 */
package com.dravator.basic.main.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.ServiceManageActivity;
import com.dravator.xinhuasdk.smartrefresh.itemdivider.ItemDividerDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class ServiceGroupAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<ServiceGroupBean, XYBaseViewHolder> implements ItemDividerDecoration.SizeProvider {

    /**
     * The groups whose "more" tile was tapped. Each of them shows its full list on later binds.
     */
    private final Set<ServiceGroupBean> expandedGroups = Collections.newSetFromMap(new IdentityHashMap<>());
    private static final String MORE_ID = "more";
    /**
     * Fixed at construction and passed to each child adapter as showAddIcon.
     */
    private boolean selectMode;

    public ServiceGroupAdapter(boolean selectMode) {
        super(R.layout.item_service_first);
        this.selectMode = selectMode;
    }

    @Override
    protected void convert(@NonNull XYBaseViewHolder helper, ServiceGroupBean item) {
        RecyclerView childRecyclerView = helper.getView(R.id.recyclerview_comment);
        ServiceEditAdapter secondSubscribeAdapter = new ServiceEditAdapter(selectMode,false);
        // Four columns, so 8 tiles fill exactly two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(helper.getContext(), 4);
        // A copy, so the truncation below never changes the group's own list. The sentinel added
        // through subList goes into this copy at index 7; with 10 services that gives 7 services
        // plus "more".
        List<ServiceBean> list = new ArrayList<>();
        if (item.getServiceList() != null) {
            list.addAll(item.getServiceList());
        }
        // Outside select mode, show at most 8 entries, the last one being "more"
        if(!selectMode&&list.size()>8){
            if (secondSubscribeAdapter.getEditMode()){
                list = list.subList(0,8);
            }else {
                list = list.subList(0,7);
                list.add(new ServiceBean(MORE_ID));
            }

        }

        childRecyclerView.setLayoutManager(gridLayoutManager);
        childRecyclerView.setAdapter(secondSubscribeAdapter);
        childRecyclerView.setNestedScrollingEnabled(false);
        // Empty when the group's list is null or empty, and then the grid is hidden.
        if (list.isEmpty()) {
            childRecyclerView.setVisibility(View.GONE);
        } else {
            childRecyclerView.setVisibility(View.VISIBLE);
            // An expanded group binds the group's full list instead of the truncated copy.
            if (expandedGroups.contains(item)) {
                secondSubscribeAdapter.setList(item.getServiceList());
            } else {
                secondSubscribeAdapter.setList(list);
            }
        }
        if (TextUtils.isEmpty(item.getGroupname())) {
            helper.getView(R.id.ll_header_view).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_header_view).setVisibility(View.VISIBLE);
            helper.setHtmlOrText(R.id.tv_item_name, item.getGroupname());
        }
        // Both listeners capture this bind's holder, group and child adapter.
        secondSubscribeAdapter.setOnItemChildClickListener((adapter, view, position) -> onHeaderSelect(helper, item, secondSubscribeAdapter, adapter, view, position));
        secondSubscribeAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(secondSubscribeAdapter, item, helper, adapter, view, position));

    }

    private void onHeaderSelect(@NonNull XYBaseViewHolder helper, ServiceGroupBean item, ServiceEditAdapter secondSubscribeAdapter, com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
        if(!selectMode){
            return;
        }
        ServiceManageActivity manageActivity=(ServiceManageActivity)helper.getActivity();
        List<ServiceBean> headerList=manageActivity.getHeaderData();
        // Select mode never truncates, so the child position is also the index in the group's
        // service list. notifyItemChanged rebinds the tile, and because the id is now in the
        // header, its add icon hides.
        if(headerList.size()<8){
            headerList.add(item.getServiceList().get(position));
            secondSubscribeAdapter.notifyItemChanged(position);
            // The list is stored back before the header adapter refreshes, so the refresh shows
            // the new entry.
            manageActivity.setHeaderData(headerList);
            manageActivity.upDataHeaderAdapter();
        }else {
            ToastUtils.show("最多只能添加8个应用");
        }
    }

    private void onItemClick(ServiceEditAdapter secondSubscribeAdapter, ServiceGroupBean item, @NonNull XYBaseViewHolder helper, com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position ) {
        // Drops a tap that follows the last one too quickly.
        if(ClickUtils.isFastClick()){
            return;
        }
        // The position is inside the child grid, so the item may be the "more" sentinel.
        ServiceBean data = (ServiceBean) adapter.getItem(position);
        // Ids must be non-null here. The "more" tile swaps in the full list and marks this group
        // expanded for later binds.
        if(data.getId().equals(MORE_ID)){
            secondSubscribeAdapter.setList(item.getServiceList());
            expandedGroups.add(item);
        }else{
            if(selectMode){ //选择模式不能点击事件
                return;
            }
            NewsRouter.openService(helper.getActivity(), data);
        }
    }

    @Override
    public int dividerSize(int position, RecyclerView parent) {
        // Position 0 gets no divider; every other group gets 5 dp, converted to pixels and
        // truncated to int.
        return position == 0 ? 0 : (int) DensityUtils.dpToPx(getContext(), 5);
    }

}
