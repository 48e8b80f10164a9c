package com.drasabex.app.news.lib_base.utils

import android.app.Application
import android.content.Context

/** The application context for the library modules, set once by the Application. */
object ContextHolder {
    lateinit var context: Context
        private set

    fun init(application: Application) {
        context = application.applicationContext
    }
}
