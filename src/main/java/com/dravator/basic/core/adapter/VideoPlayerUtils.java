/*
 * Static play start and stop hooks that take a listener and a position; both return without acting
 * on either.
 */
package com.dravator.basic.core.adapter;

public final class VideoPlayerUtils {
    public static void onPlayStarted(VerticalVideoAdapter.VideoActionListener mListener, int position) {
    }

    public static void onPlayStopped(VerticalVideoAdapter.VideoActionListener mListener, int position) {
    }
}
