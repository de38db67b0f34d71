/*
 * Binds a style card item of content type 20 as a row showing the card's logo, a live-count badge
 * and a ViewFlipper that cycles through the card's content titles. bindData loads the logo with
 * Glide and shows or hides the broadcast views based on the live count. It then stores the content
 * list in a field and hands it to initView, which rebuilds the flipper's children. initView also
 * decides whether the flipper runs: a single entry stays still, while two or more flip. Tapping
 * the picture opens the flash page with the whole card passed as a parcelable.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.analytics.AnalyticsManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.ArrayList;
import java.util.List;

public class NewsRecommendFlashHolder extends NewsCardViewHolder {
    public NewsRecommendFlashHolder(NewsItemAdapter newsItemAdapter) {
        super(newsItemAdapter);
    }

    private ViewFlipper notice_vf;
    private List<NewsItemBean> contentList = new ArrayList<>();

    /**
     * Flipping is switched on or off before the children are added. With exactly one entry,
     * stopping keeps the lone row fixed. A null or empty list leaves the flipper empty, and its
     * flipping state stays as the last binding left it.
     */
    private void initView(List<NewsItemBean> list, final XYBaseViewHolder holder) {
        if (notice_vf != null) {
            notice_vf.removeAllViews();
        }
        if (list != null && !list.isEmpty()) {
            if (list.size() == 1) {
                notice_vf.stopFlipping();
            } else {
                notice_vf.startFlipping();
            }
            for (int i = 0; i < list.size(); i++) {
                View view = View.inflate(holder.getContext(), R.layout.item_flash, null);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                tvTitle.setText(list.get(i).getTitle(true));
                final int index = i;
                // The loop index is copied into a final local so each listener reads its own entry
                // from the list at click time.
                view.setOnClickListener(v -> {
                    NewsItemBean data = list.get(index);
                    NewsRouter.openNewsItem(holder.getContext(), data);
                    AnalyticsManager.getInstance().trackNewsListClick(data.getId(), data.getTitle(), data.getChannelId(), data.getChannelName());
                });
                notice_vf.addView(view);
            }
        }
    }


    /**
     * Chooses the cover URL by item kind, checking article or activity first, then content types 6
     * and 7, then subscriptions. Anything else returns the empty string.
     */
    public String getImg(NewsItemBean itemBean) {
        String imgUrl = "";
        if (itemBean.isArticle() || itemBean.isActivity()) {
            imgUrl = itemBean.getArticleBean().getMCoverImg_s();
        } else {
            if (itemBean.getContentType() == 6) {
                imgUrl = itemBean.getTopicBean().getMCoverImg_s();
            } else if (itemBean.getContentType() == 7) {
                imgUrl = itemBean.getLiveBean().getMCoverImg_s();
            } else {
                if (itemBean.isSubscribe()) {
                    imgUrl = itemBean.getMediaBean().getCoverImg_s();
                }
            }
        }

        return imgUrl;
    }

    @Override
    public void bindData(XYBaseViewHolder holder, final NewsItemBean itemBean, int position) {
        super.bindData(holder, itemBean, position);

        if (itemBean != null && itemBean.getContentType() == 20) {
            final StyleCardBean styleCardBean = itemBean.getStyleCardBean();
            // notice_vf must be assigned here, before initView runs, because initView uses the
            // field directly.
            notice_vf = holder.findCachedView(R.id.homepage_notice_vf);
            ImageView ivNewsPic = holder.findCachedView(R.id.iv_news_pic);
            TextView tvBroadcastNum = holder.getTextView(R.id.tv_broadcast_num);

            Glide.with(ivNewsPic.getContext()).load(styleCardBean.getLogo()).into(ivNewsPic);
            contentList = styleCardBean.getContentList();
            // A live count of zero hides the divider line, the broadcast area and the badge
            // together; any other count shows all three.
            int isGone = itemBean.getLiveCount() == 0 ? View.GONE : View.VISIBLE;
            holder.setViewVisibility(R.id.view_line, isGone);
            holder.setViewVisibility(R.id.rl_broadcast, isGone);
            tvBroadcastNum.setVisibility(isGone);
            // The badge caps at 99: a count of 150 shows "99", and a count of 5 shows "5".
            tvBroadcastNum.setText(itemBean.getLiveCount() > 99 ? "99" : String.valueOf(itemBean.getLiveCount()));
            initView(contentList, holder);
            LinearLayout llBreakingNews = holder.getView(R.id.ll_breaking_news);
            TextView tvBreakingNews = holder.getTextView(R.id.tv_breaking_news);
            // The breaking-news block and its line are hidden on every binding of this card.
            holder.getView(R.id.line).setVisibility(View.GONE);
            llBreakingNews.setVisibility(View.GONE);
            holder.getView(R.id.iv_news_pic).setOnClickListener(v -> {
                ARouter.getInstance().build("/news/NewsFlashActivity").withParcelable("styleCardBean", styleCardBean).navigation();
            });
            holder.getView(R.id.rl_broadcast).setOnClickListener(v -> {
            });


        }

    }
}
