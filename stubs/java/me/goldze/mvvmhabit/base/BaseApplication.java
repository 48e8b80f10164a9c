/* Replacement for MVVMHabit's BaseApplication (me.goldze.mvvmhabit, JitPack only, not served): makes the
   application the context behind Utils.getContext(). */
package me.goldze.mvvmhabit.base;

import android.app.Application;
import me.goldze.mvvmhabit.utils.Utils;

public class BaseApplication extends Application {
    private static Application sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        setApplication(this);
    }

    public static synchronized void setApplication(@androidx.annotation.NonNull Application application) {
        sInstance = application;
        Utils.init(application);
    }

    public static Application getInstance() {
        if (sInstance == null) {
            throw new NullPointerException("please inherit BaseApplication or call setApplication.");
        }
        return sInstance;
    }
}
