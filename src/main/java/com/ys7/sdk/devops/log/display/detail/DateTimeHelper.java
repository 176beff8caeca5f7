/*
 * Pulls the first 13-digit epoch-millisecond number out of a log line and formats it as a readable
 * timestamp, reporting through DateTimeInfo whether one was found.
 */
package com.ys7.sdk.devops.log.display.detail;

import java.text.SimpleDateFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DateTimeHelper {
    /**
     * At least one non-digit must come before the digits, so a line that begins with the number
     * does not match.
     */
    static Pattern DATE_PATTERN = Pattern.compile("\\D+(\\d{13})(?!\\d)\\D*");
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");

    public static class DateTimeInfo {
        public boolean found;
        public String formatted;
    }

    public static DateTimeInfo parse(String lineText) {
        Matcher matcher = DATE_PATTERN.matcher(lineText);
        DateTimeInfo info = new DateTimeInfo();
        if (matcher.find()) {
            info.found = true;
            info.formatted = dateFormat.format(Long.parseLong(matcher.group(1)));
        }
        return info;
    }
}
