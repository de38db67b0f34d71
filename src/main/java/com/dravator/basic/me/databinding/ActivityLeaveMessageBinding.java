/*
 * Wraps the activity_leave_message layout, whose single required child is a FrameLayout with id
 * fragment_container under a LinearLayout root. inflate builds the tree and bind checks that one
 * id, then either returns a binding or throws a NullPointerException naming the missing id.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

public final class ActivityLeaveMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The only child view this binding tracks; the rest of the layout is reached through getRoot.
     */
    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityLeaveMessageBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLeaveMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLeaveMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the LinearLayout root that bind casts. Attaching
        // is done separately through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_leave_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLeaveMessageBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // With a single lookup, any failure always names fragment_container.
            id = R.id.fragment_container;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            return new ActivityLeaveMessageBinding((LinearLayout) rootView, fragmentContainer);
        }
        // Reached only when fragment_container was not found under rootView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
