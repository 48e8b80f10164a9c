/*
 * Stores boolean ad settings in a private preferences file of their own, reached through one
 * lazily built instance. getInstance builds it from MVVMHabit's Utils context, so Utils must be
 * set up before the first call. Reads return the caller's default for a missing key, and writes
 * apply asynchronously.
 */
package com.drasabex.app.news.lib_ads.baidu;

import android.content.Context;
import android.content.SharedPreferences;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * The ad settings the user can change (the recommendation switch that sets Baidu's locknews), in
 * their own SharedPreferences file.
 */
public final class AdSettingSPUtils {
    /**
     * Volatile so the double-checked lock in getInstance hands other threads a fully constructed
     * instance.
     */
    private static volatile AdSettingSPUtils instance;
    private final SharedPreferences sp;

    private AdSettingSPUtils(Context context) {
        sp = context.getSharedPreferences("ad_setting", Context.MODE_PRIVATE);
    }

    public static AdSettingSPUtils getInstance() {
        if (instance == null) {
            synchronized (AdSettingSPUtils.class) {
                if (instance == null) {
                    instance = new AdSettingSPUtils(Utils.getContext());
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        // apply() queues the disk write, but a read right after it already sees the new value in
        // memory.
        sp.edit().putBoolean(key, value).apply();
    }
}
