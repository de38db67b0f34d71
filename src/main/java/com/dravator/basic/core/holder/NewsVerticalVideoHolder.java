/*
 * Binds a vertical video card from a NewsItemBean. Article items and subscription items each load
 * their cover into iv_pic and show their short title, falling back to the full title when the
 * short one is empty. For subscription items of content type 18, the live block and cast-state
 * badge are chosen from the media's cast state. Every other case leaves both hidden.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.NewsMultiItemAdapter;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class NewsVerticalVideoHolder extends BaseItemBinder<NewsMultiItemAdapter, XYBaseViewHolder, NewsItemBean> {

    public NewsVerticalVideoHolder(NewsMultiItemAdapter adapter) {
        super(adapter);
    }

    @Override
    public void bindData(XYBaseViewHolder helper, NewsItemBean entity, int position) {
        ImageView iv_cast_state = helper.getImageView(R.id.iv_cast_state);
        // The live block and badge are hidden first, so a reused card keeps neither unless the
        // cast state turns one on.
        helper.setViewVisible(R.id.ll_living, false);
        iv_cast_state.setVisibility(View.GONE);
        RCImageView iv_text_bg = (RCImageView) helper.getView(R.id.iv_text_bg);
        if (!BaseApplication.instance().isRoundImg()) {
            iv_text_bg.setRadius(0);
        }
        helper.setTag(AppThemeInstance.getInstance().getThemeColorValue());
        if (entity.isArticle()) {
            NewsArticleBean articleBean = entity.getArticleBean();
            // A missing article or media bean leaves the picture and text as they were.
            if (articleBean != null) {
                helper.loadImageDefault916(R.id.iv_pic, articleBean.getMCoverImg_s());
                helper.setHtmlOrText(R.id.tv_content, TextUtils.isEmpty(articleBean.getShorttitle()) ? articleBean.getTitle() : articleBean.getShorttitle());
            }
        } else if (entity.isSubscribe()) {
            MediaBean mediaBean = entity.getMediaBean();
            if (mediaBean != null) {
                helper.loadImageDefault916(R.id.iv_pic, mediaBean.getCoverImg_s());
                helper.setHtmlOrText(R.id.tv_content, TextUtils.isEmpty(mediaBean.getShorttitle()) ? mediaBean.getTitle() : mediaBean.getShorttitle());
                if (entity.getContentType() == 18) {
                    int castState = mediaBean.getCastState();
                    // Cast state 0 or 3 shows the live block, and 1, 2 or 5 shows the finished
                    // badge. Any other value, for example 4, falls to default and shows the
                    // live-broadcast badge. The default label sits between cases, but each group
                    // ends in break, so its position changes nothing.
                    switch (castState) {
                        case 0:
                        case 3:
                            helper.setViewVisible(R.id.ll_living, true);
                            iv_cast_state.setVisibility(View.GONE);
                            break;
                        default:
                            helper.setViewVisible(R.id.ll_living, false);
                            iv_cast_state.setVisibility(View.VISIBLE);
                            iv_cast_state.setImageResource(R.drawable.ic_show_live_broadcast);
                            break;
                        case 1:
                        case 2:
                        case 5:
                            helper.setViewVisible(R.id.ll_living, false);
                            iv_cast_state.setVisibility(View.VISIBLE);
                            iv_cast_state.setImageResource(R.drawable.ic_show_live_finished);
                            break;
                    }
                }

            }
        }
    }
}
