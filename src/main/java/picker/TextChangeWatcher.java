package picker;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * TextWatcher that reports each change together with the EditText it watches, so that one
 * listener can serve several fields.
 */
public class TextChangeWatcher implements TextWatcher {
    private final EditText editText;
    private final OnTextChangedListener listener;

    public TextChangeWatcher(EditText editText, OnTextChangedListener listener) {
        this.editText = editText;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            listener.onTextChanged(s, editText);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public interface OnTextChangedListener {
        void onTextChanged(CharSequence s, View view);
    }
}
