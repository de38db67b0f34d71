/*
 * Colours a title TextView by read state: ids in ReadHistory's read-id set get color_99, and all
 * others get color_center_tit_22_dd.
 */
package com.dravator.basic.dao.utils;

import android.widget.TextView;

import com.dravator.basic.dao.R;

public class ReadStateUtils {

    public static void setReadTextColor(TextView textView, String id) {
        if (ReadHistory.getInstance().getReadIds().contains(id)) {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_99));
        } else {
            textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_center_tit_22_dd));
        }
    }
}
