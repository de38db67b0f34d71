package com.dravator.basic.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The image view NineGridAdapter hands out for a grid cell: it draws its whole picture (the cell
 * rounds its corners only when asked, through NineGridViewWrapper.enableRoundCorner).
 */
public class OvalImageView extends AppCompatImageView {

    public OvalImageView(Context context) {
        super(context);
    }

    public OvalImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
