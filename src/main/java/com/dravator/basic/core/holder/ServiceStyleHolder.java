/*
 * Binds a service style card: a header with either a logo or a themed service label, a title, and
 * a horizontal list of service items in its own adapter. Each bind creates a fresh inner adapter,
 * replaces the layout manager and the divider, and keeps the inner RecyclerView in a field. That
 * field lets setScrollHor scroll the last bound list. Tapping an item opens that service, and
 * tapping the card opens the service screen with the whole item.
 */
package com.dravator.basic.core.holder;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.widget.divider.GridMarginDivider;
import com.dravator.basic.common.widget.divider.ListMarginDivider;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.adapter.NewsMultiItemAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.List;

public class ServiceStyleHolder extends NewsCardViewHolder {
    /**
     * The inner list from the most recent bind. It stays null until a bind with a non-null content
     * list.
     */
    private RecyclerView recyclerView;

    public ServiceStyleHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void setScrollHor(int value) {
        // Before any such bind this is a no-op. Otherwise it scrolls the list horizontally by the
        // given pixel offset.
        if (recyclerView != null) {
            recyclerView.scrollBy(value, 0);
        }
    }


    @Override public void bindData(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        super.bindData(holder, bean, position);
        StyleCardBean styleCardBean = bean.getStyleCardBean();
        // With no style card bean, or no content list, only the base card binding runs.
        if (styleCardBean != null) {
            if (styleCardBean.getContentList() != null) {
                String logo = styleCardBean.getLogo();

                // An empty logo shows the text label instead of the logo image. The label's
                // background is built from the theme colour with a 4dp size value.
                if (TextUtils.isEmpty(logo)) {
                    holder.setViewVisible(R.id.tv_label, true);
                    holder.setViewVisible(R.id.iv_service_more_logo, false);
                    TextView label = (TextView) holder.getView(R.id.tv_label);
                    label.setText(holder.getContext().getString(R.string.service));
                    int themeColorRes = AppThemeInstance.getInstance().getThemeColorRes();
                    label.setBackground(ColorUtils2.createShapeDrawable(Color.TRANSPARENT,
                            themeColorRes, themeColorRes,
                            SizeUtils.dp2px(4f)));
                } else {
                    holder.setViewVisible(R.id.tv_label, false);
                    holder.setViewVisible(R.id.iv_service_more_logo, true);
                    holder.loadImageDefault32(R.id.iv_service_more_logo, logo);
                }
                holder.setHtmlOrText(R.id.tv_service_more_title, styleCardBean.getTitle());
                recyclerView = (RecyclerView) holder.getView(R.id.rv_service_content);
                // A new adapter is created on every bind, with item type 5 and the card's show
                // type as its selected id.
                NewsMultiItemAdapter adapter = new NewsMultiItemAdapter(holder.getContext());
                adapter.setItemType(5);
                adapter.setSelectedId(styleCardBean.getShowType());
                List<NewsItemBean> contentList = styleCardBean.getContentList();
                // Show type "4" lays items out as a two-row horizontal grid. Any other value gives
                // a single horizontal row.
                // Any existing divider is removed before adding one, so rebinding the same view
                // does not stack decorations.
                while (recyclerView.getItemDecorationCount() > 0) {
                    recyclerView.removeItemDecorationAt(0);
                }
                if (TextUtils.equals("4", styleCardBean.getShowType())) {
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.getContext(), 2, RecyclerView.HORIZONTAL,
                            false);
                    recyclerView.setLayoutManager(gridLayoutManager);
                    recyclerView.addItemDecoration(new GridMarginDivider(holder.context));
                    // The grid gets 12dp of bottom padding. The single row below gets 10dp.
                    recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(12));
                } else {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(holder.getContext());
                    layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                    recyclerView.setLayoutManager(layoutManager);

                    recyclerView.addItemDecoration(new ListMarginDivider(holder.context));
                    recyclerView.setPadding(0, 0, 0, SizeUtils.dp2px(10));
                }
                // The adapter is attached before the items are loaded into it.
                recyclerView.setAdapter(adapter);
                adapter.updateItems(true, contentList);
                // The click listener is set after the items are loaded. Each clicked item is cast
                // to NewsItemBean, and only items carrying a service bean open anything.
                adapter.setItemClickListener((itemPosition, o, itemView) -> {
                    NewsItemBean item = (NewsItemBean) o;
                    if (item.getServiceBean() != null) {
                        NewsRouter.openService(holder.getActivity(), item.getServiceBean());
                    }
                });

                // The whole card opens the service screen through ARouter. It passes the bound
                // item as a Parcelable, sets the animation flag and uses a custom open transition.
                holder.getView(R.id.service_style_card_root).setOnClickListener((View view) -> {
                    ARouter.getInstance().build("/main/activity/ServiceActivity")
                            .withParcelable("newsItemBean", bean)
                            .withBoolean("isAnimation", true)
                            .withTransition(R.anim.activity_open, R.anim.activity_un_anim)
                            .navigation(holder.getActivity());
                });

            }
        }
    }
}
