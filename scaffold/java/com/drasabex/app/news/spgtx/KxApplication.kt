/* Merge scaffold (drop at merge): stands in for the real KxApplication (excluded in main; helper "homerun" joins it) so the child-mode screens compile and run; only what PrefsCache/ActivityTracker read. */
package com.drasabex.app.news.spgtx

import android.app.Application
import com.drasabex.app.news.spgtx.util.ActivityTracker

class KxApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        ActivityTracker.getInstance().init(this)
    }

    companion object companion {
        @get:JvmName("instance")
        var instance: KxApplication? = null
            private set

        @JvmStatic
        fun getInstance(): KxApplication? = instance
    }
}
