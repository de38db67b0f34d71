// Stand-in for CustomizeKeyboard's KeyboardController: a digit keypad shown in the given layout
// instead of the system keyboard, typing into the bound EditText.
package com.stomhong.library;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class KeyboardController {
    public static final int INPUTTYPE_NUM = 1;

    private final Context mContext;
    private final View mRootView;
    private final LinearLayout mKeyboardLayout;
    private final ScrollView mScrollView;
    private GridLayout mKeypad;
    private EditText mEditText;
    private boolean mShowing;

    public KeyboardController(View rootView, Context context, LinearLayout keyboardLayout, ScrollView scrollView) {
        mRootView = rootView;
        mContext = context;
        mKeyboardLayout = keyboardLayout;
        mScrollView = scrollView;
    }

    public void bindEditText(EditText editText) {
        editText.setShowSoftInputOnFocus(false);
    }

    public boolean isShowing() {
        return mShowing;
    }

    /**
     * keyboardType is ignored and a digit keypad is always shown, whereas the library picks its
     * keypad (digits, letters and others) by this type.
     */
    public void showKeyboard(EditText editText, int keyboardType, int scrollTo) {
        mEditText = editText;
        hideSystemKeyboard(editText);
        if (mKeyboardLayout == null) {
            return;
        }
        if (mKeypad == null) {
            mKeypad = buildKeypad();
            mKeyboardLayout.addView(mKeypad, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mKeypad.setVisibility(View.VISIBLE);
        mShowing = true;
        if (mScrollView != null && scrollTo >= 0) {
            mScrollView.post(() -> mScrollView.smoothScrollTo(0, scrollTo));
        }
    }

    public void hideKeyboard() {
        if (mKeypad != null) {
            mKeypad.setVisibility(View.GONE);
        }
        mShowing = false;
    }

    private void hideSystemKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        if (mContext instanceof Activity && mRootView != null) {
            mRootView.requestFocus();
            editText.requestFocus();
        }
    }

    private GridLayout buildKeypad() {
        GridLayout grid = new GridLayout(mContext);
        grid.setColumnCount(3);
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "←", "0", "✓"};
        for (String key : keys) {
            Button button = new Button(mContext);
            button.setText(key);
            button.setOnClickListener(v -> onKey(key));
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            lp.width = 0;
            grid.addView(button, lp);
        }
        return grid;
    }

    private void onKey(String key) {
        if (mEditText == null) {
            return;
        }
        Editable text = mEditText.getText();
        int start = Math.max(0, mEditText.getSelectionStart());
        if ("←".equals(key)) {
            if (start > 0) {
                text.delete(start - 1, start);
            }
        } else if ("✓".equals(key)) {
            hideKeyboard();
        } else {
            text.insert(start, key);
        }
    }
}
