/*
 * Pins DateUtil's behaviour: parsing with a pattern, minute, hour and millisecond time formats,
 * zero padding, and an inclusive time-range check. parseDate returns null rather than throwing on
 * text that does not match the pattern.
 */
package com.jaltavo.perpetualcalendar.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    @Test
    public void parsesOrGivesNull() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateUtil.parseDate("2024-03-05 10:20:30", "yyyy-MM-dd HH:mm:ss"));
        assertEquals(2024, calendar.get(Calendar.YEAR));
        assertEquals(Calendar.MARCH, calendar.get(Calendar.MONTH));
        assertEquals(20, calendar.get(Calendar.MINUTE));
        assertNull(DateUtil.parseDate("5 March", "yyyy-MM-dd HH:mm:ss"));
    }

    @Test
    public void timeFormats() {
        // formatMinutesSeconds drops whole hours: 3725 s is 1 h 2 min 5 s, shown as 02:05.
        assertEquals("02:05", DateUtil.formatMinutesSeconds(125));
        assertEquals("00:00", DateUtil.formatMinutesSeconds(0));
        assertEquals("02:05", DateUtil.formatMinutesSeconds(3725));
        assertEquals("01:02:05", DateUtil.formatSecondsAsTime(3725));
        // Hours are not capped at two digits: 360000 s is 100 h.
        assertEquals("100:00:00", DateUtil.formatSecondsAsTime(360000));
        // Milliseconds are divided by 1000 first, so 125000 ms becomes 125 s, shown as 02:05.
        assertEquals("02:05", DateUtil.formatMillisAsTime(125000));
        // A three-digit value comes back unchanged, so padding never truncates.
        assertEquals("125", DateUtil.padZero(125));
    }

    @Test
    public void timeRangeIncludesBothEnds() {
        String start = "2024-03-05 10:00:00";
        String end = "2024-03-05 11:00:00";
        // The range check takes seconds, so the parsed milliseconds are divided by 1000.
        long startSeconds = DateUtil.parseDate(start, "yyyy-MM-dd HH:mm:ss").getTime() / 1000;
        // Both ends are included; one second outside either end is not.
        assertTrue(DateUtil.isInTimeRange(start, end, startSeconds));
        assertTrue(DateUtil.isInTimeRange(start, end, startSeconds + 3600));
        assertFalse(DateUtil.isInTimeRange(start, end, startSeconds - 1));
        assertFalse(DateUtil.isInTimeRange(start, end, startSeconds + 3601));
        // An unparseable start gives false instead of an exception.
        assertFalse(DateUtil.isInTimeRange("", end, startSeconds));
    }
}
