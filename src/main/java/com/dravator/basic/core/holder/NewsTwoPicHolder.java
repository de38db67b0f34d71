/*
 * Binds a news list row with two cover pictures. Each bind override loads the first two small
 * covers of the bean its content kind carries into iv_news_pic1 and iv_news_pic2. Live rows also
 * get a state badge and a booking label, and subscription rows get a clickable source block.
 * resetView sizes both images to the theme ratio one by one, wires the close button, and hides the
 * subscription block and live badge. setAdapterType sets the close and praise views by list
 * pattern. Radio/TV and UAR rows bind nothing here.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsRecommBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

public class NewsTwoPicHolder extends NewsViewHolder {

    public NewsTwoPicHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindArticle(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        NewsArticleBean newsArticleBean = entity.getArticleBean();
        helper.loadImageDefault32(R.id.iv_news_pic1, newsArticleBean.getMCoverImg1_s());
        helper.loadImageDefault32(R.id.iv_news_pic2, newsArticleBean.getMCoverImg2_s());
    }

    @Override
    protected void bindActivity(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        // Activity rows reuse the article binding, so they read the article bean's covers.
        bindArticle(helper, entity, position);
    }

    @Override
    protected void bindRadioTelevision(XYBaseViewHolder helper, NewsItemBean entity, int position) {

    }

    @Override
    protected void bindLive(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        NewsLiveBean bean = entity.getLiveBean();
        helper.loadImageDefault32(R.id.iv_news_pic1, bean.getMCoverImg1_s());
        helper.loadImageDefault32(R.id.iv_news_pic2, bean.getMCoverImg2_s());
        // The badge is hidden in resetView and made visible here only for live rows.
        ImageView liveState = (ImageView) helper.findCachedView(R.id.iv_live_state);
        liveState.setVisibility(View.VISIBLE);
        // State 1 shows the notice icon, 2 the living icon and 3 the review icon. Any other state
        // keeps the badge visible with whatever image the view last had.
        if (bean.getState() == 1) {
            liveState.setImageResource(R.drawable.ic_live_notice);
            // The booking label is set up only when the adapter's page style is 111. isAppointment
            // 1 gives the booked text, grey color and unselected; 0 gives the booking text, white
            // and selected; other values leave it unchanged. Any other page style hides the label.
            if (getAdapter().getPageStyle() == 111) {
                if (bean.getIsAppointment() == 1) {
                    helper.getTextView(R.id.tv_two_appointment).setText("已预约");
                    helper.getTextView(R.id.tv_two_appointment).setTextColor(helper.getContext().getResources().getColor(R.color.color_d8));
                    helper.getTextView(R.id.tv_two_appointment).setSelected(false);
                } else if (bean.getIsAppointment() == 0) {
                    helper.getTextView(R.id.tv_two_appointment).setText("预约");
                    helper.getTextView(R.id.tv_two_appointment).setTextColor(helper.getContext().getResources().getColor(R.color.white));
                    helper.getTextView(R.id.tv_two_appointment).setSelected(true);
                }
            } else {
                helper.getTextView(R.id.tv_two_appointment).setVisibility(View.GONE);
            }
        } else if (bean.getState() == 2) {
            liveState.setImageResource(R.drawable.ic_live_living2);
        } else if (bean.getState() == 3) {
            liveState.setImageResource(R.drawable.ic_live_review);
        }


        // The label's click goes to the adapter's item view click listener, if one is set, with
        // the position captured at bind time.
        helper.getTextView(R.id.tv_two_appointment).setOnClickListener(v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
    }


    @Override
    protected void bindTopic(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        NewsTopicBean newsTopicBean = entity.getTopicBean();
        helper.loadImageDefault32(R.id.iv_news_pic1, newsTopicBean.getmCoverImg1_s());
        helper.loadImageDefault32(R.id.iv_news_pic2, newsTopicBean.getmCoverImg2_s());
    }

    @Override
    protected void bindUar(XYBaseViewHolder helper, NewsItemBean entity, int position) {

    }

    @Override
    protected void bindPartyNews(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        NewsRecommBean newsRecommBean = entity.getNewsRecommBean();
        if (newsRecommBean != null) {
            // Only the first two entries of the picture list are read, so it needs at least two.
            helper.loadImageDefault32(R.id.iv_news_pic1, newsRecommBean.getPicList().get(0));
            helper.loadImageDefault32(R.id.iv_news_pic2, newsRecommBean.getPicList().get(1));
        }
    }

    @Override
    protected void bindSubscribe(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        // The source block shows only while the list is not expanded, and clicking it opens the
        // media through NewsRouter.
        if (getAdapter().isListExpanded()) {
            helper.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        } else {
            helper.setViewVisibility(R.id.ll_subscribe_info, View.VISIBLE);
        }
        MediaBean mediaBean = entity.getMediaBean();
        helper.getView(R.id.ll_subscribe_info).setOnClickListener(v -> {
            NewsRouter.openMediaBean(mediaBean);
        });
        helper.loadImageDefault32(R.id.iv_news_pic1, mediaBean.getCoverImg1_s());
        helper.loadImageDefault32(R.id.iv_news_pic2, mediaBean.getCoverImg2_s());
    }


    @Override
    protected void resetView(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        super.resetView(helper, entity, position);
        ImageView iv_news_pic1 = (ImageView) helper.getView(R.id.iv_news_pic1);
        ImageView iv_news_pic2 = (ImageView) helper.getView(R.id.iv_news_pic2);
        helper.setRoundRadius(3);
        String listviewRatio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        // Each picture gets the theme ratio on its own through applyDimensionRatioSafe rather than
        // as a group.
        ImageSizeHelper.getInstance().applyDimensionRatioSafe(helper.getContext(), iv_news_pic1, listviewRatio);
        ImageSizeHelper.getInstance().applyDimensionRatioSafe(helper.getContext(), iv_news_pic2, listviewRatio);
        // The close click is forwarded to the adapter's listener, like the booking label. Whether
        // the button shows is decided in setAdapterType.
        helper.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick(getAdapter(), v, position);
            }
        });
        // Both views start hidden on every reset, so a recycled row shows them only if
        // bindSubscribe or bindLive turns them on.
        helper.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        helper.setViewVisibility(R.id.iv_live_state, View.GONE);
    }

    @Override
    protected void setAdapterType(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        // Close shows only for listPattern 107 and an unfixed item.
        helper.setViewVisibility(R.id.iv_news_close, getAdapter().listPattern == 107 && !entity.isFixed() ? View.VISIBLE : View.GONE);
        if (getAdapter().listPattern == 111) {
            TextView tv = helper.getTextView(R.id.tv_praise_count);
            tv.setVisibility(View.VISIBLE);
            tv.setText(NumberFormatUtils.formatCount(entity.getMediaDetailPraiseCount()));
            Drawable drawable;
            if (entity.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(helper.getContext(), R.drawable.ic_praise);
            } else {
                drawable = ContextCompat.getDrawable(helper.getContext(), R.drawable.ic_un_praise);
            }
            // Bounds must be set because setCompoundDrawables, unlike the intrinsic-bounds
            // variant, uses the drawable's own bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(drawable, null, null, null);
        } else {
            helper.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }
}
