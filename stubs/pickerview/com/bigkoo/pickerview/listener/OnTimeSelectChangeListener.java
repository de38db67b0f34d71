// Stand-in for Android-PickerView's OnTimeSelectChangeListener: the wheels moved to another time.
package com.bigkoo.pickerview.listener;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(java.util.Date date);
}
