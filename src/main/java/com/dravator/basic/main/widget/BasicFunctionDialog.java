/*
 * Shows a full-width, centered, dimmed confirmation dialog with a scrollable message and two
 * buttons. The constructor inflates the layout, applies the window settings and wires both
 * buttons. Each button first dismisses the dialog and then reports to the optional DialogListener.
 * setListener returns the dialog, so calls can be chained. The listener is read at click time, so
 * it can be set or replaced at any point before a tap.
 */
package com.dravator.basic.main.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.dravator.basic.main.R;

public class BasicFunctionDialog extends Dialog {

    private final Context context;
    DialogListener listener;
    TextView titleView;
    TextView contentView;

    Button okButton;
    TextView cancelButton;


    public BasicFunctionDialog(Context context) {
        super(context, R.style.BasicFunctionDialog);
        this.context = context;
        setCancelable(true);
        initViews();
    }

    private void initViews() {
        Window window = getWindow();
        // The content is set on the window and the views are found there. contentView must be
        // found before configureWindow runs, because configureWindow sets its maximum height.
        window.setContentView(R.layout.layout_basic_function);
        titleView = window.findViewById(R.id.tv_title);
        contentView = window.findViewById(R.id.tv_content);
        okButton = window.findViewById(R.id.btn_ok);
        cancelButton = window.findViewById(R.id.tv_cancel);
        configureWindow();
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs before the callback, so any listener code already sees this
                // dialog closed.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
    }

    private void configureWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Full screen width, and only as tall as the content. The changed attributes are written
        // back with setAttributes, because the window only applies them through that call.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.dimAmount = 0.6f;
        attributes.gravity = Gravity.CENTER;
        window.setAttributes(attributes);
        // This runs after the constructor's setCancelable(true), so this value wins. Back presses
        // and outside touches don't close the dialog; only the two buttons do.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Content height is capped at 40% of ScreenUtils.getScreenHeight(), e.g. 2000 gives 800. Longer text scrolls
        // inside the view.
        int maxHeight = (int) (ScreenUtils.getScreenHeight() * 0.4);
        contentView.setMaxHeight(maxHeight);
        contentView.setMovementMethod(new ScrollingMovementMethod());
    }

    public DialogListener getListener() {
        return listener;
    }

    public BasicFunctionDialog setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Both callbacks arrive after dismiss(). Neither is called if no listener was set.
     */
    public interface DialogListener{
        void onConfirm();
        void onCancel();
    }
}
