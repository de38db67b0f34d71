/*
 * Wraps a CommonDialogFragment that shows the loading layout as a square a third of the screen
 * width; Back closes it, but a touch outside does not. Until the fragment's create callback has
 * run, the view fields stay null. setMessage always records its argument and applies it at once
 * only when the view exists; otherwise the callback applies it later. show passes a
 * FragmentManager to the fragment to display it.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.common.R;
import com.dravator.basic.common.utils.DensityUtils2;

public class LoadingFragmentHelper {
    private TextView messageView;
    private ProgressBar progressBar;
    private String pendingMessage;
    /**
     * This flag tells a recorded null message apart from no message, so setMessage(null) still
     * ends with the default text once the view exists; without any call, the layout's own text
     * stays.
     */
    private boolean hasPendingMessage;

    private CommonDialogFragment dialogFragment;

    public LoadingFragmentHelper(@NonNull Context context) {
        // The screen width is read once, at construction; e.g. a width of 1080 gives a 360 by 360
        // dialog.
        dialogFragment = new CommonDialogFragment.Builder()
                .setStyle(R.style.LoadingView)
                .setLayoutRes(R.layout.item_loading_view)
                .setHeight(DensityUtils2.getScreenWidth(context) / 3)
                .setWidth(DensityUtils2.getScreenWidth(context) / 3)
                .setCancelable(true)
                .setCancelTouchOut(false)
                .create(view -> {
                    // These fields are set only inside this listener; until it has run, setMessage
                    // keeps the message and it is applied here.
                    messageView = view.findViewById(R.id.tv_message);
                    progressBar = view.findViewById(R.id.progress_bar);
                    if (hasPendingMessage) {
                        setMessage(pendingMessage);
                    }
                });
    }

    public LoadingFragmentHelper(@NonNull Context context, boolean useBlueTint) {
        dialogFragment = new CommonDialogFragment.Builder()
                .setStyle(R.style.LoadingView)
                .setLayoutRes(R.layout.item_loading_view)
                .setHeight(DensityUtils2.getScreenWidth(context) / 3)
                .setWidth(DensityUtils2.getScreenWidth(context) / 3)
                .setCancelable(true)
                .setCancelTouchOut(false)
                .create(view -> {
                    messageView = view.findViewById(R.id.tv_message);
                    progressBar = view.findViewById(R.id.progress_bar);
                    if (hasPendingMessage) {
                        setMessage(pendingMessage);
                    }
                    // The tint is set inside the callback because progressBar is null until the
                    // view exists.
                    if (useBlueTint) {
                        progressBar.setIndeterminateTintList(progressBar.getContext().getResources().getColorStateList(R.color.color_037bff));
                    } else {
                        progressBar.setIndeterminateTintList(progressBar.getContext().getResources().getColorStateList(R.color.color_e34d4d));
                    }
                });
    }

    public void setMessage(String message) {
        pendingMessage = message;
        hasPendingMessage = true;
        if (messageView == null) {
            return;
        }
        // Null and empty messages both fall back to 加载中.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        } else {
            messageView.setText("加载中");
        }
    }

    public void show(FragmentManager fragmentManager) {
        if (dialogFragment != null) {
            dialogFragment.showDialog(fragmentManager);
        }
    }
}
