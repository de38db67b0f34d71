/*
 * Binds a news list row that shows three cover pictures. Each bind override pulls the bean its
 * content kind carries (article, live, topic, UAR, recommended, media or radio/TV) from the
 * NewsItemBean and loads its three covers into iv_news_pic1 to iv_news_pic3 with the default image
 * helper. resetView rounds the images, sizes all three to the theme's list ratio, and hides or
 * shows the play, close and subscribe views. setAdapterType decides whether the praise counter
 * appears. The radio/TV hook also fills the time and source texts.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsRecommBean;
import com.dravator.basic.dao.model.response.news.RadioTelevisionBean;
import com.dravator.basic.dao.model.response.news.UarDataBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;

public class NewsThreePicHolder extends NewsViewHolder {
    public NewsThreePicHolder(NewsItemAdapter adapter) {
        super(adapter);
    }

    @Override
    protected void bindActivity(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        NewsArticleBean newsArticleBean = entity.getArticleBean();
        // Activity rows take their covers from the article bean, exactly as bindArticle does, so
        // the item must carry one.
        helper.loadImageDefault32(R.id.iv_news_pic1, newsArticleBean.getMCoverImg1_s());
        helper.loadImageDefault32(R.id.iv_news_pic2, newsArticleBean.getMCoverImg2_s());
        helper.loadImageDefault32(R.id.iv_news_pic3, newsArticleBean.getMCoverImg3_s());
    }

    @Override
    protected void bindArticle(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        NewsArticleBean newsArticleBean = entity.getArticleBean();
        helper.loadImageDefault32(R.id.iv_news_pic1, newsArticleBean.getMCoverImg1_s());
        helper.loadImageDefault32(R.id.iv_news_pic2, newsArticleBean.getMCoverImg2_s());
        helper.loadImageDefault32(R.id.iv_news_pic3, newsArticleBean.getMCoverImg3_s());
    }

    @Override
    protected void bindRadioTelevision(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        RadioTelevisionBean radioTelevisionBean = entity.getRadioTelevisionBean();
        // Radio/TV beans load getmCoverImg1 to 3, not the small _s covers that the other kinds
        // load.
        helper.loadImageDefault32(R.id.iv_news_pic1, radioTelevisionBean.getmCoverImg1());
        helper.loadImageDefault32(R.id.iv_news_pic2, radioTelevisionBean.getmCoverImg2());
        helper.loadImageDefault32(R.id.iv_news_pic3, radioTelevisionBean.getmCoverImg3());
        bindTagView(helper, entity);
        // 22 is shown as television, 23 as radio
        if (entity.getContentType() == 22
                || entity.getContentType() == 23) {
            // For these two types, the time slot shows the channel name and the source slot shows
            // a localized TV or radio label instead of a date.
            helper.setHtmlOrText(R.id.tv_news_time, radioTelevisionBean.getChannelName());
            if (entity.getContentType() == 22) {
                helper.setHtmlOrText(R.id.tv_news_source, helper.getActivity().getResources().getString(R.string.news_item_tv));
            } else {
                helper.setHtmlOrText(R.id.tv_news_source, helper.getActivity().getResources().getString(R.string.news_item_radio));
            }
        } else {
            // Any other content type reaching this hook shows the formatted creation time, and the
            // source text is left as set elsewhere.
            helper.setHtmlOrText(R.id.tv_news_time, DateUtils.formatTime(radioTelevisionBean.getCreatetime(), false, false));
        }
    }

    @Override
    protected void bindLive(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        NewsLiveBean newsArticleBean = entity.getLiveBean();
        helper.loadImageDefault32(R.id.iv_news_pic1, newsArticleBean.getMCoverImg1_s());
        helper.loadImageDefault32(R.id.iv_news_pic2, newsArticleBean.getMCoverImg2_s());
        helper.loadImageDefault32(R.id.iv_news_pic3, newsArticleBean.getMCoverImg3_s());
    }


    @Override
    protected void bindTopic(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        NewsTopicBean newsTopicBean = entity.getTopicBean();
        helper.loadImageDefault32(R.id.iv_news_pic1, newsTopicBean.getmCoverImg1_s());
        helper.loadImageDefault32(R.id.iv_news_pic2, newsTopicBean.getmCoverImg2_s());
        helper.loadImageDefault32(R.id.iv_news_pic3, newsTopicBean.getmCoverImg3_s());
    }


    @Override
    protected void bindUar(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        UarDataBean uarDataBean = entity.getUarDataBean();
        // Without UAR data the row keeps whatever resetView left, with no pictures loaded.
        if (uarDataBean == null) {
            return;
        }
        ImageView iv1 = (ImageView) helper.getView(R.id.iv_news_pic1);
        ImageView iv2 = (ImageView) helper.getView(R.id.iv_news_pic2);
        ImageView iv3 = (ImageView) helper.getView(R.id.iv_news_pic3);

        // The theme ratio is applied to all three images again before loading, matching the sizing
        // done in resetView.
        String listviewRatio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        ImageSizeHelper.getInstance().applyRatioToGroup(
                helper.getContext(),
                iv1,
                iv2,
                iv3,
                listviewRatio
        );

        helper.loadImageDefault32(R.id.iv_news_pic1, uarDataBean.getmCoverImg1_s());
        helper.loadImageDefault32(R.id.iv_news_pic2, uarDataBean.getmCoverImg2_s());
        helper.loadImageDefault32(R.id.iv_news_pic3, uarDataBean.getmCoverImg3_s());

    }

    @Override
    protected void bindPartyNews(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        NewsRecommBean newsRecommBean = entity.getNewsRecommBean();
        // The picture list is read at indexes 0, 1 and 2, so it must hold at least three URLs. A
        // missing recommended bean leaves the pictures unloaded.
        if (newsRecommBean != null) {
            helper.loadImageDefault32(R.id.iv_news_pic1, newsRecommBean.getPicList().get(0));
            helper.loadImageDefault32(R.id.iv_news_pic2, newsRecommBean.getPicList().get(1));
            helper.loadImageDefault32(R.id.iv_news_pic3, newsRecommBean.getPicList().get(2));
        }
    }


    @Override
    protected void bindSubscribe(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        MediaBean mediaBean = entity.getMediaBean();
        // Subscription rows load three covers and, unlike the two-picture row, keep
        // ll_subscribe_info hidden as resetView left it.
        helper.loadImageDefault32(R.id.iv_news_pic1, mediaBean.getCoverImg1_s());
        helper.loadImageDefault32(R.id.iv_news_pic2, mediaBean.getCoverImg2_s());
        helper.loadImageDefault32(R.id.iv_news_pic3, mediaBean.getCoverImg3_s());
    }


    @Override
    protected void resetView(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        // The base reset runs first, so the sizing and visibility choices below are the last ones
        // applied.
        super.resetView(helper, entity, position);
        helper.setRoundRadius(3);
        ImageView iv1 = (ImageView) helper.getView(R.id.iv_news_pic1);
        ImageView iv2 = (ImageView) helper.getView(R.id.iv_news_pic2);
        ImageView iv3 = (ImageView) helper.getView(R.id.iv_news_pic3);

        // Sizing is redone on every reset, so a change in the theme ratio reaches recycled rows
        // when they rebind.
        String listviewRatio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        ImageSizeHelper.getInstance().applyRatioToGroup(
                helper.getContext(),
                iv1,
                iv2,
                iv3,
                listviewRatio
        );

        // Three-picture rows never show the play icon or the subscription block.
        helper.setViewVisibility(R.id.iv_play_news, View.GONE);
        // The close button shows only when the adapter's listPattern is 107 and the item is not
        // fixed. For example, pattern 107 with isFixed() true gives GONE. Its click handler is
        // attached either way.
        helper.setViewVisibility(R.id.iv_news_close, getAdapter().listPattern == 107 && !entity.isFixed() ? View.VISIBLE : View.GONE);
        setOnItemViewClickListener(helper.getView(R.id.iv_news_close), position);
        helper.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
    }

    @Override
    protected void setAdapterType(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        bindTagView(helper, entity);
        // Under listPattern 111 the praise counter shows the formatted count with a praised or
        // unpraised icon. Under any other pattern it is hidden.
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
            // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are
            // set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(drawable, null, null, null);
        } else {
            helper.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
    }

}
