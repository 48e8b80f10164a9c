/*
 * Self-hiding text view: it sets itself GONE whenever it has no text and no compound drawables,
 * and VISIBLE otherwise. Each setText call, each absolute or relative drawable setter, and
 * construction all re-run the check. Visibility therefore follows content without callers having
 * to set it.
 */
package com.drasabex.app.news.spgtx.weight

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import kotlin.jvm.JvmOverloads

/**
 * The context is required despite its nullable type; a null context throws here.
 */
class SpSmartTextView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = android.R.attr.textViewStyle
) : androidx.appcompat.widget.AppCompatTextView(context!!, attrs, defStyleAttr) {
    /**
     * Both the absolute and the relative drawable arrays are scanned, so content set through
     * either setter keeps the view shown; empty or null text alone is not enough to hide it.
     */
    private val isEmptyContent: Boolean
        get() {
            if (!TextUtils.isEmpty(text)) return false
            val drawables = compoundDrawables
            val drawablesRelative = compoundDrawablesRelative
            for (drawable in drawables) {
                if (drawable != null) return false
            }
            for (drawable in drawablesRelative) {
                if (drawable != null) return false
            }
            return true
        }

    /**
     * Visibility is assigned only when it differs, which avoids needless changes.
     */
    private fun refreshVisibilityStatus() {
        if (isEmptyContent) {
            if (visibility != View.GONE) visibility = View.GONE

        } else {
            if (visibility != View.VISIBLE) visibility = View.VISIBLE

        }
    }

    override fun setCompoundDrawables(left: Drawable?,
                                      top: Drawable?, right: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawables(left, top, right, bottom)
        refreshVisibilityStatus()
    }

    override fun setCompoundDrawablesRelative(start: Drawable?,
                                              top: Drawable?, end: Drawable?, bottom: Drawable?) {
        super.setCompoundDrawablesRelative(start, top, end, bottom)
        refreshVisibilityStatus()
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        super.setText(text, type)
        refreshVisibilityStatus()
    }

    init {
        refreshVisibilityStatus()
    }
}
