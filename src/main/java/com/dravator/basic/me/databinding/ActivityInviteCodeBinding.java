/*
 * Gives typed, final references to the eight required views of the activity_invite_code layout
 * under a ConstraintLayout root. The inflate overloads create the tree and call bind. bind
 * resolves each id in a fixed order and calls the private constructor only if all eight exist. The
 * btn-prefixed fields are typed as TextView and the input field as EditText, matching the types
 * bind asks findChildViewById to return.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravator.basic.me.R;

public final class ActivityInviteCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as TextView, so callers get TextView methods; a click listener can still be set,
     * since setOnClickListener comes from View.
     */
    @NonNull
    public final TextView btnCommit;

    @NonNull
    public final TextView btnInviteToRegister;

    /**
     * EditText with id et_inviteCode; the mixed-case id must match the layout exactly for the
     * lookup in bind to succeed.
     */
    @NonNull
    public final EditText etInviteCode;

    @NonNull
    public final View line;

    @NonNull
    public final TextView tvCompleteTips;

    @NonNull
    public final TextView tvInviteCode;

    @NonNull
    public final TextView tvTips;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the sole caller and passes only non-null views.
     */
    private ActivityInviteCodeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCommit,
            @NonNull TextView btnInviteToRegister, @NonNull EditText etInviteCode, @NonNull View line,
            @NonNull TextView tvCompleteTips, @NonNull TextView tvInviteCode, @NonNull TextView tvTips,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCommit = btnCommit;
        this.btnInviteToRegister = btnInviteToRegister;
        this.etInviteCode = etInviteCode;
        this.line = line;
        this.tvCompleteTips = tvCompleteTips;
        this.tvInviteCode = tvInviteCode;
        this.tvTips = tvTips;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and returns the unattached root wrapped in a binding.
     */
    @NonNull
    public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the layout's ConstraintLayout root and lets a non-null
        // parent supply layout params. With attachToParent true, parent must be non-null for
        // addView.
        View root = inflater.inflate(R.layout.activity_invite_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInviteCodeBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_commit;
            TextView btnCommit = ViewBindings.findChildViewById(rootView, id);
            if (btnCommit == null) {
                break missingId;
            }

            id = R.id.btn_invite_to_register;
            TextView btnInviteToRegister = ViewBindings.findChildViewById(rootView, id);
            if (btnInviteToRegister == null) {
                break missingId;
            }

            // et_inviteCode and tv_inviteCode are separate ids. If both are missing, et_inviteCode
            // is reported, because it is checked third and tv_inviteCode sixth.
            id = R.id.et_inviteCode;
            EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (etInviteCode == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_complete_tips;
            TextView tvCompleteTips = ViewBindings.findChildViewById(rootView, id);
            if (tvCompleteTips == null) {
                break missingId;
            }

            id = R.id.tv_inviteCode;
            TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteCode == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs the layout root to be a ConstraintLayout, matching the return type of
            // getRoot.
            return new ActivityInviteCodeBinding((ConstraintLayout) rootView, btnCommit,
                    btnInviteToRegister, etInviteCode, line, tvCompleteTips, tvInviteCode, tvTips,
                    tvTitle);
        }
        // getResourceName converts the failing id into the full resource name shown in the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
