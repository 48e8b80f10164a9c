/*
 * setAdapter rebuilds the children from the adapter and wires every tag to the one click-listener
 * field, capturing each tag's position. onMeasure and onLayout walk the visible children with
 * matching wrap tests and a fixed 16px gap between tags and between rows, so the measured height
 * fits the rows that layout places. When the width is unspecified, measuring keeps all tags on one
 * row.
 */
package com.drasabex.app.news.spgtx.weight.flowlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.drasabex.app.news.spgtx.ui.home.TagAdapter

/**
 * Lays its tags out left to right and wraps to a new row when the next tag does not fit.
 * The tags come from a [TagAdapter]; a tap on one goes to the [OnTagClickListener].
 */
class TagMrFlowLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ViewGroup(context, attrs) {

    fun interface OnTagClickListener {
        fun onTagClick(view: View, position: Int, parent: TagMrFlowLayout): Boolean
    }

    private var onTagClickListener: OnTagClickListener? = null

    /**
     * Taps read this field at click time, so the listener works whether it is set before or after
     * setAdapter; with null, a tap does nothing.
     */
    fun setOnTagClickListener(listener: OnTagClickListener?) {
        onTagClickListener = listener
    }

    /** Replaces all tags with one view per adapter item. */
    fun setAdapter(adapter: TagAdapter) {
        // Old tags are removed first, so repeated calls never duplicate tags; an adapter with
        // count 0 leaves the layout empty.
        removeAllViews()
        for (position in 0 until adapter.count) {
            val tagView = adapter.getView(this, position)
            // Each listener keeps its own position, and the Boolean the callback returns is
            // ignored.
            tagView.setOnClickListener { onTagClickListener?.onTagClick(it, position, this) }
            addView(tagView)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var lineWidth = 0
        var lineHeight = 0
        var usedWidth = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // w includes the trailing gap, but the fit test below uses the bare width, so a tag
            // may end flush with the right edge.
            val w = child.measuredWidth + TAG_SPACING
            // With maxWidth 300 and tags 100 wide, two tags give lineWidth 232, and a third needs
            // 332, so it starts a new row. The lineWidth > 0 test puts an over-wide tag on a row
            // of its own rather than after an empty row.
            if (!unbounded && lineWidth > 0 && lineWidth + child.measuredWidth > maxWidth) {
                height += lineHeight + TAG_SPACING
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += w
            lineHeight = maxOf(lineHeight, child.measuredHeight)
            // lineWidth still holds the last tag's trailing gap, so a wrap-content width comes out
            // 16px wider than the widest row's tags.
            usedWidth = maxOf(usedWidth, lineWidth)
        }
        // The last row is added without a trailing gap; with no visible children, the height is
        // just the vertical padding.
        height += lineHeight + paddingTop + paddingBottom
        setMeasuredDimension(
            resolveSize(usedWidth + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec),
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == GONE) continue
            // x > paddingLeft means the row already holds a tag, so a tag wider than the row still
            // starts at the left edge instead of leaving an empty row.
            if (x > paddingLeft && x + child.measuredWidth > maxRight) {
                x = paddingLeft
                y += lineHeight + TAG_SPACING
                lineHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + TAG_SPACING
            lineHeight = maxOf(lineHeight, child.measuredHeight)
        }
    }

    private companion object {
        /**
         * The gap is in raw pixels and does not scale with density.
         */
        const val TAG_SPACING = 16
    }
}
