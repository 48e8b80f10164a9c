/* Replacement for MVVMHabit's Utils (me.goldze.mvvmhabit, JitPack only, not served): holds the
   application context (set by BaseApplication) for getContext(). */
package me.goldze.mvvmhabit.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import androidx.annotation.NonNull;

public final class Utils {
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    private Utils() {
    }

    public static void init(@NonNull Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context != null) {
            return context;
        }
        throw new NullPointerException("should be initialized in application");
    }
}
