/*
 * Builds its whole view in code: a vertical layout with the tip as a 16 sp title line above the
 * instructions text, padded on every side. The window is placed at the top of the screen.
 */
package com.dravator.luck.picture.lib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tells the user, above the system permission prompt, why a permission is asked for.
 */
public class PermissionApplyInformDialog extends Dialog {

    public PermissionApplyInformDialog(Activity activity, String tip, String instructions) {
        super(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        // This is 16 dp turned into pixels and truncated. At density 2.75 it gives 44 px.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText(tip);
        title.setTextSize(16);
        TextView text = new TextView(activity);
        text.setText(instructions);
        layout.addView(title);
        layout.addView(text);
        setContentView(layout);
        if (getWindow() != null) getWindow().setGravity(Gravity.TOP);
    }
}
