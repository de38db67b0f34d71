package popup;

import android.app.Activity;
import android.app.Dialog;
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
        TextView message = new TextView(activity);
        message.setText(R.string.mc_apply_submitted);
        TextView confirm = new TextView(activity);
        confirm.setId(R.id.tv_btn);
        confirm.setText(R.string.mc_apply_confirm);
        confirm.setOnClickListener(onConfirm);
        content.addView(message);
        content.addView(confirm);
        setContentView(content);
        setCancelable(false);
    }
}
