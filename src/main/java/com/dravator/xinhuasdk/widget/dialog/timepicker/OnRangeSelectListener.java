package com.dravator.xinhuasdk.widget.dialog.timepicker;

/**
 * The hour range confirmed in a text-range picker, such as "9:00" to "18:00".
 */
public interface OnRangeSelectListener {
    void onRangeSelected(String startTime, String endTime);
}
