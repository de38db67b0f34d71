/*
 * Binds a style card item of content type 20 into a feed row whose ViewFlipper cycles through one
 * inflated title row per entry in the card's content list. bindData looks up the flipper, passes
 * the list to initView to rebuild the flipper's children, then starts flipping. It also wires the
 * picture and "more" views to open the flash page, with the whole card passed as a parcelable. The
 * flipper is held in a field so initView can reach it, which means bindData must assign it before
 * calling initView.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.analytics.AnalyticsManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;

import java.util.List;

public class NewsRecommendFlashCKHolder extends NewsCardViewHolder {
    public NewsRecommendFlashCKHolder(NewsItemAdapter newsItemAdapter) {
        super(newsItemAdapter);
    }

    private ViewFlipper notice_vf;

    /**
     * Clearing first keeps rows from an earlier binding out of a reused holder; a null or empty
     * list leaves the flipper with no children. Each row's click opens the entry at its own
     * captured index and reports a list click to analytics.
     */
    private void initView(List<NewsItemBean> list, final XYBaseViewHolder holder) {
        if (notice_vf != null) {
            notice_vf.removeAllViews();
        }
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                View view = View.inflate(holder.getContext(), R.layout.item_flash_ck, null);
                TextView tvTitle = view.findViewById(R.id.tv_title);
                tvTitle.setText(list.get(i).getTitle(true));
                final int index = i;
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
     * Takes the small cover URL from the article bean for articles and activities, from the topic
     * bean for content type 6, from the live bean for type 7, or from the media bean for
     * subscriptions. Any other item returns the empty string.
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

        // A null item, or any other content type, gets only the base binding from super.
        if (itemBean != null && itemBean.getContentType() == 20) {
            final StyleCardBean styleCardBean = itemBean.getStyleCardBean();
            notice_vf = holder.findCachedView(R.id.homepage_notice_vf);
            initView(styleCardBean.getContentList(), holder);
            notice_vf.startFlipping();
            holder.getView(R.id.iv_news_pic).setOnClickListener(v -> {
                ARouter.getInstance().build("/news/NewsFlashActivity").withParcelable("styleCardBean", styleCardBean).navigation();
            });
            holder.getView(R.id.tv_more).setOnClickListener(v -> {
                ARouter.getInstance().build("/news/NewsFlashActivity").withParcelable("styleCardBean", styleCardBean).navigation();
            });
        }


    }
}
