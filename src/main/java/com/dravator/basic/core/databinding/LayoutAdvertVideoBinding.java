/*
 * Binds the layout_advert_video layout, whose root is an RCRelativeLayout, to a label TextView and
 * an AdvertVideoPlayer. The root also serves as the container field, so only two ids are looked
 * up. inflate builds the tree and delegates to bind, which throws a NullPointerException naming
 * the first id it cannot find.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.basic.core.widget.media.AdvertVideoPlayer;
import com.dravator.xinhuasdk.widget.rclayout.RCRelativeLayout;

public final class LayoutAdvertVideoBinding implements ViewBinding {
    @NonNull
    private final RCRelativeLayout rootView;

    /**
     * Same object as rootView. bind assigns it by casting the root, not by an id lookup.
     */
    @NonNull
    public final RCRelativeLayout container;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final AdvertVideoPlayer videoView;

    private LayoutAdvertVideoBinding(@NonNull RCRelativeLayout rootView,
            @NonNull RCRelativeLayout container, @NonNull TextView tvLabel,
            @NonNull AdvertVideoPlayer videoView) {
        this.rootView = rootView;
        this.container = container;
        this.tvLabel = tvLabel;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RCRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdvertVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams. When attachToParent is true, parent must be non-null
        // since addView is called on it.
        View root = inflater.inflate(R.layout.layout_advert_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdvertVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent to resolve the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutAdvertVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type throws
            // ClassCastException whatever children exist. No break can happen before id is first
            // assigned, so id is definitely assigned at the message below.
            RCRelativeLayout container = (RCRelativeLayout) rootView;

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            id = R.id.video_view;
            // The view at video_view must be an AdvertVideoPlayer, or the implicit cast from the
            // generic lookup throws ClassCastException.
            AdvertVideoPlayer videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only after both lookups succeed. The root is passed twice, as rootView and
            // as container.
            return new LayoutAdvertVideoBinding((RCRelativeLayout) rootView, container, tvLabel,
                    videoView);
        }
        // id holds whichever of tv_label or video_view failed, and its resource name goes into the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
