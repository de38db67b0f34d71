/*
 * Popup for entering a new name, with an edit field, a clear button, confirm and cancel. The clear
 * button is shown only while the field has text, because a watcher follows every change, including
 * those made in code. Confirm trims the input, and if nothing is left it shows a toast and does
 * not call the listener.
 */
package com.dravator.basic.me.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravator.basic.common.utils.ToastUtils;
import com.dravator.basic.me.R;

import razerdp.basepopup.BasePopupWindow;

/**
 * Rename popup. Confirm passes the trimmed name to the listener but does not close the popup; only
 * cancel calls dismiss().
 */
public class RenamePopView extends BasePopupWindow {
    private RenameListener listener;
    private EditText nameEdit;
    private ImageView clearView;
    private TextView confirmView;
    private TextView cancelView;

    public RenamePopView(Context context, RenameListener listener) {
        super(context);
        // BasePopup 3 takes its content through setContentView, before any findViewById.
        setContentView(onCreateContentView());
        this.listener = listener;
        nameEdit = findViewById(R.id.name);
        clearView = findViewById(R.id.clear);
        confirmView = findViewById(R.id.confirm);
        cancelView = findViewById(R.id.cancel);
        // Listeners are attached only after every view is looked up, because the callbacks use
        // these fields.
        setupListeners();
    }
    private void setupListeners()
    {
        setViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if(id == R.id.clear){
                    nameEdit.setText("");
                }else if(id == R.id.confirm){
                    // For example, "  Ann " is passed on as "Ann", while "   " stops at the toast.
                    String name = nameEdit.getText().toString().trim();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtils.showToast(R.string.me_change_nick_name);
                        return;
                    }
                    // A null listener is tolerated; confirm then does nothing after validation.
                    if (listener != null) {
                        listener.onRename(name);
                    }
                }else if (id == R.id.cancel){
                    dismiss();
                }
            }
        },clearView,confirmView,cancelView);

        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE rather than GONE keeps the clear button's space, so the row does not
                // shift. The watcher also runs for setName and for the clear action.
                clearView.setVisibility(s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    /**
     * Also updates the clear button's visibility through the text watcher.
     */
    public void setName(String name) {
        nameEdit.setText(name);
    }
    public View onCreateContentView() {
        return createPopupById(R.layout.pop_rename);
    }

    public interface RenameListener {
        void onRename(String name);
    }
}
