/*
 * Extends an AppCompat edit text with a clear icon that sits in the right compound drawable slot.
 * The icon is shown only while the field has focus and holds text, and this is recomputed on every
 * focus change and text change. Lifting a touch over the icon empties the text and then notifies
 * the optional listener.
 */
package com.dravator.basic.common.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.dravator.basic.common.R;

public class ClearableEditText extends AppCompatEditText {

    private static final int ICON_STATE_HIDDEN = 0;
    private static final int ICON_STATE_VISIBLE = 1;
    private static final int ICON_STATE_PRESSED = 2;
    private static final int ICON_STATE_DISABLED = 3;

    private Drawable clearIcon;

    public interface OnClearListener {
        void onClear();
    }

    private OnClearListener clearListener;

    public ClearableEditText(Context context) {
        super(context);
        loadClearIcon();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadClearIcon();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadClearIcon();
    }

    private void loadClearIcon() {
        clearIcon = getResources().getDrawable(R.drawable.ic_input_close);

    }

    /**
     * Keeps the left, top and bottom drawables and swaps only the right slot, so a null right slot
     * is what marks the icon as hidden.
     */
    private void setClearIconVisible(boolean visible) {
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1], visible ? clearIcon : null, getCompoundDrawables()[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Both checks are needed: a field that gains focus with existing text shows the icon,
        // while losing focus hides it even when text remains.
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int count) {
        super.onTextChanged(text, start, before, count);
        setClearIconVisible(hasFocus() && text.length() > 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A tap on the right-hand drawable clears the text
            Drawable clearButton = getCompoundDrawables()[2];
            // Only x is tested. With width 400, right padding 20 and an icon 48 wide, a release at
            // x from 332 to 380 clears the text. A null right drawable means the icon is hidden,
            // so the tap is ignored.
            if (clearButton != null && event.getX() <= (getWidth() - getPaddingRight()) && event.getX() >= (getWidth() - getPaddingRight() - clearButton.getBounds().width())) {
                setText("");
                if (clearListener != null) {
                    clearListener.onClear();
                }
            }
        }
        // The event still reaches the superclass, so normal touch handling also runs after a
        // clear.
        return super.onTouchEvent(event);
    }

    public void setOnEditTextClearListener(OnClearListener listener) {
        clearListener = listener;
    }

}
