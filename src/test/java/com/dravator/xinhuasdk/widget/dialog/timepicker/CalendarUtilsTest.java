package com.dravator.xinhuasdk.widget.dialog.timepicker;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** The picker's calendar rules: date and time combine field by field, and out-of-range days roll over. */
public class CalendarUtilsTest {

    private static long at(int year, int month, int day, int hour, int minute) {
        return new GregorianCalendar(year, month, day, hour, minute, 0).getTimeInMillis();
    }

    @Test
    public void combinesAndRollsOver() {
        long date = at(2024, Calendar.FEBRUARY, 29, 8, 15);
        long time = at(2023, Calendar.JULY, 3, 21, 40);

        assertEquals(at(2024, Calendar.FEBRUARY, 29, 21, 40), CalendarUtils.withDateOf(time, date));
        assertEquals(at(2024, Calendar.FEBRUARY, 29, 21, 40),
                CalendarUtils.combineDateAndTime(new java.util.Date(date), new java.util.Date(time)));
        assertEquals(at(2025, Calendar.MARCH, 1, 8, 15), CalendarUtils.withYear(date, 2025));
        assertEquals(at(2024, Calendar.MAY, 1, 8, 15), CalendarUtils.withDay(at(2024, Calendar.APRIL, 10, 8, 15), 31));
        Calendar from = new GregorianCalendar(2024, Calendar.MARCH, 1, 0, 0);
        Calendar to = new GregorianCalendar(2024, Calendar.MARCH, 2, 23, 0);
        assertEquals(1, CalendarUtils.daysBetween(from, to));
        assertEquals(-1, CalendarUtils.daysBetween(to, from));
    }
}
