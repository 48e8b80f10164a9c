package com.drasabex.app.news.spgtx.ui.home

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.drasabex.app.news.spgtx.weight.flowlayout.TagMrFlowLayout

/**
 * One grey pill-shaped text tag per entry of [tags] for a [TagMrFlowLayout]. [type] names the tag
 * set (1 = search history, from SearchActivity, the only caller); every set looks the same.
 */
class TagAdapter(private val context: Context, private val tags: List<String>, @Suppress("UNUSED_PARAMETER") type: Int) {

    val count: Int get() = tags.size

    fun getView(parent: TagMrFlowLayout, position: Int): View {
        val density = context.resources.displayMetrics.density
        return TextView(context).apply {
            text = tags[position]
            textSize = 13f
            maxLines = 1
            gravity = Gravity.CENTER
            setTextColor(0xFF333333.toInt())
            setPadding((12 * density).toInt(), (6 * density).toInt(), (12 * density).toInt(), (6 * density).toInt())
            background = GradientDrawable().apply {
                cornerRadius = 14 * density
                setColor(0xFFF2F2F2.toInt())
            }
        }
    }
}
