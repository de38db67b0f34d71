/*
 * A centred white-text label whose text and background switch between two looks, with followed
 * recording which one is showing. It handles no clicks itself; the caller decides when to call
 * markFollowed or reset.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.common.utils.DensityUtils2;

/**
 * The round "+" follow button on an author's avatar: shown as "+" until followed, then as a
 * check mark.
 */
public class CircleFollowButton extends AppCompatTextView {

    private boolean followed;

    public CircleFollowButton(Context context) {
        this(context, null);
    }

    public CircleFollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // A new button always starts unfollowed, and this replaces any text set through
        // attributes.
        reset();
    }

    public boolean isFollowed() {
        return followed;
    }

    /** Back to the "+" state. */
    public void reset() {
        followed = false;
        setText("+");
        setBackground(ColorUtils2.createShapeDrawable(0, 0, 0xFFE34D4D, DensityUtils2.dp2px(12)));
    }

    public void markFollowed() {
        // Grey background with a check mark; calling it again only reapplies the same look.
        followed = true;
        setText("✓");
        setBackground(ColorUtils2.createShapeDrawable(0, 0, 0xFFBABABA, DensityUtils2.dp2px(12)));
    }
}
