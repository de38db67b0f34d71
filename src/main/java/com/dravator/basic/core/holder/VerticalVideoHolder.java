/*
 * Binds a vertical video card. The shared header, title, play button and bottom-info helpers are
 * called in order, then the cover is loaded at a 9:16 ratio. Up to three tag labels come from a
 * comma-separated tally string. Item clicks are forwarded to the adapter's item view click
 * listener.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class VerticalVideoHolder extends NewsCardViewHolder {

    public VerticalVideoHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindTagView(XYBaseViewHolder holder, NewsItemBean item) {
        TextView tv1 = holder.getView(R.id.tv_news_special1);
        TextView tv2 = holder.getView(R.id.tv_news_special2);
        TextView tv3 = holder.getView(R.id.tv_news_special3);
        String tally = item.getTally();
        if (TextUtils.isEmpty(tally)) {
            tv1.setVisibility(View.GONE);
            tv2.setVisibility(View.GONE);
            tv3.setVisibility(View.GONE);
        } else {
            // String.split drops trailing empty strings, so a tally of just "," gives an empty
            // array, and the length > 0 check then hides tv1 as well.
            String[] tallys = tally.split(",");
            if (tallys.length > 2) {
                tv3.setVisibility(View.VISIBLE);
                tv3.setText(tallys[2]);
            } else {
                tv3.setVisibility(View.GONE);
            }
            if (tallys.length > 1) {
                tv2.setVisibility(View.VISIBLE);
                tv2.setText(tallys[1]);
            } else {
                tv2.setVisibility(View.GONE);
            }
            if (tallys.length > 0) {
                tv1.setVisibility(View.VISIBLE);
                tv1.setText(tallys[0]);
            } else {
                tv1.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void setOnItemViewClickListener(View itemView, int position) {
        itemView.setOnClickListener(v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), v, position);
            }
        });
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        super.bindData(holder, item, position);
        setSubscribeHeader(holder, item, position);
        setTitle(holder, item, position);
        setVideoPlayBtnPosition(holder);
        setBottomInfo(holder, item, position);
        NewsArticleBean articleBean = item.getArticleBean();
        if (articleBean != null) {

            // Hides the regular news layout so that only the video cover layout shows for article
            // items.
            holder.setViewVisibility(R.id.news_layout, View.GONE);
            // Prefers the small cover URL and falls back to the full one. The 9:16 default image
            // is used both as placeholder and on error.
            String url = TextUtils.isEmpty(articleBean.getCoverImg_s()) ? articleBean.getCoverImg() :
                    articleBean.getCoverImg_s();
            holder.loadImageAdaptive(R.id.iv_pic, url,
                    R.drawable.vc_default_image_9_16, R.drawable.vc_default_image_9_16);
            holder.setHtmlOrText(R.id.tv_praise_count, NumberFormatUtils.formatNumber(item.getPraiseCount()));
        }
        holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
    }
}
