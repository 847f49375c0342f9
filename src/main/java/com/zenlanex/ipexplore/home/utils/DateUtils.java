/*
 * String and date formatting helpers built on SimpleDateFormat, each creating a fresh formatter
 * per call. Parse failures fall back to returning the input string, or 0 for daysBetween, instead
 * of throwing.
 */
package com.zenlanex.ipexplore.home.utils;

import com.zenlanex.netrequest.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_PATTERN = "yyyy-MM-dd";

    public static final String SLASH_DATE_PATTERN = "yyyy/MM/dd";
    public static final String CHINESE_DATE_PATTERN = "yyyy年MM月dd日";
    public static final String SLASH_DATE_TIME_PATTERN = "yyyy/MM/dd HH:mm:ss";

    /**
     * 时间相减得到天数
     *
     * @param beginDateStr
     * @param endDateStr
     * @param datePattern  日期格式
     * @return 相隔天数的绝对值，解析失败时为 0
     */
    public static int daysBetween(String beginDateStr, String endDateStr, String datePattern) {
        long day = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat(datePattern);
            Date beginDate = format.parse(beginDateStr);
            Date endDate = format.parse(endDateStr);
            // Integer division drops partial days, so a 36-hour gap gives 1. The absolute value
            // makes argument order irrelevant.
            day = (endDate.getTime() - beginDate.getTime()) / (24 * 60 * 60 * 1000);
            return Integer.parseInt(String.valueOf(Math.abs(day)));
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The input must match DATE_TIME_PATTERN; only the output pattern is chosen by the caller.
     * convertDateFormat takes any input pattern.
     */
    public static String formatDateTime(String dateTimeStr, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_TIME_PATTERN);
        try {
            Date date = sdf.parse(dateTimeStr);
            if (date != null) {
                SimpleDateFormat sdf2 = new SimpleDateFormat(pattern);
                return sdf2.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return dateTimeStr;
        }
        return "";
    }

    public static String convertDateFormat(String dateTimeStr, String fromPattern, String toPattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(fromPattern);
        try {
            Date date = sdf.parse(dateTimeStr);
            if (date != null) {
                SimpleDateFormat sdf2 = new SimpleDateFormat(toPattern);
                return sdf2.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return dateTimeStr;
        }
        return "";
    }

    public static String formatDate(Date date, String pattern) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern);
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * str is read as epoch milliseconds and formatted in the default time zone. Null or empty
     * gives "", and a non-numeric value is returned unchanged.
     */
    public static String formatMillis(String str, String pattern) {
        try {
            if (StringUtils.isNotEmpty(str)) {
                long timestamp = Long.parseLong(str);
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(timestamp);
                SimpleDateFormat sdf = new SimpleDateFormat(pattern);
                return sdf.format(calendar.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
            return str;
        }
        return "";
    }

    public static Date minusDays(Date date, int days) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(date);
        // Calendar is lenient by default, so a day below 1 rolls back into the previous month. The
        // 3rd minus 5 days sets day -2, which becomes the 26th when the month before has 28 days.
        int day = ca.get(Calendar.DAY_OF_MONTH);
        ca.set(Calendar.DAY_OF_MONTH, day - days);

        return ca.getTime();
    }
}
