/*
 * Wraps a Date as a wheel item whose label is the date formatted with the day-and-weekday format
 * shared by TimePickerBuilder.
 */
package com.dravator.xinhuasdk.widget.dialog.timepicker;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.Date;

public class DateItem implements IPickerViewData {

    private Date date;

    public DateItem(Date date) {
        this.date = date;
    }

    @Override
    public String getPickerViewText() {
        return TimePickerBuilder.DAY_WEEK_FORMAT.format(date);
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

}
