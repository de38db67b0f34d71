/*
 * Collects the message, button texts, listeners and cancelable flag through chained setters, and
 * builds a fresh AlertDialog from them on every show. Settings changed after show do not affect a
 * dialog already on screen. The buttons are wired only once the dialog is shown, and each click
 * first dismisses it, then calls the stored listener. dismiss closes the most recently shown
 * dialog.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A yes/no question: a message with a positive and a negative button. A button's listener gets
 * the button and, in its two-argument form, the message shown. Either button closes the dialog.
 */
public class ConfirmDialog {

    public interface OnButtonClickListener {
        void onClick(View view, String message);
    }

    private final Context context;
    private AlertDialog dialog;
    private String message;
    private String positiveText;
    private String negativeText;
    private OnButtonClickListener positive;
    private OnButtonClickListener negative;
    private boolean cancelable = true;

    public ConfirmDialog(Context context) {
        this.context = context;
    }

    /**
     * builder and init do nothing but return this, so they can sit anywhere in a chain.
     */
    public ConfirmDialog builder() {
        return this;
    }

    public ConfirmDialog init() {
        return this;
    }

    public ConfirmDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public ConfirmDialog setPositiveButton(String text, OnButtonClickListener listener) {
        positiveText = text;
        positive = listener;
        return this;
    }

    public ConfirmDialog setPositiveButton(String text, View.OnClickListener listener) {
        // Adapts a plain click listener, dropping the message argument. The cast picks the
        // OnButtonClickListener overload for the lambda.
        return setPositiveButton(text, (OnButtonClickListener) (v, m) -> listener.onClick(v));
    }

    public ConfirmDialog setNegativeButton(String text, OnButtonClickListener listener) {
        negativeText = text;
        negative = listener;
        return this;
    }

    public ConfirmDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setNegativeButton(text, (OnButtonClickListener) (v, m) -> listener.onClick(v));
    }

    public ConfirmDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public void show() {
        dialog = new AlertDialog.Builder(context).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(positiveText, null).setNegativeButton(negativeText, null).create();
        dialog.setOnShowListener(d -> {
            wire(dialog.getButton(AlertDialog.BUTTON_POSITIVE), positive);
            wire(dialog.getButton(AlertDialog.BUTTON_NEGATIVE), negative);
        });
        dialog.show();
    }

    private void wire(View button, OnButtonClickListener listener) {
        if (button != null) {
            button.setOnClickListener(v -> {
                // The dialog closes before the listener runs, whatever the listener then does.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v, message);
                }
            });
        }
    }

    public void dismiss() {
        // Does nothing if show was never called.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
