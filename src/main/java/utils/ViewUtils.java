package utils;

import android.view.View;

/**
 * Stands in for the topics module's view helper: shows or hides (GONE) a view; null is ignored.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void show(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void hide(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
