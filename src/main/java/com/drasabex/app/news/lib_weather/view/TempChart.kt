/*
 * Draws one day's column of a temperature chart. setData stores the scale bounds and the previous,
 * current and next days, then invalidates so onDraw repaints. onDraw draws the high line and then
 * the low line, each placed by y.
 */
package com.drasabex.app.news.lib_weather.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.drasabex.app.news.lib_weather.bean.Weathers7d

/**
 * One column of the 7-day temperature chart: the high and low lines through this day's dots,
 * joined halfway to the neighbouring days, scaled between the week's [min] and [max].
 */
class TempChart @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : View(context, attrs, defStyle) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { strokeWidth = 4f }
    private var min = 0
    private var max = 0
    private var prev: Weathers7d? = null
    private var cur: Weathers7d? = null
    private var next: Weathers7d? = null

    fun setData(min: Int, max: Int, prev: Weathers7d?, cur: Weathers7d, next: Weathers7d?) {
        this.min = min
        this.max = max
        this.prev = prev
        this.cur = cur
        this.next = next
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Until setData has run, nothing is drawn.
        val day = cur ?: return
        drawLine(canvas, prev?.tempMax, day.tempMax, next?.tempMax, Color.rgb(255, 152, 0))
        drawLine(canvas, prev?.tempMin, day.tempMin, next?.tempMin, Color.rgb(33, 150, 243))
    }

    private fun drawLine(canvas: Canvas, before: String?, temp: String, after: String?, color: Int) {
        paint.color = color
        val cx = width / 2f
        val cy = y(temp.toInt())
        // Each half-segment ends at the midpoint between this day's height and the neighbour's, so
        // columns placed side by side meet on their shared edge; a missing neighbour leaves that
        // half blank.
        before?.let { canvas.drawLine(0f, (y(it.toInt()) + cy) / 2, cx, cy, paint) }
        after?.let { canvas.drawLine(cx, cy, width.toFloat(), (y(it.toInt()) + cy) / 2, paint) }
        canvas.drawCircle(cx, cy, 6f, paint)
    }

    private fun y(temp: Int): Float {
        val pad = 12f
        // Clamped to 1 so equal min and max cannot divide by zero.
        val range = (max - min).coerceAtLeast(1)
        // Higher temperatures sit higher: with min 10, max 20, height 124 and temp 15, this gives
        // 12 + 100 * 5 / 10 = 62.
        return pad + (height - 2 * pad) * (max - temp) / range
    }
}
