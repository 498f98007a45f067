/*
 * Formats dates as text in a given pattern.
 */
package com.syvovik.paybutler.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * A null date gives an empty string.
     */
    public static String dateToString(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new formatter on each call, since SimpleDateFormat keeps state and must not be shared
        // across threads.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
