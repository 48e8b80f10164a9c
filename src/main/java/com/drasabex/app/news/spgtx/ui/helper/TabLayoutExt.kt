/*
 * Reads the private textView field of a Material TabLayout.TabView by reflection, throwing
 * NoSuchFieldException if that field is absent.
 */
package com.drasabex.app.news.spgtx.ui.helper

import android.widget.TextView

import com.google.android.material.tabs.TabLayout

fun TabLayout.TabView.getTextView(): TextView {
    val field = TabLayout.TabView::class.java.getDeclaredField("textView")
    field.isAccessible = true
    return field.get(this) as TextView
}
