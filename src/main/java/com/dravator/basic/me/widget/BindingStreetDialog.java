/*
 * Full-screen dialog offering two choices, street or department, that both open the same
 * BindingStreetActivity route for a result with request code 1 and then dismiss the dialog. The
 * two choices differ only in the template code (TCOM018 or TCOM019) and the title string they
 * pass. The template argument only decides which option is highlighted in the app theme color. The
 * provider id is forwarded unchanged as KEY_ID. A separate cancel view only dismisses.
 */
package com.dravator.basic.me.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravator.basic.common.utils.ColorUtils2;
import com.dravator.basic.core.utils.NewsRouter;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.utils.DensityUtils;

public class BindingStreetDialog extends Dialog {
    private Context context;

    /**
     * Applies the module's default dialog style; the four-argument constructor does all the window
     * and view setup.
     */
    public BindingStreetDialog(@NonNull Context context, String template, String providerId) {
        this(context, R.style.user_default_dialog, template, providerId);
        this.context = context;
    }

    private void onCancel(View view) {
        dismiss();
    }

    private void openStreetBinding(String providerId, Context context, View v) {
        Bundle args = new Bundle();
        args.putString("KEY_ID", providerId);
        args.putString("KEY_TEMPLATE", "TCOM018");
        args.putString("KEY_TITLE", context.getString(R.string.select_street));
        // The cast requires the dialog's context to be an Activity, otherwise a ClassCastException
        // is thrown on tap. Both options use request code 1, so the result alone does not tell
        // them apart.
        NewsRouter.startActivityForResult((Activity) context, "/me/activity/BindingStreetActivity", args, 1);
        dismiss();

    }

    private void openDeptBinding(String providerId, Context context, View v) {
        Bundle args = new Bundle();
        args.putString("KEY_ID", providerId);
        args.putString("KEY_TITLE", context.getString(R.string.select_dept));
        // Same route and request code as the street option; only the template code and title
        // differ.
        args.putString("KEY_TEMPLATE", "TCOM019");
        NewsRouter.startActivityForResult((Activity) context, "/me/activity/BindingStreetActivity", args, 1);
        dismiss();
    }

    @Override
    public void show() {
        super.show();
    }

    public BindingStreetDialog(@NonNull Context context, int themeResId, String template, String providerId) {
        super(context, themeResId);
        // With cancelable off, neither back press nor a touch outside closes the dialog; only
        // cancel or one of the two choices does.
        setCancelable(false);
        Window window = this.getWindow();
        window.setContentView(R.layout.layout_dialog_binding_street);
        StatusBarUtils.makeWindowStatusBarTransparent(window);
        // Clearing the decor padding and using MATCH_PARENT for both sizes lets the layout fill
        // the whole screen under the transparent status bar.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancel);
        TextView tvStreet = (TextView) window.findViewById(R.id.tv_street);
        TextView tvDept = (TextView) window.findViewById(R.id.tv_dept);

        int colorRes = AppThemeInstance.getInstance().getThemeColorRes();

        // TextUtils.equals accepts null, so a null or unknown template leaves both options in
        // their layout style.
        if (TextUtils.equals(template, "TCOM018")) {
            tvStreet.setTextColor(Color.WHITE);
            // White text on a shape built from the theme color, with 25dp converted to pixels for
            // the current density; the department branch uses the same style.
            Drawable background = ColorUtils2.createShapeDrawable(0, colorRes, colorRes, (int) DensityUtils.dp2px(context, 25));
            tvStreet.setBackground(background);
        } else if (TextUtils.equals(template, "TCOM019")) {
            tvDept.setTextColor(Color.WHITE);
            Drawable background = ColorUtils2.createShapeDrawable(0, colorRes, colorRes, (int) DensityUtils.dp2px(context, 25));
            tvDept.setBackground(background);
        }

        // Both listeners capture the constructor's own context and providerId parameters.
        tvStreet.setOnClickListener((View v) -> openStreetBinding(providerId, context, v));
        tvDept.setOnClickListener((View v) -> openDeptBinding(providerId, context, v));
    }
}
