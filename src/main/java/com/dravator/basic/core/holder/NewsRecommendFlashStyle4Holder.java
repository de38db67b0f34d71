/*
 * Binds a style card item of content type 20 as a logo plus a ViewFlipper that cycles through the
 * long titles of the card's contents. The logo loads through ImageLoaderManager with a flash
 * placeholder image. On each binding the flipper's children are rebuilt inline, one inflated row
 * per entry. The content list is kept in a field that the row click handlers read at tap time, so
 * they look up entries in the list from the latest binding.
 */
package com.dravator.basic.core.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import app.analytics.AnalyticsManager;

import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.xinhuasdk.imageloader.loader.ImageLoaderManager;

import java.util.ArrayList;
import java.util.List;

public class NewsRecommendFlashStyle4Holder extends NewsCardViewHolder {
    public NewsRecommendFlashStyle4Holder(NewsItemAdapter newsItemAdapter) {
        super(newsItemAdapter);
    }

    private ViewFlipper notice_vf;
    private List<NewsItemBean> contentList = new ArrayList<>();

    @Override
    public void bindData(XYBaseViewHolder holder, final NewsItemBean itemBean, int position) {
        super.bindData(holder, itemBean, position);

        if (itemBean != null && itemBean.getContentType() == 20) {
            final StyleCardBean styleCardBean = itemBean.getStyleCardBean();

            ImageView ivNewsPic = holder.findCachedView(R.id.iv_news_pic);
            ImageLoaderManager.newBuilder(ivNewsPic.getContext()).placeholder(R.mipmap.ic_flash_4).load(styleCardBean.getLogo()).into(ivNewsPic);

            notice_vf = holder.findCachedView(R.id.homepage_notice_vf);
            contentList = styleCardBean.getContentList();

            // Removing the old children first stops a reused holder from stacking rows from
            // earlier cards.
            if (notice_vf != null) {
                notice_vf.removeAllViews();
            }

            if (contentList != null && !contentList.isEmpty()) {
                for (int i = 0; i < contentList.size(); i++) {
                    View view = View.inflate(holder.getContext(), R.layout.item_flash, null);
                    TextView tvTitle = view.findViewById(R.id.tv_title);
                    // Rows display getLongTitle, while the analytics call below reports getTitle.
                    tvTitle.setText(contentList.get(i).getLongTitle());
                    final int index = i;
                    view.setOnClickListener(v -> {
                        NewsItemBean data = contentList.get(index);
                        NewsRouter.openNewsItem(holder.getContext(), data);
                        AnalyticsManager.getInstance().trackNewsListClick(data.getId(), data.getTitle(), data.getChannelId(), data.getChannelName());
                    });
                    notice_vf.addView(view);
                }
            }
            // Flipping starts regardless of how many rows were added, including one or none.
            notice_vf.startFlipping();

        }

    }
}
