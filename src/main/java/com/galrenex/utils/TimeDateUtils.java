/*
 * Each call builds its own SimpleDateFormat, so no formatter is shared between threads, and output
 * is formatted in the device's default zone. getTimeFormatText buckets the elapsed milliseconds
 * with fixed-length units.
 */
package com.galrenex.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns the server's ISO times (e.g. 2024-05-01T08:30:00.000+08:00) into display text, in the
 * device's time zone.
 */
public class TimeDateUtils {

    /**
     * XXX accepts an offset written as +08:00 or as Z; the milliseconds are required, so a time
     * without .SSS fails to parse with a ParseException.
     */
    private static final String ISO_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSSXXX";

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;
    /**
     * Months and years are fixed lengths of 30 and 365 days, not calendar months or years.
     */
    private static final long MONTH = 30 * DAY;
    private static final long YEAR = 365 * DAY;

    /**
     * ISO time to "yyyy-MM-dd HH:mm:ss".
     */
    public static String dealDateFormat(String oldDate) throws ParseException {
        Date date = new SimpleDateFormat(ISO_PATTERN, Locale.US).parse(oldDate);
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    /**
     * ISO time to "yyyy-MM-dd".
     */
    public static String dealDateFormat2(String oldDate) throws ParseException {
        Date date = new SimpleDateFormat(ISO_PATTERN, Locale.US).parse(oldDate);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    public static Date stringToDate(String date, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.US).parse(date);
    }

    /**
     * How long ago date was: 刚刚, n分钟前, n小时前, n天前, n个月前 or n年前.
     */
    public static String getTimeFormatText(Date date) {
        // A date in the future gives a negative diff, which falls into the first branch and reads
        // 刚刚.
        long diff = new Date().getTime() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        }
        if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        }
        if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        if (diff < MONTH) {
            return diff / DAY + "天前";
        }
        if (diff < YEAR) {
            // Example: 45 days ago is at least MONTH but below YEAR, so 45 days divided by 30 days
            // is 1 and the text is 1个月前.
            return diff / MONTH + "个月前";
        }
        return diff / YEAR + "年前";
    }
}
