package com.lantavel.picture_edit.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * The pen colours of the doodle tool as a row of radio buttons; getCheckColor is the colour of
 * the checked one. The first colour starts checked.
 */
public class XyColorRadioGroup extends RadioGroup {

    private static final int[] COLORS = {Color.RED, Color.WHITE, Color.BLACK, Color.YELLOW,
            Color.GREEN, Color.BLUE, Color.MAGENTA};

    public XyColorRadioGroup(Context context) {
        this(context, null);
    }

    public XyColorRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int color : COLORS) {
            RadioButton button = new RadioButton(context);
            button.setId(generateViewId());
            button.setTag(color);
            button.setButtonTintList(ColorStateList.valueOf(color));
            addView(button);
        }
        check(getChildAt(0).getId());
    }

    public int getCheckColor() {
        RadioButton checked = findViewById(getCheckedRadioButtonId());
        return checked == null ? COLORS[0] : (Integer) checked.getTag();
    }
}
