/*
 * Binds a news item's media data into a row with a left-side cover picture and a title, and the
 * adapter calls it for each row it shows. The divider line is reset to hidden, then shown again
 * only for media positions 1 and 2, so a recycled row never keeps a stale line. Positions 1 to 4
 * pick the root background, and any other value leaves the background the row had before.
 */
package com.dravator.basic.subscribe.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.adapter.NewsContentAdapter;

public class SubSmallPicLeftHolder extends BaseItemBinder<NewsContentAdapter, XYBaseViewHolder, NewsItemBean> {
    /**
     * Holds the cover image view of the most recently bound row; each bind overwrites it.
     */
    ImageView iv;

    public SubSmallPicLeftHolder(NewsContentAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int position) {
        holder.setTag(AppThemeInstance.getInstance().getSearchFontColor());
        holder.setViewVisibility(R.id.line, View.GONE);
        iv = holder.getImageView(R.id.iv_news_pic);
        MediaBean mediaBean = item.getMediaBean();
        // Falls back to the full title when the short title is null or empty.
        holder.setHtmlOrText(R.id.tv_news_title, TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());
        holder.loadImageDefault32(R.id.iv_news_pic, mediaBean.getCoverImg());
        if (mediaBean.getPosition() == 1) {
            holder.getView(R.id.rl_item_root).setBackgroundResource(R.drawable.bg_subs_gather_top);
            holder.setViewVisibility(R.id.line, View.VISIBLE);
        } else if (mediaBean.getPosition() == 2) {
            holder.getView(R.id.rl_item_root).setBackgroundResource(R.color.white);
            holder.setViewVisibility(R.id.line, View.VISIBLE);
        } else if (mediaBean.getPosition() == 3) {
            holder.getView(R.id.rl_item_root).setBackgroundResource(R.drawable.bg_subs_gather_bottom);
        } else if (mediaBean.getPosition() == 4) {
            holder.getView(R.id.rl_item_root).setBackgroundResource(R.drawable.bg_subs_gather);
        }
    }
}
