// Stand-in for LRecyclerView's CustomRefreshHeader: the arrow header in the app's theme colour,
// light on dark headers when its status is set.
package com.github.jdsjlzx.view;

import android.content.Context;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

public class CustomRefreshHeader extends ArrowRefreshHeader {
    /** Colour resource of the header's status text and spinner; 0 keeps the default. */
    public static int themeColor;
    /** Drawable shown while refreshing; 0 keeps the spinner. */
    public static int animationRes;

    public CustomRefreshHeader(Context context) {
        super(context);
        if (themeColor != 0) {
            setHintTextColor(ContextCompat.getColor(context, themeColor));
        }
        if (animationRes != 0) {
            mArrowImageView.setImageResource(animationRes);
        }
    }

    /** True for a header on a dark background (white text). */
    public void setStatus(boolean light) {
        if (light) {
            setHintTextColor(Color.WHITE);
        } else if (themeColor != 0) {
            setHintTextColor(ContextCompat.getColor(getContext(), themeColor));
        } else {
            setHintTextColor(Color.GRAY);
        }
    }
}
