/*
 * Binds the layout_advert_picture layout, whose root is a ConstraintLayout, to two typed fields:
 * an RCImageView and a TextView. inflate builds the view tree and passes its root to bind. bind
 * looks up both ids in turn and throws a NullPointerException naming the first one it cannot find.
 */
package com.dravator.basic.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.widget.rclayout.RCImageView;

public final class LayoutAdvertPictureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RCImageView ivNewsPic;

    @NonNull
    public final TextView tvLabel;

    /**
     * Called only from bind, after both children have been found non-null.
     */
    private LayoutAdvertPictureBinding(@NonNull ConstraintLayout rootView,
            @NonNull RCImageView ivNewsPic, @NonNull TextView tvLabel) {
        this.rootView = rootView;
        this.ivNewsPic = ivNewsPic;
        this.tvLabel = tvLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutAdvertPictureBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies LayoutParams here. Attaching is done by hand below, which requires
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_advert_picture, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutAdvertPictureBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the root detached, with its layout_ attributes unresolved against any container.
        return inflate(inflater, null, false);
    }

    /**
     * iv_news_pic is checked before tv_label, so when both are absent the message names
     * iv_news_pic.
     */
    @NonNull
    public static LayoutAdvertPictureBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.iv_news_pic;
            RCImageView ivNewsPic = ViewBindings.findChildViewById(rootView, id);
            if (ivNewsPic == null) {
                break missingId;
            }

            id = R.id.tv_label;
            TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvLabel == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout. Any other type throws ClassCastException here,
            // and only after both lookups have passed.
            return new LayoutAdvertPictureBinding((ConstraintLayout) rootView, ivNewsPic, tvLabel);
        }
        // Resolves the failed id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
