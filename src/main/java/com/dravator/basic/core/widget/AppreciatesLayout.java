/*
 * Fills a horizontal LinearLayout with one circle-cropped ImageView per avatar URL, up to
 * MAX_HEADS. Each head after the first is pulled left by a negative margin, and earlier heads get
 * a higher Z so they draw on top.
 */
package com.dravator.basic.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dravator.basic.core.R;

import java.util.List;

/**
 * The row of supporters' avatars under a rewarded article: round heads that overlap a little, at
 * most MAX_HEADS of them, the first on top.
 */
public class AppreciatesLayout extends LinearLayout {

    private static final int MAX_HEADS = 8;
    private static final int HEAD_DP = 24;
    private static final int OVERLAP_DP = 6;

    public AppreciatesLayout(Context context) {
        this(context, null);
    }

    public AppreciatesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setUrls(List<String> urls) {
        // Old heads are removed first, so each call replaces the row, and a null list leaves it
        // empty.
        removeAllViews();
        if (urls == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        // Converts dp to pixels: at density 3.0 a head is 72 px and each later head overlaps the
        // previous one by 18 px.
        int size = (int) (HEAD_DP * density);
        int count = Math.min(urls.size(), MAX_HEADS);
        for (int i = 0; i < count; i++) {
            ImageView head = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                params.leftMargin = -(int) (OVERLAP_DP * density);
            }
            // With 5 heads the Z values run 5, 4, 3, 2, 1, which puts the first head above its
            // right neighbour wherever they overlap.
            head.setTranslationZ(count - i);
            addView(head, params);
            Glide.with(head).load(urls.get(i))
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user_default))
                    .into(head);
        }
    }
}
