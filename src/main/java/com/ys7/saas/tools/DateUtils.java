/*
 * Formats and parses dates with java.text.SimpleDateFormat and does date arithmetic with
 * java.util.Calendar, all in the JVM default time zone. Most formatting paths end in
 * formatDate(Date, SimpleDateFormat), which turns a null date into "". Most parsing paths end in
 * the private parseDate(String, SimpleDateFormat), which prints the stack trace and returns null
 * when parsing fails. Each call builds its own formatter with Locale.US, so no formatter instance
 * is shared between threads, and digits stay the same whatever the device locale. "Current" values
 * come from Calendar.getInstance() or new Date() at the moment of the call.
 */
package com.ys7.saas.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具类
 */

public final class DateUtils {
    /**
     * Default pattern for formatDate(Date) and parseDate(String); the other three patterns back
     * the date-time, time-of-day and minute helpers.
     */
    public static final String datePattern = "yyyy-MM-dd";

    public static final String dateTimePattern = "yyyy-MM-dd HH:mm:ss";

    public static final String timePattern = "HH:mm:ss";

    public static final String minutePattern = "yyyy-MM-dd HH:mm";

    /**
     * Throwing here, not just hiding the constructor, stops instantiation even through reflection.
     */
    private DateUtils() {
        throw new UnsupportedOperationException();
    }

