/*
 * Styles itself as a small rounded label with white 10 sp text on red, and hides itself when it
 * has no tag text.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.DensityUtils2;

/**
 * The small red tag in front of a live-shop item's title ("自营", "热卖" ...).
 */
public class ShopTagView extends AppCompatTextView {

    public ShopTagView(Context context) {
        this(context, null);
    }

    public ShopTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // Side padding of 4 dp only, so the height comes from the text and the layout.
        int h = DensityUtils2.dp2px(4);
        setPadding(h, 0, h, 0);
        setBackground(ColorUtils2.createShapeDrawable(0, 0, 0xFFE34D4D, DensityUtils2.dp2px(2)));
    }

    public void setShopTag(String tag) {
        setText(tag);
        // A null or empty tag sets GONE, so the tag takes no space in front of the title.
        setVisibility(tag == null || tag.isEmpty() ? GONE : VISIBLE);
    }
}
