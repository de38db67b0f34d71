/*
 * Turns the activity_burst_submit layout into an object holding its root LinearLayout and nineteen
 * child views, so callers reach each widget through a typed final field instead of repeated
 * lookups. Both inflate overloads funnel into bind, which finds every child by id and only then
 * calls the private constructor, so a binding exists only when all nineteen views were found.
 * Fields are set once in the constructor and never change, so the binding stays tied to the single
 * view tree it was built from.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

/**
 * A view binding for the layout "activity_burst_submit.xml".
 */
public final class ActivityBurstSubmitBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed through getRoot; bind obtains it by casting
     * the view it was given, so it is that same object.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnImg;

    @NonNull
    public final TextView btnVideo;

    @NonNull
    public final ImageView clearPhone;

    @NonNull
    public final ImageView clearTitle;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final ImageView ivDelVideo;

    @NonNull
    public final ImageView ivPlayVideo;

    @NonNull
    public final ImageView ivVideo;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final LinearLayout rlContent;

    @NonNull
    public final RelativeLayout rlPhone;

    @NonNull
    public final RelativeLayout rlTitle;

    @NonNull
    public final RelativeLayout rlVideoLayout;

    @NonNull
    public final TextView tvAddressTitle;

    @NonNull
    public final TextView tvLength;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvPhoneTitle;

    private ActivityBurstSubmitBinding(@NonNull LinearLayout rootView, @NonNull TextView btnImg,
            @NonNull TextView btnVideo, @NonNull ImageView clearPhone, @NonNull ImageView clearTitle,
            @NonNull EditText etContent, @NonNull EditText etPhone, @NonNull EditText etTitle,
            @NonNull ImageView ivDelVideo, @NonNull ImageView ivPlayVideo, @NonNull ImageView ivVideo,
            @NonNull RecyclerView recyclerView, @NonNull LinearLayout rlContent, @NonNull RelativeLayout rlPhone,
            @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlVideoLayout, @NonNull TextView tvAddressTitle,
            @NonNull TextView tvLength, @NonNull TextView tvLocation, @NonNull TextView tvPhoneTitle) {
        this.rootView = rootView;
        this.btnImg = btnImg;
        this.btnVideo = btnVideo;
        this.clearPhone = clearPhone;
        this.clearTitle = clearTitle;
        this.etContent = etContent;
        this.etPhone = etPhone;
        this.etTitle = etTitle;
        this.ivDelVideo = ivDelVideo;
        this.ivPlayVideo = ivPlayVideo;
        this.ivVideo = ivVideo;
        this.recyclerView = recyclerView;
        this.rlContent = rlContent;
        this.rlPhone = rlPhone;
        this.rlTitle = rlTitle;
        this.rlVideoLayout = rlVideoLayout;
        this.tvAddressTitle = tvAddressTitle;
        this.tvLength = tvLength;
        this.tvLocation = tvLocation;
        this.tvPhoneTitle = tvPhoneTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The top of the tree that every other field lives under, suitable for setContentView or
        // for adding to a container.
        return rootView;
    }

    @NonNull
    public static ActivityBurstSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBurstSubmitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, so the returned view is the layout root itself
        // rather than the parent; the parent is still passed so the root's layout params can be
        // built for that container.
        View root = inflater.inflate(R.layout.activity_burst_submit, parent, false);
        // When attachToParent is true, parent must be non-null, or addView is called on null and
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if a view is missing, the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Requires rootView to be the root of this layout, a LinearLayout with all nineteen ids below
     * it; each lookup searches beneath rootView, not rootView itself.
     */
    @NonNull
    public static ActivityBurstSubmitBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the first missing view can be reported.
        int id;
        // A labeled block lets any failed lookup jump straight to the error code after it with one
        // break; the only normal exit is the return at its end. For example, if et_phone is
        // absent, the five earlier lookups succeed, id holds R.id.et_phone, and the break skips
        // every remaining lookup.
        missingId: {
            id = R.id.btn_img;
            TextView btnImg = ViewBindings.findChildViewById(rootView, id);
            if (btnImg == null) {
                break missingId;
            }

            id = R.id.btn_video;
            TextView btnVideo = ViewBindings.findChildViewById(rootView, id);
            if (btnVideo == null) {
                break missingId;
            }

            id = R.id.clear_phone;
            ImageView clearPhone = ViewBindings.findChildViewById(rootView, id);
            if (clearPhone == null) {
                break missingId;
            }

            id = R.id.clear_title;
            ImageView clearTitle = ViewBindings.findChildViewById(rootView, id);
            if (clearTitle == null) {
                break missingId;
            }

            id = R.id.et_content;
            EditText etContent = ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_title;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.iv_del_video;
            ImageView ivDelVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivDelVideo == null) {
                break missingId;
            }

            id = R.id.iv_play_video;
            ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayVideo == null) {
                break missingId;
            }

            id = R.id.iv_video;
            ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivVideo == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_content;
            LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.rl_phone;
            RelativeLayout rlPhone = ViewBindings.findChildViewById(rootView, id);
            if (rlPhone == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rl_video_layout;
            RelativeLayout rlVideoLayout = ViewBindings.findChildViewById(rootView, id);
            if (rlVideoLayout == null) {
                break missingId;
            }

            id = R.id.tv_address_title;
            TextView tvAddressTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAddressTitle == null) {
                break missingId;
            }

            id = R.id.tv_length;
            TextView tvLength = ViewBindings.findChildViewById(rootView, id);
            if (tvLength == null) {
                break missingId;
            }

            id = R.id.tv_location;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tv_phone_title;
            TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneTitle == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout; any other root type throws
            // ClassCastException here even when every child was found.
            return new ActivityBurstSubmitBinding((LinearLayout) rootView, btnImg, btnVideo, clearPhone, clearTitle,
                    etContent, etPhone, etTitle, ivDelVideo, ivPlayVideo, ivVideo, recyclerView, rlContent, rlPhone, rlTitle, rlVideoLayout, tvAddressTitle, tvLength, tvLocation, tvPhoneTitle);
        }
        // Reached only through a break, so id is the first id in lookup order that was not found;
        // it is turned into its full resource name, in package:type/entry form, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding with an absent
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
