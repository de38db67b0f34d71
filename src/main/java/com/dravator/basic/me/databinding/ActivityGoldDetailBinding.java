/*
 * Holds typed references to the views of the activity_gold_detail layout so callers can reach them
 * without looking each one up. Either inflate overload builds the layout and hands the new root to
 * bind. bind looks up fifteen required children by id and passes them to the private constructor.
 * The toolbar entry is found as a plain View and wrapped in its own ToolbarCommonBinding, so that
 * field exposes a nested binding rather than the view. Once constructed, every field is final and
 * points into the same tree that getRoot returns.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.databinding.ToolbarCommonBinding;
import com.dravator.basic.me.R;

public final class ActivityGoldDetailBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts the passed view to ConstraintLayout, so a layout whose
     * root is any other type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardChoice;

    @NonNull
    public final CardView cardMonth;

    @NonNull
    public final EmptyLayout emptyView;

    @NonNull
    public final FrameLayout flHeader;

    @NonNull
    public final Group groupChoice;

    @NonNull
    public final LinearLayout ll;

    @NonNull
    public final LinearLayout llSelect;

    @NonNull
    public final RecyclerView rvChoice;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final SmartRefreshLayout smartRefresh;

    @NonNull
    public final StickyHeaderLayout stickyLayout;

    /**
     * Nested binding built from the view with id toolbar; reach the toolbar's own children through
     * it.
     */
    @NonNull
    public final ToolbarCommonBinding toolbar;

    @NonNull
    public final TextView tvChoiceType;

    @NonNull
    public final TextView tvDateChoice;

    @NonNull
    public final View vShadow;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no argument is null when
     * it runs.
     */
    private ActivityGoldDetailBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardChoice,
            @NonNull CardView cardMonth, @NonNull EmptyLayout emptyView, @NonNull FrameLayout flHeader,
            @NonNull Group groupChoice, @NonNull LinearLayout ll, @NonNull LinearLayout llSelect,
            @NonNull RecyclerView rvChoice, @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout smartRefresh,
            @NonNull StickyHeaderLayout stickyLayout, @NonNull ToolbarCommonBinding toolbar,
            @NonNull TextView tvChoiceType, @NonNull TextView tvDateChoice, @NonNull View vShadow) {
        this.rootView = rootView;
        this.cardChoice = cardChoice;
        this.cardMonth = cardMonth;
        this.emptyView = emptyView;
        this.flHeader = flHeader;
        this.groupChoice = groupChoice;
        this.ll = ll;
        this.llSelect = llSelect;
        this.rvChoice = rvChoice;
        this.rvList = rvList;
        this.smartRefresh = smartRefresh;
        this.stickyLayout = stickyLayout;
        this.toolbar = toolbar;
        this.tvChoiceType = tvChoiceType;
        this.tvDateChoice = tvDateChoice;
        this.vShadow = vShadow;
    }

    /**
     * Returns the same view that was passed to bind, the top of the tree that every public field
     * lies under.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached to anything.
     */
    @NonNull
    public static ActivityGoldDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because otherwise addView is called on
     * it.
     */
    @NonNull
    public static ActivityGoldDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root instead of parent, while
        // a non-null parent still supplies layout params; attaching is then done by hand with
        // addView.
        View root = inflater.inflate(R.layout.activity_gold_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityGoldDetailBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in the order below, so if both card_choice and card_month are absent,
            // the exception names card_choice because it is checked first.
            id = R.id.card_choice;
            CardView cardChoice = ViewBindings.findChildViewById(rootView, id);
            if (cardChoice == null) {
                break missingId;
            }

            id = R.id.card_month;
            CardView cardMonth = ViewBindings.findChildViewById(rootView, id);
            if (cardMonth == null) {
                break missingId;
            }

            id = R.id.empty_view;
            EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.fl_header;
            FrameLayout flHeader = ViewBindings.findChildViewById(rootView, id);
            if (flHeader == null) {
                break missingId;
            }

            id = R.id.group_choice;
            Group groupChoice = ViewBindings.findChildViewById(rootView, id);
            if (groupChoice == null) {
                break missingId;
            }

            id = R.id.ll;
            LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
            if (ll == null) {
                break missingId;
            }

            id = R.id.ll_select;
            LinearLayout llSelect = ViewBindings.findChildViewById(rootView, id);
            if (llSelect == null) {
                break missingId;
            }

            id = R.id.rv_choice;
            RecyclerView rvChoice = ViewBindings.findChildViewById(rootView, id);
            if (rvChoice == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.smart_refresh;
            SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
            if (smartRefresh == null) {
                break missingId;
            }

            id = R.id.sticky_layout;
            StickyHeaderLayout stickyLayout = ViewBindings.findChildViewById(rootView, id);
            if (stickyLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // Found as a plain View; the typed access comes from wrapping it with
            // ToolbarCommonBinding.bind in the next step.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The constructor receives this wrapper, not the raw view, and the toolbar field
            // exposes it.
            ToolbarCommonBinding binding_toolbar = ToolbarCommonBinding.bind(toolbar);

            id = R.id.tv_choice_type;
            TextView tvChoiceType = ViewBindings.findChildViewById(rootView, id);
            if (tvChoiceType == null) {
                break missingId;
            }

            id = R.id.tv_date_choice;
            TextView tvDateChoice = ViewBindings.findChildViewById(rootView, id);
            if (tvDateChoice == null) {
                break missingId;
            }

            id = R.id.v_shadow;
            View vShadow = ViewBindings.findChildViewById(rootView, id);
            if (vShadow == null) {
                break missingId;
            }

            // Every view has been checked non-null by this point; the cast assumes the layout's
            // root element is a ConstraintLayout.
            return new ActivityGoldDetailBinding((ConstraintLayout) rootView, cardChoice, cardMonth,
                    emptyView, flHeader, groupChoice, ll, llSelect, rvChoice, rvList, smartRefresh,
                    stickyLayout, binding_toolbar, tvChoiceType, tvDateChoice, vShadow);
        }
        // Reached only through a break, with id still holding the failing lookup; getResourceName
        // turns it into the readable name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces here, at bind time, as a NullPointerException carrying the
        // resource name, instead of as a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
