/*
 * Binds a short-video or article row. Each bind sizes the picture to 16:9 and shows a close button
 * only when the adapter's listPattern is 107 and the item is not fixed. The close click is
 * forwarded to the adapter's item click listener with the bound position. Title, cover, time,
 * source and up to three tags are filled only for article items. The praise count shows only in
 * listPattern 111. setTheme runs last, so the theme color overrides the text colors of the tag
 * views and the top badge.
 */
package com.dravator.basic.core.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.NumberFormatUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.core.adapter.BaseClickAdapter;
import com.dravator.basic.core.adapter.NewsItemAdapter;
import com.dravator.basic.core.utils.ImageSizeHelper;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.utils.ReadStateUtils;

public class NewsShortVideoHolder extends BaseItemBinder<NewsItemAdapter, XYBaseViewHolder, NewsItemBean> {

    /**
     * Reassigned on every bindData call to the current holder's picture view.
     */
    ImageView ivNewsPic;
    public NewsShortVideoHolder(NewsItemAdapter adapter) {
        super(adapter);

    }

    /**
     * Tints the three tag views and, when the layout has one, the top badge with the theme color.
     * The badge background is built from sizes of 0.5dp and 1dp, the theme color, and the theme
     * color at 0.06 alpha.
     */
    private void setTheme(XYBaseViewHolder holder) {
        int themeColor = AppThemeInstance.getInstance().getThemeColorInt();
        holder.setTextColor(R.id.tv_news_special1, themeColor);
        holder.setTextColor(R.id.tv_news_special2, themeColor);
        holder.setTextColor(R.id.tv_news_special3, themeColor);
        TextView tvTop = holder.getTextView(R.id.tv_top);
        if (tvTop != null) {
            tvTop.setTextColor(themeColor);
            tvTop.setBackground(ColorUtils2.createShapeDrawable(SizeUtils.dp2px( 0.5f), themeColor, ColorUtils.setAlphaComponent(themeColor, 0.06f),SizeUtils.dp2px(1.0f)));
        }
    }

    /**
     * 标签
     */
    protected void bindTagView(XYBaseViewHolder holder, NewsItemBean item) {
        // Shows up to the first three comma-separated tally pieces, in order, and hides the unused
        // views. For example, "A,B" shows A and B and hides the third; "A,B,C,D" drops D. Because
        // split discards trailing empty strings, "," yields zero pieces, which is why the length >
        // 0 check is needed.
        TextView textView = ((TextView) holder.getView(R.id.tv_news_special1));
        TextView textView2 = ((TextView) holder.getView(R.id.tv_news_special2));
        TextView textView3 = ((TextView) holder.getView(R.id.tv_news_special3));
        String tally = item.getTally();
        if (TextUtils.isEmpty(tally)) {
            textView.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
        } else {
            String[] spliteStr = tally.split(",");
            if (spliteStr.length > 2) {
                textView3.setVisibility(View.VISIBLE);
                textView3.setText(spliteStr[2]);
            } else {
                textView3.setVisibility(View.GONE);
            }
            if (spliteStr.length > 1) {
                textView2.setVisibility(View.VISIBLE);
                textView2.setText(spliteStr[1]);
            } else {
                textView2.setVisibility(View.GONE);
            }
            if (spliteStr.length > 0) {
                textView.setVisibility(View.VISIBLE);
                textView.setText(spliteStr[0]);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void bindData(XYBaseViewHolder holder, NewsItemBean item, int i) {
        ivNewsPic = holder.getImageView(R.id.iv_news_pic);
        // The 16:9 size is applied on every bind, before the image loads.
        ImageSizeHelper.getInstance().setThumbnailSize(holder.getContext(), ivNewsPic, "16:9");
        // The close button shows only when the adapter's listPattern is 107 and the item is not
        // fixed.
        holder.setViewVisibility(R.id.iv_news_close, (((NewsItemAdapter) getAdapter()).listPattern == 107&&!item.isFixed()) ? View.VISIBLE : View.GONE);
        // The lambda captures the position i from this bind and passes it to the click listener,
        // which is looked up again at click time.
        holder.getView(R.id.iv_news_close).setOnClickListener(v -> {
            if (getAdapter().getItemViewClickListener() != null) {
                getAdapter().getItemViewClickListener().itemViewClick((BaseClickAdapter) getAdapter(), v, i);
            }
        });
        // Non-article items skip this block, so title, cover, time, source and tags keep whatever
        // an earlier bind set.
        if (item.isArticle()) {
            TextView tvNewsTitle= holder.getTextView(R.id.tv_news_title);
            holder.limitLines(tvNewsTitle);
            NewsArticleBean article = item.getArticleBean();
            holder.setRoundRadius(3);
            holder.loadImageDefault32(R.id.iv_news_pic, article.getMCoverImg_s());
            // The short title wins when present; otherwise the full title is used.
            holder.setHtmlOrText(R.id.tv_news_title, TextUtils.isEmpty(article.getShorttitle()) ? article.getTitle() : article.getShorttitle());
            // Read state is keyed by the article id and recolors the title view fetched above.
            ReadStateUtils.setReadTextColor(tvNewsTitle, article.getId());
            holder.setHtmlOrText(R.id.tv_news_time, DateUtils.formatPublishTime(article.getPublishTime(), false, false));
            holder.setHtmlOrText(R.id.tv_news_source, article.getSourceName());
            bindTagView(holder, item);
        }

// 短视频
        if (((NewsItemAdapter) getAdapter()).listPattern == 111) {
            TextView tvPraise = holder.getTextView(R.id.tv_praise_count);
            tvPraise.setVisibility(View.VISIBLE);
            tvPraise.setText(NumberFormatUtils.formatCount(item.getMediaDetailPraiseCount()));
           Drawable drawableNav= item.mediaNewsIsPraise()? ContextCompat.getDrawable(holder.getContext(),R.drawable.ic_praise):ContextCompat.getDrawable(holder.getContext(),R.drawable.ic_un_praise);
            // setCompoundDrawables draws using the drawable's existing bounds, so without these
            // bounds the icon would not appear at its minimum size.
            drawableNav.setBounds(0, 0, drawableNav.getMinimumWidth(), drawableNav.getMinimumHeight());
            tvPraise.setCompoundDrawables(drawableNav, null, null, null);
        } else {
            holder.setViewVisibility(R.id.tv_praise_count, View.GONE);
        }
        // Runs after the tag views are filled, so the theme color replaces any text color set
        // earlier in this bind.
        setTheme(holder);
    }
}
