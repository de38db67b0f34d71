/*
 * Shows a row with four thumbnails. For live items, bindLive fills the four live covers and a
 * state badge. resetView sets corner rounding, applies the theme's list ratio to all four images,
 * wires the close button and hides the subscribe info and the live badge, which bindLive makes
 * visible again. setAdapterType shows a praise count only in list pattern 111. The other type
 * hooks are empty.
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
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.live.NewsLiveBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

public class NewsFourPicHolder extends NewsViewHolder {

    public NewsFourPicHolder(NewsItemAdapter adapter) {
        super(adapter);

    }

    @Override
    protected void bindLive(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // The live bean is used without a null check, so live items must carry one.
        NewsLiveBean bean = data.getLiveBean();
        holder.loadImageDefault32(R.id.iv_news_pic1, bean.getMCoverImg1_s());
        holder.loadImageDefault32(R.id.iv_news_pic2, bean.getMCoverImg2_s());
        holder.loadImageDefault32(R.id.iv_news_pic3, bean.getMCoverImg3_s());
        holder.loadImageDefault32(R.id.iv_news_pic4, bean.getMCoverImg4_s());

        ImageView liveState = (ImageView) holder.findCachedView(R.id.iv_live_state);
        liveState.setVisibility(View.VISIBLE);
        // States 1, 2 and 3 each pick an icon. Any other state leaves the badge visible with its
        // image unchanged.
        if (bean.getState() == 1) {
            liveState.setImageResource(R.drawable.ic_live_notice);
        } else if (bean.getState() == 2) {
            liveState.setImageResource(R.drawable.ic_live_living2);
        } else if (bean.getState() == 3) {
            liveState.setImageResource(R.drawable.ic_live_review);
        }
    }

    @Override
    protected void resetView(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // The shared reset runs first, and this holder's layout settings follow it.
        super.resetView(holder, data, position);

        ImageView imageView1 = (ImageView) holder.getView(R.id.iv_news_pic1);
        ImageView imageView2 = (ImageView) holder.getView(R.id.iv_news_pic2);
        ImageView imageView3 = (ImageView) holder.getView(R.id.iv_news_pic3);
        ImageView imageView4 = (ImageView) holder.getView(R.id.iv_news_pic4);

        // Radius 3 here, where the custom-ratio holder uses 4.
        holder.setRoundRadius(3);

        // 修复比例
        String ratio = AppThemeInstance.getInstance().getAppTheme().getListviewRatio();
        // All four images get the same ratio from the app theme, so the thumbnails stay the same
        // shape.
        ImageSizeHelper.getInstance().applyDimensionRatio(holder.getContext(), imageView1, ratio);
        ImageSizeHelper.getInstance().applyDimensionRatio(holder.getContext(), imageView2, ratio);
        ImageSizeHelper.getInstance().applyDimensionRatio(holder.getContext(), imageView3, ratio);
        ImageSizeHelper.getInstance().applyDimensionRatio(holder.getContext(), imageView4, ratio);


        // 关闭按钮
        holder.setViewVisibility(R.id.iv_news_close, ((NewsItemAdapter) getAdapter()).listPattern == 107 && !data.isFixed() ? View.VISIBLE : View.GONE);

        // The close button is shown only for list pattern 107 and unfixed items. Its taps go to
        // the item view click handler with this row's position.
        View closeBtn = holder.getView(R.id.iv_news_close);
        setOnItemViewClickListener(closeBtn, position);


        // Hidden on every reset; bindLive turns the live badge back on for live items.
        holder.setViewVisibility(R.id.ll_subscribe_info, View.GONE);
        holder.setViewVisibility(R.id.iv_live_state, View.GONE);
    }

    @Override
    protected void setAdapterType(XYBaseViewHolder holder, NewsItemBean data, int position) {
        // 模式选择
        if (((NewsItemAdapter) getAdapter()).listPattern == 111) {
            // 点赞样式
            TextView praise = holder.getTextView(R.id.tv_praise_count);
            // Shown explicitly because the else branch hides it, and a recycled row may still be
            // hidden.
            praise.setVisibility(View.VISIBLE);
            praise.setText(NumberFormatUtils.formatNumber(data.getMediaDetailPraiseCount()));
            Drawable drawable;
            // Icon reflects whether the current user has praised the media item.
            if (data.mediaNewsIsPraise()) {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_praise);

            } else {
                drawable = ContextCompat.getDrawable(holder.getContext(), R.drawable.ic_un_praise);

            }
            // setCompoundDrawables draws a drawable at its current bounds, so without this step it
            // would have zero size and not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            praise.setCompoundDrawables(drawable, null, null, null);
        } else {
            // Every pattern except 111 hides the count.
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);

        }
    }

    /**
     * Empty hooks: only live content has extra binding in this holder.
     */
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
}
