/*
 * Static attach and detach entry points pairing an XYVerticalPlayer click-action listener with a
 * layout View.
 */
package com.dravator.basic.core.widget.media;

import android.view.View;

public final class ViewUtils {

    public static void attachView(XYVerticalPlayer.ViewClickActionListener listener, View layout) {
    }

    public static void detachView(XYVerticalPlayer.ViewClickActionListener listener, View layout) {
    }

}
