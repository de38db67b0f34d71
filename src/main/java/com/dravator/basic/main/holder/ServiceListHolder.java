/*
 * Binds one service group: a header with the group name and a themed left line, above a
 * four-column grid of the group's services. Each bind sets a fresh grid layout manager and a new
 * child adapter on the nested list, feeds in the group's services, and opens a tapped service
 * through NewsRouter. The fields carry state across binds of this binder instance: the last list
 * and adapter, whether the grid decoration was added, and the grid's original top margin. That
 * margin is restored for groups that have a name.
 */
package com.dravator.basic.main.holder;

import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.ClickUtils;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.ServeFont;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.dravator.basic.dao.model.response.user.ServiceGroupBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.ServiceChildAdapter;
import com.dravator.basic.main.adapter.ServiceListAdapter;
import com.dravator.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

public class ServiceListHolder extends BaseItemBinder<ServiceListAdapter, XYBaseViewHolder, ServiceGroupBean> {

    /**
     * Replaced on every bind, so it holds only the child adapter from the most recent bind.
     */
    ServiceChildAdapter adapter;
    LRecyclerView recyclerView;
    /**
     * Guards the one-time item decoration. RecyclerView keeps every decoration passed to
     * addItemDecoration and adds their offsets together, so adding one on every bind would keep
     * growing the spacing.
     */
    boolean isFirst = true;
    /**
     * Top margin of the grid as inflated, captured before any bind changes it.
     */
    Integer defaultTopMargin;
    public ServiceListHolder(ServiceListAdapter adapter) {
        super(adapter);
    }

    /**
     * view_line is repainted only when the theme has a serve style with a non-empty left-line
     * color. Otherwise it keeps its background from the layout or from an earlier bind.
     */
    private void setThemeColor(XYBaseViewHolder holder){
        ServeFont serveFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getServe();
        if(serveFont != null && !TextUtils.isEmpty(serveFont.getListLeftLine())){
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setColor(ColorUtils2.parseColor(serveFont.getListLeftLine()));
            holder.getView(R.id.view_line).setBackground(gradientDrawable);
        }
    }
    @Override
    public void bindData(XYBaseViewHolder holder, ServiceGroupBean data, int position) {
        recyclerView = (LRecyclerView) holder.getView(R.id.recyclerview_comment);
        setThemeColor(holder);
        GridLayoutManager manager = new  GridLayoutManager(holder.getContext(),4);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(manager);
       if(isFirst){
           recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 0, true));
           isFirst = false;
       }
        // A new adapter on each bind means a reused row never shows the previous group's services.
        adapter = new ServiceChildAdapter(holder.getContext());

        recyclerView.setAdapter(new LRecyclerViewAdapter(adapter));
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setItemClickListener((clickedPosition, clickedItem, view) -> {
            // A fast repeated tap is dropped before the item is cast to ServiceBean and opened.
            if (ClickUtils.isFastClick()) {
                return;
            }
            ServiceBean serviceActionHolder = (ServiceBean) clickedItem;
            NewsRouter.openService(holder.getActivity(), serviceActionHolder);
        });
        // getServiceList() must not return null. An empty group hides the grid and leaves the new
        // adapter with no items.
        if(data.getServiceList().isEmpty()){
            recyclerView.setVisibility(View.GONE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            adapter.updateItems(true,data.getServiceList());
        }
        // This cast only works when the grid's parent is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
        // The margin is captured only once, before either branch below changes it, so later binds
        // can restore the value from the inflated layout.
        if (defaultTopMargin == null) {
            defaultTopMargin = layoutParams.topMargin;
        }
        // A group with no name hides the header and sets the grid to a fixed 10 dp top margin. A
        // named group restores the captured margin, which is needed because a reused row may still
        // carry the 10 dp value.
        if(TextUtils.isEmpty(data.getGroupname())){
            holder.getView(R.id.ll_live_hood_view).setVisibility(View.GONE);
            layoutParams.topMargin = ScreenUtils.dip2px(holder.getContext(),10);
            recyclerView.setLayoutParams(layoutParams);
        }else{
            holder.getView(R.id.ll_live_hood_view).setVisibility(View.VISIBLE);
            layoutParams.topMargin = defaultTopMargin;
            recyclerView.setLayoutParams(layoutParams);
            holder.setHtmlOrText(R.id.tv_item_name, data.getGroupname());
        }
    }
}
