package com.lantavel.picture_edit.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lantavel.picture_edit.core.EditItem;

/**
 * The text tool's input: the user types a text and confirms; the listener gets it as an EditItem
 * (white). An empty text only closes the dialog.
 */
public class TextEditDialog extends Dialog {

    public interface TextEditListener {
        void onTextItemEdited(EditItem e);
    }

    public TextEditDialog(Context context, final TextEditListener listener) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText input = new EditText(context);
        Button done = new Button(context);
        done.setText(android.R.string.ok);
        root.addView(input);
        root.addView(done);
        setContentView(root);
        done.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (!TextUtils.isEmpty(text)) {
                listener.onTextItemEdited(new EditItem(text, Color.WHITE));
            }
            input.setText(null);
            dismiss();
        });
    }
}
