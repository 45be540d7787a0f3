/*
 * Turns millisecond timestamps into text with SimpleDateFormat, in Locale.CHINA and the device's
 * default time zone. Every method funnels through format, so a null time always gives "". The
 * named variants only choose a pattern.
 */
package com.project.base.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** 时间格式化 (毫秒时间戳) */
public class DataUtils {
    public static String format(Long time, String pattern) {
        if (time == null) return "";
        // A new SimpleDateFormat on every call means no instance is shared between threads; that
        // class is not thread-safe.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }

    public static String formatTime(Long time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatDate(Long time) {
        return format(time, "yyyy-MM-dd");
    }

    public static String formatDateTime(Long time) {
        return format(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String getCurrentTime() {
        return formatTime(System.currentTimeMillis());
    }

    /** Today's date, yyyy-MM-dd (its last five characters are the MM-dd of the study records). */
    public static String getCurrentTime_Today() {
        return formatDate(System.currentTimeMillis());
    }

    /** A time sent as text (milliseconds), as yyyy-MM-dd; text that is not a number gives "". */
    public static String formatDate(String time) {
        try {
            // Long.valueOf also throws NumberFormatException for null text, so null gives "" too.
            return formatDate(Long.valueOf(time));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /** A live's start today: HH:mm. */
    public static String formatTodayLiveTime(Long time) {
        return format(time, "HH:mm");
    }


    /** When a news item was updated: yyyy-MM-dd. */
    public static String formatUpdateTime(Long time) {
        return formatDate(time);
    }
    /** 资讯时间: 今天的显示时分, 更早的显示月-日 */
    public static String formatNewsTime(Long time) {
        if (time == null) return "";
        // Compares calendar days as strings in the device time zone: a time from today at 09:05
        // shows "09:05", while yesterday's shows its "MM-dd". A time from the same month and day
        // of another year shows "MM-dd" as well.
        if (format(time, "yyyy-MM-dd").equals(format(System.currentTimeMillis(), "yyyy-MM-dd"))) {
            return format(time, "HH:mm");
        }
        return format(time, "MM-dd");
    }

    /** 直播课程的创建时间: yyyy-MM-dd HH:mm. */
    public static String formatCreateTime(Long time) {
        return formatTime(time);
    }

    /** 直播开始时间 */
    public static String formatLiveTime(Long time) {
        // No year is included, so a live in another year shows only its month and day.
        return format(time, "MM-dd HH:mm");
    }

    /** 课程更新时间 (sent as text, milliseconds): yyyy-MM-dd */
    public static String formatVideoTime(String time) {
        return formatDate(time);
    }
}
