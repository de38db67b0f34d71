/*
 * Shows a confirm dialog whose question text travels in the fragment arguments as a serialized
 * DialogBuilder and is read back in onCreateView. Callers build the text with DialogBuilder,
 * create the fragment with newInstance, attach the confirm action with setOnConfirm, then call
 * show. Cancel always dismisses. Confirm dismisses only when no listener is set; otherwise it just
 * calls the listener.
 */
package com.dravator.basic.core.widget;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.core.databinding.FragmenCommonDialogBinding;

import java.io.Serializable;

/**
 * "Are you sure?" dialog of the fragmen_common_dialog layout: the question,
 * cancel (closes) and confirm (runs the confirm action; the caller closes the dialog).
 */
public class MineCommonDialogFragment extends DialogFragment {

    private static final String ARG_BUILDER = "builder";

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Serializable so newInstance can put it in the argument Bundle; content is the only value it
     * carries and may stay null.
     */
    public static class DialogBuilder implements Serializable {
        private String content;

        public static DialogBuilder builder() {
            return new DialogBuilder();
        }

        public DialogBuilder setContent(String content) {
            this.content = content;
            return this;
        }
    }

    /**
     * Held only in this field, not in the arguments, so it has to be set on each instance through
     * setOnConfirm.
     */
    private OnConfirmListener onConfirm;

    public static MineCommonDialogFragment newInstance(DialogBuilder builder) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_BUILDER, builder);
        MineCommonDialogFragment fragment = new MineCommonDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnConfirm(OnConfirmListener onConfirm) {
        this.onConfirm = onConfirm;
    }

    /**
     * Uses the simple class name as the fragment tag.
     */
    public void show(FragmentManager manager) {
        show(manager, MineCommonDialogFragment.class.getSimpleName());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmenCommonDialogBinding binding = FragmenCommonDialogBinding.inflate(inflater, container, false);
        // When the arguments or the builder are missing, tvContent keeps the layout's own text.
        DialogBuilder builder = getArguments() == null ? null : (DialogBuilder) getArguments().getSerializable(ARG_BUILDER);
        binding.tvTitle.setVisibility(View.GONE);
        if (builder != null) {
            binding.tvContent.setText(builder.content);
        }
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvConfirm.setOnClickListener(v -> {
            if (onConfirm != null) {
                onConfirm.onConfirm();
            } else {
                dismiss();
            }
        });
        // getDialog() and its window may both be null, so each is checked before the window
        // background is made transparent.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return binding.getRoot();
    }
}
