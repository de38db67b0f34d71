/*
 * Builds in code a dialog that tells the user their media-service application was submitted and
 * offers a single confirm button. The content is a vertical column with the message above the
 * button, centred horizontally, and every gap is a multiple of one density-scaled unit.
 */
package popup;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravator.modle_media_certification.R;

/**
 * Popup shown after the media-service permissions were applied for: it tells the user that the
 * application was submitted; its button hands the click to the given listener.
 */
public class ServiceSelectPopup extends Dialog {

    public ServiceSelectPopup(Activity activity, View.OnClickListener onConfirm) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        // One spacing unit is 16dp in pixels, for example 32 at density 2.0; the cast drops any
        // fraction.
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(pad * 2, pad * 2, pad * 2, pad);
        TextView message = new TextView(activity);
        message.setText(R.string.mc_apply_submitted);
        message.setPadding(0, 0, 0, pad);
        TextView confirm = new TextView(activity);
        confirm.setId(R.id.tv_btn);
        confirm.setText(R.string.mc_apply_confirm);
        confirm.setBackgroundResource(R.drawable.civ_button_red);
        confirm.setTextColor(Color.WHITE);
        confirm.setGravity(Gravity.CENTER);
        confirm.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        // The listener receives this TextView as its View argument, and nothing here dismisses the
        // dialog.
        confirm.setOnClickListener(onConfirm);
        content.addView(message);
        content.addView(confirm);
        setContentView(content);
        // Back presses and taps outside leave the dialog open.
        setCancelable(false);
    }
}
