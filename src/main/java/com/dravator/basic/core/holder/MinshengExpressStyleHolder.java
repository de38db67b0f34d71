/*
 * Binds a card with a header, which is either a logo image or a themed text label, and a title,
 * above a horizontal strip of MinshengBean entries. This runs after NewsCardViewHolder's base
 * binding. Tapping an entry opens a uni app page whose path carries that entry's id; tapping the
 * card root opens the same app at its default page. The RecyclerView from the latest bind is kept
 * in a field so setScrollHor can scroll it sideways from outside.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.widget.divider.MarginCardDivider;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.MinshengExpressAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.uni.UniManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.MinshengBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.utils.SiteFeatureUtils;

import java.util.List;

public class MinshengExpressStyleHolder extends NewsCardViewHolder {
    /**
     * RecyclerView from the most recent bind; null until the first bind, and setScrollHor does
     * nothing while it is null.
     */
    private RecyclerView recyclerView;

    public MinshengExpressStyleHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void setScrollHor(int offset) {
        if (recyclerView != null) {
            recyclerView.scrollBy(offset, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        StyleCardBean styleCardBean = item.getStyleCardBean();
        // A missing card or content list stops after the base binding, leaving the header, title
        // and strip as they were.
        if (styleCardBean == null) {
            return;
        }
        if (styleCardBean.getContentList() == null) {
            return;
        }
        String logo = styleCardBean.getLogo();
        // With no logo, the text label is shown and the logo image hidden. The label gets a
        // theme-colored background with a 4dp radius.
        if (TextUtils.isEmpty(logo)) {
            holder.setViewVisible(R.id.tv_label, true);
            holder.setViewVisible(R.id.iv_service_more_logo, false);
            TextView tvLabel = holder.getView(R.id.tv_label);
            int bgColor = AppThemeInstance.getInstance().getThemeColorInt();
            tvLabel.setBackground(ColorUtils2.createShapeDrawable(Color.TRANSPARENT, bgColor, bgColor, SizeUtils.dp2px(4.0F)));
            // The label text depends on whether the site has the focusing feature.
            if (SiteFeatureUtils.isFocusingSite()) {
                tvLabel.setText(holder.getContext().getString(R.string.focusing));
            } else {
                tvLabel.setText(holder.getContext().getString(R.string.minsheng_express));
            }
        } else {
            holder.setViewVisible(R.id.tv_label, false);
            holder.setViewVisible(R.id.iv_service_more_logo, true);
            holder.loadImageDefault32(R.id.iv_service_more_logo, logo);
        }

        String content = styleCardBean.getTitle();
        holder.setHtmlOrText(R.id.tv_service_more_title, content);

        recyclerView = holder.getView(R.id.rv_service_content);

        // A new horizontal layout manager is set on every bind.
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.context,
                LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The divider is added only once, because the RecyclerView is reused across binds and each
        // bind would otherwise add another decoration.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new MarginCardDivider(holder.context));
        }

        // A new adapter is made on each bind. The click listener captures this bind's
        // minshengBeans, so position1 indexes the same list the adapter shows.
        BaseQuickAdapter funcAdapter = new MinshengExpressAdapter();
        List<MinshengBean> minshengBeans = styleCardBean.getMinshengBeans();
        recyclerView.setAdapter(funcAdapter);
        funcAdapter.setList(minshengBeans);
        funcAdapter.setOnItemClickListener((adapter, view1, position1) -> {
            UniManager.getInstance().openAppWithPath(holder.getContext(), "__UNI__APP_ID", "pages/publishDetail/publishDetail?id=" + minshengBeans.get(position1).getId());
        });
        holder.getView(R.id.service_style_card_root).setOnClickListener(view -> {
            UniManager.getInstance().openApp(holder.getContext(), "__UNI__APP_ID");
        });
    }
}
