package com.dravator.xinhuasdk.widget.emptyLoadEngine.core;

import android.content.Context;
import android.view.View;

/**
 * Binds data (image, message) into a state view.
 */
public interface Convertor {
    void convert(Context context, View view);
}
