/*
 * Configures a topic card's header for one site variant after the shared TopicStyleHolder logic
 * has run. Each style handler first lets the superclass bind, then edits the layout params of the
 * header views and re-applies them so the new sizes and margins take effect. The horizontal style
 * picks its logo, background art and title visibility from the topic title and the site edition.
 * The vertical style swaps in a bundled logo only for one specific topic title.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.DensityUtils2;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.utils.ImageLoadUtils;
import com.dravator.basic.dao.utils.SiteFeatureUtils;

public class TopicStyleJiaXiuHolder extends TopicStyleHolder {
    public TopicStyleJiaXiuHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    /**
     * Runs after the superclass so that its sizes, margins and images replace the defaults the
     * superclass set on the same views. The casts require rl_container, iv_logo, ll_header and
     * recommend_more to sit directly inside LinearLayouts, or a ClassCastException is thrown.
     */
    @Override
    protected void handleHorizontalStyle(XYBaseViewHolder holder, NewsItemBean bean) {
        super.handleHorizontalStyle(holder, bean);
        NewsTopicBean topicBean = bean.getTopicBean();
        TextView tvTitle = holder.getView(R.id.tv_title);
        ImageView ivLogo = holder.getView(R.id.iv_logo);
        RelativeLayout rlContainer = holder.getView(R.id.rl_container);
        LinearLayout.LayoutParams lpContainer = (LinearLayout.LayoutParams) rlContainer.getLayoutParams();
        ImageView ivBg = holder.getView(R.id.iv_bg);
        LinearLayout.LayoutParams lpLogo = (LinearLayout.LayoutParams) ivLogo.getLayoutParams();
        LinearLayout.LayoutParams lpHeader = (LinearLayout.LayoutParams) ((LinearLayout) holder.getView(R.id.ll_header)).getLayoutParams();
        TextView tvRecommendMore = holder.getView(R.id.recommend_more);
        LinearLayout.LayoutParams lpRecommendMore = (LinearLayout.LayoutParams) tvRecommendMore.getLayoutParams();

        ivBg.setVisibility(View.VISIBLE);
        // The 10dp top margin leaves room for the background image, which is made visible on the
        // line above.
        lpContainer.topMargin = DensityUtils2.dpToPx(10);

        // Makes the logo background transparent so the loaded icon is drawn over the background
        // image instead of over a solid color.
        ivLogo.setBackgroundColor(ContextCompat.getColor(holder.getContext(), R.color.trans));
        lpHeader.height = DensityUtils2.dpToPx(41);
        lpRecommendMore.gravity = Gravity.TOP;
        // An exact title match swaps the text title for an image tag. INVISIBLE keeps the title's
        // space in the layout, whereas GONE would let the logo and the more-link shift.
        if (TextUtils.equals("贵安新区", topicBean.getTitle())){
            tvTitle.setVisibility(View.INVISIBLE);
            // The tag image is 30dp high and keeps its own aspect ratio, so its width follows the
            // loaded bitmap.
            lpLogo.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lpLogo.height = DensityUtils2.dpToPx(30);
            ImageLoadUtils.loadNavIcon(ivLogo, "icon_jia_xiu_jing_an_topic_tag.png");
            ImageLoadUtils.loadNavIcon(ivBg, "icon_jia_xiu_topic_horizontal_red.png");
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            lpLogo.width = DensityUtils2.dpToPx(20);
            lpLogo.height = DensityUtils2.dpToPx(20);
            // On the main edition only the background is loaded here, so the logo keeps whatever
            // image the superclass gave it.
            if (SiteFeatureUtils.isMainEdition()){
                ImageLoadUtils.loadNavIcon(ivBg, "icon_yi_wu_topic_horizontal_blue.png");
            } else {
                ImageLoadUtils.loadNavIcon(ivLogo, "icon_jia_xiu_topic_tag.png");
                ImageLoadUtils.loadNavIcon(ivBg, "icon_jia_xiu_topic_horizontal_blue.png");
            }
        }

        // The layout params were changed in place, so they are passed back in to request a new
        // layout with the new values.
        ivLogo.setLayoutParams(lpLogo);
        rlContainer.setLayoutParams(lpContainer);
        tvRecommendMore.setLayoutParams(lpRecommendMore);
    }

    /**
     * Only an exact title match changes anything here. For other titles the logo stays exactly as
     * the superclass bound it.
     */
    @Override
    protected void handleVerticalStyle(XYBaseViewHolder holder, NewsItemBean bean) {
        super.handleVerticalStyle(holder, bean);
        NewsTopicBean topicBean = bean.getTopicBean();
        if (TextUtils.equals("要闻", topicBean.getTitle())){
            ImageView ivLogo = holder.getView(R.id.iv_logo);
            ConstraintLayout.LayoutParams lpLogo = (ConstraintLayout.LayoutParams) ivLogo.getLayoutParams();
            ivLogo.setBackgroundColor(ContextCompat.getColor(holder.getContext(), R.color.trans));
            ivLogo.setImageResource(R.drawable.icon_important_news);

            // A zero left margin and wrap-content width let the local drawable show at its natural
            // size, flush with the start edge.
            lpLogo.leftMargin = 0;
            lpLogo.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            ivLogo.setLayoutParams(lpLogo);
        }
    }

    @Override
    protected int getAdapterType() {
        return  6;
    }
}
