/*
 * Binds the activity_integral_rule layout into final fields: a RelativeLayout root holding an
 * EmptyLayout, a View with id top_line and a TextView with id tv_content. inflate builds the tree
 * and bind resolves the three ids in order. bind throws with the resource name of the first id not
 * found, so a constructed instance never has a null field.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;

public final class ActivityIntegralRuleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyLayout emptyView;

    @NonNull
    public final View topLine;

    @NonNull
    public final TextView tvContent;

    /**
     * Reached only from bind, after all three lookups have returned non-null views.
     */
    private ActivityIntegralRuleBinding(@NonNull RelativeLayout rootView, @NonNull EmptyLayout emptyView,
            @NonNull View topLine, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.topLine = topLine;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attaching.
     */
    @NonNull
    public static ActivityIntegralRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIntegralRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the RelativeLayout root itself; the addView
        // call afterwards requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_integral_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntegralRuleBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.empty_view;
            EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            // If both top_line and tv_content are missing, the exception names top_line, because
            // it is looked up first.
            id = R.id.top_line;
            View topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            return new ActivityIntegralRuleBinding((RelativeLayout) rootView, emptyView, topLine,
                    tvContent);
        }
        // Reached only through a break, with id left at the failing lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
