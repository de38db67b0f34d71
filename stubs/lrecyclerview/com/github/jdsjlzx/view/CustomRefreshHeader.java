// Stand-in for LRecyclerView's CustomRefreshHeader: the arrow header in the app's theme colour,
// light on dark headers when its status is set.
package com.github.jdsjlzx.view;

import android.content.Context;
import android.graphics.Color;

public class CustomRefreshHeader extends ArrowRefreshHeader {
    /** Colour (a value, as its callers hand it) of the header's status text; 0 keeps the default. */
    public static int themeColor;
    /** Drawable shown while refreshing; 0 keeps the spinner. */
    public static int animationRes;

    public CustomRefreshHeader(Context context) {
        super(context);
        if (themeColor != 0) {
            setHintTextColor(themeColor);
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
            setHintTextColor(themeColor);
        } else {
            setHintTextColor(Color.GRAY);
        }
    }
}
