package com.drasabex.app.news.lib_base.utils.util

import android.content.Context
import android.net.ConnectivityManager

/** Network state helpers. */
object NetWorkUtils {

    /** Whether the active network is connected. */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        @Suppress("DEPRECATION")
        return cm.activeNetworkInfo?.isConnected == true
    }
}
