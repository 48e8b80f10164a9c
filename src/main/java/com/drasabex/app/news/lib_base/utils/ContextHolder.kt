package com.drasabex.app.news.lib_base.utils

import android.app.Application
import android.content.Context
import me.goldze.mvvmhabit.utils.Utils

/**
 * The application context for the library modules: set by the data-binding version's
 * Application; under another Application it is the one MVVMHabit's Utils holds.
 */
object ContextHolder {
    private var appContext: Context? = null

    val context: Context
        get() = appContext ?: Utils.getContext()

    fun init(application: Application) {
        appContext = application.applicationContext
    }
}
