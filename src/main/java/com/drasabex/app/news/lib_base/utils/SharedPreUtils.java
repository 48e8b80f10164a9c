/*
 * A lazily built single instance around one private preferences file, created from MVVMHabit's
 * Utils context on first use. Most getters return the caller's default, but getString always falls
 * back to "". The two id getters read their keys through that same path. Every write uses apply,
 * so it reaches disk asynchronously.
 */
package com.drasabex.app.news.lib_base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import me.goldze.mvvmhabit.utils.Utils;

/**
 * The data-binding version's key-value store: one SharedPreferences file of the application context.
 */
public final class SharedPreUtils {
    /**
     * Volatile pairs with the double-checked lock in getInstance, so a thread never sees a
     * half-built instance.
     */
    private static volatile SharedPreUtils instance;
    private final SharedPreferences sp;

    private SharedPreUtils(Context context) {
        sp = context.getSharedPreferences("shared_pre_utils", Context.MODE_PRIVATE);
    }

    public static SharedPreUtils getInstance() {
        if (instance == null) {
            synchronized (SharedPreUtils.class) {
                if (instance == null) {
                    instance = new SharedPreUtils(Utils.getContext());
                }
            }
        }
        return instance;
    }

    public String getString(String key) {
        // A missing key reads as "", so callers cannot tell an absent value from a stored empty
        // string.
        return sp.getString(key, "");
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public long getLong(String key, long def) {
        return sp.getLong(key, def);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    /** Baidu content-union app id of this install. */
    public String getAppsidString() {
        // Returns "" until something has stored the "appsid" key.
        return getString("appsid");
    }

    /** Baidu sub-channel id of this install. */
    public String getsubchannelidString() {
        // Also returns "" while the "subchannelid" key has never been written.
        return getString("subchannelid");
    }
}
