/*
 * Item binder for text-only news rows, built on NewsViewHolder's per-type bind hooks. Live,
 * activity, topic, article and party-news items get no extra binding here. Radio/TV items put the
 * channel name, or otherwise the formatted time, into the time slot. UAR items fill the title,
 * source and read colour. resetView shows a close icon only in list pattern 107, and pattern 111
 * adds a praise count with an icon.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.news.UarDataBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.utils.ReadStateUtils;

public class NewsNoPicHolder extends NewsViewHolder {

    public NewsNoPicHolder(NewsItemAdapter adapter) {
        super(adapter);
    }


    @Override
    protected void bindLive(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {

    }

    @Override
    protected void bindActivity(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {
    }

    @Override
    protected void bindTopic(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {

    }

    @Override
    protected void bindArticle(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {
    }

    @Override
    protected void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {
        RadioTelevisionBean radioTelevisionBean = newsItemBean.getRadioTelevisionBean();
        bindTagView(holder, newsItemBean);
        // For content types 22 and 23, the time slot shows the channel name and the source slot
        // shows the news_item_tv string (22) or the news_item_radio string (23). Other radio/TV
        // types show the creation time instead.
        if (newsItemBean.getContentType() == 22 || newsItemBean.getContentType() == 23) {
            holder.setHtmlOrText(R.id.tv_news_time, radioTelevisionBean.getChannelName());
            if (newsItemBean.getContentType() == 22) {
                holder.setHtmlOrText(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_tv));
            } else {
                holder.setHtmlOrText(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_radio));
            }

        } else {
            holder.setHtmlOrText(R.id.tv_news_time, DateUtils.formatTimeWithOptions(radioTelevisionBean.getCreatetime(), false, false));
        }
    }


    @Override
    protected void bindPartyNews(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {

    }

    @Override
    protected void bindSubscribe(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {
        MediaBean mediaBean = newsItemBean.getMediaBean();
        if (((NewsItemAdapter) getAdapter()).listPattern == 111) {
            if (mediaBean.getPraiseCount() > 0) {
                holder.setViewVisibility(R.id.tv_praise_count, View.VISIBLE);
                holder.setHtmlOrText(R.id.tv_praise_count, NumberFormatUtils.formatNumber(mediaBean.getPraiseCount()));
            }
            // In list pattern 111 the follow button is hidden for subscription items.
            holder.setViewVisibility(R.id.follow_btn, View.GONE);
        }
        holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
    }

    @Override
    protected void bindUar(XYBaseViewHolder holder, NewsItemBean newsItemBean, int pos) {
        UarDataBean uarDataBean = newsItemBean.getUarDataBean();
        holder.setHtmlOrText(R.id.tv_news_title, uarDataBean.getTitle());
        TextView textView = holder.getView(R.id.tv_news_title);
        // Colours the title from the read state stored under the UAR item's id.
        ReadStateUtils.setReadTextColor(textView, uarDataBean.getId());
        holder.setHtmlOrText(R.id.tv_news_source, uarDataBean.getSourceName());
    }

    @Override
    protected void resetView(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // The base reset runs first so that the visibility choices below win over it.
        super.resetView(holder, bean, position);
        // 新闻列表样式107支持删除
        holder.setViewVisibility(R.id.iv_news_close, ((NewsItemAdapter) getAdapter()).listPattern == 107 && !bean.isFixed() ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), v, position);
            }
        });
        // Subscription info and the play icon are always hidden in this text-only row.
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        holder.setViewVisibility(R.id.iv_play_news, View.GONE);
    }

    @Override
    protected void setAdapterType(XYBaseViewHolder holder, NewsItemBean bean, int position) {
        // Pattern 111 shows the media detail praise count with a praised or unpraised icon; every
        // other pattern hides the count.
        if (((NewsItemAdapter) getAdapter()).listPattern == 111) {
            TextView textView = holder.getTextView(R.id.tv_praise_count);
            textView.setVisibility(View.VISIBLE);
            textView.setText(NumberFormatUtils.formatNumber(bean.getMediaDetailPraiseCount()));
            Drawable drawable;
            if (bean.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);
            }
            // setCompoundDrawables uses the drawable's own bounds, unlike the WithIntrinsicBounds
            // variant. Without these bounds the icon would be drawn with zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);

        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }
}
