package com.ys7.saas.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time formatting for logs, file names and lists, in the device's time zone.
 */
public class DateTimeUtil {
    public static final String TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** millis as "yyyy-MM-dd HH:mm:ss". */
    public static String formatTime(long millis) {
        return formatMillis(millis, TIME_PATTERN);
    }

    public static String formatNow(String pattern) {
        return formatMillis(System.currentTimeMillis(), pattern);
    }

    public static String formatMillis(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    public static String formatDate(long millis, String pattern) {
        return formatMillis(millis, pattern);
    }

    /**
     * The epoch millis of a time written by formatTime; 0 when it cannot be read.
     */
    public static long weekdayOfMillis(String time) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(TIME_PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
