/*
 * Static date helpers that parse a pattern into a Date, test a seconds timestamp against a range
 * given as strings, and format second or millisecond counts as zero-padded clock text. padZero
 * serves the second formatters, parseDate serves isInTimeRange and getTimeMillis serves
 * daysBetween. No state is shared between calls.
 */
package com.jaltavo.perpetualcalendar.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    /**
     * Returns null when the text does not match or the pattern is invalid; the stack trace is
     * printed and no exception escapes. Locale.US keeps month and weekday names in English.
     */
    public static Date parseDate(String time, String format) {
        Date date = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.US);
            date = formatter.parse(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    public static String formatMinutesSeconds(int secondsLeft) {
        if (secondsLeft <= 0) {
            return "00:00";
        }
        int minutes = secondsLeft / 60 % 60;
        int seconds = secondsLeft % 60;
        return padZero(minutes) + ":" + padZero(seconds);
    }

    public static String padZero(int time) {
        // Only 0 to 9 get a leading zero, so 12 stays "12" and -5 stays "-5".
        return (time >= 0 && time < 10) ? "0" + Integer.toString(time) : time + "";
    }

    public static long getTimeMillis(Date when) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(when);
        return calendar.getTimeInMillis();
    }

    public static int daysBetween(Date start, Date end) {
        // Start minus end, so the result is positive when start is the later date. Integer
        // division truncates toward zero: 36 hours gives 1 and -36 hours gives -1.
        return (int) ((getTimeMillis(start) - getTimeMillis(end)) / (1000 * 3600 * 24));
    }

    public static String formatSecondsAsTime(int secondsLeft) {
        if (secondsLeft <= 0) {
            return "00:00:00";
        }
        // Both branches split the value the same way. For 3725 s there are 62 minutes, so hours is
        // 1, minutes 2 and seconds 3725-3600-120=5, giving "01:02:05". Hours are not capped: 90000
        // s gives "25:00:00".
        int minutes = secondsLeft / 60;
        String time = "";
        if (minutes < 60) {
            int hour = minutes / 60;
            int minute = minutes % 60;
            int second = secondsLeft - hour * 3600 - minute * 60;
            time = padZero(hour) + ":" + padZero(minute) + ":" + padZero(second);
        } else {
            int hours = minutes / 60;
            int timeleft = minutes % 60;
            int second = secondsLeft - hours * 3600 - timeleft * 60;
            time = padZero(hours) + ":" + padZero(timeleft) + ":" + padZero(second);
        }
        return time;
    }

    public static boolean isInTimeRange(String startTime, String endTime, Long timestamp) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime) || timestamp <= 0) {
            return false;
        }
        // Both ends are parsed in the default time zone and cut to seconds, so timestamp must be
        // in Unix seconds. Both ends count as inside the range.
        long start = parseDate(startTime, "yyyy-MM-dd HH:mm:ss").getTime() / 1000;
        long end = parseDate(endTime, "yyyy-MM-dd HH:mm:ss").getTime() / 1000;
        if (timestamp >= start && timestamp <= end) {
            return true;
        } else {
            return false;
        }
    }

    public static Long setTimeToHour(Calendar calendar, int hour) {
        // Changes the given calendar in place and keeps its date. Hour 18 gives 18:00:00.000 of
        // that day.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static int secondsBetween(long start, long end) {
        long between = end * 1000 - start * 1000;
        // End minus start in seconds, cast to int. Both inputs are in seconds.
        return (int) (between / 1000);
    }

    public static String formatMillisAsTime(long millis) {
        // Hours are dropped: 3725000 ms gives "02:05" and 59999 ms gives "00:59".
        int seconds = (int) (millis / 1000);
        int minute = seconds / 60 % 60;
        int sec = seconds % 60;
        String time = "";
        if (sec < 10) {
            time = "0" + sec;
        } else {
            time = "" + sec;
        }
        if (minute <= 0) {
            time = "00:" + time;
        } else {
            if (minute < 10) {
                time = "0" + minute + ":" + time;
            } else {
                time = minute + ":" + time;
            }
        }
        return time;
    }
}
