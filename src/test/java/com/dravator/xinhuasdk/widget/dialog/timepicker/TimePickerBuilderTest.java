/*
 * TimePickerBuilder is built on a Robolectric activity in two picker types, and the test drives
 * the dialog's wheels and confirm button. In the date-range case the month, hour and minute wheels
 * are moved, and the confirmed date must keep the set day and seconds while taking only the hour
 * and minute from the wheels. The same test checks that CalendarUtils.withYear rolls a leap day
 * over into a year without one. The text-range case checks the label and the start and end strings
 * the listener gets when no time range is set.
 */
package com.dravator.xinhuasdk.widget.dialog.timepicker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.dravator.xinhuasdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The date-range picker keeps the chosen day and takes only the time of day from the wheels;
 * out-of-range calendar days roll over.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // BasicApplication is not in the build yet
public class TimePickerBuilderTest {

    /**
     * Months are zero-based Calendar constants. The calendar is lenient, so a day that does not
     * exist rolls into the next month.
     */
    private static Calendar at(int year, int month, int day, int hour, int minute, int second) {
        return new GregorianCalendar(year, month, day, hour, minute, second);
    }

    @Test
    public void dateRangePickerCombinesChosenDayWithWheelTime() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Date[] confirmed = new Date[1];
        TimePickerBuilder picker = TimePickerBuilder.create(activity)
                .setPickerType(TimePickerBuilder.TYPE_DATE_RANGE)
                .setDate(at(2024, Calendar.MARCH, 5, 8, 15, 30))
                .setRange(at(2024, Calendar.MARCH, 1, 0, 0, 0), at(2024, Calendar.MARCH, 11, 0, 0, 0))
                .setOnTimeSelectListener(date -> confirmed[0] = date)
                .build();
        // the day list is filled on a worker thread; refresh shows the picker once it is full
        Dialog dialog = null;
        // This allows up to 100 tries of about 50 ms each, roughly 5 s in all, and stops as soon
        // as the latest dialog is showing.
        for (int i = 0; i < 100 && (dialog == null || !dialog.isShowing()); i++) {
            // refresh only shows the picker once the worker has filled the day list; the idle runs
            // what refresh posted to the main looper.
            picker.refresh();
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
            // The test sleeps only while the dialog is not yet showing, to give the worker thread
            // time to finish.
            if (dialog == null || !dialog.isShowing()) Thread.sleep(50);
        }

        ((WheelView) dialog.findViewById(R.id.month)).setCurrentItem(Calendar.APRIL);
        ((WheelView) dialog.findViewById(R.id.hour)).setCurrentItem(14);
        ((WheelView) dialog.findViewById(R.id.min)).setCurrentItem(25);
        // Confirming posts to the main looper, and the idle that follows delivers the date to the
        // listener.
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The day 5 comes from setDate and 14:25 from the wheels, while the seconds stay at 30
        // from setDate. The April on the month wheel is ignored.
        assertEquals(at(2024, Calendar.MARCH, 5, 14, 25, 30).getTime(), confirmed[0]);
        // 29 February moved to a year that has no such day lands on 1 March at the same 8:15.
        assertEquals(at(2025, Calendar.MARCH, 1, 8, 15, 0).getTimeInMillis(),
                CalendarUtils.withYear(at(2024, Calendar.FEBRUARY, 29, 8, 15, 0).getTimeInMillis(), 2025));
    }

    @Test
    public void textRangeWithoutTimeRangeShowsAndReportsTheWheelHours() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] range = new String[2];
        TimePickerBuilder picker = TimePickerBuilder.create(activity)
                .setPickerType(TimePickerBuilder.TYPE_TEXT_RANGE)
                .setRangeListener((start, end) -> { range[0] = start; range[1] = end; })
                .build();
        // This case needs no polling: one refresh and idle are enough to show the dialog that the
        // next lines read.
        picker.refresh();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();

        // With no time range set, both wheel hours sit at 0, so the label reads "0:00 - 0:00".
        assertEquals("0:00 - 0:00", ((TextView) dialog.findViewById(R.id.tv_time)).getText().toString());
        dialog.findViewById(R.id.tv_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The listener gets the same two strings that the label shows.
        assertEquals("0:00", range[0]);
        assertEquals("0:00", range[1]);
    }
}
