/*
 * Tip view that fades in or out over 120 ms with a decelerating curve. A shown flag makes repeated
 * show or hide calls do nothing. The view is clickable only while shown.
 */
package com.drasabex.app.news.spgtx.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.drasabex.app.news.spgtx.R

class TopRefreshView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflateLayout(context)
    }

    /**
     * Starts false, so a hide before the first show is ignored and the first show runs the
     * fade-in.
     */
    private var shown = false

    /** 显示（带渐现动画）*/
    fun show() {
        if (shown) return
        shown = true
        animate()
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(120)
            .start()
        // Clickability changes at once, not when the animation ends.
        isClickable = true
    }

    /** 隐藏（带渐隐动画）*/
    fun hide() {
        if (!shown) return
        shown = false
        animate()
            .alpha(0f)
            .setInterpolator(DecelerateInterpolator())
            .setDuration(120)
            .start()
        isClickable = false
    }


    fun inflateLayout(context: Context) {
        LayoutInflater.from(context).inflate(R.layout.layout_new_message_tip, this, true)
    }
}
