/*
 * Wraps dialog show, dismiss and cancel listeners so that the dialog holds each one only through a
 * weak reference. Each static wrap method builds the matching Weak wrapper class. When the dialog
 * fires an event, the wrapper forwards it if the listener is still reachable and otherwise drops
 * it silently. Callers must keep their own strong reference to the listener, or it may be
 * collected and its events lost.
 */
package com.dravator.basic.common.base;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public class DialogListenerWrapper {

    /**
     * A null listener is accepted; the wrapper then holds a reference whose get returns null, so
     * no event is ever forwarded.
     */
    public static DialogInterface.OnCancelListener wrapCancelListener(final DialogInterface.OnCancelListener onCancelListener) {
        return new WeakOnCancelListener(onCancelListener);
    }

    public static DialogInterface.OnDismissListener wrapDismissListener(final DialogInterface.OnDismissListener onDismissListener) {
        return new WeakOnDismissListener(onDismissListener);
    }

    public static DialogInterface.OnShowListener wrapShowListener(final DialogInterface.OnShowListener onShowListener) {
        return new WeakOnShowListener(onShowListener);
    }

    public static class WeakOnShowListener implements DialogInterface.OnShowListener {
        /**
         * The only link to the wrapped listener; once nothing else references that listener, get
         * returns null.
         */
        private WeakReference<DialogInterface.OnShowListener> listenerRef;

        public WeakOnShowListener(DialogInterface.OnShowListener onShowListener) {
            listenerRef = new WeakReference<>(onShowListener);
        }

        @Override
        public void onShow(DialogInterface dialog) {
            // The reference is read once into a local, so the listener cannot be cleared between
            // the null check and the call.
            DialogInterface.OnShowListener onShowListener = listenerRef.get();
            if (onShowListener != null) {
                onShowListener.onShow(dialog);
            }
        }
    }

    public static class WeakOnDismissListener implements DialogInterface.OnDismissListener {
        private WeakReference<DialogInterface.OnDismissListener> listenerRef;

        public WeakOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            listenerRef = new WeakReference<>(onDismissListener);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            DialogInterface.OnDismissListener onDismissListener = listenerRef.get();
            if (onDismissListener != null) {
                onDismissListener.onDismiss(dialog);
            }
        }
    }

    public static class WeakOnCancelListener implements DialogInterface.OnCancelListener {
        private WeakReference<DialogInterface.OnCancelListener> listenerRef;

        public WeakOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            listenerRef = new WeakReference<>(onCancelListener);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            DialogInterface.OnCancelListener onCancelListener = listenerRef.get();
            if (onCancelListener != null) {
                onCancelListener.onCancel(dialog);
            }
        }
    }
}
