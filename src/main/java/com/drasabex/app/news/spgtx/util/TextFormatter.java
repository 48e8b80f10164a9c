/*
 * Formats counts, relative publish times and calendar dates as display strings, using Chinese
 * units and suffixes.
 */
package com.drasabex.app.news.spgtx.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TextFormatter {


    public static final TextFormatter instance = new TextFormatter();

    /**
     * Counts of 10000 or more are divided by 10000 with the 万 suffix, 1000 or more by 1000 with 千,
     * and a trailing .0 is dropped: 12345 gives 1.2万, 3000 gives 3千, 57 gives 57.
     */
    public final String formatCount(Number number) {


        double cnt = number.doubleValue();
        String count = "";
        if (cnt >= 10000.0d) {
            count = String.format(Locale.ROOT, "%.1f万", cnt / 10000);
        } else if (cnt >= 1000.0d) {
            count = String.format(Locale.ROOT, "%.1f千", cnt / 1000);
        } else {
            count = String.format(Locale.ROOT, "%.1f", cnt);
        }
        return count.replace(".0", "");
    }



    public final String formatRelativeTime(long seconds) {
        String timeStr = "";
        // The argument is in seconds and is turned into milliseconds before comparing with the
        // clock.
        long pubMillis = (1000 * seconds);
        long instant = System.currentTimeMillis();
        long timeBetweenPub_Now = instant - pubMillis;
        // Future times and gaps under 3 seconds both show 刚刚.
        if (timeBetweenPub_Now < 0) {
            return "刚刚";
        }
        if (timeBetweenPub_Now < 3000) {
            return "刚刚";
        }
        if (timeBetweenPub_Now < 60000) {
            timeStr = (timeBetweenPub_Now / 1000) + "秒前";
            return timeStr;
        }
        if (timeBetweenPub_Now < 3600000) {
            timeStr = (timeBetweenPub_Now / 60000) + "分钟前";
            return timeStr;
        }
        if (timeBetweenPub_Now < 86400000) {
            timeStr = (timeBetweenPub_Now / 3600000) + "小时前";
            return timeStr;
        }
        // Months count as 30 days and years as 365, with integer division rounding down: a
        // 90-second gap gives 1分钟前 and a 40-day gap gives 1个月前.
        if (timeBetweenPub_Now < 2592000000L) { // 30 days in a month
            timeStr = (timeBetweenPub_Now / 86400000) + "天前";
            return timeStr;
        }
        if (timeBetweenPub_Now < 31536000000L) { // 365 days in a year
            timeStr = (timeBetweenPub_Now / 2592000000L)  + "个月前";
            return timeStr;
        }

        return (timeBetweenPub_Now / 31536000000L)  + "年前";
    }

    public final String formatDate(Long time) {
        return formatDateWithPattern(time, "yyyy-MM-dd");
    }


    public final String formatDateWithPattern(Long time, String pattern) {
        String result = "";
        // Null, zero or negative times, or a blank pattern, give an empty string.
        if (time != null && time.longValue() > 0) {
            if (kotlin.text.StringsKt.isBlank(pattern)) {
                return "";
            }
            try {
                // A 10-digit value is taken as seconds and scaled to milliseconds; other lengths
                // are used as milliseconds.
                if (String.valueOf(time).length() == 10) {
                    time = Long.valueOf(time.longValue() * 1000);
                }

                // Output is in the GMT+8 zone whatever the device setting; an invalid pattern
                // throws here and is caught, giving an empty string.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.CHINA);
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                return simpleDateFormat.format(new Date(time.longValue()));
            } catch (Exception e) {
                e.printStackTrace();
                return result;
            }
        }
        return result;
    }


}
