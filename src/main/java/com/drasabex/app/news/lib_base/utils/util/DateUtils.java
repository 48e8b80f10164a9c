package com.drasabex.app.news.lib_base.utils.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Day-granular date helpers of the activation statistics (dates are stored as yyyyMMdd). */
public final class DateUtils {
    public static final ThreadLocal<SimpleDateFormat> yyyyMMdd =
            ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyyMMdd", Locale.CHINA));

    private DateUtils() {
    }

    /** Parses a yyyyMMdd date; null when the text is empty or not a date. */
    public static Date parseDate(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return yyyyMMdd.get().parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** Whole calendar days from {@code from} to {@code to} (negative when to is earlier). */
    public static int getDiffDays(Date from, Date to) {
        long dayMs = 24L * 60 * 60 * 1000;
        return (int) ((startOfDay(to) - startOfDay(from)) / dayMs);
    }

    private static long startOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() + c.get(Calendar.ZONE_OFFSET) + c.get(Calendar.DST_OFFSET);
    }
}
