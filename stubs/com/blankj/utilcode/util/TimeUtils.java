/*
 * Replacement for AndroidUtilCode's com.blankj.utilcode.util.TimeUtils: the current time, and
 * conversions between millis and text; text without a given format is "yyyy-MM-dd HH:mm:ss".
 */
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    public static String getNowString() {
        return millis2String(getNowMills(), defaultFormat());
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /** The millis of the text read with format, or -1 when it does not parse. */
    public static long string2Millis(String time, DateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time as a span before now: 刚刚 under a minute, N分钟前 under an
     * hour, 今天 HH:mm or 昨天 HH:mm, else the date; text that does not parse comes back as it is.
     */
    public static String getFriendlyTimeSpanByNow(String time) {
        long millis = string2Millis(time, defaultFormat());
        if (millis == -1) return time;
        long now = getNowMills();
        long span = now - millis;
        if (span >= 0 && span < 60 * 1000L) return "刚刚";
        if (span >= 0 && span < 60 * 60 * 1000L) return (span / (60 * 1000L)) + "分钟前";
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(now);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long todayStart = cal.getTimeInMillis();
        String hourMinute = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
        if (millis >= todayStart && span >= 0) return "今天 " + hourMinute;
        if (millis >= todayStart - 24 * 60 * 60 * 1000L && millis < todayStart) return "昨天 " + hourMinute;
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
    }

    private static DateFormat defaultFormat() {
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault());
    }
}
