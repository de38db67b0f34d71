/*
 * Week header for the calendar. It inflates its own row of TextViews, relabels them when the
 * week's start day changes, and highlights the header cell under the selected date. selectedIndex
 * remembers which child is highlighted so the next selection can clear it.
 */
package com.dravator.basic.civilization.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.dravator.basic.civilization.R;

public class CustomWeekBar extends WeekBar {

    private int selectedIndex;

    public CustomWeekBar(Context context) {
        super(context);
        // Attaches the inflated children directly to this bar; the methods below cast every child
        // to TextView.
        LayoutInflater.from(context).inflate(R.layout.custom_week_bar, this, true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_bg_ff_313136));

    }

    @Override
    protected void onWeekStartChange(int fristDayOfWeek) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView textView = (TextView) getChildAt(i);
            String weekText = getWeekText(i, fristDayOfWeek);
            textView.setText(weekText);
        }
    }


    /**
     * 手动重新排序星期数据
     *
     * @param index            索引位置
     * @param fristDayOfWeek 第一天显示的星期
     * @return 重新排序后的星期数据
     */
    private String getWeekText(int index, int fristDayOfWeek) {
        // Rotates a resource that getWeekText treats as entries 0 to 6. Start day 1 keeps the
        // order. Start day 2 reads one entry later, with 6 wrapping to 0. Any other value reads
        // one entry earlier, with 0 wrapping to 6. With start day 2, child 0 shows entry 1.
        String[] weekDays = getContext().getResources().getStringArray(R.array.chinese_week_string_array);
        //为1时返回原始顺序
        if (fristDayOfWeek == 1) {
            return weekDays[index];
        } else if (fristDayOfWeek == 2) {
            //向后移一位，最后一位回到开头
            if (index == 6)
                index = 0;
            else {
                index = index + 1;
            }
            return weekDays[index];
        } else {
            //向前移一位，第一位移到末尾
            if (index == 0)
                index = 6;
            else
                index = index - 1;
            return weekDays[index];
        }
    }

    @Override
    protected void onDateSelected(Calendar calendar, int x, boolean hasScheme) {
        // selectedIndex starts at 0, so the first selection clears child 0 before highlighting the
        // new cell.
        getChildAt(selectedIndex).setSelected(false);
        int i = getViewIndexByCalendar(calendar, x);
        getChildAt(i).setSelected(true);
        selectedIndex = i;
    }

}
