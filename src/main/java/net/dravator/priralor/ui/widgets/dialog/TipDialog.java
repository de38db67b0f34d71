package net.dravator.priralor.ui.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/**
 * Stands in for the PriraLor SDK's tip dialog: shows one message (such as why a permission is
 * asked) while the caller waits.
 */
public class TipDialog extends Dialog {

    public TipDialog(Context context, String message) {
        super(context);
        TextView textView = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(message);
        setContentView(textView);
    }
}