    /**
     * 格式化时间戳
     */
    public static String formatTimestamp(String timestamp) {
        try {
            // A null or non-integer string such as "12.5" raises NumberFormatException, which
            // lands in the catch and yields "" instead of throwing.
            return formatDateTime(Long.parseLong(timestamp));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 格式化时间戳
     */
    public static String formatDateTime(long timestamp) {
        return formatDateTime(new Date(timestamp));
    }

    /**
     * 格式化为时分秒
     */
    public static String formatTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(timePattern, Locale.US);
        return formatDate(date, formatter);
    }

    /**
     * 判断两个时间点的先后，前一个时间是否晚于后一个，按HH:mm格式解析，如12:20
     */
    public static Boolean isAfterTime(String nowTime, String refTime) {
        // Both strings are parsed onto the same base day, so only hour and minute decide. "12:20"
        // against "09:05" gives true, equal times give false, and a string that fails to parse
        // gives false rather than an exception.
        SimpleDateFormat formater = new SimpleDateFormat("HH:mm", Locale.US);
        try {
            long nowtemptime = formater.parse(nowTime).getTime();
            long reftemptime = formater.parse(refTime).getTime();
            if (nowtemptime > reftemptime) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 判断两个时间点是否一致
     */
    public static Boolean isSameTime(String nowTime, String refTime) {

        // Parsing stops after the minutes and ignores trailing text, so "08:30:59" counts as the
        // same time as "08:30".
        SimpleDateFormat formater = new SimpleDateFormat("HH:mm", Locale.US);
        try {
            long nowtemptime = formater.parse(nowTime).getTime();
            long reftemptime = formater.parse(refTime).getTime();

            if (reftemptime == nowtemptime) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 获取当前时间 格式 xxxx-xx-xx xx:xx
     */
    public static String currentMinute() {
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);

        Date date = new Date();
        return formatDate(date, formater);
    }

    /**
     * 格式化昨天的日期
     */
    public static String yesterday() {
        Calendar calendar = Calendar.getInstance();
        // Adding to DATE rolls across month and year boundaries, so on the first of a month this
        // gives the last day of the previous month.
        calendar.add(Calendar.DATE, -1);
        return formatDate(calendar.getTime());
    }

    /**
     * 字符串转date
     */
    public static Date parseTime(String time) {

        SimpleDateFormat formater = new SimpleDateFormat("HH:mm", Locale.US);

        // Stays null when the text is not HH:mm, so callers must check the result; a parsed value
        // carries only hour and minute on the base day.
        Date date = null;
        try {
            date = formater.parse(time);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 字符串转date
     */
    public static Date parseDate(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat(datePattern, Locale.US);
        return parseDate(date, formatter);
    }

    /**
     * 判断两个时间段是否重合
     */
    public static boolean isOverlap(Date startDate1, Date endDate1, Date startDate2, Date endDate2) {
        // True when either interval's start lies inside the other interval. Each start is tested
        // twice, once against [start, end) and once against (start, end], so a shared endpoint
        // counts. With ms values, [10,20] and [20,30] overlap through startDate2 > startDate1 &&
        // startDate2 <= endDate1, while [10,20] and [21,30] do not. Any null argument throws
        // NullPointerException.
        return startDate1.getTime() >= startDate2.getTime()
                && startDate1.getTime() < endDate2.getTime()
                || (startDate1.getTime() > startDate2.getTime()
                && startDate1.getTime() <= endDate2.getTime())
                || (startDate2.getTime() >= startDate1.getTime()
                && startDate2.getTime() < endDate1.getTime())
                || (startDate2.getTime() > startDate1.getTime()
                && startDate2.getTime() <= endDate1.getTime());
    }

    /**
     * 将字符串转换为日期， 根据new SimpleDateFormat(pattern)
     */
    public static Date parseDate(String date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);

        return parseDate(date, formatter);
    }

    /**
     * 日期类型转date类型 同时加了8小时
     *
     * @param time 例如 2018-07-02T14:26:22Z
     * @param ptn  例如 yyyy-MM-dd'T'HH:mm:ss'Z'
     */
    public static Date parseShiftedDateTime(String time, String ptn) {
        // Parsing uses the default time zone, so a quoted literal 'Z' in the pattern is only
        // matched as text and does not make the input UTC.
        SimpleDateFormat sd = new SimpleDateFormat(ptn, Locale.US);
        Date date;
        try {
            date = sd.parse(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            // HOUR is the 12-hour field, but the lenient Calendar normalises overflow, so the
            // wall-clock time moves eight hours on. 14:26:22 reads HOUR 2 and becomes 22:26:22;
            // 20:00 reads HOUR 8, is set to 16 and rolls to 04:00 the next day.
            cal.set(Calendar.HOUR, cal.get(Calendar.HOUR) + 8);
            return cal.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取当前是几月， getInstance是获取当前时间
     */
    public static int currentMonth() {
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so January yields 1 and December 12.
        return cal.get(Calendar.MONTH) + 1;
    }

    /**
     * 获取日期
     */
    public static String formatDateTime(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateTimePattern, Locale.US);
        return formatDate(date, formatter);
    }

    /**
     * 根据年月日构建日期，month从1开始
     */
    public static Date buildDate(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        // Only year, month and day are set, so the result keeps the current hour, minute, second
        // and millisecond. Out-of-range days roll leniently, so month 2 with day 30 lands in
        // March.
        cal.set(year, month - 1, day);
        return cal.getTime();
    }

    /**
     * 当前日期，并返回yyyyMMdd 后N天的日期
     */
    public static String compactDateAfterDays(int days) {
        Calendar cal = Calendar.getInstance();
        // Negative days count backwards; the result is zero-padded yyyyMMdd with no separators.
        cal.add(Calendar.DATE, days);
        Date date = cal.getTime();

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.US);

        return sdf.format(date);
    }

    /**
     * 将字符串转换为日期， 按照 dateTimePattern 格式
     */
    public static Date parseDateTime(String date) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateTimePattern, Locale.US);
        return parseDate(date, formatter);
    }

    /**
     * 获取当前天 例如 今天是20日，返回20
     */
    public static int currentDayOfMonth() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取当前年
     */
    public static int currentYear() {
        Calendar cal = Calendar.getInstance();
        return cal.get(Calendar.YEAR);
    }

    /**
     * 解析如下格式的时间，同时加8小时
     * 2018-07-02T14:26:22Z
     * yyyy-MM-dd'T'HH:mm:ss'Z'
     */
    public static Date parseIsoDate(String time) {
        // Returns null when time does not match the pattern, as parseShiftedDateTime does.
        return parseShiftedDateTime(time, "yyyy-MM-dd'T'HH:mm:ss'Z'");
    }

    /**
     * 获取俩日期间隔，可能为负数
     *
     * @param baseDate     开始日期
     * @param anotherDate  结束日期
     * @return 返回负数时 代表结束时间比开始时间较早，即结束时间在前
     */
    public static long daysBetween(String baseDate, String anotherDate) {
        // Both strings must be yyyy-[m]m-[d]d or valueOf throws IllegalArgumentException. Each
        // maps to local midnight, and the difference is divided by 86,400,000 ms and rounded, so
        // an end two days before the start gives -2.
        return Math.round((java.sql.Date.valueOf(anotherDate).getTime() - java.sql.Date.valueOf(baseDate)
                .getTime()) / (1000.0 * 60 * 60 * 24));
    }

    /**
     * 格式化日期
     */
    public static String formatDate(long date) {
        // The long is read as epoch milliseconds, and the time of day is dropped by datePattern.
        return formatDate(new Date(date));
    }

    /**
     * 获取当前日期
     */
    public static String currentDate() {
        return formatDate(Calendar.getInstance().getTime());
    }

    /**
     * 格式化日期
     */
    public static String formatDate(int year, int month, int day) {
        // Month is 1-based here because buildDate subtracts one.
        return formatDate(buildDate(year, month, day));
    }

    /**
     * 格式化日期，按照datePattern样式
     */
    public static String formatDate(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat(datePattern, Locale.US);
        return formatDate(date, formatter);
    }

    /**
     * 获取几天后的日期，格式化成datePattern
     */
    public static String formatDaysFromToday(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return formatDate(calendar.getTime());
    }

    /**
     * 格式化日期
     */
    public static String formatDate(String date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
        // java.sql.Date.valueOf needs yyyy-[m]m-[d]d and throws IllegalArgumentException
        // otherwise. The value is local midnight, so any time fields in pattern print as zero.
        return formatDate(java.sql.Date.valueOf(date), formatter);
    }

    /**
     * 格式化日期
     */
    public static String formatDate(Date date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, Locale.US);
        return formatDate(date, formatter);
    }

    /**
     * 格式化日期，使用format
     */
    public static String formatDate(Date date, SimpleDateFormat format) {
        SimpleDateFormat formatter = format;
        // A null formatter falls back to dateTimePattern.
        if (formatter == null) {
            formatter = new SimpleDateFormat(dateTimePattern, Locale.US);
        }
        return (date == null) ? "" : formatter.format(date);
    }

    /**
     * 根据format格式化字符串，转为Date
     */
    private static Date parseDate(String date, SimpleDateFormat format) {
        SimpleDateFormat formatter = format;
        // A null formatter falls back to dateTimePattern, as in formatDate. Parsing reads from the
        // start of the string and ignores trailing text.
        if (format == null) {

            formatter = new SimpleDateFormat(dateTimePattern, Locale.US);
        }
        try {
            return formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 按照规则构建日期，年、时、分等可以都是个位数，不用在补0
     */
    public static Date buildDateTime(int year, int month, int day, int hour, int minute, int second) {
        Calendar cal = Calendar.getInstance();
        // Unlike buildDate, month goes straight to Calendar and is 0-based, so 0 is January.
        // Milliseconds keep the value at the moment of the call, and out-of-range fields roll over
        // leniently.
        cal.set(year, month, day, hour, minute, second);
        return cal.getTime();
    }

    /**
     * 获取当前日期的前天，如现在是20号，返回18号
     */
    public static String dayBeforeYesterday() {
        Calendar calendar = Calendar.getInstance();
        // Going back two days crosses month boundaries the same way yesterday does.
        calendar.add(Calendar.DATE, -2);
        return formatDate(calendar.getTime());
    }

    /**
     * 获取当前几天后
     */
    public static String formatDaysFromNow(int daysFromNow){
        // Gives the same day as formatDaysFromToday, using addDays on the current instant.
        return formatDate(addDays(new Date(), daysFromNow));
    }

    /**
     * 入参是个日期，返回这个日期 days天后的格式化结果
     */
    public static String formatDateShifted(String date,int days){
        // A string not in yyyy-MM-dd form makes parseDate return null, and addDays then throws
        // NullPointerException from Calendar.setTime.
        Date dateIns = parseDate(date);
        dateIns = addDays(dateIns,days);
        return formatDate(dateIns);
    }

    /**
     * 将date增加天数
     */
    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Adds calendar days and keeps the wall-clock time of day.
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    public static Date addTime(Date date, int hours ,int minutes, int seconds){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Each add normalises before the next. For example, 1 hour, -90 minutes and 30 seconds net
        // to 29 minutes 30 seconds earlier.
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        calendar.add(Calendar.MINUTE, minutes);
        calendar.add(Calendar.SECOND, seconds);
        return calendar.getTime();
    }
}
