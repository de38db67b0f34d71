/*
 * Binds the video player and empty layout of MediaVerticalVideoActivity from a root view with
 * ButterKnife, and clears them on unbind.
 */
package com.dravator.basic.subscribe.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.subscribe.R;

public class MediaVerticalVideoActivity_ViewBinding implements Unbinder {
    private MediaVerticalVideoActivity activity;

    @UiThread
    public MediaVerticalVideoActivity_ViewBinding(MediaVerticalVideoActivity target) {
        // With no view given, the window's decor view is used as the root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MediaVerticalVideoActivity_ViewBinding(MediaVerticalVideoActivity target, View source) {
        this.activity = target;

        // Each lookup fails if the id is missing or has another type.
        target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoPlayer'", XYVerticalPlayer.class);
        target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", EmptyLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MediaVerticalVideoActivity target = this.activity;
        // A second unbind fails, because the target is already cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;

        target.videoPlayer = null;
        target.empty_view = null;
    }
}
