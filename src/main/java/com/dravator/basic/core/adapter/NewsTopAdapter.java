/*
 * Binds top news rows from whatever layout the caller passes: the title, the formatted publish
 * time, and a theme-coloured stroke on the ivTopNews background.
 */
package com.dravator.basic.core.adapter;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.utils.DateUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

import java.util.List;

public class NewsTopAdapter extends BaseQuickAdapter<NewsItemBean, BaseViewHolderKt> {
    /**
     * The layout id comes from the caller, so the layout must hold the view ids looked up in
     * convert, or those parts stay unset.
     */
    public NewsTopAdapter(int layoutResId, List<NewsItemBean> datas) {
        super(layoutResId, datas);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderKt helper, NewsItemBean item) {
        // getViewOrNull lets one binder serve layouts that lack some of these views, and each
        // missing view is skipped.
        TextView title = (TextView) helper.getViewOrNull(R.id.tv_top_new);
        if (title != null) {
            title.setText(item.getTitle());
        }
        TextView publishTime = (TextView) helper.getViewOrNull(R.id.tv_news_time);
        if (publishTime != null) {
            // The publish time passes through DateUtils.formatTime instead of being shown raw.
            publishTime.setText(DateUtils.formatTime(item.getPublishTime()));
        }
        ImageView ivBottom = (ImageView) helper.getViewOrNull(R.id.ivTopNews);
        if (ivBottom != null) {
            Drawable background = ivBottom.getBackground();
            // Only a GradientDrawable background can take a stroke; other backgrounds are left
            // unchanged. The stroke uses the theme colour and a width from SizeUtils.dp2px(2f).
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setStroke(SizeUtils.dp2px(2f), AppThemeInstance.getInstance().getThemeColorRes());
            }
        }
    }
}
