/*
 * Measures the current window width in dp and caps it at 375. On Android R and later it uses
 * WindowMetrics bounds; on older versions it uses the display metrics.
 */
package com.drasabex.app.news.spgtx.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.util.DisplayMetrics
import android.view.WindowManager

abstract class ScreenScale{
    companion object{
        fun getScreenWidthDp(mActivity: Activity): Float {
            val windowManager = mActivity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val widthPixels: Int = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) windowManager
                .currentWindowMetrics
                .bounds.width() else {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                displayMetrics.widthPixels
            }
            // For example, 1080 px at density 3.0 gives 360 dp, which is passed with 375 to
            // coerceAtMost.
            val widthDp = widthPixels / Resources.getSystem().displayMetrics.density
            return widthDp.coerceAtMost(375f)
        }

    }

}
