/*
 * Image loader for the nine-grid view that chooses a rounded or a plain load for each image and
 * never supplies a cached bitmap.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.utils.ImageLoader;

/***
 * 九宫格加载图片实现类
 */
public class NineGridImageLoader implements NineGridView.ImageLoader {

    private boolean isRound;

    public NineGridImageLoader(boolean isRound) {
        this.isRound = isRound;
    }

    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        // the theme's round-image setting arrives after the loader is made, so it is read here
        if (isRound || BaseApplication.instance().isRoundImg()) {
            ImageLoader.loadImage(ImageLoader.TYPE_ROUND, context, imageView, url);
        } else {
            ImageLoader.loadImage(0, context, imageView, url);
        }
    }

    @Override
    public Bitmap getCacheImage(String url) {
        // Every url yields null, so the grid gets no cached bitmap from here.
        return null;
    }
}
