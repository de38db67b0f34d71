/*
 * Shows every news item with the dark video holder and the item_video_list_dark layout, and
 * supplies dark praise drawables for the liked and not-liked states.
 */
package com.dravator.basic.core.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.basic.core.R;
import com.dravator.basic.core.holder.NewsVideoDarkHolder;
import com.dravator.basic.dao.model.response.news.NewsItemBean;

/**
 * 暗黑主题视频列表适配器<br>
 * type固定为TYPE_DARK_VIDEO<br>
 */
public class DarkVideoAdapter extends NewsItemAdapter {

    public static final int TYPE_DARK_VIDEO = 109;

    public static final int TYPE_DARK_RESERVED = 888;

    private boolean darkMode;

    public DarkVideoAdapter(Context context) {
        super(context);
        // Registered in the constructor so that the single type returned by getItemType always has
        // a holder.
        registerHolder(TYPE_DARK_VIDEO, R.layout.item_video_list_dark, NewsVideoDarkHolder.class);
    }

    @Override
    protected void setOnItemClick(@NonNull View headerView, int position) {
        //不调用父类实现
    }

    @Override
    protected int getItemType(NewsItemBean newsItemBean) {
        // Every item maps to TYPE_DARK_VIDEO whatever its content.
        return TYPE_DARK_VIDEO;
    }

    public boolean isDarkMode() {
        return darkMode;
    }

    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    @Override
    public String getItemKey(NewsItemBean newsItemBean) {
        return super.getItemKey(newsItemBean);
    }

    @Override
    public Drawable getLikeDrawable() {
        return ContextCompat.getDrawable(context, R.drawable.ic_video_dark_praise_select);
    }

    @Override
    public Drawable getNoLikeDrawable() {
        return ContextCompat.getDrawable(context, R.drawable.ic_video_dark_praise);
    }

}
