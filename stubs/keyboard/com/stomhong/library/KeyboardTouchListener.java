// Stand-in for CustomizeKeyboard's KeyboardTouchListener: a touch on the EditText opens the keypad.
package com.stomhong.library;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

public class KeyboardTouchListener implements View.OnTouchListener {
    private final KeyboardController mController;
    private final int mKeyboardType;
    private final int mScrollTo;

    public KeyboardTouchListener(KeyboardController controller, int keyboardType, int scrollTo) {
        mController = controller;
        mKeyboardType = keyboardType;
        mScrollTo = scrollTo;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && v instanceof EditText && mController != null) {
            mController.showKeyboard((EditText) v, mKeyboardType, mScrollTo);
        }
        return false;
    }
}
