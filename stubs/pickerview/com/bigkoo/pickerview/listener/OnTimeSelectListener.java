// Stand-in for Android-PickerView's OnTimeSelectListener: the chosen time was confirmed.
package com.bigkoo.pickerview.listener;

public interface OnTimeSelectListener {
    void onTimeSelect(java.util.Date date, android.view.View v);
}
