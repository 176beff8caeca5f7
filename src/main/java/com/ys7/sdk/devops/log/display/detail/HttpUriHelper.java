package com.ys7.sdk.devops.log.display.detail;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpUriHelper {
    static Pattern URI_PATTERN = Pattern.compile("https?://[^\\s\"'<>,]+", Pattern.CASE_INSENSITIVE);

    /**
     * The first http or https address in the line, or null when there is none.
     */
    public static String findUri(String lineText) {
        Matcher matcher = URI_PATTERN.matcher(lineText);
        return matcher.find() ? matcher.group() : null;
    }
}
