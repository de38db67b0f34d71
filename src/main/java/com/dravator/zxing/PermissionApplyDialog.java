/*
 * Builds a dialog in code, without a title bar, whose window sits at the top of the screen and
 * shows two texts: the content as a title and the deploy text below it as a note.
 */
package com.dravator.zxing;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Informs why a permission is asked while the system request is on screen: a title and a note. */
public class PermissionApplyDialog extends Dialog {

    public PermissionApplyDialog(Activity activity, String content, String deploy) {
        super(activity);
        // Must come before setContentView; the window rejects feature requests after content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels, truncated: 48 at a density of 3, 40 at a density of 2.5.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText(content);
        // setTextSize(float) takes sp, so the title is 16 sp and the note 14 sp.
        title.setTextSize(16);
        TextView note = new TextView(activity);
        note.setText(deploy);
        note.setTextSize(14);
        layout.addView(title);
        layout.addView(note);
        setContentView(layout);
        if (getWindow() != null) {
            // Moves the dialog to the top edge instead of the default centre.
            getWindow().setGravity(Gravity.TOP);
        }
    }
}
