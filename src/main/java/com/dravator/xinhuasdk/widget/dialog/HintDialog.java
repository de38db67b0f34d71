/*
 * An AlertDialog subclass whose constructor sets the title, message and buttons from the Builder.
 * The confirm button uses the Builder's text and the cancel button uses the platform's cancel
 * string. Each button calls its listener method when a listener was set, and the platform closes
 * the dialog after the click. The show listener is passed straight through.
 */
package com.dravator.xinhuasdk.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

/**
 * Hint with a title, a content text and confirm and cancel buttons that report to the click
 * listener; built by its Builder.
 */
public class HintDialog extends AlertDialog {

    /**
     * Callbacks of the two buttons: confirm calls onConfirm and cancel calls onCancel.
     */
    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();

        void onInput(String content);
    }

    private HintDialog(Builder builder) {
        super(builder.context);
        // Captured once by both click lambdas, so Builder changes made after build are not seen.
        OnDialogClickListener listener = builder.listener;
        setTitle(builder.title);
        setMessage(builder.content);
        setButton(BUTTON_POSITIVE, builder.confirmText, (d, which) -> {
            if (listener != null) {
                listener.onConfirm();
            }
        });
        // The label comes from the platform resources, so it follows the device language; the
        // Builder has no cancel text.
        setButton(BUTTON_NEGATIVE, builder.context.getString(android.R.string.cancel), (d, which) -> {
            if (listener != null) {
                listener.onCancel();
            }
        });
        // A null listener clears it.
        setOnShowListener(builder.showListener);
    }

    /** The view of the content text; there once the dialog is shown. */
    public TextView getContentTextView() {
        return findViewById(android.R.id.message);
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence content;
        private CharSequence confirmText;
        private OnDialogClickListener listener;
        private DialogInterface.OnShowListener showListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setContent(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder setConfirmText(CharSequence confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public Builder setOnDialogClickListener(OnDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setOnShowListener(DialogInterface.OnShowListener showListener) {
            this.showListener = showListener;
            return this;
        }

        /**
         * Each call makes a new dialog.
         */
        public HintDialog build() {
            return new HintDialog(this);
        }
    }
}
