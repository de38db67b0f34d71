/*
 * Binds a style card that shows a header and a horizontally scrolling row of news items, with the
 * row driven by a NewsMultiItemAdapter in item type 4. bindData adjusts the header for the site,
 * fills either a logo or a themed label, and then rebuilds the row adapter from the card's content
 * list. The row's RecyclerView is kept in a field so that setScrollHor can scroll it from outside.
 * Tapping the header opens the card's "more" screen through ARouter, and tapping a row item opens
 * that news item in the adapter's channel.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.common.widget.divider.MarginCardDivider;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.adapter.NewsMultiItemAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.utils.ImageLoadUtils;
import com.dravator.basic.dao.utils.SiteFeatureUtils;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;

import java.util.List;

public class TopicWithPicRootHolder extends NewsCardViewHolder {

    /**
     * Assigned on the first full bind and still null before that, which is why setScrollHor checks
     * it.
     */
    protected RecyclerView recyclerView;

    public TopicWithPicRootHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    /**
     * The casts require rl_container to sit in a FrameLayout and both topic_style_card_root and
     * tv_topic_more to sit in LinearLayouts.
     */
    private void setJiaXiuBackground(XYBaseViewHolder holder){
        RelativeLayout rlContainer = holder.getView(R.id.rl_container);
        ViewGroup.LayoutParams lpContainerRaw = rlContainer.getLayoutParams();
        FrameLayout.LayoutParams lpContainer = (FrameLayout.LayoutParams) lpContainerRaw;
        LinearLayout rootView = holder.getView(R.id.topic_style_card_root);
        LinearLayout.LayoutParams lpRootView = (LinearLayout.LayoutParams) rootView.getLayoutParams();
        TextView tvMore = holder.getView(R.id.tv_topic_more);
        LinearLayout.LayoutParams lpMore = (LinearLayout.LayoutParams) tvMore.getLayoutParams();
        ImageView ivBg = holder.getView(R.id.iv_bg);

        // The L site gets the background image, a 41dp header, a 10dp top offset and top-aligned
        // "more". Other sites hide the image and use a 50dp header with no offset and a vertically
        // centered "more". Both branches set every value, so recycled views never keep stale
        // sizes.
        if (SiteFeatureUtils.isSiteL()) {
            ivBg.setVisibility(View.VISIBLE);
            ImageLoadUtils.loadNavIcon(ivBg, "icon_jia_xiu_topic_horizontal_blue.png");
            lpRootView.height = DensityUtils2.dpToPx(41);
            lpContainer.topMargin = DensityUtils2.dpToPx(10);
            lpMore.gravity = Gravity.TOP;
        } else {
            ivBg.setVisibility(View.GONE);
            lpRootView.height = DensityUtils2.dpToPx(50);
            lpContainer.topMargin = DensityUtils2.dpToPx(0);
            lpMore.gravity = Gravity.CENTER_VERTICAL;
        }
        rlContainer.setLayoutParams(lpContainer);
        rootView.setLayoutParams(lpRootView);
        tvMore.setLayoutParams(lpMore);
    }

    @Override
    public void setScrollHor(int x) {
        if (recyclerView != null) {
            recyclerView.scrollBy(x, 0);
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        StyleCardBean styleCardBean = item.getStyleCardBean();
        // A card without content binds nothing beyond the superclass, so neither the header nor
        // the row is touched.
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            return;
        }
        setJiaXiuBackground(holder);
        String logo = styleCardBean.getLogo();
        // A logo URL replaces the text label. Without a logo, the label comes back with a rounded
        // 4dp theme-color background. Both branches set the visibility of both views.
        if (!TextUtils.isEmpty(logo)) {
            holder.setViewVisibility(R.id.tv_label, View.GONE);
            holder.setViewVisibility(R.id.iv_topic_more_logo, View.VISIBLE);
            ImageLoaderManager.newBuilder(holder.getContext())
                    .load(logo).into(holder.getImageView(R.id.iv_topic_more_logo));
        } else {
            holder.setViewVisibility(R.id.tv_label, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_topic_more_logo, View.GONE);
            int themeRes = AppThemeInstance.getInstance().getThemeColorRes();
            TextView labelTv = holder.getView(R.id.tv_label);
            labelTv.setBackground(ColorUtils2.createRoundDrawable(0, themeRes, themeRes, SizeUtils.dp2px(4)));
        }
        holder.setHtmlOrText(R.id.tv_topic_more_title, styleCardBean.getTitle());
        recyclerView = holder.getView(R.id.rv_topic);
        // A new adapter is created on every bind, so the row always reflects the current card's
        // list.
        NewsMultiItemAdapter adapter = new NewsMultiItemAdapter(holder.getContext());
        adapter.setItemType(4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        List<NewsItemBean> list = styleCardBean.getContentList();
        // Adds the divider only once. Recycled views keep their decorations, so adding one on
        // every bind would stack the margins.
        if (recyclerView.getItemDecorationCount() == 0){
            recyclerView.addItemDecoration(new MarginCardDivider(holder.context));
        }
        adapter.updateItems(true, list);
        holder.setOnClickListener(R.id.topic_style_card_root, view -> {
            if (styleCardBean == null) {
                return;
            }
            ARouter.getInstance()
                    .build("/main/styleCardMoreActivity")
                    .withParcelable("styleCardBean", styleCardBean)
                    .navigation();
        });
        // Row items always open in the owning adapter's channel, not in a channel of their own.
        adapter.setItemClickListener((itemPosition, o, view) -> {
            NewsItemBean itemBean = (NewsItemBean) o;
            NewsRouter.openNewsItemInChannelById(holder.getContext(), itemBean,
                    null, getAdapter().getChannelId(), getAdapter().getChannelName());
        });
    }


}
