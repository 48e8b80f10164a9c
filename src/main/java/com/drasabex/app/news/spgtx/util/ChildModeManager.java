package com.drasabex.app.news.spgtx.util;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Child (teen) mode state in the "user" prefs (PrefsCache): the on/off flag with its password, and
 * the time used per calendar day, which inUsingTime compares with the 40-minute daily limit.
 * Visible periods are measured by SpBaseChildModeActivity through setStartTime/updateUsingTime.
 */
public final class ChildModeManager {

    private static final long DAILY_LIMIT_MS = 40 * 60 * 1000L;

    private static volatile ChildModeManager instance;

    /** elapsedRealtime at the start of the current visible period; 0 when none is running. */
    private long startTime;

    public static ChildModeManager getInstance() {
        if (instance == null) {
            synchronized (ChildModeManager.class) {
                if (instance == null) {
                    instance = new ChildModeManager();
                }
            }
        }
        return instance;
    }

    private static PrefsCache prefs() {
        return PrefsCache.holder.getInstance();
    }

    public boolean isChildMode(Context context) {
        PrefsCache prefs = prefs();
        return prefs != null && prefs.getBoolean("KEY_CHILD_MODE");
    }

    public boolean isChildrenMode(Context context) {
        return isChildMode(context);
    }

    public void openChildrenMode(Context context, String pwd) {
        PrefsCache prefs = prefs();
        if (prefs == null) {
            return;
        }
        prefs.putString("KEY_CHILD_MODE_PWD", pwd);
        prefs.putBoolean("KEY_CHILD_MODE", true);
    }

    public boolean isPwdCorrect(Context context, String pwd) {
        PrefsCache prefs = prefs();
        return prefs != null && !TextUtils.isEmpty(pwd) && pwd.equals(prefs.getString("KEY_CHILD_MODE_PWD"));
    }

    /** Closes child mode only when pwd is the stored password; returns whether it did. */
    public boolean closeChildrenMode(Context context, String pwd) {
        if (!isPwdCorrect(context, pwd)) {
            return false;
        }
        closeChildrenMode(context);
        return true;
    }

    public void closeChildrenMode(Context context) {
        PrefsCache prefs = prefs();
        if (prefs == null) {
            return;
        }
        prefs.putBoolean("KEY_CHILD_MODE", false);
        prefs.putString("KEY_CHILD_MODE_PWD", null);
    }

    public void setStartTime(long elapsedRealtime) {
        startTime = elapsedRealtime;
    }

    /** Adds the period since setStartTime to today's usage and ends the period. */
    public void updateUsingTime() {
        PrefsCache prefs = prefs();
        if (startTime == 0L || prefs == null) {
            return;
        }
        long used = todayUsage(prefs) + SystemClock.elapsedRealtime() - startTime;
        startTime = 0L;
        prefs.putString("KEY_CHILD_USING_DAY", today());
        prefs.putLong("KEY_CHILD_USING_TIME", used);
    }

    public boolean inUsingTime(Context context) {
        PrefsCache prefs = prefs();
        return prefs == null || todayUsage(prefs) < DAILY_LIMIT_MS;
    }

    /** Usage stored for today; a value stored on another day counts as 0. */
    private static long todayUsage(PrefsCache prefs) {
        if (!today().equals(prefs.getString("KEY_CHILD_USING_DAY"))) {
            return 0L;
        }
        return prefs.getLongOrDefault("KEY_CHILD_USING_TIME", 0L);
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
