package com.drasabex.app.news.lib_uikit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.drasabex.app.news.lib_uikit.databinding.ReturnTopLayoutBinding

/**
 * "Back to top and refresh" button of the news lists: fades in when the list has left its first
 * item and out when it is back there or being dragged.
 */
open class ReturnTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    init {
        inflateContent()
    }

    protected open fun inflateContent() {
        ReturnTopLayoutBinding.inflate(LayoutInflater.from(context), this)
    }

    fun appearAnima() {
        animate().cancel()
        visibility = View.VISIBLE
        animate().alpha(1f).setDuration(200).start()
    }

    fun disappearAnima() {
        animate().cancel()
        animate().alpha(0f).setDuration(200).withEndAction { visibility = View.GONE }.start()
    }
}
