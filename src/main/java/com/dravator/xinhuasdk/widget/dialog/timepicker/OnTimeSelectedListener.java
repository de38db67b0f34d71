package com.dravator.xinhuasdk.widget.dialog.timepicker;

import java.util.Date;

/**
 * The time confirmed in a date-time or date-range picker.
 */
public interface OnTimeSelectedListener {
    void onTimeSelected(Date date);
}
