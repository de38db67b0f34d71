/*
 * Shows a popup with delete and cancel buttons at the bottom of an activity, and dims the activity
 * window while it is up. A caller builds it, sets a DeleteListener, then calls show(). A delete
 * click only reports to the listener. Cancel, an outside touch or dismiss() closes it, and both
 * the dismiss() override and the dismiss listener restore full window alpha.
 */
package com.dravator.basic.core.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dravator.basic.common.utils.DensityUtils;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.luck.picture.lib.tools.ScreenUtils;

public class DeleteDialog extends PopupWindow implements View.OnClickListener {

    private Activity activity;
    private TextView deleteView;
    private TextView cancelView;
    private MediaBean media;
    private DeleteListener listener;

    public DeleteDialog(final Activity activity) {
        this.activity = activity;
        setFocusable(true);
        View mView = activity.getLayoutInflater().inflate(R.layout.dialog_short_delete, null);
        deleteView = mView.findViewById(R.id.status_delete);
        cancelView = mView.findViewById(R.id.status_cancel);
        deleteView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        setContentView(mView);
        // Width is the screen width less 30dp. On a 1080px screen at density 3 that is 1080 - 90 =
        // 990px.
        setWidth(DensityUtils.getScreenWidth(activity)
                - ScreenUtils.dip2px(activity, 30));
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // Dimming happens at construction and again in show(). A dialog that is created but never shown
        // leaves the window dimmed until dismiss() runs.
        setWindowAlpha(activity, 0.5f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(activity, 1f);
            }
        });

    }

    /**
     * Changes the opacity of the activity's own window, not the popup's, which is a separate
     * window. At 0.5f the activity content shows half transparent behind the popup.
     */
    public void setWindowAlpha(Activity context, float alpha) {
        WindowManager.LayoutParams params = context.getWindow().getAttributes();
        params.alpha = alpha;
        context.getWindow().setAttributes(params);
    }

    public void setListener(DeleteListener listener) {
        this.listener = listener;
    }

    public void show() {
        setWindowAlpha(activity, 0.5f);
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, ScreenUtils.dip2px(activity, 15));
    }

    @Override
    public void dismiss() {
        setWindowAlpha(activity, 1f);
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // A delete click does not close the popup; it stays open until dismiss() runs or the user
        // touches outside it.
        if (v.getId() == R.id.status_delete) {
            if (listener != null)
                listener.onDelete();
        } else if (v.getId() == R.id.status_cancel) {
            dismiss();
            setWindowAlpha(activity, 1f);
        }
    }

    public interface DeleteListener {
        void onDelete();
    }


}
