package com.dravator.basic.core.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DateUtils2Test {

    /** A date-time string is rewritten in the asked pattern. */
    @Test
    public void reformatDateRewritesDateTimeInNewPattern() {
        assertEquals("2020年07月30日",
            DateUtils2.reformatDate("2020-07-30 17:38:00", DateUtils2.CHINESE_DATE_FORMAT));
    }
}
