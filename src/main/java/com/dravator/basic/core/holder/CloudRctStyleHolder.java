/*
 * Binds a news-list style card whose body is a horizontal list of CloudRctBean items. bindData
 * runs the parent card binding, fills the header with either a themed text label or a logo image,
 * then attaches a fresh CloudRctAdapter to the inner RecyclerView. The RecyclerView is kept in a
 * field so setScrollHor can later scroll it sideways, and taps on items or on the card root open a
 * uni app through UniManager.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.widget.divider.MarginCardDivider;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CloudRctAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.uni.UniManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.CloudRctBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.List;

public class CloudRctStyleHolder extends NewsCardViewHolder {

    /**
     * Reassigned on each bindData and null until the first one, so setScrollHor does nothing
     * before a bind.
     */
    private RecyclerView recyclerView;


    public CloudRctStyleHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void setScrollHor(int selected) {
        // scrollBy moves by a pixel offset relative to the current position, not to an item index.
        if (recyclerView != null)
            recyclerView.scrollBy(selected, 0);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        StyleCardBean styleCardBean = bean.getStyleCardBean();
        // When the style bean or its content list is missing, the card keeps only the parent
        // binding.
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            return;
        }
        final String logo = styleCardBean.getLogo();
        // An empty or null logo shows the cloud_rct text label on a rounded theme-colored
        // background with a 4dp radius instead of the logo image.
        if (TextUtils.isEmpty(logo)) {
            holder.setViewVisible(R.id.tv_label, true);
            holder.setViewVisible(R.id.iv_service_more_logo, false);
            TextView viewById = holder.getView(R.id.tv_label);
            viewById.setText(holder.getContext().getString(R.string.cloud_rct));
            int color = AppThemeInstance.getInstance().getThemeColorRes();
            Drawable drawable = ColorUtils2.createRoundedDrawable(Color.TRANSPARENT, color, color, SizeUtils.dp2px(4.0F));
            viewById.setBackground(drawable);
        } else {
            holder.setViewVisible(R.id.tv_label, false);
            holder.setViewVisible(R.id.iv_service_more_logo, true);
            holder.loadImageDefault32(R.id.iv_service_more_logo, logo);
        }
        holder.setHtmlOrText(R.id.tv_service_more_title, styleCardBean.getTitle());
        recyclerView = holder.getView(R.id.rv_service_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.context, LinearLayoutManager.HORIZONTAL, false));
        // The divider is added only while none exists, so rebinding the same view does not stack
        // margins.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new MarginCardDivider(holder.context));
        }
        final CloudRctAdapter cloudAdapter = new CloudRctAdapter();
        List<CloudRctBean> cloudRctmentBeans = styleCardBean.getCloudRctmentBeans();
        recyclerView.setAdapter(cloudAdapter);
        cloudAdapter.setList(cloudRctmentBeans);
        // selectIndex indexes the list captured at bind time, and the tapped bean's id is appended
        // to the detail page path.
        cloudAdapter.setOnItemClickListener((adapter, view, selectIndex) ->
                UniManager.getInstance().openAppWithPath(holder.getContext(), "__UNI__XXXXXXX", "pages/jobsContent/jobsDetail/jobsDetail?id=" + cloudRctmentBeans.get(selectIndex).getId()));
        holder.getView(R.id.service_style_card_root).setOnClickListener(v ->
                UniManager.getInstance().openApp(holder.getContext(), "__UNI__XXXXXXX"));
    }


}
