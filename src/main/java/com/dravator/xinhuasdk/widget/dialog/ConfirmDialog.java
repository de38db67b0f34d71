package com.dravator.xinhuasdk.widget.dialog;

import android.content.Context;

/**
 * Stands in for the SDK's confirm dialog: a message with cancel and confirm buttons, drawn by
 * CommonDialog. onInput gets the text of the dialog's input box when it shows one.
 */
public class ConfirmDialog {

    public interface OnDialogClickListener {
        void onConfirm();

        void onCancel();

        void onInput(String s);
    }

    public static CommonDialog show(Context context, CharSequence message, OnDialogClickListener listener) {
        CommonDialog dialog = new CommonDialog.Builder(context).setMessage(message)
                .setOnDialogClickListener(new CommonDialog.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        listener.onConfirm();
                    }

                    @Override
                    public void onCancel() {
                        listener.onCancel();
                    }

                    @Override
                    public void onTextConfirm(String text) {
                        listener.onInput(text);
                    }
                }).create();
        dialog.show();
        return dialog;
    }
}
