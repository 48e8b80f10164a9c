package com.drasabex.app.news.spgtx.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Goods title of the goods detail page: each activity tag as a small red rounded label in front of
 * the title text.
 */
class TagTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setContentAndTag(content: String, tags: List<String>) {
        val builder = SpannableStringBuilder()
        for (tag in tags) {
            val start = builder.length
            builder.append(tag)
            builder.setSpan(TagSpan(), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(" ")
        }
        builder.append(content)
        text = builder
    }

    private inner class TagSpan : ReplacementSpan() {
        private val density = resources.displayMetrics.density
        private val padding = 4 * density
        private val rect = RectF()

        private fun tagPaint(paint: Paint) = Paint(paint).apply { textSize = paint.textSize * 0.75f }

        override fun getSize(paint: Paint, text: CharSequence, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int =
            (tagPaint(paint).measureText(text, start, end) + padding * 2).toInt()

        override fun draw(
            canvas: Canvas, text: CharSequence, start: Int, end: Int,
            x: Float, top: Int, y: Int, bottom: Int, paint: Paint
        ) {
            val small = tagPaint(paint)
            val width = small.measureText(text, start, end) + padding * 2
            val fm = small.fontMetrics
            rect.set(x, y + fm.ascent - density, x + width, y + fm.descent + density)
            val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E02E24") }
            canvas.drawRoundRect(rect, 3 * density, 3 * density, fill)
            small.color = Color.WHITE
            canvas.drawText(text, start, end, x + padding, y.toFloat(), small)
        }
    }
}
