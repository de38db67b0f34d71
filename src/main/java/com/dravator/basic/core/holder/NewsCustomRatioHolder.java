/*
 * Binds a news item as a title, a single cover image and an optional duration badge. The cover's
 * aspect ratio and channel come from the adapter when it is a CustomRatioNewsAdapter. bindData is
 * fully overridden without calling the superclass version. The per-type bind hooks and
 * setAdapterType are left empty.
 */
package com.dravator.basic.core.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.CustomRatioNewsAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ReadStateUtils;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public class NewsCustomRatioHolder extends NewsViewHolder {
    /**
     * Stays null unless the adapter is a CustomRatioNewsAdapter; it is read once in the
     * constructor.
     */
    private String customRatio;
    private String channelId;


    public NewsCustomRatioHolder(NewsItemAdapter adapter) {
        super(adapter);
        // For any other adapter both fields stay null, so the image keeps its layout ratio and the
        // cover lookup gets a null channel id.
        if (adapter instanceof CustomRatioNewsAdapter) {
            customRatio = ((CustomRatioNewsAdapter) adapter).getRatio();
            channelId = ((CustomRatioNewsAdapter) adapter).getChannelId();
        }
    }

    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean data, int position) {

        holder.setRoundRadius(4);
        holder.setHtmlOrText(R.id.tv_news_title, data.getTitle());
        // Title colour reflects whether this item id has already been read.
        ReadStateUtils.setReadTextColor((TextView) holder.getView(R.id.tv_news_title), data.getId());

        RCImageView imageView = holder.getView(R.id.iv_news_pic);
        // A ConstraintLayout ratio string such as "16:9" makes the image height follow its width;
        // an empty value keeps the ratio from the layout.
        if (!TextUtils.isEmpty(customRatio)) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
            params.dimensionRatio = customRatio;
        }
        // The placeholder is picked from the same ratio, and the cover is chosen for this channel.
        holder.loadImageWithPlaceholder(R.id.iv_news_pic, data.getChannelCoverImg(channelId), ImageSizeHelper.getInstance().getDefaultImageRes(customRatio));

        LinearLayout llDuration = holder.getView(R.id.ll_duration);
        // Only content type 4 shows the duration, which is read from the article bean, so that
        // bean must be non-null for such items.
        if (data.getContentType() == 4) {
            llDuration.setVisibility(View.VISIBLE);
            holder.setHtmlOrText(R.id.tv_duration, DateUtils.formatDuration(data.getArticleBean().getDuration()));
        } else {
            llDuration.setVisibility(View.GONE);
        }
    }

    /**
     * Empty: this holder binds everything in bindData.
     */
    @Override
    protected void bindLive(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    protected void bindUar(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    protected void bindSubscribe(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    protected void bindActivity(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    protected void bindRadioTelevision(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    protected void bindArticle(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    protected void bindTopic(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    protected void bindPartyNews(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }

    @Override
    protected void setAdapterType(XYBaseViewHolder holder, NewsItemBean data, int position) {

    }
}
