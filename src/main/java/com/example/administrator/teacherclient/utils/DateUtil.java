package com.example.administrator.teacherclient.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text used across the app. Full times are "yyyy-MM-dd HH:mm:ss" (as the time pickers and
 * the server use them), days are "yyyy-MM-dd", months "yyyy-MM". Text that does not parse gives
 * null for a Date, 0 for a time and false for a check.
 */
public class DateUtil {

    private static final String DAY = "yyyy-MM-dd";
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static Date parse(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    public static String longToStr(long millis) {
        return format(millis, TIME);
    }

    public static String longToYYMMDDHHMMSS(long millis) {
        return format(millis, TIME);
    }

    public static String dateToStr(long millis) {
        return format(millis, DAY);
    }

    /** Compact stamp for generated names, e.g. 201903051430. */
    public static String longToYyyyMMddHHmmStr(long millis) {
        return format(millis, "yyyyMMddHHmm");
    }

    /** Compact stamp for file names, e.g. 1903051430. */
    public static String longToYyMMddHHmmStr(long millis) {
        return format(millis, "yyMMddHHmm");
    }

    /** Short readable time, e.g. 19-03-05 14:30. */
    public static String longToYyMMddHHmmStr1(long millis) {
        return format(millis, "yy-MM-dd HH:mm");
    }

    public static String convertTimeStampToDateStr(long millis, String pattern) {
        return format(millis, pattern);
    }

    /** The same for a time stamp in milliseconds given as text; "" when it is not a number. */
    public static String convertTimeStampToDateStr(String millis, String pattern) {
        try {
            return format(Long.parseLong(millis.trim()), pattern);
        } catch (NumberFormatException | NullPointerException e) {
            return "";
        }
    }

    /** Today three months ago, e.g. 2019-03-05 on 2019-06-05. */
    public static String get3MonthBefore() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -3);
        return format(c.getTimeInMillis(), DAY);
    }

    /** The month of date moved by months, e.g. (2019-06-05, -5) gives 2019-01. */
    public static String monthHandle(Date date, int months) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.MONTH, months);
        return format(c.getTimeInMillis(), "yyyy-MM");
    }

    /** A day such as 2019-3-01 as a Date at its midnight. */
    public static Date shortStrToDate(String text) {
        return parse(text, DAY);
    }

    public static String getFirstDateOfCurrentMonth(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.DAY_OF_MONTH, 1);
        return format(c.getTimeInMillis(), DAY);
    }

    public static String getLastDayOfCurrentMonth(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return format(c.getTimeInMillis(), DAY);
    }

    public static long strToDateHHMMSS(String text) {
        return getTime(text);
    }

    public static long getTime(String text) {
        Date date = parse(text, TIME);
        return date == null ? 0 : date.getTime();
    }

    public static boolean isGreaterThanCurrentTime(String text) {
        Date date = parse(text, TIME);
        return date != null && date.getTime() > System.currentTimeMillis();
    }

    /** millis moved later by the given number of minutes. */
    public static long dateToDelay(long millis, int minutes) {
        return millis + minutes * 60L * 1000L;
    }

    /** A full time moved later by the given number of days, in the same format. */
    public static String dateToDay(String text, int days) {
        Date date = parse(text, TIME);
        if (date == null) {
            return "";
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return format(c.getTimeInMillis(), TIME);
    }

    /** True when the start day (e.g. 2019-3-5) is not after the end day. */
    public static boolean compareTimeYM(String start, String end) {
        Date s = parse(start, DAY);
        Date e = parse(end, DAY);
        return s != null && e != null && !s.after(e);
    }
}
