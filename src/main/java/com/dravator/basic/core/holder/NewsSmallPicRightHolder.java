/*
 * Implements NewsViewHolder's per-content-type bind hooks for a row with a small picture on the
 * right. Each hook loads its bean's cover into iv_news_pic and may switch on overlay icons for
 * audio, play, paywall, top badge or live state. resetView resizes the picture to the theme's list
 * ratio, wires the close button and sets those overlays to GONE. Because most hooks only switch
 * overlays on, this reset is what clears icons left over from an earlier item. bindTvRadioProgram
 * picks among a live icon, a notice icon and a running countdown from the program's start time and
 * its countdown lead in minutes. setAdapterType shows a praise count only when the adapter's
 * listPattern is 111.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.core.widget.CountdownTextView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsRecommBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.news.UarDataBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.utils.ReadStateUtils;

public class NewsSmallPicRightHolder extends NewsViewHolder {

    public NewsSmallPicRightHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

  

    @Override
    protected void bindActivity(XYBaseViewHolder holder, NewsItemBean item, int i) {
        // Activity rows only get their cover picture here.
        NewsArticleBean article = item.getArticleBean();
        holder.loadImageDefault32(R.id.iv_news_pic, article.getMCoverImg_s());
    }

    @Override
    protected void bindArticle(XYBaseViewHolder holder, NewsItemBean item, int i) {
        NewsArticleBean article = item.getArticleBean();
        holder.loadImageDefault32(R.id.iv_news_pic, article.getMCoverImg_s());
        // Content type 5 switches the audio icon on. Nothing here switches it off; resetView sets
        // it to GONE.
        if (item.getContentType() == 5) {
            holder.setViewVisibility(R.id.iv_audio, View.VISIBLE);
        }
        // The play icon shows for content type 4, or for any article whose containVideo flag is 1.
        holder.setViewVisibility(R.id.iv_play, (item.getContentType() == 4 ||
                article.getContainVideo() == 1) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void bindLive(XYBaseViewHolder holder, NewsItemBean item, int i) {
        NewsLiveBean live = item.getLiveBean();
        holder.loadImageDefault32(R.id.iv_news_pic, live.getMCoverImg_s());
    }

    @Override
    protected void bindPartyNews(XYBaseViewHolder holder, NewsItemBean item, int i) {
        NewsRecommBean newsRecommBean = item.getNewsRecommBean();
        // With no recommendation bean no picture is loaded; otherwise the first entry of its
        // picture list is used.
        if (newsRecommBean != null) {
            holder.loadImageDefault32(R.id.iv_news_pic, newsRecommBean.getPicList().get(0));
        }
    }
    @Override
    protected void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean item, int i) {
        RadioTelevisionBean radioTelevision = item.getRadioTelevisionBean();
        holder.loadImageDefault32(R.id.iv_news_pic, radioTelevision.getCoverImg_s());

        // Tags come from the inherited bindTagView before the time and source fields are filled.
        bindTagView(holder, item);

        // For types 22 and 23 the time slot shows the channel name, and the source reads the TV
        // label for 22 or the radio label for 23. Other types show the formatted create time and
        // leave the source untouched.
        if (item.getContentType() == 22 || item.getContentType() == 23) {
            holder.setHtmlOrText(R.id.tv_news_time, radioTelevision.getChannelName());
            if (item.getContentType() == 22) {
                holder.setHtmlOrText(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_tv));
            } else {
                holder.setHtmlOrText(R.id.tv_news_source, holder.getActivity().getResources().getString(R.string.news_item_radio));
            }
        } else {
            holder.setHtmlOrText(R.id.tv_news_time, DateUtils.formatPublishTime(radioTelevision.getCreatetime(), false, false));
        }

    }

    @Override
    protected void bindSubscribe(XYBaseViewHolder holder, NewsItemBean item, int i) {
        MediaBean media = item.getMediaBean();
        holder.loadImageDefault32(R.id.iv_news_pic, media.getCoverImg_s());
        // Subscribed media type 15 shows the audio icon, as type 5 does for articles.
        if (item.getContentType() == 15) {
            holder.setViewVisibility(R.id.iv_audio, View.VISIBLE);
        }
        // Types 13 and 14, or a containVideo flag of 1, count as video and show the play icon.
        boolean isVideo = item.getContentType() == 14 || item.getContentType() == 13 || media.getContainVideo() == 1;
        holder.setViewVisibility(R.id.iv_play, isVideo ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void bindTopic(XYBaseViewHolder holder, NewsItemBean item, int i) {
        NewsTopicBean topic = item.getTopicBean();
        holder.loadImageDefault32(R.id.iv_news_pic, topic.getMCoverImg_s());
    }

    @Override
    protected void bindTvRadioProgram(XYBaseViewHolder holder, NewsItemBean item, int i) {
        // The base binding runs first; this override then replaces the picture and the live-state
        // overlays.
        super.bindTvRadioProgram(holder, item, i);
        TelevisionRadioProgramBean bean = item.getTvRadioProgramBean();
        holder.loadImageWithPlaceholder(R.id.iv_news_pic, bean.getCover_s(), R.drawable.vc_default_image_16_9);


        // Both overlays are hidden first. Exactly one of the live icon, the notice icon or the
        // countdown layout is then shown.
        LinearLayout llLiveBg = (LinearLayout) holder.findCachedView(R.id.tvRadioLayout);
        llLiveBg.setVisibility(View.GONE);
        ImageView ivLiveState = (ImageView) holder.findCachedView(R.id.iv_live_state);
        ivLiveState.setVisibility(View.GONE);

        // An empty countdown lead shows the live icon regardless of the start time.
        if (TextUtils.isEmpty(bean.getLiveCountDown())) {
            ivLiveState.setVisibility(View.VISIBLE);
            ivLiveState.setImageResource(R.drawable.ic_live_living2);
        } else {
            CountdownTextView tvCountdown = (CountdownTextView) holder.getTextView(R.id.countdownTv);
            // Seconds from now until the start time; zero or less means the program has started
            // and the live icon shows.
            long left = DateUtils.getSecondsUntil(bean.getStartTime());
            if (left <= 0) {
                //显示直播中
                ivLiveState.setVisibility(View.VISIBLE);
                ivLiveState.setImageResource(R.drawable.ic_live_living2);
            } else {
                // left is cast to int and then divided, so minutes are truncated: 119 seconds
                // gives 1. For example, with 1830 seconds left (30 minutes), a lead of "20" shows
                // the notice icon while a lead of "45" starts the countdown.
                int leftMinute = (int) left / 60;
                if (leftMinute > Integer.parseInt(bean.getLiveCountDown())) {//剩余分钟数超过提前倒计时的分钟数
                    //直播预告
                    ivLiveState.setVisibility(View.VISIBLE);
                    ivLiveState.setImageResource(R.drawable.ic_live_notice);
                } else {
                    //显示倒计时
                    llLiveBg.setVisibility(View.VISIBLE);
                    tvCountdown.setStartTime(bean.getStartTime()).setListener(new CountdownTextView.CountdownListener() {
                        @Override
                        public void onTick(long rSecond, long rMillis) {
                            // Pads minutes and seconds to two digits, so 125 seconds shows
                            // "02:05". Minutes are not capped at 59, so 6000 seconds shows
                            // "100:00".
                            String minute = rSecond / 60 >= 10 ? "" + rSecond / 60 : "0" + rSecond / 60;
                            String second = rSecond % 60 >= 10 ? "" + rSecond % 60 : "0" + rSecond % 60;
                            tvCountdown.setText(String.format("%s:%s", minute, second));
                        }

                        @Override
                        public void onFinish() {
                            //倒计时结束 显示直播中的状态
                            llLiveBg.setVisibility(View.GONE);
                            ivLiveState.setVisibility(View.VISIBLE);
                            ivLiveState.setImageResource(R.drawable.ic_live_living2);
                        }
                    }).start();
                }
            }
        }
    }

    @Override
    protected void bindUar(XYBaseViewHolder holder, NewsItemBean item, int i) {
        UarDataBean uarData = item.getUarDataBean();
        // Without UAR data this hook binds nothing.
        if (uarData == null) {
            return;
        }
        ImageView ivNewsPic = holder.getImageView(R.id.iv_news_pic);
        // The 5:8 ratio replaces the theme ratio that resetView applies.
        ImageSizeHelper.getInstance().setThumbnailSize(holder.getContext(), ivNewsPic, "5:8");
        holder.loadImageDefault32(R.id.iv_news_pic, uarData.getmCoverImg_s());
        holder.setHtmlOrText(R.id.tv_news_title, uarData.getTitle());
        ReadStateUtils.setReadTextColor((TextView) holder.getView(R.id.tv_news_title), uarData.getId());
        holder.setHtmlOrText(R.id.tv_news_time, DateUtils.formatPublishTime(uarData.getPublishTime(), false, false));
        holder.setHtmlOrText(R.id.tv_news_source, uarData.getSourceName());
        bindTagView(holder, item);
        // Audio type 5 hides the paywall icon even when payAmount is above 0. Other types show the
        // paywall only for a positive payAmount.
        if (item.getContentType() == 5) {
            holder.setViewVisibility(R.id.iv_audio, View.VISIBLE);
            holder.getView(R.id.iv_paywall).setVisibility(View.GONE);
        } else if (uarData.getPayAmount() > 0) {
            holder.getView(R.id.iv_paywall).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_paywall).setVisibility(View.GONE);
        }
        // Any nonzero isTop shows the top badge and hides the close button, overriding what
        // resetView set.
        if (item.getIsTop() == 0) {
            holder.setViewVisibility(R.id.tv_top, View.GONE);
        } else {
            holder.setViewVisibility(R.id.tv_top, View.VISIBLE);
            holder.setViewVisibility(R.id.iv_news_close, View.GONE);//置顶，不显示关闭按钮
        }
        // The play icon shows for type 4 or when containVideo is 1.
        holder.setViewVisibility(R.id.iv_play, (item.getContentType() == 4 ||
                uarData.getContainVideo() == 1) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void resetView(XYBaseViewHolder holder, NewsItemBean item, int i) {
        super.resetView(holder, item, i);
        ImageView imageView = holder.getImageView(R.id.iv_news_pic);
        // The picture's aspect ratio comes from the app theme's list view ratio.
        String listviewRatio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();

        ImageSizeHelper.getInstance().setThumbnailSize(holder.getContext(), imageView, listviewRatio);
        holder.setRoundRadius(3);
        // The close button shows only when listPattern is 107 and the item is not fixed.
        holder.setViewVisibility(R.id.iv_news_close, (((NewsItemAdapter) getAdapter()).listPattern == 107 && !item.isFixed()) ? View.VISIBLE : View.GONE);
        // The listener captures this bind's position and looks up the adapter's click listener
        // when clicked.
        holder.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), v, i);
            }
        });
        // These overlays are set to GONE because the bind hooks only switch them on; without this,
        // a reused row could keep another item's icons.
        holder.setViewVisibility(R.id.iv_audio, View.GONE);
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        holder.setViewVisibility(R.id.iv_play, View.GONE);
        holder.setViewVisibility(R.id.iv_play_news, View.GONE);
        holder.setViewVisibility(R.id.iv_live_state, View.GONE);
        holder.setViewVisibility(R.id.tvRadioLayout, View.GONE);
        holder.setViewVisibility(R.id.ll_opr_bar, View.GONE);
    }



    @Override
    protected void setAdapterType(XYBaseViewHolder holder, NewsItemBean item, int i) {
        // Only listPattern 111 shows the praise count; any other pattern sets it to GONE.
        if (((NewsItemAdapter) getAdapter()).listPattern == 111) {// 短视频
            TextView tvPraise = holder.getTextView(R.id.tv_praise_count);
            tvPraise.setVisibility(View.VISIBLE);
            tvPraise.setText(NumberFormatUtils.formatCount(item.getMediaDetailPraiseCount()));
            Drawable drawableNav= item.mediaNewsIsPraise()? ContextCompat.getDrawable(holder.getContext(),R.drawable.ic_praise):ContextCompat.getDrawable(holder.getContext(),R.drawable.ic_un_praise);
            // Bounds must be set before setCompoundDrawables, which draws with the drawable's
            // existing bounds.
            drawableNav.setBounds(0, 0, drawableNav.getMinimumWidth(), drawableNav.getMinimumHeight());
            tvPraise.setCompoundDrawables(drawableNav, null, null, null);
        }
        else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }

}
