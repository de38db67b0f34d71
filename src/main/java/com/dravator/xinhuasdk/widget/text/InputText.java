/*
 * Behaves exactly as AppCompatEditText and has only the XML inflation constructor, so it can be
 * built from a layout.
 */
package com.dravator.xinhuasdk.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The text box of FJEditTextCount.
 */
public class InputText extends AppCompatEditText {
    public InputText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
