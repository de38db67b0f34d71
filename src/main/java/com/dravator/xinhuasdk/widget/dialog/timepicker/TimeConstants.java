package com.dravator.xinhuasdk.widget.dialog.timepicker;

/**
 * Texts of the hour wheels: position n is hour n, written like setTimeRange writes it ("9:00").
 */
public final class TimeConstants {
    public static final String[] HOURS = new String[25];

    static {
        for (int hour = 0; hour <= 24; hour++) HOURS[hour] = hour + ":00";
    }

    private TimeConstants() {
    }
}
