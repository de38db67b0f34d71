/*
 * Wraps a platform AlertDialog that the constructor builds once from the Builder's fields, so
 * later changes to the Builder do not reach a built dialog. Each button click calls its listener
 * method when a listener was set, and the platform closes the dialog after the click.
 */
package com.dravator.xinhuasdk.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Alert with a title, a message and a positive and a negative button that report to the click
 * listener; built by its Builder and shown with showDialog.
 */
public class CommonAlertDialog {

    /**
     * Callbacks of the two buttons: the positive button calls onPositiveClick and the negative one
     * calls onNegativeClick.
     */
    public interface OnDialogClickListener {
        void onPositiveClick();

        void onNegativeClick();

        void onTextConfirm(String text);
    }

    private final AlertDialog dialog;

    private CommonAlertDialog(Builder builder) {
        // Read once here: the click lambdas capture this local, so a listener set on the Builder
        // after build is not seen.
        OnDialogClickListener listener = builder.listener;
        dialog = new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setMessage(builder.message)
                .setPositiveButton(builder.positiveText, (d, which) -> {
                    if (listener != null) {
                        listener.onPositiveClick();
                    }
                })
                .setNegativeButton(builder.negativeText, (d, which) -> {
                    if (listener != null) {
                        listener.onNegativeClick();
                    }
                })
                .create();
    }

    /**
     * Can be called again after the dialog closes, since the same AlertDialog instance is kept.
     */
    public void showDialog() {
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence message;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private OnDialogClickListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(CharSequence positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(CharSequence negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setOnDialogClickListener(OnDialogClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Each call builds a new, separate dialog from the current field values.
         */
        public CommonAlertDialog build() {
            return new CommonAlertDialog(this);
        }
    }
}
