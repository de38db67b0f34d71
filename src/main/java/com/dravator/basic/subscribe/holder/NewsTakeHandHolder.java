/*
 * Binds a NewsItemBean as a card for NewsItemAdapter, with a rounded cover, visit and praise
 * counters with icons, and a title. The cover, praise icon and title come from the item's
 * MediaBean, while both counts are read from the NewsItemBean itself. When the MediaBean is null
 * the method returns without touching any view.
 */
package com.dravator.basic.subscribe.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.ImageLoader;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.core.holder.BaseItemBinder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.subscribe.R;

/**
 * 新闻拍客
 */
public class NewsTakeHandHolder extends BaseItemBinder<NewsItemAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsTakeHandHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder baseViewHolder, NewsItemBean item, int position) {
        MediaBean mediaBean = item.getMediaBean();
        if (mediaBean != null) {
            ImageView coverImageView = baseViewHolder.getImageView(R.id.iv_cover);
            // The cover loads with TYPE_ROUND and falls back to vc_default_image_9_16.
            ImageLoader.loadImage(ImageLoader.TYPE_ROUND, baseViewHolder.getContext(), coverImageView, mediaBean.getCoverImg(), R.drawable.vc_default_image_9_16);
            TextView visitTextView = baseViewHolder.getTextView(R.id.tv_pai_visit_count);
            visitTextView.setVisibility(View.VISIBLE);
            visitTextView.setText(NumberFormatUtils.formatCount(item.getMediaNewsVisitCount()));
            Drawable drawable = ContextCompat.getDrawable(baseViewHolder.getContext(), R.drawable.ic_visit_gray);
            // setCompoundDrawables draws at the drawable's current bounds, so they must be set
            // first; with empty bounds the icon would have no size and would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            visitTextView.setCompoundDrawables(drawable, null, null, null);
            TextView praiseTextView = baseViewHolder.getTextView(R.id.tv_pai_praise_count);
            praiseTextView.setVisibility(View.VISIBLE);
            praiseTextView.setText(NumberFormatUtils.formatCount(item.getMediaDetailPraiseCount()));
            Drawable praiseIcon;
            // A praise flag of 1 picks ic_praise and any other value picks ic_white_praise.
            if (mediaBean.getIsPraise()==1){
                praiseIcon = ContextCompat.getDrawable(baseViewHolder.getContext(), R.drawable.ic_praise);
            }else {
                praiseIcon = ContextCompat.getDrawable(baseViewHolder.getContext(), R.drawable.ic_white_praise);
            }
            praiseIcon.setBounds(0, 0, praiseIcon.getMinimumWidth(), praiseIcon.getMinimumHeight());
            praiseTextView.setCompoundDrawables(praiseIcon, null, null, null);
            // A non-empty short title wins; otherwise the full title is shown, so a short title of
            // "" with title "X" displays "X".
            baseViewHolder.setHtmlOrText(R.id.tv_title, TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());
            // The calendar icon is hidden whenever a media bean is present.
            baseViewHolder.getImageView(R.id.iv_calendar).setVisibility(View.GONE);
        }
    }

}
