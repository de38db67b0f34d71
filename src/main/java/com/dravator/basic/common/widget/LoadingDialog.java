/*
 * A loading dialog built from a fixed style and layout. It can be closed with Back but not by
 * touching outside. Each time it starts, its window is resized to a square a third of the screen
 * width. The second constructor also tints the spinner with one of two colour resources.
 */
package com.dravator.basic.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.R;

public class LoadingDialog extends Dialog {
    private final TextView messageView;
    private final ProgressBar progressBar;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.LoadingView);
        setContentView(R.layout.item_loading_view);
        messageView = findViewById(R.id.tv_message);
        progressBar = findViewById(R.id.progress_bar);
        setCancelable(true); // back可取消
        setCanceledOnTouchOutside(false);// touch外不可取消
    }

    /**
     * useBlueTint picks which of the two colour resources tints the indeterminate spinner; the
     * one-argument constructor leaves the layout's own tint.
     */
    public LoadingDialog(@NonNull Context context, boolean useBlueTint) {
        super(context, R.style.LoadingView);
        setContentView(R.layout.item_loading_view);
        messageView = findViewById(R.id.tv_message);
        progressBar = findViewById(R.id.progress_bar);
        if (useBlueTint) {
            progressBar.setIndeterminateTintList(getContext().getResources().getColorStateList(R.color.color_037bff));
        }
        else {
            progressBar.setIndeterminateTintList(getContext().getResources().getColorStateList(R.color.color_e34d4d));
        }
        setCancelable(true); // back可取消
        setCanceledOnTouchOutside(false);// touch外不可取消
    }

    /**
     * A null message falls back to 加载中, while an empty string is shown as empty.
     */
    public void setMessage(String message) {
        if (message != null) {
            messageView.setText(message);
        } else {
            messageView.setText("加载中");
        }
    }

    /**
     * Sizing runs in onStart, so it is applied again on every show; e.g. a screen 1080 wide gives
     * a 360 by 360 window.
     */
    @Override
    protected void onStart() {
        super.onStart();
        int screenWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = screenWidth / 3;
        layoutParams.height = screenWidth / 3;
        getWindow().setAttributes(layoutParams);
    }
}
