/*
 * Caches key-value settings in a ConcurrentHashMap in front of the private SharedPreferences file
 * named user. Each getter checks the map first, falls back to the file on a miss, and stores what
 * it read; each setter writes the map and then the file. One shared instance comes from the
 * holder's double-checked locking, and the SharedPreferences handle is loaded lazily from the
 * application context. Null or empty keys return the default on read and are ignored on write.
 */
package com.drasabex.app.news.spgtx.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.drasabex.app.news.spgtx.KxApplication;

import java.util.concurrent.ConcurrentHashMap;

public final class PrefsCache {


    public static final PrefsCacheHolder holder = new PrefsCacheHolder();

    /**
     * Volatile so the double-checked locking in PrefsCacheHolder sees a fully built instance from
     * any thread.
     */
    public static volatile PrefsCache instance;
    /**
     * Holds only what passed through this class; changes made to the file elsewhere are not seen
     * once a key is cached.
     */
    public final ConcurrentHashMap<String, Object> cache;
    /**
     * Static and set lazily by getPreferences; stays null while the application context is
     * unavailable.
     */
    public static SharedPreferences preferences;


    public PrefsCache() {

        this.cache = new ConcurrentHashMap<>();

    }
    public final boolean getBoolean(String str) {
       return getBooleanOrDefault(str, false);
    }

    public final boolean getBooleanOrDefault(String str,boolean bool) {
        if (str == null || str.length() == 0) {
            return bool;
        }
        Object obj = this.cache.get(str);
        // A cached value of another type, such as a String under the same key, is ignored and
        // replaced by what the file returns.
        if (obj instanceof Boolean) {
            return ((Boolean) obj).booleanValue();
        }
        SharedPreferences preferences = getPreferences();
        if (preferences == null) {
            return bool;
        }
        // The result, including the default when the key is absent, is cached, so a later call
        // with a different default still gets the first one.
        boolean defValue = preferences.getBoolean(str, bool);
        this.cache.put(str,Boolean.valueOf(defValue));
        return defValue;

    }

    public final int getInt(String str) {
        return getIntOrDefault(str, 0);
    }

    public final int getIntOrDefault(String str,int num) {
        if (str == null || str.length() == 0) {
            return num;
        }
        Object obj = this.cache.get(str);
        if (obj instanceof Integer) {
            return ((Number) obj).intValue();
        }
        SharedPreferences preferences = getPreferences();
        if (preferences == null) {
            return num;
        }

        // As with booleans, the default used here is cached when the key is missing.
        num = preferences.getInt(str, num);

        this.cache.put(str,Integer.valueOf(num));
        return num;
    }

    public final long getLongOrDefault(String str,long defaultValue) {
        if (str == null || str.length() == 0) {
            return defaultValue;
        }
        Object cachedValue = this.cache.get(str);
        if (cachedValue instanceof Long) {
            return ((Long) cachedValue).longValue();
        }
        SharedPreferences preferences = getPreferences();
        if (preferences == null) {
            return defaultValue;
        }
        defaultValue = preferences.getLong(str,defaultValue);
        this.cache.put(str,defaultValue);
        return defaultValue;

    }

    public final SharedPreferences getPreferences() {
        SharedPreferences sharedPreferences = preferences;
        // When the application context is null, nothing is stored, so the next call tries again.
        if (sharedPreferences == null) {

            Context context = KxApplication.companion.getInstance();
            if (context != null) {
                sharedPreferences = context.getSharedPreferences("user",  Context.MODE_PRIVATE);

            }
            preferences = sharedPreferences;
        }
        return sharedPreferences;
    }


    public final String getString(String key)  {
        return getStringOrDefault(key, "");
    }

    public final String getStringOrDefault(String key, String defaultValue) {
        if (key == null || key.length() == 0) {
            return defaultValue;
        }
        Object value = cache.get(key);
        if (value instanceof String) {
            return (String) value;
        }
        SharedPreferences SP = getPreferences();
        if (SP == null) {
            return defaultValue;
        }
        String rs = SP.getString(key, defaultValue);
        // ConcurrentHashMap rejects null values, so a null from the file is returned without
        // caching.
        if (rs != null) {
            cache.put(key, rs);
        }
        return rs;

    }

    public final boolean isAuditMode() {
        return getBooleanOrDefault("KEY_AUDIT_MODE", false);
    }

    public final void putBoolean(String str,boolean boo) {
        if (str == null || str.length() == 0) {
            return;
        }
        // The map is updated first so reads see the new value at once, while apply writes the file
        // asynchronously.
        this.cache.put(str,Boolean.valueOf(boo));
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean(str,boo);
            edit.apply();
        }
    }

    public final void putInt(String str,int num) {
        if (str == null || str.length() == 0) {
            return;
        }
        this.cache.put(str,Integer.valueOf(num));
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putInt(str,num);
            edit.apply();
        }
    }



    public final void putLong(String str,long num) {
        if (str == null || str.length() == 0) {
            return;
        }
        this.cache.put(str,Long.valueOf(num));
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putLong(str,num);
            edit.apply();
        }
    }

    public final void putString(String str,String num) {
        if (str == null || str.length() == 0) {
            return;
        }
        if (num != null) {
            this.cache.put(str, num);
        } else {
            // A null value removes the cache entry, since ConcurrentHashMap cannot hold null, and
            // putString with null removes the key from the file.
            this.cache.remove(str);
        }
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(str, num);
            edit.apply();
        }
    }

    public final void putStringSync(String str,String num) {
        if (str == null || str.length() == 0) {
            return;
        }
        if (num != null) {
            this.cache.put(str, num);
        } else {
            this.cache.remove(str);
        }
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(str, num);
            // commit writes the file on the calling thread and waits, unlike apply in putString.
            edit.commit();
        }
    }

    public final void setAuditMode(boolean bool) {

        putBoolean("KEY_AUDIT_MODE",bool);
    }

    public static final PrefsCache getInstance() {
        return instance;
    }
    public static final void setInstance(PrefsCache prefsCache) {
        instance = prefsCache;
    }


    public static final class PrefsCacheHolder {
        public PrefsCacheHolder() {
        }

        public final PrefsCache getInstance() {
            // The outer check skips locking once the instance exists; the inner one stops two
            // threads that both saw null from each creating an instance.
            if (PrefsCache.getInstance() == null) {

                synchronized (PrefsCache.class) {
                    if (PrefsCache.getInstance() == null) {
                        PrefsCache.setInstance(new PrefsCache());
                    }
                }
            }
            return PrefsCache.getInstance();
        }
    }
}
