/*
 * Collects the ten required child views of the activity_integral_detail layout, whose root is a
 * LinearLayout, into final public fields. Both inflate overloads create the view tree and pass its
 * root to bind. bind resolves each id in turn with ViewBindings.findChildViewById and constructs
 * the binding only once all ten are found. A missing id ends the lookups early and is reported by
 * resource name in a NullPointerException, so a returned instance never holds a null field.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityIntegralDetailBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, typed as the LinearLayout that bind casts to.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EmptyLayout emptyView;

    @NonNull
    public final TextView integral;

    @NonNull
    public final TextView integralRule;

    @NonNull
    public final TextView integralTitle;

    /**
     * Only the reference is stored here; nothing in this class connects the indicator to
     * viewPager.
     */
    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final RelativeLayout rlBindPhone;

    @NonNull
    public final RelativeLayout rlTop;

    @NonNull
    public final TextView tvBindPhone;

    @NonNull
    public final TextView tvLevel;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Private, so bind is the only way to obtain an instance, and bind passes only views it has
     * found.
     */
    private ActivityIntegralDetailBinding(@NonNull LinearLayout rootView, @NonNull EmptyLayout emptyView,
            @NonNull TextView integral, @NonNull TextView integralRule, @NonNull TextView integralTitle,
            @NonNull MagicIndicator magicIndicator, @NonNull RelativeLayout rlBindPhone,
            @NonNull RelativeLayout rlTop, @NonNull TextView tvBindPhone, @NonNull TextView tvLevel,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.emptyView = emptyView;
        this.integral = integral;
        this.integralRule = integralRule;
        this.integralTitle = integralTitle;
        this.magicIndicator = magicIndicator;
        this.rlBindPhone = rlBindPhone;
        this.rlTop = rlTop;
        this.tvBindPhone = tvBindPhone;
        this.tvLevel = tvLevel;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent, so the returned root carries no parent-derived layout params
     * and is not attached.
     */
    @NonNull
    public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so that inflate returns the layout root bind needs,
        // rather than the parent.
        View root = inflater.inflate(R.layout.activity_integral_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIntegralDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // The order of the checks decides which id is reported. With both integral and
            // tv_level absent, integral is named, because it is checked second and tv_level ninth.
            id = R.id.empty_view;
            EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.integral;
            TextView integral = ViewBindings.findChildViewById(rootView, id);
            if (integral == null) {
                break missingId;
            }

            id = R.id.integral_rule;
            TextView integralRule = ViewBindings.findChildViewById(rootView, id);
            if (integralRule == null) {
                break missingId;
            }

            id = R.id.integral_title;
            TextView integralTitle = ViewBindings.findChildViewById(rootView, id);
            if (integralTitle == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.rl_bind_phone;
            RelativeLayout rlBindPhone = ViewBindings.findChildViewById(rootView, id);
            if (rlBindPhone == null) {
                break missingId;
            }

            id = R.id.rl_top;
            RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
            if (rlTop == null) {
                break missingId;
            }

            id = R.id.tv_bind_phone;
            TextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvBindPhone == null) {
                break missingId;
            }

            id = R.id.tv_level;
            TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvLevel == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // All ten lookups have succeeded here; the cast throws ClassCastException if the
            // layout root is not a LinearLayout.
            return new ActivityIntegralDetailBinding((LinearLayout) rootView, emptyView, integral,
                    integralRule, integralTitle, magicIndicator, rlBindPhone, rlTop, tvBindPhone,
                    tvLevel, viewPager);
        }
        // id holds the first unresolved lookup, and getResourceName turns it into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
