package com.drasabex.app.news.lib_weather.util

import android.content.Context
import com.drasabex.app.news.lib_weather.R

/** Copies the almanac database shipped as res/raw/hl.db to the app's databases on first use. */
class RawDbUtil {

    /** Returns the database name to open with Context.openOrCreateDatabase. */
    fun writeDB(context: Context): String {
        val file = context.getDatabasePath(DB_NAME)
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            context.resources.openRawResource(R.raw.hl).use { input ->
                file.outputStream().use { input.copyTo(it) }
            }
        }
        return DB_NAME
    }

    companion object {
        private const val DB_NAME = "hl.db"
    }
}
