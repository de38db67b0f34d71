/*
 * Chooses and applies the background of a container from app theme state. Night mode wins, then
 * festive mode, then a home-page image, then plain white or the theme color. The image case adds
 * an ImageView behind the container's children and loads the URL into it with Glide.
 */
package com.dravator.basic.core.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.dravator.basic.common.utils.ThemeUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;

public class ThemeBackgroundHelper {

    /**
     * 应用主题背景
     * @param parent parent
     * @param appTheme appTheme
     * @param position position
     */
    public static void applyBackground(ViewGroup parent, AppTheme appTheme, int position) {
        // parent must be non-null, because its context is read before appTheme is checked; a null
        // appTheme leaves the background untouched.
        Context context = parent.getContext();
        if (appTheme == null) {
            return;
        }
        // Night mode overrides every other setting, including the home-page image.
        if (ThemeUtils.getInstance().isNightMode()) {
            parent.setBackgroundColor(ContextCompat.getColor(context, R.color.color_1d1d1e));
        } else {
            if (AppThemeInstance.getInstance().isFestiveMode()) {
                // 节日模式背景
                parent.setBackgroundResource(R.drawable.status_bar_bg);
            } else {
                // When the image is applied, the container's own background is left as it was and
                // the image view covers it.
                if (!applyHpbBackground(parent, appTheme, position)) {
                    // 主题颜色背景
                    if (AppThemeInstance.getInstance().isWhiteTheme()) {
                        parent.setBackgroundColor(Color.WHITE);
                    } else {
                        parent.setBackgroundColor(AppThemeInstance.getInstance().getThemeColorRes());
                    }
                }
            }
        }
    }

    /**
     * 应用App主页背景图
     * @param parent parent
     * @param appTheme appTheme
     * @param position position
     */
    private static boolean applyHpbBackground(ViewGroup parent, @NonNull AppTheme appTheme, int position) {
        // 主页背景图
        boolean applyHpb = position == 0 && appTheme.getIsOpenHpb() == 1 && !TextUtils.isEmpty(appTheme.getHpbUrl());
        // The image is used only for position 0, with isOpenHpb equal to 1 and a non-empty URL;
        // for example, position 1 returns false and the caller falls back to a color.
        if (applyHpb) {
            ImageView bgIV = new ImageView(parent.getContext());
            bgIV.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Index 0 places the image beneath the existing children. Each qualifying call adds
            // another ImageView.
            parent.addView(bgIV, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // Glide loads the image asynchronously, so the view stays blank until the load
            // completes.
            Glide.with(parent.getContext()).load(appTheme.getHpbUrl()).into(bgIV);
        }
        return applyHpb;
    }
}
