/*
 * Dialog whose cancel, dismiss and show setters pass each listener through DialogListenerWrapper,
 * so the dialog keeps only a weak reference and callers must hold their listeners strongly
 * themselves.
 */
package com.dravator.basic.common.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ListenerSafeDialog extends Dialog {
    public ListenerSafeDialog(@NonNull Context context) {
        super(context);
    }

    public ListenerSafeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ListenerSafeDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void setOnCancelListener(@Nullable DialogInterface.OnCancelListener listener) {
        // A null listener still becomes a non-null wrapper that forwards nothing, which has the
        // same effect as clearing the listener.
        super.setOnCancelListener(DialogListenerWrapper.wrapCancelListener(listener));
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(DialogListenerWrapper.wrapDismissListener(listener));
    }

    @Override
    public void setOnShowListener(@Nullable DialogInterface.OnShowListener listener) {
        super.setOnShowListener(DialogListenerWrapper.wrapShowListener(listener));
    }
}
