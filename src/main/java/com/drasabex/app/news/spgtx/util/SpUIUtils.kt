package com.drasabex.app.news.spgtx.util

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * View and screen helpers of the "Sp" lists and ad loaders.
 */
object SpUIUtils {
    /**
     * Detaches the view from its parent, so it can be added to another container.
     */
    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    @JvmStatic
    fun getScreenWidthInPx(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenWidthDp(context: Context): Float =
        context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density
}
