/*
 * ViewPager that ignores all touch swipes and key navigation, so only code changes the page.
 */
package com.drasabex.app.news.spgtx.weight

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

import kotlin.jvm.JvmOverloads
import kotlin.math.abs

class SpNoScrollViewPager @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null
) : ViewPager(context, attributes) {
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false
    override fun onTouchEvent(ev: MotionEvent?): Boolean = false
    /**
     * Animates only a move to an adjacent page: 2 to 3 slides, while 0 to 3 jumps.
     */
    override fun setCurrentItem(item: Int) = super.setCurrentItem(item, abs(currentItem - item) == 1)
    override fun executeKeyEvent(event: KeyEvent): Boolean = false
}
