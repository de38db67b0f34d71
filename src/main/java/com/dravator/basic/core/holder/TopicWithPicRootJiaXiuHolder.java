/*
 * Forces the header styling that TopicWithPicRootHolder applies only on the L site, and does so on
 * every site. The background image, however, depends on whether this is the main edition.
 */
package com.dravator.basic.core.holder;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.utils.ImageLoadUtils;
import com.dravator.basic.dao.utils.SiteFeatureUtils;

public class TopicWithPicRootJiaXiuHolder extends TopicWithPicRootHolder {
    public TopicWithPicRootJiaXiuHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    /**
     * This method is private and does not override the parent's method of the same name. The
     * parent's bindData still runs its own version first, and this one then overwrites those
     * header values.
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

        ivBg.setVisibility(View.VISIBLE);
        if (SiteFeatureUtils.isMainEdition()){
            ImageLoadUtils.loadNavIcon(ivBg, "icon_yi_wu_topic_horizontal_blue.png");
        } else {
            ImageLoadUtils.loadNavIcon(ivBg, "icon_jia_xiu_topic_horizontal_blue.png");
        }
        // The 41dp header, 10dp top offset and top-aligned "more" match the parent's L-site
        // values, applied here regardless of site.
        lpRootView.height = DensityUtils2.dpToPx(41);
        lpContainer.topMargin = DensityUtils2.dpToPx(10);
        lpMore.gravity = Gravity.TOP;

        rlContainer.setLayoutParams(lpContainer);
        rootView.setLayoutParams(lpRootView);
        tvMore.setLayoutParams(lpMore);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        StyleCardBean styleCardBean = item.getStyleCardBean();
        // The same guard as the parent, so the header is only restyled when the parent actually
        // bound the card.
        if (styleCardBean == null || styleCardBean.getContentList() == null) {
            return;
        }
        setJiaXiuBackground(holder);
    }
}
