package com.drasabex.app.news.lib_uikit

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import me.goldze.mvvmhabit.utils.Utils

/** View helpers of the data-binding version's UI kit. */
object UIUtils {

    /** A string of the app's resources. */
    @JvmStatic
    fun getString(resId: Int): String = Utils.getContext().getString(resId)

    /** Takes the view out of its parent, if it has one. */
    @JvmStatic
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }

    /** Focuses the view and opens the soft keyboard for it. */
    @JvmStatic
    fun showKeyboard(view: View) {
        view.requestFocus()
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
