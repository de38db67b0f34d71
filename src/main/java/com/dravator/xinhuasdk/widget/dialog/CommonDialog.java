/*
 * Shows a message with cancel and confirm buttons from an inflated data-binding layout. The
 * Builder gathers the message, its style and the button texts. create makes the dialog, applies
 * only the values that were set (the layout's own values stand for the rest) and hands over the
 * listener. Either button closes the dialog and then calls the listener, and handleBackPress lets
 * back open and close it.
 */
package com.dravator.xinhuasdk.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravator.xinhuasdk.databinding.LayoutDialogCommonBinding;

/**
 * A confirm dialog: a message with cancel and confirm buttons.
 */
public class CommonDialog extends Dialog {

    /** The button the user pressed. */
    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();

        /** The text typed, when the dialog shows an input box. */
        default void onTextConfirm(String text) {
        }
    }

    private final LayoutDialogCommonBinding binding;
    /**
     * Set by Builder.create after the constructor wires the buttons; the click handlers read this
     * field at click time, so they see it.
     */
    private OnDialogClickListener listener;

    private CommonDialog(@NonNull Context context) {
        super(context);
        binding = LayoutDialogCommonBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
        // Dismisses before calling the listener, so a listener that opens another dialog or leaves
        // the page does so with this one already closed.
        binding.tvConfirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onConfirm();
        });
        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onCancel();
        });
    }

    /** Back shows the dialog (a page asks before it is left); back again closes it as a cancel. */
    public void handleBackPress() {
        // On a first call the dialog is shown and the listener is not called. On a second call
        // while it is shown, the dialog closes and onCancel is called, just as the cancel button
        // does.
        if (!isShowing()) {
            show();
            return;
        }
        dismiss();
        if (listener != null) listener.onCancel();
    }

    public static class Builder {
        private final Context context;
        private CharSequence message;
        private String confirmText;
        private String cancelText;
        /**
         * Read as sp by TextView.setTextSize; 0 or less keeps the layout's size.
         */
        private int textSize;
        /**
         * A color resource id; 0 keeps the layout's color.
         */
        private int textColorRes;
        /**
         * Left, top, right, bottom; null keeps the layout's padding.
         */
        private int[] padding;
        private OnDialogClickListener listener;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setTextSize(int sp) {
            this.textSize = sp;
            return this;
        }

        public Builder setTextColorRes(int colorRes) {
            this.textColorRes = colorRes;
            return this;
        }

        /** Padding of the message, in pixels. */
        public Builder setPadding(int left, int top, int right, int bottom) {
            this.padding = new int[]{left, top, right, bottom};
            return this;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public Builder setOnDialogClickListener(OnDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(context);
            LayoutDialogCommonBinding b = dialog.binding;
            // The title view is always hidden, so only the message shows.
            b.tvTitle.setVisibility(View.GONE);
            b.tvContent.setText(message);
            if (textSize > 0) b.tvContent.setTextSize(textSize);
            if (textColorRes != 0) b.tvContent.setTextColor(ContextCompat.getColor(context, textColorRes));
            if (padding != null) b.tvContent.setPadding(padding[0], padding[1], padding[2], padding[3]);
            // Null or empty texts keep the button labels from the layout.
            if (!TextUtils.isEmpty(confirmText)) b.tvConfirm.setText(confirmText);
            if (!TextUtils.isEmpty(cancelText)) b.tvCancel.setText(cancelText);
            dialog.listener = listener;
            // A null listener here clears any dismiss listener.
            dialog.setOnDismissListener(dismissListener);
            return dialog;
        }
    }
}
